package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's AssetBitmapTextureAtlasSource: an asset picture's size; a missing asset fails. */
public class AssetBitmapTextureAtlasSource extends BaseBitmapTextureAtlasSource {

	private AssetBitmapTextureAtlasSource(final BitmapFactory.Options pBounds) {
		super(pBounds);
	}

	public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
		final BitmapFactory.Options bounds = bounds();
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (final IOException e) {
			// This stub throws, while AndEngine logs the failure and goes on.
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
		return new AssetBitmapTextureAtlasSource(bounds);
	}
}
