package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for the engine's BaseGameActivity, with a plain view where the game would be drawn.
 * The engine options are asked for when the activity is created; at the first resume come the
 * resources, the scene and its population, each when the one before calls back; then the scene
 * is set and the engine runs while the activity is resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	private boolean mGameCreated;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.onSetContentView();
	}

	protected void onSetContentView() {
		this.setContentView(new View(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.mGameCreated) {
			this.mEngine.start();
			return;
		}
		this.mGameCreated = true;
		this.onCreateResources(() -> this.onCreateScene(pScene -> this.onPopulateScene(pScene, () -> {
			this.mEngine.setScene(pScene);
			this.mEngine.start();
		})));
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
