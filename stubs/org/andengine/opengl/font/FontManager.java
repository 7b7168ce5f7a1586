package org.andengine.opengl.font;

/** Stand-in for the engine's FontManager: nothing is sent to a GPU, so it holds nothing. */
public class FontManager {
}
