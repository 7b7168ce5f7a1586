package org.andengine.opengl.texture.region;

/** Stand-in for the engine's ITiledTextureRegion: a sheet of equal frames; the size is one frame's. */
public interface ITiledTextureRegion extends ITextureRegion {

	public int getTileCount();
}
