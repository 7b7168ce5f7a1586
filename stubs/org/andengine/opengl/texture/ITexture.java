package org.andengine.opengl.texture;

/** Stand-in for the engine's ITexture: nothing is sent to a GPU. */
public interface ITexture {

	public void load();
}
