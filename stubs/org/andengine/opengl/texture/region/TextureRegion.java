/*
 * Keeps only a size, with no texture, position, scale or rotation like the engine's class.
 */
package org.andengine.opengl.texture.region;

/** Stand-in for the engine's TextureRegion. */
public class TextureRegion implements ITextureRegion {

	private final float mWidth, mHeight;

	public TextureRegion(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}
}
