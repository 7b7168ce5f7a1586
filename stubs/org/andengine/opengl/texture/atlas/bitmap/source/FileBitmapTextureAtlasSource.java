package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

/** Stand-in for the engine's FileBitmapTextureAtlasSource: a picture file's size, read from the file. */
public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int mWidth, mHeight;

	private FileBitmapTextureAtlasSource(final BitmapFactory.Options pBounds) {
		this.mWidth = pBounds.outWidth;
		this.mHeight = pBounds.outHeight;
	}

	public static FileBitmapTextureAtlasSource create(final File pFile) {
		final BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getAbsolutePath(), bounds);
		if (bounds.outWidth <= 0) {
			throw new IllegalArgumentException("No picture in " + pFile);
		}
		return new FileBitmapTextureAtlasSource(bounds);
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
