/*
 * Builds the main menu scene: a sprite background, swinging play, more-games and remove-ads
 * buttons, and two modal overlays, one promoting another app and one offering a survey that
 * removes ads. The constructor either shows the house-ad overlay at once, or waits five seconds
 * and then shows the survey overlay or registers the buttons. Each overlay first unregisters the
 * menu buttons' touch areas, and its close path registers them again, so only the overlay's own
 * buttons answer touches while it is up. showEULA shows an Android dialog that records acceptance
 * in the DataBase.
 */
package com.us.talkingsanta.scenes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.common.AccountPicker;
import com.ironsource.mobilcore.MobileCore;
import com.pollfish.main.PollFish;
import com.us.talkingsanta.BaseScene;
import com.us.talkingsanta.DataBase;
import com.us.talkingsanta.R;
import com.us.talkingsanta.manager.resourceManager;
import com.us.talkingsanta.manager.sceneManager;
import com.us.talkingsanta.network.AdNetwork;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * The Class menuScene.
 */
public class menuScene extends BaseScene{
	
	/** The play, more games and remove ads buttons. */
	private  Sprite sPlay, sMoreGames, sRemoveAds;
	
	/** The Constant REQUEST_CODE_EMAIL. */
	private static final int REQUEST_CODE_EMAIL = 1;
	
	/** The res. */
	resourceManager res = resourceManager.getInstance();
	
	/** The scene. */
	sceneManager scene = sceneManager.getSceneInstance();
	
	/** Rotation direction shared by all swinging buttons. */
	boolean rotationPositive = true;
	
	/**
	 * Instantiates a new menu scene.
	 */
	public menuScene() {
		defineBackground();
		defineButtons();
		// showHouseAds, houseAds and myAppAds are declared further down, but Java runs every field
		// initializer before the constructor body, so they already hold the activity's values
		// here.
		if (showHouseAds) {
			showHouseAds(houseAds, myAppAds);
		} else {
			// The timer ticks with this scene's updates. It unregisters itself so it fires only
			// once, then shows the survey overlay if a survey was received, and otherwise calls
			// registerTouchAreas.
			countdown = new TimerHandler(5, new ITimerCallback() {
				public void onTimePassed(TimerHandler pTimerHandler) {
					unregisterUpdateHandler(countdown);
					if (res.activity.surveyReceived)
						showSurveyAdvice();
					else
						registerTouchAreas();
				}
			});
			registerUpdateHandler(countdown);
		}
	}
	
	/**
	 * Define background.
	 */
	public void defineBackground() {
		// Positions here are centres, so 400,240 puts the background in the middle of the 800 by
		// 480 area that w and h describe.
		Sprite sbackground = new Sprite(400,240, res.backgroundTxte, res.vbo);
    	setBackground(new SpriteBackground(sbackground));
	}

