/*
 * Loads and holds the graphics, fonts and audio the game uses, plus one photo texture made from an
 * image file, all on a single shared instance reached through getInstance. prepareResourceManager
 * has to run first, because every loader asks the stored activity for its texture, font, music and
 * sound managers and for its assets. loadMenuResources and loadGameResources fill public fields
 * that other code reads. Each texture group is packed or placed into its own atlas and then
 * loaded. createDynamicTextureFromSource decodes an image at reduced size, resizes and turns it by
 * its EXIF orientation through checkSizeBitmap, writes a PNG with saveBitmap, loads that PNG as a
 * texture and returns its path.
 */
package com.us.talkingsanta.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.mopub.mobileads.MoPubView;
import com.us.talkingsanta.gameActivity;
import com.us.talkingsanta.scenes.gameScene;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Single shared holder. Regions, fonts and audio are public fields with no getters, so callers
 * read them directly, and every loader call replaces them with new objects.
 */
public class resourceManager {
	
	/**
	 * Null until prepareResourceManager sets it. Each loader and the photo texture code
	 * dereference it for managers and assets, so calling any of them earlier throws a
	 * NullPointerException.
	 */
	public gameActivity activity;
	public Engine mEngine;
	public VertexBufferObjectManager vbo;
	public MoPubView moPubView;
	private gameScene GameScene;
	/**
	 * Game-over counter that starts at 0. Here it is changed only by increaseNumberOfGameOver and
	 * resetNumberOfGameOver, but because it is public, outside code can also write it.
	 */
	public int numberOfGameOver = 0;
	
	public EditText edText;
	
	/**
	 * Loads the two menu fonts, the 800x480 menu background and the menu buttons, in that order.
	 * Each step sets the asset base path it needs itself, so the order does not matter for paths.
	 */
	public void loadMenuResources() {
		loadMenuFont();
		loadMenuBackground();
		loadMenuGraphics();
	}

	/**
	 * Calls loadMenuGraphics only while no menu atlas is built, so the one made for the menu stays
	 * the only one.
	 */
	public void loadGameResources() {
		loadGameFont();
		loadGameBackground();
		loadGameGraphics();
		// menuTextureAtlas is assigned before its build is tried. After a failed build it is
		// therefore still non-null, and this call does not retry it.
		if (menuTextureAtlas == null)
			loadMenuGraphics();
	}

	/**
	 * Created eagerly when the class is initialised. getInstance always returns this object, and
	 * its fields stay empty until prepareResourceManager and the loaders fill them.
	 */
	public static final resourceManager rManager = new resourceManager();

	/**
	 * Copies the five references onto the shared instance and loads nothing. Of these, only
	 * activity is read by the loaders in this class; engine, vbo, moPubView and edText are only
	 * stored here.
	 */
	public static void prepareResourceManager(gameActivity activity, Engine engine,
			VertexBufferObjectManager vertexBufferObjectManager, MoPubView view, EditText editText) {
		resourceManager.getInstance().activity = activity;
		resourceManager.getInstance().mEngine = engine;
		resourceManager.getInstance().vbo = vertexBufferObjectManager;
		resourceManager.getInstance().moPubView = view;
		resourceManager.getInstance().edText = editText;
	}

	public static resourceManager getInstance() {
		return rManager;
	}
	
	/**
	 * Adds one per call with no upper bound. Past Integer.MAX_VALUE the int wraps to a negative
	 * value.
	 */
	public void increaseNumberOfGameOver() {
		numberOfGameOver++;
	}

	public void resetNumberOfGameOver() {
		numberOfGameOver = 0;
	}

	public int getNumberOfGameOver() {
		return numberOfGameOver;
	}
	
	/**
	 * Keeps the reference for getGameScene, which returns null until this has been called.
	 */
	public void setGameScene(gameScene Scene) {
		this.GameScene = Scene;
	}
	
