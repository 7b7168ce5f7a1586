package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for the engine's RatioResolutionPolicy: nothing is rendered, so it only names the ratio. */
public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
