package org.andengine.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Stand-in for the engine's audio: a clip played by a prepared MediaPlayer. It plays for the
 * clip's length, then stops unless it loops. A looping clip starts again just after it completes,
 * since the host's MediaPlayer, told to loop, schedules each end twice over.
 */
public abstract class BaseAudioEntity {

	protected final MediaPlayer mMediaPlayer;
	private boolean mLooping;

	protected BaseAudioEntity(final MediaPlayer pMediaPlayer) {
		this.mMediaPlayer = pMediaPlayer;
		final Handler handler = new Handler(Looper.getMainLooper());
		pMediaPlayer.setOnCompletionListener(pPlayer -> {
			if (this.mLooping) {
				handler.post(pPlayer::start);
			}
		});
	}

	/** A player prepared on the asset clip; a missing asset throws. */
	public static MediaPlayer prepare(final Context pContext, final String pAssetPath) throws IOException {
		final MediaPlayer mediaPlayer = new MediaPlayer();
		try (AssetFileDescriptor fd = pContext.getAssets().openFd(pAssetPath)) {
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
		mediaPlayer.prepare();
		return mediaPlayer;
	}

	public void play() {
		this.mMediaPlayer.start();
	}

	public void pause() {
		this.mMediaPlayer.pause();
	}

	public boolean isPlaying() {
		return this.mMediaPlayer.isPlaying();
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mMediaPlayer.setVolume(pVolume, pVolume);
	}
}
