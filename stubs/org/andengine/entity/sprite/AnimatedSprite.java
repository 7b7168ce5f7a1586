package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the engine's AnimatedSprite: one duration per frame of the tiled region, a 0 ms
 * frame is skipped; with no loop count it runs until stopAnimation, with loop count n the frames
 * play n + 1 times. Frames advance only while the sprite is updated.
 */
public class AnimatedSprite extends Sprite {

	private static final int LOOP_CONTINUOUS = -1;

	private final int mTileCount;
	private long[] mFrameDurations;
	private long mLoopDuration;
	private int mLoopCount;
	private float mAnimationProgress;
	private boolean mAnimationRunning;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, LOOP_CONTINUOUS);
	}

	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		final long[] frameDurations = new long[this.mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, pLoopCount);
	}

	public void animate(final long[] pFrameDurations) {
		this.animate(pFrameDurations, LOOP_CONTINUOUS);
	}

	public void animate(final long[] pFrameDurations, final int pLoopCount) {
		this.mFrameDurations = pFrameDurations;
		this.mLoopDuration = 0;
		for (final long duration : pFrameDurations) {
			this.mLoopDuration += duration;
		}
		this.mLoopCount = pLoopCount;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		this.onAnimationProgress();
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	public void reset() {
		super.reset();
		this.mAnimationRunning = false;
		this.mCurrentTileIndex = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mAnimationProgress += pSecondsElapsed * 1000;
			this.onAnimationProgress();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/** Shows the frame for the milliseconds since animate, and stops after the last loop. */
	private void onAnimationProgress() {
		if (this.mLoopDuration == 0 || (this.mLoopCount != LOOP_CONTINUOUS && this.mAnimationProgress >= this.mLoopDuration * (this.mLoopCount + 1))) {
			this.mAnimationRunning = false;
			return;
		}
		float progress = this.mAnimationProgress % this.mLoopDuration;
		for (int frame = 0; frame < this.mFrameDurations.length; frame++) {
			progress -= this.mFrameDurations[frame];
			if (progress < 0) {
				this.mCurrentTileIndex = frame;
				return;
			}
		}
	}
}
