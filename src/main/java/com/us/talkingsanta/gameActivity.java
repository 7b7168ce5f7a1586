package com.us.talkingsanta;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;
import com.pollfish.main.PollFish;
import com.us.talkingsanta.manager.resourceManager;
import com.us.talkingsanta.manager.sceneManager;
import com.us.talkingsanta.network.AdNetwork;
import com.us.talkingsanta.network.ExampleHandler;
import com.us.talkingsanta.scenes.menuScene;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

/**
 * The Class gameActivity, the start of the game.
 */
public class gameActivity extends BaseGameActivity implements PollFish.SurveyReceivedListener {

	/** The camera width and height. */
	private static final int CAMERA_WIDTH = 800, CAMERA_HEIGHT = 480;

	/** The ad configuration in the assets, and the name of its house ads entry. */
	private static final String AD_NETWORKS = "adnetworks.xml", HOUSE_ADS = "houseAds";

	/** Set once the survey service has received a survey. */
	public boolean surveyReceived = false;

	/** The wall flag of the house ads entry: the menu shows the house ads. */
	public boolean houseAds = false;

	/** The app's own entry of the ad configuration, found by the package name. */
	public AdNetwork myAdsNetwork;

	/** The house ads entry of the ad configuration. */
	private AdNetwork houseAdsNetwork;

	@Override
	public EngineOptions onCreateEngineOptions() {
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readAdNetworks();
	}

	/**
	 * The ad banner and the hidden text field lie over the game's view.
	 */
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		MoPubView moPubView = new MoPubView(this);
		EditText edText = new EditText(this);
		edText.setVisibility(View.INVISIBLE);
		addContentView(moPubView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		addContentView(edText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		resourceManager.prepareResourceManager(this, mEngine, getVertexBufferObjectManager(), moPubView, edText);
	}

	/**
	 * Reads the ad configuration. ExampleHandler matches local names, so the parser is namespace-aware.
	 */
	private void readAdNetworks() {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			ExampleHandler handler = new ExampleHandler();
			factory.newSAXParser().parse(getAssets().open(AD_NETWORKS), handler);
			for (AdNetwork adNetwork : handler.getAdNetworks()) {
				if (adNetwork.getName().equals(HOUSE_ADS))
					houseAdsNetwork = adNetwork;
				else if (adNetwork.getName().equals(getPackageName()))
					myAdsNetwork = adNetwork;
			}
			houseAds = houseAdsNetwork.getWall();
		} catch (Exception e) {
			Debug.e(e);
		}
	}

	/**
	 * Gets the house ads network.
	 *
	 * @return the house ads entry
	 */
	public AdNetwork gethouseAdsNetwork() {
		return houseAdsNetwork;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		sceneManager.getSceneInstance().createMenuScene(pOnCreateSceneCallback);
	}

	/**
	 * The menu becomes the current scene, and the EULA is asked for until it is accepted.
	 */
	@Override
	public void onPopulateScene(final Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		sceneManager.getSceneInstance().loadMenuScene();
		runOnUiThread(new Runnable() {
			public void run() {
				DataBase db = new DataBase(gameActivity.this).open();
				boolean eulaAccepted = db.hasEULA();
				db.close();
				if (!eulaAccepted)
					((menuScene) pScene).showEULA();
			}
		});
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * The back key goes to the current scene; on the menu the game then closes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean onMenu = "Menu".equals(sceneManager.getSceneInstance().getNameScene());
			sceneManager.getSceneInstance().getCurrentScene().onBackKeyPressed();
			if (onMenu)
				finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSurveyReceived() {
		surveyReceived = true;
	}
}
