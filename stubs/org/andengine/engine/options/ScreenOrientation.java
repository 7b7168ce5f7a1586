package org.andengine.engine.options;

/** Stand-in for the engine's ScreenOrientation. */
public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