	public gameScene getGameScene() {
		return GameScene;
	}

	// fonts
	public Font menuFont;
	/**
	 * Made by loadGameFont as a stroked font, so it exists only after loadGameResources.
	 */
	public Font gameFont;
	/**
	 * Created and loaded in loadMenuFont next to menuFont, with the same size and colour, but from
	 * a different TTF and on a texture without premultiplied alpha.
	 */
	public Font houseAdsFont;

	// menu background
	private BitmapTextureAtlas backgroundTextureAtlas;
	/**
	 * Placed by hand at the top-left corner of an 800x480 atlas rather than packed by a builder.
	 */
	public ITextureRegion backgroundTxte;

	// menu graphics
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	/**
	 * Both regions share menuTextureAtlas, and their positions in it are chosen only when the
	 * atlas is built.
	 */
	public ITextureRegion playTxte;
	public ITextureRegion nextTxte;
	
	// game background
	private BitmapTextureAtlas background2TextureAtlas;
	public ITextureRegion background2Txte;

	// game graphics
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	public ITextureRegion plusTxte;
	public ITextureRegion minusTxte;
	public ITextureRegion saveTxte;
	public ITextureRegion moreTxte;
	public ITextureRegion blackTxte;
	public ITextureRegion whiteTxte;
	public ITextureRegion shareTxte;
	public ITextureRegion galleryTxte;
	public ITextureRegion photoTxte;
	
	// icon
	private BuildableBitmapTextureAtlas iconTextureAtlas;
	public ITextureRegion drinkTxte;
	public ITextureRegion guitarTxte;
	public ITextureRegion saxoTxte;
	public ITextureRegion danceTxte;
	public ITextureRegion emailTxte;
	public ITextureRegion flyTxte;
	public ITextureRegion holidaysTxte;
	public ITextureRegion giftsTxte;
	
	// dust
	private BuildableBitmapTextureAtlas dustTextureAtlas;
	/**
	 * Three frames from dust.png split into 3 columns and 1 row.
	 */
	public ITiledTextureRegion dustTxte;
	
	// drinking
	private BuildableBitmapTextureAtlas drinkingTextureAtlas;
	/**
	 * Eighteen frames from drinking.png split into 6 columns and 3 rows.
	 */
	public ITiledTextureRegion drinkingTxte;
	
	// trying
	private BuildableBitmapTextureAtlas tryingTextureAtlas;
	public ITiledTextureRegion tryingTxtes;
	
	// kid
	private BuildableBitmapTextureAtlas kidTextureAtlas;
	public ITiledTextureRegion kidTxtes;
	
	// walking
	private BuildableBitmapTextureAtlas walkingTextureAtlas;
	public ITiledTextureRegion walkingTxtes;
	
	// jumping
	private BuildableBitmapTextureAtlas jumpingTextureAtlas;
	public ITiledTextureRegion jumpingTxtes;
	
	// fly
	private BuildableBitmapTextureAtlas flyTextureAtlas;
	public ITiledTextureRegion flyTxtes;
	
	// email
	private BuildableBitmapTextureAtlas emailTextureAtlas;
	public ITiledTextureRegion emailTxtes;
	
	// guitar
	private BuildableBitmapTextureAtlas guitarTextureAtlas;
	/**
	 * Ten frames from playguitar.png split into 5 columns and 2 rows.
	 */
	public ITiledTextureRegion playGuitarTxte;
	
	// talking
	private BuildableBitmapTextureAtlas talkingTextureAtlas;
	public ITiledTextureRegion talkingTxte;
	
	// dancing
	private BuildableBitmapTextureAtlas dancingTextureAtlas;
	public ITiledTextureRegion dancingTxte;
	
	// dancing bkg
	private BuildableBitmapTextureAtlas dancingBackgroundTextureAtlas;
	public ITextureRegion dancingBackgroundTxte;
	
