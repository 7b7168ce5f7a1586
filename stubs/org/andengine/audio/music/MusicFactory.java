package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for the engine's MusicFactory: a Music from an asset clip. */
public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Ignores the manager, unlike AndEngine, which registers the new Music with it.
	 */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		return new Music(BaseAudioEntity.prepare(pContext, sAssetBasePath + pAssetPath));
	}
}
