package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the engine's Scene: a root entity with a background and touch areas. The host
 * hands a touch in through onSceneTouchEvent.
 */
public class Scene extends Entity {

	private SpriteBackground mBackground;
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();

	public void setBackground(final SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public ArrayList<Entity> getTouchAreas() {
		return this.mTouchAreas;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final Entity pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	/** The registered touch areas that contain the point get the touch, newest first, until one takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final ArrayList<Entity> touchAreas = new ArrayList<Entity>(this.mTouchAreas);
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final Entity area = touchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX() + area.getWidth() / 2, y - area.getY() + area.getHeight() / 2)) {
				return true;
			}
		}
		return false;
	}
}
