package org.andengine.engine.camera;

/** Stand-in for the engine's Camera: the visible part of the scene. Nothing is rendered. */
public class Camera {

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
