package org.andengine.entity;

/**
 * Stand-in for the engine's entity type: nothing is drawn. Entities are placed by their centre,
 * y upwards.
 */
public interface IEntity {

	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public boolean hasParent();

	public boolean detachSelf();

	public void onUpdate(float pSecondsElapsed);
}
