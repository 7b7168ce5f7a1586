package org.andengine.opengl.texture;

/** Stand-in for the engine's TextureOptions: nothing is rendered, so an option is only a name. */
public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
