package com.us.talkingsanta;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game on Robolectric, lets the engine run a few seconds and prints what shows.
 * The README's start command runs it: mvn -q test -Dtest=launcher
 */
public class launcher extends gameHost {

	@Test
	public void start() {
		create();
		controller.start().resume().visible();
		idle(3000);
		System.out.println("scene: " + scenes.getNameScene());
		System.out.println("EULA dialog: " + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "shown" : "not shown"));
	}
}
