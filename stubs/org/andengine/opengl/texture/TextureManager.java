package org.andengine.opengl.texture;

/** Stand-in for the engine's TextureManager: nothing is sent to a GPU, so it holds nothing. */
public class TextureManager {
}
