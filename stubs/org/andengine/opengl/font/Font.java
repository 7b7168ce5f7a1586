package org.andengine.opengl.font;

import android.graphics.Typeface;

/** Stand-in for the engine's Font: its typeface. No glyphs are drawn. */
public class Font {

	private final Typeface mTypeface;

	Font(final Typeface pTypeface) {
		this.mTypeface = pTypeface;
	}

	public void load() {
	}
}
