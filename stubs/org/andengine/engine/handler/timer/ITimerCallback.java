package org.andengine.engine.handler.timer;

/** Stand-in for the engine's ITimerCallback. */
public interface ITimerCallback {

	public void onTimePassed(TimerHandler pTimerHandler);
}
