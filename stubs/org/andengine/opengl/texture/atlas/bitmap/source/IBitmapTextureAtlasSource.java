package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for the engine's IBitmapTextureAtlasSource: a picture's size. */
public interface IBitmapTextureAtlasSource {

	public int getTextureWidth();

	public int getTextureHeight();
}
