package com.us.talkingsanta.manager;

import com.us.talkingsanta.BaseScene;
import com.us.talkingsanta.scenes.gameScene;
import com.us.talkingsanta.scenes.menuScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

/**
 * The Class sceneManager.
 */
public class sceneManager {
	
	/** The m menu scene. */
	menuScene mMenuScene;
	
	/** The m game scene. */
	gameScene mGameScene;
	
	/** The current scene. */
	BaseScene currentScene;
	
	/** The name scene. */
	public String nameScene;
	
	/** The Constant sManager. */
	public static final sceneManager sManager = new sceneManager();
	
	/**
	 * The Enum sceneType.
	 */
	public enum sceneType {
		
		/** The Scene menu. */
		SCENE_MENU,
        /** The Scene level. */
        SCENE_LEVEL,
        /** The Scene maingame. */
        SCENE_MAINGAME
    }
    
	/**
	 * Creates the menu scene.
	 *
	 * @param callback the callback
	 */
	public void createMenuScene(IGameInterface.OnCreateSceneCallback callback) {
		// Menu resources must be loaded before the menuScene is built, because its constructor
		// reads the background texture, fonts and vbo from resourceManager.
		resourceManager.getInstance().loadMenuResources();
    	mMenuScene = new menuScene();
    	callback.onCreateSceneFinished(mMenuScene);
    }

    /**
     * Load menu scene.
     */
    public void loadMenuScene() {
    	nameScene = "Menu";
        currentScene = mMenuScene;
        resourceManager.getInstance().mEngine.setScene(mMenuScene);
    }
    
    /** The level. */
    int level = 1;
    
    
    /**
     * Load and create game scene.
     *
     * @param lev the lev
     */
    public void loadAndCreateGameScene(int lev) {
    	resourceManager.getInstance().loadGameResources();
    	// level is stored in a field because the timer callback reads it when it fires, not now. A
    	// second call within the second changes the level both callbacks use.
    	level = lev;
    	TimerHandler time;
    	// The game scene is built one second later, when the timer fires on the engine's update
    	// loop. Until then the current scene and nameScene keep their old values.
    	time = new TimerHandler(1, new ITimerCallback() {
                public void onTimePassed(TimerHandler pTimerHandler) {
                	resourceManager.getInstance().mEngine.unregisterUpdateHandler(pTimerHandler);
                	nameScene = "Game";
                	mGameScene = new gameScene(level);
    		        currentScene = mGameScene;
    		        resourceManager.getInstance().mEngine.setScene(mGameScene);
                }
    		});
    	resourceManager.getInstance().mEngine.registerUpdateHandler(time);
    }
	
    
    /**
     * Gets the current scene.
     *
     * @return the current scene
     */
    public BaseScene getCurrentScene() {
        return currentScene;
    }

    /**
     * Gets the name scene.
     *
     * @return the name scene
     */
    public String getNameScene() {
        return nameScene;
    }
    
    /**
     * Gets the scene instance.
     *
     * @return the scene instance
     */
    public static final sceneManager getSceneInstance() {
		// sManager is created once, when the class loads, so every caller shares this one
		// instance.
		return sManager;
	}
}
