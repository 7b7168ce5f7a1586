package org.andengine.opengl.vbo;

/** Stand-in for the engine's VertexBufferObjectManager: nothing is sent to a GPU, so it holds nothing. */
public class VertexBufferObjectManager {
}
