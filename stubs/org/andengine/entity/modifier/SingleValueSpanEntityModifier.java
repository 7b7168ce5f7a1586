package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for the engine's modifiers that move one value linearly from one number to another
 * over a duration, ending exactly at the last one.
 */
public abstract class SingleValueSpanEntityModifier {

	private final float mDuration, mFromValue, mToValue;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
	}

	/** Returns true once the value has reached its end. */
	public boolean onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
		final boolean finished = this.mSecondsElapsed >= this.mDuration;
		this.onSetValue(pEntity, finished ? this.mToValue : this.mFromValue + (this.mToValue - this.mFromValue) * this.mSecondsElapsed / this.mDuration);
		return finished;
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);
}
