package com.us.talkingsanta.sprites;

/**
 * The Class textMaker. gameScene only declares fields of it.
 */
public class textMaker {
}