	// holidays bkg
	private BuildableBitmapTextureAtlas holidaysBackgroundTextureAtlas;
	public ITextureRegion holidaysBackgroundTxte;
	
	// present bkg
	private BuildableBitmapTextureAtlas presentBackgroundTextureAtlas;
	public ITextureRegion presentBackgroundTxte;
	
	// presents
	private BuildableBitmapTextureAtlas presentTextureAtlas;
	public ITiledTextureRegion presentTxte;
	
	// holidays
	private BuildableBitmapTextureAtlas holidaysTextureAtlas;
	public ITiledTextureRegion holidaysTxtes;
	
	// fly background
	public ITextureRegion flyBackgroundTxte;
	private BuildableBitmapTextureAtlas flyBackgroundTextureAtlas;
	
	// theatr
	public ITextureRegion theaterBackgroundTxte;
	private BuildableBitmapTextureAtlas theaterBackgroundTextureAtlas;
	
	// lifes
	public ITextureRegion lifesSquareTxte;
	
	// saxo
	private BuildableBitmapTextureAtlas saxoTextureAtlas;
	/**
	 * Sixteen frames from saxo.png split into 8 columns and 2 rows.
	 */
	public ITiledTextureRegion saxoTxtes;
	
	// voices
	public Music begood;
	public Music dog;
	public Music help_mom;
	public Music hohoho;
	public Music imglad;
	public Music merry;
	public Music merry2;
	public Music merry3;
	public Music takecare;
	public Music visit;
	
	/**
	 * Streamed Music from background.ogg, created together with the voice clips at the end of
	 * loadGameGraphics.
	 */
	public Music backgroundMusic;
	
	public ITextureRegion p1Txte;
	public ITextureRegion p2Txte;
	public ITextureRegion p3Txte;
	public ITextureRegion p4Txte;
	public ITextureRegion p5Txte;
	public ITextureRegion p6Txte;
	public ITextureRegion p7Txte;
	public ITextureRegion p8Txte;
	public ITextureRegion p9Txte;
	public ITextureRegion p10Txte;
	public ITextureRegion p11Txte;
	public ITextureRegion p12Txte;
	public ITextureRegion p13Txte;
	public ITextureRegion p14Txte;
	public ITextureRegion p15Txte;
	public ITextureRegion p16Txte;
	public ITextureRegion p17Txte;
	public ITextureRegion p18Txte;
	public ITextureRegion p19Txte;
	public ITextureRegion p20Txte;
	public ITextureRegion p21Txte;
	public ITextureRegion p22Txte;
	public ITextureRegion p23Txte;
	public ITextureRegion p24Txte;
	public ITextureRegion p25Txte;
	public ITextureRegion p26Txte;
	public ITextureRegion p27Txte;
	public ITextureRegion p28Txte;
	public ITextureRegion p29Txte;
	public ITextureRegion p30Txte;
	
	// photos
	public Uri uriPicture;
	
	// dynamic texture
	private BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Set by checkSizeBitmap: true when the source's EXIF rotation is 0, false otherwise, whatever
	 * the image's shape.
	 */
	private boolean landscape = false;
	/**
	 * Random numeric file stem chosen at the start of createDynamicTextureFromSource and read by
	 * saveBitmap, so saveBitmap must only run after it has been set for the current photo.
	 */
	private String name;
	// the texture of the last imported photo
	private BitmapTextureAtlas objectTextureAtlas;

	/**
	 * FontFactory keeps its asset base path as a static setting, so each font loader sets it again
	 * before reading from font/. Each font draws its glyphs into its own 256x256 texture.
	 */
	private void loadMenuFont() {
		FontFactory.setAssetBasePath("font/");
		
		ITexture font = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITexture font2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);

