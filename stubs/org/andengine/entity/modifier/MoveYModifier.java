package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for the engine's MoveYModifier: moves an entity's y over a duration. */
public class MoveYModifier extends SingleValueSpanEntityModifier {

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pY) {
		pEntity.setPosition(pEntity.getX(), pY);
	}
}
