package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the mobileCore ad service: it logs that an interstitial was asked for and shows nothing. */
public class MobileCore {

	public interface CallbackResponse {
	}

	public static void showInterstitial(final Activity pActivity, final CallbackResponse pCallback) {
		Log.i("MobileCore", "interstitial asked for");
	}
}
