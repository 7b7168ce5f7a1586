package org.andengine.audio.music;

/** Stand-in for the engine's MusicManager: each Music keeps its own player, so it holds nothing. */
public class MusicManager {
}
