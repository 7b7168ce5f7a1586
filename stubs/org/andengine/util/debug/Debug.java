package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for the engine's Debug log. */
public class Debug {

	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
