package org.andengine.engine.handler;

/** Stand-in for the engine's IUpdateHandler: called on every update with the seconds elapsed. */
public interface IUpdateHandler {

	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
