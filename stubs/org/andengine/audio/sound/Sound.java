package org.andengine.audio.sound;

import android.media.MediaPlayer;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for the engine's Sound: a short clip, loaded once its player is prepared. */
public class Sound extends BaseAudioEntity {

	Sound(final MediaPlayer pMediaPlayer) {
		super(pMediaPlayer);
	}

	public boolean isLoaded() {
		return true;
	}

	/** Plays from the start, even when it is already playing. */
	@Override
	public void play() {
		this.mMediaPlayer.seekTo(0);
		super.play();
	}

	public void stop() {
		if (this.mMediaPlayer.isPlaying()) {
			this.mMediaPlayer.pause();
		}
		this.mMediaPlayer.seekTo(0);
	}
}
