package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

/** Stand-in for the MoPub ad banner view: a plain view; no ad loads. */
public class MoPubView extends View {

	public MoPubView(final Context pContext) {
		super(pContext);
	}
}
