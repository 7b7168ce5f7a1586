package com.pollfish.main;

import android.util.Log;

/**
 * Stand-in for the Pollfish survey service: show() logs that the survey was asked for and shows
 * nothing. It never receives a survey by itself; a run reports one through the listener that the
 * activity implements, as the service would.
 */
public class PollFish {

	public interface SurveyReceivedListener {
		public void onSurveyReceived();
	}

	public static void show() {
		Log.i("PollFish", "survey asked for");
	}
}
