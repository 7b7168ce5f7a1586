package com.us.talkingsanta;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.us.talkingsanta.manager.resourceManager;
import com.us.talkingsanta.manager.sceneManager;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the game as Android would, with Robolectric as the host: every clip lasts CLIP_MS, time
 * passes as the main looper idles and touches go in through the current scene.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class gameHost {

	protected static final int CLIP_MS = 1500;

	protected final resourceManager res = resourceManager.getInstance();
	protected final sceneManager scenes = sceneManager.getSceneInstance();
	protected ActivityController<gameActivity> controller;
	protected gameActivity activity;

	/** Creates the activity, as Android does before it starts it. */
	protected void create() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
		controller = Robolectric.buildActivity(gameActivity.class).create();
		activity = controller.get();
	}

	/** Starts the game; houseAds stands for the ad configuration's house-ads flag. */
	protected void start(boolean houseAds) {
		create();
		activity.houseAds = houseAds;
		controller.start().resume().visible();
	}

	protected void idle(long ms) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A finger down and up at a point of the scene, then one frame. */
	protected void tap(float x, float y) {
		res.mEngine.getScene().onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
		res.mEngine.getScene().onSceneTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_UP));
		idle(20);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Where the current scene's children hold a sprite of this region, or -1. */
	protected int at(ITextureRegion region) {
		Scene scene = res.mEngine.getScene();
		for (int i = 0; i < scene.getChildCount(); i++)
			if (scene.getChildByIndex(i) instanceof Sprite && ((Sprite) scene.getChildByIndex(i)).getTextureRegion() == region)
				return i;
		return -1;
	}

	protected Sprite shown(ITextureRegion region) {
		return at(region) < 0 ? null : (Sprite) res.mEngine.getScene().getChildByIndex(at(region));
	}

	protected AnimatedSprite santa() {
		return (AnimatedSprite) shown(res.talkingTxte);
	}

	/** How many texts with these words the current scene shows. */
	protected int texts(String words) {
		return texts(res.mEngine.getScene(), words);
	}

	private int texts(IEntity entity, String words) {
		int found = entity instanceof Text && ((Text) entity).getText().toString().equals(words) ? 1 : 0;
		for (int i = 0; i < ((Entity) entity).getChildCount(); i++)
			found += texts(((Entity) entity).getChildByIndex(i), words);
		return found;
	}

	/** Whether a touch at this point reaches a registered touch area. */
	protected boolean armed(float x, float y) {
		return res.mEngine.getScene().getTouchAreas().stream().anyMatch(area -> area.contains(x, y));
	}
}
