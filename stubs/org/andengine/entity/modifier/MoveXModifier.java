package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for the engine's MoveXModifier: moves an entity's x over a duration. */
public class MoveXModifier extends SingleValueSpanEntityModifier {

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pX) {
		pEntity.setPosition(pX, pEntity.getY());
	}
}
