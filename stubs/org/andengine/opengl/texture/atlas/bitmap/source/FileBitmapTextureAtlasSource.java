package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

/** Stand-in for the engine's FileBitmapTextureAtlasSource: a picture file's size, read from the file. */
public class FileBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {

	private FileBitmapTextureAtlasSource(final BitmapFactory.Options pBounds) {
		super(pBounds);
	}

	public static FileBitmapTextureAtlasSource create(final File pFile) {
		final BitmapFactory.Options bounds = bounds();
		BitmapFactory.decodeFile(pFile.getAbsolutePath(), bounds);
		if (bounds.outWidth <= 0) {
			// AndEngine's file source logs a failed read instead of throwing.
			throw new IllegalArgumentException("No picture in " + pFile);
		}
		return new FileBitmapTextureAtlasSource(bounds);
	}
}
