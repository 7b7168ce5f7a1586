package com.us.talkingsanta;

import com.us.talkingsanta.manager.sceneManager;

import org.andengine.entity.scene.Scene;

/**
 * The Class BaseScene, the engine scene that the menu and the game scene build on.
 */
public abstract class BaseScene extends Scene {

	/**
	 * On back key pressed.
	 */
	public abstract void onBackKeyPressed();

	/**
	 * Gets the scene type.
	 *
	 * @return the scene type
	 */
	public abstract sceneManager.sceneType getSceneType();

	/**
	 * Dispose scene.
	 */
	public abstract void disposeScene();
}
