package org.andengine.opengl.texture.region;

/** Stand-in for the engine's ITextureRegion: a part of an atlas, by its size. */
public interface ITextureRegion {

	public float getWidth();

	public float getHeight();
}
