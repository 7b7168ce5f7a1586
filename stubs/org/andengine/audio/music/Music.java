package org.andengine.audio.music;

import android.media.MediaPlayer;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for the engine's Music: a streamed clip. */
public class Music extends BaseAudioEntity {

	Music(final MediaPlayer pMediaPlayer) {
		super(pMediaPlayer);
	}

	public void seekTo(final int pMilliseconds) {
		this.mMediaPlayer.seekTo(pMilliseconds);
	}
}
