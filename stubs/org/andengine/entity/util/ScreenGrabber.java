package org.andengine.entity.util;

import org.andengine.entity.Entity;

/** Stand-in for the engine's ScreenGrabber: only its type is used, nothing is grabbed. */
public class ScreenGrabber extends Entity {
}
