package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

/** Stand-in for the engine's ITextureAtlasBuilder. */
public interface ITextureAtlasBuilder<S, T> {

	public void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {

		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