		// Size 28, antialiased, white text.
		menuFont = FontFactory.createFromAsset(activity.getFontManager(), font, activity.getAssets(), "dailypla__.ttf", 28, true, Color.rgb(255, 255, 255));
		houseAdsFont = FontFactory.createFromAsset(activity.getFontManager(), font2, activity.getAssets(), "dailypla.ttf", 28, true, Color.rgb(255, 255, 255));
		
		houseAdsFont.load();
		menuFont.load();
	}

	/**
	 * The region factory's base path is also static, so each graphics loader sets it first. Here
	 * background.png goes at (0,0) in an 800x480 atlas, and load() then hands the atlas to the
	 * texture manager.
	 */
	private void loadMenuBackground() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/background/");

		backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		backgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, activity, "background.png", 0, 0);
		
		backgroundTextureAtlas.load();
	}

	/**
	 * Regions are first registered as sources of a buildable atlas, and build() works out their
	 * positions. load() follows only when build succeeds, so after a failed build these regions
	 * have no uploaded texture.
	 */
	private void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);

		playTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
		nextTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "next.png");
	

		try {
			// The builder's arguments are the spacing at the atlas border, the spacing between
			// sources and the padding around each source: here 0, 1 and 0 pixels, which keeps
			// neighbouring images one pixel apart. build() throws when the sources cannot all fit
			// in the atlas.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.menuTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}
	
	/**
	 * Uses the same base-path rule as loadMenuFont. This font is made only through
	 * loadGameResources.
	 */
	private void loadGameFont() {
		FontFactory.setAssetBasePath("font/");

		ITexture font = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Size 60, antialiased, filled with rgb(230,131,1) and outlined with a 2 pixel black
		// stroke.
		gameFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), font, activity.getAssets(), "pipedream.ttf", 60, true, Color.rgb(230,131,1), 2, Color.BLACK);

		gameFont.load();
	}
	
	/**
	 * Works like loadMenuBackground but reads background2.png into its own atlas, so the menu and
	 * game backgrounds are two separate textures.
	 */
	private void loadGameBackground() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/background/");

		background2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		background2Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.background2TextureAtlas, activity, "background2.png", 0, 0);

		background2TextureAtlas.load();
	}

	/**
	 * Repeats one pattern per group: set the base path, create an atlas, add its sources, then
	 * build and load, logging the error and skipping load when a build fails. Each group has its
	 * own atlas, so a group that does not fit loses only its own texture. The audio block at the
	 * end does not depend on any atlas succeeding.
	 */
	private void loadGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		// The nine button images are packed together into this one 1600x1600 atlas.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);

		shareTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "share.png");
		galleryTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "gallery.png");
		photoTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "photo.png");
		plusTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "plus.png");
		minusTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "minus.png");
		saveTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "save.png");
		moreTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "more.png");
		blackTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "blackText.png");
		whiteTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "whiteText.png");
		
		try {
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// icons
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// The eight activity icons share one atlas of the same size.
		iconTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);

		drinkTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "drinkicon.png");
		guitarTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "guitaricon.png");
		saxoTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "saxoicon.png");
		danceTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "musicicon.png");
		emailTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "emailicon.png");
		flyTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "flyingicon.png");
		holidaysTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "holidaysicon.png");
		giftsTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(iconTextureAtlas, activity, "presenticon.png");
		
		try {
			this.iconTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.iconTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// dust
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		dustTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1400, 1400, TextureOptions.BILINEAR);

		// createTiledFromAsset takes columns, then rows. 3 by 1 gives three frames, each a third
		// of the image's width.
		dustTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dustTextureAtlas, activity, "dust.png", 3, 1);
		
		try {
			this.dustTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.dustTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// drinking
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		drinkingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1400, TextureOptions.BILINEAR);

		// 6 columns by 3 rows make 18 frames. For example, a 1500x1200 sheet would give frames of
		// 250x400.
		drinkingTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(drinkingTextureAtlas, activity, "drinking.png", 6, 3);
		
		try {
			this.drinkingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.drinkingTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// trying
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		tryingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);

		tryingTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tryingTextureAtlas, activity, "trying.png", 6, 1);
		
		try {
			this.tryingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.tryingTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// kid
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		kidTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);

		kidTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(kidTextureAtlas, activity, "kid.png", 6, 1);
		
		try {
			this.kidTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.kidTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// walking
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		walkingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);

		walkingTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(walkingTextureAtlas, activity, "walking.png", 6, 1);
		
		try {
			this.walkingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.walkingTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// jumping
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		jumpingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1400, 512, TextureOptions.BILINEAR);

		// Ten frames, all in one row.
		jumpingTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(jumpingTextureAtlas, activity, "jumping.png", 10, 1);
		
		try {
			this.jumpingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.jumpingTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// fly
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		flyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1400, TextureOptions.BILINEAR);

		// Twelve frames, 6 columns by 2 rows.
		flyTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(flyTextureAtlas, activity, "fly.png", 6, 2);
		
		try {
			this.flyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.flyTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// email
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		emailTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);

		// Eight frames, 4 columns by 2 rows, in a 1024x512 atlas.
		emailTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(emailTextureAtlas, activity, "email.png", 4, 2);
		
		try {
			this.emailTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.emailTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// guitar
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// The whole sheet plus spacing has to fit in 800x480; otherwise build() throws and the
		// guitar frames are not loaded.
		guitarTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		
		playGuitarTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(guitarTextureAtlas, activity, "playguitar.png", 5, 2);

		try {
			this.guitarTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.guitarTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// talking
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		talkingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);

		// Six frames in a single row.
		talkingTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(talkingTextureAtlas, activity, "talking.png", 6, 1);
		
		try {
			this.talkingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.talkingTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// dancing
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		dancingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);

		dancingTxte = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dancingTextureAtlas, activity, "dancing.png", 6, 2);
		
		try {
			this.dancingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.dancingTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// holidays
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		holidaysTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1200, 512, TextureOptions.BILINEAR);

		holidaysTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(holidaysTextureAtlas, activity, "holidays.png", 6, 2);
		
		try {
			this.holidaysTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.holidaysTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// dancing bkg
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		dancingBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);

		dancingBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dancingBackgroundTextureAtlas, activity, "dancingBackground.png");
		
		try {
			this.dancingBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.dancingBackgroundTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// holidays bkg
		holidaysBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);

		// Neither this block nor the present background block sets a base path, so both rely on
		// gfx/game/ still being set by the dancing background block above.
		holidaysBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(holidaysBackgroundTextureAtlas, activity, "holidaysBackground.png");
		
		try {
			this.holidaysBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.holidaysBackgroundTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// present bkg
		presentBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);

		presentBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(presentBackgroundTextureAtlas, activity, "presentBackground.png");
		
		try {
			this.presentBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.presentBackgroundTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// fly background
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		flyBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);

		flyBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(flyBackgroundTextureAtlas, activity, "flyBackground.png");
		
		try {
			this.flyBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.flyBackgroundTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// theater
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		theaterBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);

		theaterBackgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(theaterBackgroundTextureAtlas, activity, "theater.png");
		
		try {
			this.theaterBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.theaterBackgroundTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// saxo
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// At 650x650 this is the smallest square atlas in this method, and saxo.png plus spacing
		// must fit inside it.
		saxoTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 650, 650, TextureOptions.BILINEAR);

		saxoTxtes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(saxoTextureAtlas, activity, "saxo.png",8, 2);
		
		try {
			this.saxoTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.saxoTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// sound
		MusicFactory.setAssetBasePath("mfx/");

		// All audio is created in one try block, so the first IOException skips every later file
		// and leaves those fields null, or at their old values on a repeat call. In this engine
		// Music wraps a media player for longer tracks, while Sound is a short clip held in a
		// sound pool.
		try {						
			begood = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "begood.ogg");
			dog = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "dog.ogg");
			help_mom = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "help_mom.ogg");
			hohoho = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "hohoho.ogg");
			imglad = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "imglad.ogg");
			merry = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "merry.ogg");
			merry2 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "merry2.ogg");
			merry3 = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "merry3.ogg");
			takecare = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "takecare.ogg");
			visit = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "visit.ogg");
			
			backgroundMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "background.ogg");
			
			// SoundFactory keeps its own base path, separate from MusicFactory's, so it is set
			// here before the first Sound is created.
			SoundFactory.setAssetBasePath("mfx/");
			
			// Sound and Music calls are interleaved here, and each field's declared type must
			// match the factory that fills it.
			drinkMusic = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "drink.ogg");
			guitarMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "guitar.ogg");
			saxoMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "saxo.ogg");
			dancingMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "dancing.ogg");
			keyboardMusic = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "keyboard.ogg");
			flyMusic = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "fly.ogg");
			holidaysMusic = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sea.ogg");
			touchMusic = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "touch.ogg");

		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
	/*   public Sounds  */
	// music
	public Music guitarMusic;
	public Music saxoMusic;
	public Music dancingMusic;
	
	/**
	 * Short clips made by SoundFactory and played through the activity's sound manager.
	 */
	public Sound drinkMusic;
	public Sound keyboardMusic;
	public Sound flyMusic;
	public Sound holidaysMusic;
	public Sound touchMusic;
	
	/*   public Dynamic Texture   */
	public String createDynamicTextureFromSource(String sourcePath) { //in metoda que primeste un string cu adresa sursei de unde trebuie sa creeze dynamic bitmap

		// nextInt(999999999) yields a number from 0 to 999999998. A repeated number gives the same
		// file name, and saveBitmap then overwrites the earlier PNG.
		name = String.valueOf(new Random().nextInt(999999999));
		// The options object is a field shared by every call, so each setting is written again
		// here. The first decode reads only the sizes, so that the photo is decoded at a
		// power-of-two fraction that still leaves both sides at least 520, the most that
		// checkSizeBitmap keeps. RGB_565 takes two bytes per pixel and keeps no alpha channel.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(new File(sourcePath).getAbsolutePath(), options);
		// Example: a 3264x2448 photo gives 2448/520 = 4, so it is decoded at 816x612. A 400x300
		// image gives 0, which Math.max raises to 1. If the bounds decode fails, outWidth and
		// outHeight are -1, and Math.max still gives 1.
		options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 520);
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;
		Bitmap bitmap = BitmapFactory.decodeFile(new File(sourcePath).getAbsolutePath(), options);
		// no picture could be read, so there is no path to give
		if (bitmap == null)
			return null;
		// The EXIF orientation is read from sourcePath, the original file; the PNG written by
		// Bitmap.compress carries no EXIF data.
		bitmap = checkSizeBitmap(bitmap, sourcePath); 
		// Uses the name chosen at the top of this method as the file stem.
		String path = saveBitmap(bitmap); // salvam bitmap-ul final pe external storage
		if (path == null)
			return null;
		getBitmapRotation(path);
		
		// Only the last photo's atlas is kept, and the one before it is unloaded. Only the
		// returned path leaves this method.
		if (objectTextureAtlas != null)
			objectTextureAtlas.unload();
		// 1024x1024 leaves room for the largest result of checkSizeBitmap, 520 pixels on a side,
		// placed at (0,0).
		objectTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// The source records the file. The PNG is read from disk when the texture is uploaded, so
		// the file must still exist at that point.
		final FileBitmapTextureAtlasSource fileBitmapTextureAtlasSource = FileBitmapTextureAtlasSource.create(new File(path));
		BitmapTextureAtlasTextureRegionFactory.createFromSource(objectTextureAtlas, fileBitmapTextureAtlasSource, 0, 0);
		// load() hands the atlas to the texture manager, and the upload itself happens later on
		// the GL thread.
		objectTextureAtlas.load();
		return path;
	}
	
	/**
	 * Maps the EXIF orientation tag of the file at path to 90, 180 or 270 degrees for the three
	 * plain rotations. It gives 0 for normal, for a missing tag, for the mirrored or transposed
	 * values, and for an unreadable file, in which case the exception is printed.
	 */
	private int getBitmapRotation(String path) { // metoda care primeste ca paremetru adresa sursei si seteaza in functie de exif rotatia de care avem nevoie
		int rotate = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return rotate;
	}
	
	/**
	 * Resizes to one of three fixed sizes, chosen by the EXIF rotation of path and by the bitmap's
	 * shape, then applies that rotation; the input's aspect ratio is not kept. The tag is read
	 * twice, once for the matrix and once for the branch, so both reads must agree.
	 */
	private Bitmap checkSizeBitmap(Bitmap imageOriginal,String path) {		  
		Matrix matrix = new Matrix();
		// With a rotation of 0 the matrix stays identity, and the createBitmap below leaves the
		// pixels unturned.
		matrix.postRotate(getBitmapRotation(path));
        float newx = imageOriginal.getWidth();
        float newy = imageOriginal.getHeight();
        Bitmap bMapRotate;
		Bitmap bMapScaled;
		
		// Rotation 0 means the pixels are already upright, so only the shape decides. For example,
		// an 816x612 image becomes 520x350.
		if(getBitmapRotation(path) == 0) {
			landscape = true;
			
			if(imageOriginal.getWidth() > imageOriginal.getHeight()) {
				bMapScaled = Bitmap.createScaledBitmap(imageOriginal, 520, 350, true);
			} else {
				// Anything not wider than it is high lands here, squares included: 612x816 and
				// 600x600 both become 400x520.
				bMapScaled = Bitmap.createScaledBitmap(imageOriginal, 400, 520, true);
			}
		} else {
			landscape = false;
			// Any nonzero rotation scales to 520x400 first, whatever the shape. A 90 or 270 turn
			// then makes it 400x520, while 180 leaves it 520x400. Example: an image stored as
			// 816x612 with the 90 tag ends as 400x520.
			bMapScaled = Bitmap.createScaledBitmap(imageOriginal, 520, 400, true);
		}

		// Applies the rotation over the whole scaled bitmap, with filtering on, so the output's
		// width and height swap for 90 and 270.
		bMapRotate = Bitmap.createBitmap(bMapScaled, 0, 0, bMapScaled.getWidth(), bMapScaled.getHeight(), matrix, true);	 
		return bMapRotate;
	}
	
	/**
	 * Writes to imagesToShare under external storage root, named after the name field. A write
	 * that fails is printed and gives null.
	 */
	private String saveBitmap(Bitmap bitmap) {
		// Creates the folder and the file from the same external storage root, then writes the
		// bitmap. The returned string names the same file as the File object.
		OutputStream fOut = null;
		String extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();

		File folder = new File(extStorageDirectory, "imagesToShare");
		// mkdirs returns false when the folder already exists, so its result is not checked. If
		// the folder cannot be made at all, opening the stream fails and the catch returns null.
		folder.mkdirs();
		File file = new File(extStorageDirectory+File.separator+"imagesToShare", name
				+".png");	
		// Joined with '/' by hand, which names the same file as above because File.separator is
		// '/' on Android.
		String finalpath = extStorageDirectory + "/imagesToShare"
				+ "/" + name + ".png";

		try {
			fOut = new FileOutputStream(file);

			// PNG is lossless, so the encoder ignores the quality value 90.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while opening or writing clears the path, so the caller gets null.
			finalpath = null;
		} finally {
			// Runs after both success and failure, and fOut is still null when the stream never
			// opened. A failing flush or close is only printed, and the path is still returned.
			if (fOut != null) {
				try {
					fOut.flush();
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return finalpath;
	}
}
