package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

/** Stand-in for the engine's base of picture sources: a picture's size, from its decoded bounds. */
public abstract class BaseBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int mWidth, mHeight;

	protected BaseBitmapTextureAtlasSource(final BitmapFactory.Options pBounds) {
		this.mWidth = pBounds.outWidth;
		this.mHeight = pBounds.outHeight;
	}

	/** Options that decode a picture's bounds alone. */
	protected static BitmapFactory.Options bounds() {
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		return bounds;
	}

	@Override
	public int getTextureWidth() {
		return this.mWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mHeight;
	}
}
