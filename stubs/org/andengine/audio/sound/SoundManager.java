package org.andengine.audio.sound;

/** Stand-in for the engine's SoundManager: each Sound keeps its own player, so it holds nothing. */
public class SoundManager {
}