	/**
	 * Define buttons.
	 */
	public void defineButtons() {
		new Sprite(660,380, res.playTxte, res.vbo) {
			@Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
                if (pTouchEvent.isActionDown()) { 
                	this.setScale(1.5f);
                } else if (pTouchEvent.isActionUp()) {
                	scene.loadAndCreateGameScene(1);
                	this.setScale(1);
                }
                return true;
			}

			@Override
			public void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (this.getRotation() < 11 && rotationPositive) {
					this.setRotation(this.getRotation() + .04f);
				} else {
					rotationPositive = false;
					this.setRotation(this.getRotation() - .04f);
					if (this.getRotation() < -11)
						rotationPositive = true;
				}
			}
        };
		sPlay = new Sprite(660,240, res.playTxte, res.vbo) {
			@Override
            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
                // Touch down enlarges the button to 1.5; touch up restores scale 1 and starts
                // level 2. Returning true marks the touch as handled.
                if (pTouchEvent.isActionDown()) { 
                	this.setScale(1.5f);
                } else if (pTouchEvent.isActionUp()) {
                	// The scene change is posted to the Android UI thread. There
                	// loadAndCreateGameScene loads the game resources and registers a one-second
                	// timer that builds the game scene.
                	res.activity.runOnUiThread(new Runnable() {
                        public void run() {
                        	scene.loadAndCreateGameScene(2);
                        }
                    });
                	
                	this.setScale(1);
                }
                return true;
			}

			@Override
			public void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Turns 0.04 degrees per frame, whatever pSecondsElapsed is, up to 10 and then
				// back to -10; starting at 0, that takes 250 frames. rotationPositive is a scene
				// field, so a button that reaches its limit reverses every other swinging button
				// too.
				if (this.getRotation() < 10 && rotationPositive) {
					this.setRotation(this.getRotation() + .04f);
				} else {
					rotationPositive = false;
					this.setRotation(this.getRotation() - .04f);
					if (this.getRotation() < -10)
						rotationPositive = true;
				}
			}
        };
			
	        sMoreGames = new Sprite(350,100, res.playTxte, res.vbo) {
				@Override
	            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
	                if (pTouchEvent.isActionDown()) { 
	                	this.setScale(1.5f);
	                } else if (pTouchEvent.isActionUp()) {
	                	 // Shows a full-screen ad for the activity, passing no listener.
	                	 MobileCore.showInterstitial(resourceManager.getInstance().activity, null);
	                	this.setScale(1);
	                }
	                return true;
				}
				
				@Override
				public void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					if (this.getRotation() < 9 && rotationPositive) {
						this.setRotation(this.getRotation() + .04f);
					} else {
						rotationPositive = false;
						this.setRotation(this.getRotation() - .04f);
						if (this.getRotation() < -9)
							rotationPositive = true;
					}
				}
	        };
	        sRemoveAds = new Sprite(660,100, res.playTxte, res.vbo) {
				@Override
	            public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
	                if (pTouchEvent.isActionDown()) { 
	                	this.setScale(1.5f);
	                } else if (pTouchEvent.isActionUp()) {
	                	this.setScale(1);
	                	// Reopens the survey overlay, which also unregisters the menu buttons.
	                	showSurveyAdvice();
	                }
	                return true;
				}
				
				@Override
				public void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					if (this.getRotation() < 9 && rotationPositive) {
						this.setRotation(this.getRotation() + .04f);
					} else {
						rotationPositive = false;
						this.setRotation(this.getRotation() - .04f);
						if (this.getRotation() < -9)
							rotationPositive = true;
					}
				}
	        };
	        
	        // Only sPlay and sMoreGames are attached and registered here. sRemoveAds stays
	        // detached until an overlay attaches it, and the hasParent checks there make sure its
	        // label is added only once.
	        registerTouchArea(sPlay);
	        attachChild(sPlay);
	        registerTouchArea(sMoreGames);
	        attachChild(sMoreGames);
	        
	        sPlay.attachChild(new Text(sPlay.getWidth()/2, sPlay.getHeight()/2, res.menuFont, "play", res.vbo));
	        // Both sprites use playTxte, so sPlay's size is also sMoreGames's.
	        sMoreGames.attachChild(new Text(sPlay.getWidth()/2, sPlay.getHeight()/2, res.menuFont, "more games", res.vbo));
	}
	
	/** The yes and no buttons. */
	private Rectangle yes, no;
	
	/** The yes and no texts. */
	private Text yesTxt, noTxt;
	
    
	/** The rct. */
	private Rectangle rct;


	/** The countdown. */
	private TimerHandler countdown;
	
	/**
	 * Shows the survey advice.
	 */
	private void showSurveyAdvice() {
		if(!sRemoveAds.hasParent()){
        	attachChild(sRemoveAds);
        	registerTouchArea(sRemoveAds);
        	sRemoveAds.attachChild(new Text(sRemoveAds.getWidth()/2, sRemoveAds.getHeight()/2, res.menuFont, "remove ads", res.vbo));
        	
        }
		// Takes the menu buttons out of touch handling, so only yes and no respond while the panel
		// covers the screen.
		this.unRegisterTouchAreas();
		// Full-screen panel at 0.8 opacity. Its children use panel-local coordinates, so w/2, h/2
		// centres the survey text.
		rct = new Rectangle(400, 240, w, h, res.vbo);
    	rct.setColor(0,0,0, 0.8f);
    	final Text info = new Text(w/2, h/2, res.menuFont, res.activity.getResources().getString(R.string.survey), res.vbo);
    	info.setScale(1.2f);
    	rct.attachChild(info);
    	
    	// Attached to the scene, not to the panel, so 400,50 is in scene coordinates: the bottom
    	// centre of the screen.
    	yes = new Rectangle(w/2, 50, 250, 100, res.vbo)
		{
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Closes the overlay first, then posts the survey call to the Android UI thread
				// rather than running it on the thread that delivers the touch.
				if(pSceneTouchEvent.isActionUp()){
					removeSurveyAdvice();
					res.activity.runOnUiThread(new Runnable() {
                        public void run() {
                        	PollFish.show();
                        }
                    });
				}
				return true;
			}
		};
		final Text yesTxt = new Text(yes.getWidth()/2, yes.getHeight()/2, res.menuFont, "REMOVE ADS", res.vbo);
    	yes.attachChild(yesTxt);
    	yes.setColor(1,0.5f,0);
    	
    	// rct's height equals h, so the 30 by 30 X sits 50 pixels in from the top-right corner at
    	// 750,430.
    	no = new Rectangle(w-50, rct.getHeight()-50, 30, 30, res.vbo) {
			@Override
			public boolean onAreaTouched(  final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		     {
		         if(pSceneTouchEvent.isActionUp()){
		        	 removeSurveyAdvice();
		         }
		         return true;
		     }
		};
		final Text noTxt = new Text(no.getWidth()/2, no.getHeight()/2, res.menuFont, "X", res.vbo);
    	no.attachChild(noTxt);
    	no.setColor(1,0.5f,0);
    	
    	// Children added later are drawn later, so yes and no come after rct to appear above the
    	// dark panel.
    	attachChild(rct);
    	attachChild(yes);
    	attachChild(no);
    	
    	registerTouchArea(yes);
    	registerTouchArea(no);
	}
	
	/**
	 * Removes the survey advice.
	 */
	private void removeSurveyAdvice() {
		// yes is neither detached nor unregistered here. It is moved to 10,636, outside the
		// 480-high area, and faded to 0.6 alpha.
		detachChild(rct);
		yes.setPosition(10,636);
		yes.setAlpha(0.6f);
		detachChild(no);
		
		unregisterTouchArea(no);
		
		// Registers all three menu buttons again, including sRemoveAds, which showSurveyAdvice
		// attached.
		registerTouchArea(sPlay);
		registerTouchArea(sMoreGames);
		registerTouchArea(sRemoveAds);
	}
	
	/** The house ads. */
	boolean showHouseAds = res.activity.houseAds;
	
	/** The my app ads. */
	AdNetwork myAppAds = res.activity.myAdsNetwork, 
				houseAds = res.activity.gethouseAdsNetwork();
	
	
	/** The screen width and height. */
	private int w = 800, h = 480;
	
	/** The house ads rct. */
	private Rectangle rct_houseAds, ok, close;
	
	/** The link. */
	private String link;
	
	/**
	 * Shows the house ads.
	 *
	 * @param houseAds the house ads
	 * @param myAdsNetwork the own ads network
	 */
	public void showHouseAds(AdNetwork houseAds, AdNetwork myAdsNetwork){
		// Unlike showSurveyAdvice, this attaches sRemoveAds only when a survey was received.
		if(!sRemoveAds.hasParent() && res.activity.surveyReceived){
        	attachChild(sRemoveAds);
        	registerTouchArea(sRemoveAds);
        	sRemoveAds.attachChild(new Text(sRemoveAds.getWidth()/2, sRemoveAds.getHeight()/2, res.menuFont, "remove ads", res.vbo));
        	
        }
		this.unRegisterTouchAreas();
		// When myAdsNetwork has its push flag set, the houseAds link opens at once, before
		// the overlay is built.
		if(myAdsNetwork.getPush()){
			res.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(houseAds.getLink())));
		}
    	rct_houseAds = new Rectangle(400, 240, w, h, res.vbo);
    	rct_houseAds.setColor(0,0,0, 0.9f);
    	
    	
    	link = houseAds.getLink();
		Random r = new Random();
		int Low = 1;
		int High = 4;
		// r.nextInt(3) gives 0 to 2, so Result is 1, 2 or 3 with equal chance, and one case always
		// overwrites link. For example, a draw of 1 gives Result 2, and OK then opens the img
		// string as a URI.
		int Result = r.nextInt(High-Low) + Low;
		switch(Result){
		case 1: {
			link = houseAds.getLink();break;
		}
		case 2: {
			link = houseAds.getImg();break;
		}
		case 3: {
			link = houseAds.getImg2();break;
		}
		}
    	// Heights are in panel-local coordinates: h - 80 and h - 110 give 400 and 370.
    	Text welcome = new Text(w/2, h - 80, res.menuFont, res.activity.getResources().getString(R.string.welcome), res.vbo);
    	Text appName = new Text(w/2, h - 110, res.menuFont, res.activity.getResources().getString(R.string.app_name), res.vbo);
    	appName.setColor(1, 0.5f, 1);
    	
    	Text info = new Text(w/2, h/2, res.menuFont, res.activity.getResources().getString(R.string.houseAds), res.vbo);
    	rct_houseAds.attachChild(welcome);
    	rct_houseAds.attachChild(appName);
    	rct_houseAds.attachChild(info);
    	
    	// Attached to the scene at x 400 and y 480 / 11.2, about 42.9.
    	ok = new Rectangle(w/2, rct_houseAds.getHeight()/11.2f, 250, 100, res.vbo)
		{
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					ok.setScale(1.2f);
				}
				if(pSceneTouchEvent.isActionUp()){
					ok.setScale(1);
					res.activity.runOnUiThread(new Runnable() {
                        public void run() {
                        	// If no activity can handle the URI, ActivityNotFoundException is
                        	// caught and a toast is shown instead.
                        	try {
                        		res.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        					} catch (ActivityNotFoundException anfe) {
        						Toast.makeText(res.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        					}	
                        	
                        }
                    });
				}
				return true;
			}
		};
		final Text yesTxt = new Text(ok.getWidth()/2, ok.getHeight()/2, res.menuFont, "OK", res.vbo);
		yesTxt.setScale(0.6f);
    	ok.attachChild(yesTxt);
    	ok.setColor(1,0.5f,0);

    	close = new Rectangle(w-50, h-50, 30, 30, res.vbo) {
			@Override
			public boolean onAreaTouched(  final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		     {
		         // Clearing the activity's houseAds flag makes menu scenes built later take the
		         // timer path instead of this overlay. The survey overlay then follows when a
		         // survey was received.
		         if(pSceneTouchEvent.isActionUp()){
		        	 removeHouseAds();
		        	 res.activity.houseAds = false;
		        	 if(res.activity.surveyReceived)
		        		 showSurveyAdvice();
		         }
		         return true;
		     }
		};
		final Text noTxt = new Text(close.getWidth()/2, close.getHeight()/2, res.menuFont, "X", res.vbo);
		noTxt.setScale(0.6f);
    	close.attachChild(noTxt);
    	close.setColor(1,0.5f,0);
    	
    	attachChild(rct_houseAds);
    	attachChild(ok);
    	attachChild(close);
    	
    	registerTouchArea(ok);
    	registerTouchArea(close);
		
	}

	/**
	 * Removes the house ads.
	 */
	private void removeHouseAds() {
		// Detaches the panel and both buttons and drops their touch areas, so a later showHouseAds
		// call can build new ones.
		detachChild(rct_houseAds);
		detachChild(ok);
		detachChild(close);
		
		unregisterTouchArea(ok);
		unregisterTouchArea(close);
		
		// sRemoveAds is not registered here. showSurveyAdvice, called next when a survey was
		// received, registers it through removeSurveyAdvice.
		registerTouchArea(sPlay);
        registerTouchArea(sMoreGames);
		
	}
	
	/**
	 * Un register touch areas.
	 */
	private void unRegisterTouchAreas() {
		   this.unregisterTouchArea(sPlay);
		    this.unregisterTouchArea(sMoreGames);
		    this.unregisterTouchArea(sRemoveAds);
			
		}
	
	/**
	 * Register touch areas.
	 */
	private void registerTouchAreas() {
		// Leaves out sRemoveAds, which only removeSurveyAdvice registers again after an overlay
		// has attached it.
		this.registerTouchArea(sPlay);
		this.registerTouchArea(sMoreGames);
	}

	@Override
	public void onBackKeyPressed() {
		// Adds a centred "closing" sprite at scale 2. This method itself does not end the scene or
		// the activity.
		Sprite exit = new Sprite(400,240, res.playTxte, res.vbo);
		exit.attachChild(new Text(exit.getWidth()/2, exit.getHeight()/2, res.menuFont , "closing . . .", res.vbo));
		attachChild(exit);
		exit.setScale(2);
	}

	@Override
	public sceneManager.sceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		
	}
	
	/** The db. */
	private DataBase db = new DataBase(res.activity);
	
	/**
	 * Show eula.
	 */
	public void showEULA(){
		final Dialog about = new Dialog(res.activity);
		about.setContentView(R.layout.eula);
		
        Button Accept = about.findViewById(R.id.accept_);
        Accept.setOnClickListener(new View.OnClickListener()
        {          
      	@Override
	        public void onClick(View v)
	        {
      		try {
                // Accept first tries to open the account chooser for the com.google account type,
                // and the result returns to the activity under REQUEST_CODE_EMAIL. If no chooser
                // exists, the error is ignored and acceptance is still saved.
                Intent intent = AccountPicker.newChooseAccountIntent(null, null,
                        new String[] {"com.google"}, false, null, null, null, null);
                    res.activity.startActivityForResult(intent, REQUEST_CODE_EMAIL);
            } catch (ActivityNotFoundException e) {
                // ignore
            }
	        	// Stores 999 as the EULA record, opening and closing the database around this
	        	// single insert.
	        	db.open();
	        	db.insertEULA(999);
	        	db.close();
	           about.dismiss();
	        }
        });
        
        
        Button Decline = about.findViewById(R.id.decline_);
        Decline.setOnClickListener(new View.OnClickListener()
        {          
      	@Override
	        public void onClick(View v)
	        {
	           // Decline records nothing and starts level 2 directly from the dialog's click
	           // handler.
	           scene.loadAndCreateGameScene(2);
      		about.dismiss();
	        }
        });
        
        about.show();
	}
	
	
}
