package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Stand-in for the engine's BlackPawnTextureAtlasBuilder: nothing is packed. It fails as the
 * packer would when a source, with its border and spacing, is wider or taller than the atlas or
 * the sources together cover more than its area.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {

	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mBorderSpacing = pTextureAtlasBorderSpacing;
		this.mSourceSpacing = pTextureAtlasSourceSpacing;
		this.mSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final int width = pTextureAtlas.getWidth() - 2 * this.mBorderSpacing, height = pTextureAtlas.getHeight() - 2 * this.mBorderSpacing;
		long area = 0;
		for (final S source : pTextureAtlasSources) {
			final int sourceWidth = source.getTextureWidth() + 2 * this.mSourcePadding, sourceHeight = source.getTextureHeight() + 2 * this.mSourcePadding;
			if (sourceWidth > width || sourceHeight > height) {
				throw new TextureAtlasBuilderException("A source of " + sourceWidth + "x" + sourceHeight + " does not fit the atlas of " + width + "x" + height);
			}
			area += (long) (sourceWidth + this.mSourceSpacing) * (sourceHeight + this.mSourceSpacing);
		}
		if (area > (long) (width + this.mSourceSpacing) * (height + this.mSourceSpacing)) {
			throw new TextureAtlasBuilderException("The sources do not fit the atlas of " + width + "x" + height);
		}
	}
}
