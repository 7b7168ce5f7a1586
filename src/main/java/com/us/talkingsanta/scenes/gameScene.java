/*
 * Runs the main play screen: a large talking Santa that speaks a random voice clip when tapped,
 * plus eight icons that each send him off screen and play a short scene with its own backdrop and
 * audio. A tap hides Santa through hideSanta, which also records currentModifier. The per-frame
 * detect handler notices when he reaches y = -200 and calls startCurrentAnimation, then starts the
 * chosen sound or music. When that scene's finite animation stops, detect calls hideSanta again to
 * bring Santa back. The present icon runs four animations in a row, through sequencePresent and
 * nextSeq. While the activity's surveyReceived flag is set, icon taps open a survey prompt
 * instead.
 */
package com.us.talkingsanta.scenes;

import android.view.View;

import com.pollfish.main.PollFish;
import com.us.talkingsanta.BaseScene;
import com.us.talkingsanta.R;
import com.us.talkingsanta.manager.resourceManager;
import com.us.talkingsanta.manager.sceneManager;
import com.us.talkingsanta.sprites.textMaker;

import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class gameScene extends BaseScene {

	/**
	 * Shared singleton holding the textures, sounds, vertex buffer, fonts and activity used
	 * throughout this scene.
	 */
	resourceManager res = resourceManager.getInstance();

	private String realPath;
	
	// ---------------------------------
	// VARIABLES
	// ---------------------------------
	private float w = 800;
	/**
	 * Together with w, sets the 800 by 480 scene size that most positions derive from, e.g.
	 * Santa's rest height h/2-80 = 160 and icon column x = w-60 = 740.
	 */
	private float h = 480;


	public ScreenGrabber screenCapture;

	private int currentImage = 0;
	private int counter;
	private boolean landscape = false;
	private boolean multiTouch;
	IEntity[] entities;
	private AnimatedSprite playSaxo;
	private AnimatedSprite playGuitar;
	private AnimatedSprite drinking;
	private Sprite dance;
	private Sprite drink;
	private Sprite email;
	private Sprite guitar;
	private Sprite saxo;
	private Sprite s1;
	private Sprite s2;
	private Sprite fly;
	private Sprite holidays;
	private AnimatedSprite doEmail;
	private AnimatedSprite doFly;
	private AnimatedSprite doHolidays;
	private AnimatedSprite doPresent;
	private AnimatedSprite doJump;
	private AnimatedSprite doTry;
	private AnimatedSprite kid;
	private Sprite present;
	private TimerHandler timer;
	private Rectangle yes;
	private Text yesTxt;
	private Rectangle no;
	private Text noTxt;
	/**
	 * True from the tap that sends Santa away until the next hideSanta call brings him back; it
	 * decides which of the two branches hideSanta takes.
	 */
	private boolean santaHidden = false;
	/**
	 * Keeps showSurveyAdvice from stacking a second overlay; reset by the X button or inside the
	 * UI-thread task started by the survey button.
	 */
	private boolean surveyAdviceShown = false;
	private Rectangle rct;
	private Sprite currentPicture;

	// ---------------------------------------------
	// ANIMATED SPRITES
	// ---------------------------------------------
	private AnimatedSprite dancing;
	/**
	 * Santa himself; currentAnimation instead names whichever scene animation is active, and
	 * detect compares it by reference to choose what to tear down.
	 */
	private AnimatedSprite talking;
	private AnimatedSprite currentAnimation;
	private IEntity currentEntity;
	/**
	 * currentMusic is the last voice clip, checked by playSound and detect; currentMusicGame and
	 * currentSoundGame hold the scene audio started once Santa is hidden.
	 */
	private Music currentMusic;
	private Music currentMusicGame;
	private Sound currentSoundGame;



	private float pointer0LastX = 0;
	private float pointer0LastY = 0;
	private float pointer1LastX = 0;
	private float pointer1LastY = 0;
	private float initialDistanceBetweenPointers = 0;
	private float lastScale = 1;
	private float lastX = 0;
	private float lastY = 0;
	private boolean multiTouchA = false;
	private boolean multiTouchB = false;
	private Rectangle rctMore;
	private Rectangle rctPhoto;
	private boolean moreIsExpanded = false;
	private boolean isTextSelected = false;
	private int i = 0;
	private int index = 0;
	private int numberOfText = 0;
	private int indexOfText = 0;
	private int r = 0;
	private int g = 0;
	private int b = 0;
	private int indexEntities = 0;
	private Sprite[] currentSprite;
	private textMaker[] TextToShow;
	private textMaker currentText;
	private ITextureRegion currentTexture;
	private Sprite backgroundTheater;
	/**
	 * False while a voice clip is tracked as playing, so detect swaps to the idle animation only
	 * once per clip.
	 */
	private boolean notTalking = true;
	private Sprite backgroundSnow;
	/**
	 * Last hide movement; it is never cleared, so detect moves Santa from -200 to -201 to keep the
	 * arrival check from firing again.
	 */
	MoveYModifier currentModifier;
	private Sprite sSave;
	private Sprite sShare;
	private textMaker destined_1;
	private textMaker destined_2;
	private textMaker profession_1;
	private textMaker profession_2;
	private textMaker name;
	private textMaker surname;
	private AnimatedSprite dummy;
	private Sprite backgroundHolidays;
	private Sprite backgroundFly;
	private AnimatedSprite dust;
	/**
	 * Step of the present sequence, 1 to 4; nextSeq advances it and hideSanta resets it to 1 when
	 * Santa returns.
	 */
	private int sequencePresent = 1;
	private Sprite sWhiteText;
	private Sprite sBlackText;
	private Sprite backgroundPresent;
	private Sprite sMeme;
	/**
	 * Chooses what starts once Santa is off screen: true plays currentSoundGame, false plays
	 * currentMusicGame.
	 */
	private boolean isSound = false;
	/**
	 * Called every frame; it restores the idle animation, starts a scene once Santa is hidden,
	 * returns Santa when a scene animation ends and advances the present sequence.
	 */
	IUpdateHandler detect = new IUpdateHandler() {
		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// Voice clip finished but the talking loop is still running: replace it with an idle
			// cycle of six frames, with time only on the first (2800 ms) and last (350 ms).
			if((currentMusic!=null)&&(!currentMusic.isPlaying())&&(talking.isAnimationRunning())&&(!notTalking))
			{
				talking.stopAnimation();
				long[] PLAYER_ANIMATE = new long[] { 2800, 0,
			    		0, 0, 0, 350 };
				talking.animate(PLAYER_ANIMATE);
				notTalking = true;
			}



			if(currentModifier!=null)
			{
				// Exact compare against the MoveYModifier end value -200 set in hideSanta; the
				// return move starts at -200 and is not stored in currentModifier.
				if(talking.getY()==-200)
				{
					talking.setPosition(talking.getX(), -201);
					talking.unregisterEntityModifier(currentModifier);
					// Attaches the scene and its backdrop before the audio starts. isSound is
					// cleared here so later music-based scenes are not mistaken for sound-based
					// ones.
					startCurrentAnimation();
					if(isSound)
					{
						isSound = false;
						currentSoundGame.play();	
					}
					else
					{
						currentMusicGame.play();
					}

				}
			}

			// Each scene animation is given a finite loop count, so it stops; detect then sends
			// Santa back. currentAnimation is swapped to the never-attached dummy only after
			// hideSanta has used it to pick the backdrop to remove, and this keeps the check from
			// repeating.
			if((currentAnimation==drinking)&&(!drinking.isAnimationRunning()))
			{
				hideSanta(0,0);
				currentAnimation = dummy;
			}
			if((currentAnimation==doHolidays)&&(!doHolidays.isAnimationRunning()))
			{
				hideSanta(0,0);
				currentAnimation = dummy;
			}
			if((currentAnimation==doEmail)&&(!doEmail.isAnimationRunning()))
			{
				hideSanta(0,0);
				currentAnimation = dummy;
			}
			if((currentAnimation==doFly)&&(!doFly.isAnimationRunning()))
			{
				hideSanta(0,0);
				currentAnimation = dummy;
			}
			if((currentAnimation==dancing)&&(!dancing.isAnimationRunning()))
			{
				hideSanta(0,0);
				currentAnimation = dummy;
			}
			if((currentAnimation==playGuitar)&&(!playGuitar.isAnimationRunning()))
			{
				hideSanta(0,0);
				currentAnimation = dummy;
			}
			if((currentAnimation==playSaxo)&&(!playSaxo.isAnimationRunning()))
			{
				hideSanta(0,0);
				currentAnimation = dummy;
			}
			// The dust puff plays only once (loop count 0 in hideSanta); once it stops it is
			// detached, so the next hide can attach it again.
			if(!dust.isAnimationRunning())
			{
				if(dust.hasParent())
				{
					dust.detachSelf();
				}
			}
			// nextSeq points doPresent at the next sprite each time, so this same check follows
			// the jump, try and kid steps; after step 4 Santa returns.
			if((currentAnimation==doPresent)&&(!doPresent.isAnimationRunning()))
			{
				if(sequencePresent==4)
				{
					hideSanta(0,0);
					currentAnimation = dummy;
				}
				else
				{

					currentAnimation = dummy;
					sequencePresent++;
					nextSeq();
				}
			}








		}};




		/**
		 * Registers the scene with the resource manager, then builds the backdrop and all sprites;
		 * the order matters because defineButtons attaches children on top of the backdrop.
		 */
		public gameScene(int level)
		{
			res.setGameScene(this);
			defineBackground();
			defineButtons();

		}








		// defines backgrounds..
		private void defineBackground()
		{
			// define the GAME BACKGROUND...

			setBackground(new SpriteBackground(new Sprite(400, 240, res.background2Txte,res.vbo))); 


		}



		/**
		 * Starts background music looped at half volume, creates Santa and every scene sprite, and
		 * wires the eight icons. Icon positions step 90 apart: right column x = 740 at y = 420,
		 * 330, 240, 150, 60, and a bottom row y = 60 at x = 650, 560, 470.
		 */
		private void defineButtons()
		{

			currentMusic = res.dog;
			currentAnimation = talking;
			currentMusicGame = res.saxoMusic;
			res.backgroundMusic.setLooping(true);
			res.backgroundMusic.setVolume(0.5f);
			res.backgroundMusic.play();
			currentSoundGame = res.touchMusic;
			if(res.touchMusic.isLoaded())
				currentSoundGame.play();



			dancing = new AnimatedSprite(200, h/2-80, res.dancingTxte,res.vbo);
			playSaxo = new AnimatedSprite(360, h/2-120, res.saxoTxtes,res.vbo);
			playGuitar = new AnimatedSprite(200, h/2-80, res.playGuitarTxte,res.vbo);
			drinking = new AnimatedSprite(200, h/2-80, res.drinkingTxte,res.vbo);
			doEmail = new AnimatedSprite(200, h/2-80, res.emailTxtes,res.vbo);
			doFly = new AnimatedSprite(510, h/2, res.flyTxtes,res.vbo);
			doHolidays = new AnimatedSprite(410, h/2-80, res.holidaysTxtes,res.vbo);
			doPresent = new AnimatedSprite(410, h/2-120, res.walkingTxtes,res.vbo);
			doJump = new AnimatedSprite(610, h/2+70, res.jumpingTxtes,res.vbo);
			doTry = new AnimatedSprite(610, h/2+50, res.tryingTxtes,res.vbo);
			kid = new AnimatedSprite(200, h/2-140, res.kidTxtes,res.vbo);
			dust = new AnimatedSprite(w/2, h/2, res.dustTxte,res.vbo);
			dummy = new AnimatedSprite(w/2, h/2, res.dustTxte,res.vbo);


			// Each lift of a finger restarts the looping talking animation at 150 ms per frame;
			// playSound chooses a new clip only when the previous one has ended.
			talking = new AnimatedSprite(200, h/2-80, res.talkingTxte,res.vbo){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{


						animate(150);
						playSound();



					}
					return true;
				}};



				// Greeting at start-up: it is tracked as currentMusic with notTalking false, so
				// detect drops back to the idle cycle when it ends.
				attachChild(talking);
				talking.setScale(3);
				registerTouchArea(talking);
				registerUpdateHandler(detect);
				talking.animate(150);
				res.merry.play();
				currentMusic = res.merry;
				notTalking = false;


				// Every icon has the same pattern: it grows to 1.2 on press and resets on release,
				// and a release either opens the survey prompt or starts its scene.
				drink = new Sprite(w-60,h-60,res.drinkTxte,res.vbo)
				{
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							setScale(1);
							// If Santa is already hidden, this call brings him back instead,
							// removing the backdrop of the scene still stored in currentAnimation
							// before it is replaced.
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							// A looping placeholder animation keeps isAnimationRunning true until
							// startCurrentAnimation sets the real one; otherwise detect would see
							// a stopped animation and recall Santa at once.
							drinking.animate(2);

							currentAnimation = drinking;

							// Drinking uses a one-shot Sound: running music is paused, the old
							// sound is stopped, and isSound routes detect to play drinkMusic.
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
							currentSoundGame.stop();
							currentSoundGame = res.drinkMusic;
							isSound = true;
                             }

						}



						return true;
					}
				};


				guitar = new Sprite(w-60,h-150,res.guitarTxte,res.vbo)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							setScale(1);
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							playGuitar.animate(2);

							currentAnimation = playGuitar;
							// If a track is playing, it is only paused and stays selected, so the
							// play() in detect resumes that track; otherwise the guitar track is
							// selected and rewound to 0.
							currentSoundGame.stop();
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
							else
							{
								currentMusicGame = res.guitarMusic;
								currentMusicGame.seekTo(0);
							}
                             }



						}



						return true;
					}
				};

				saxo = new Sprite(w-60,h-240,res.saxoTxte,res.vbo)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							setScale(1);
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							playSaxo.animate(2);
							currentAnimation = playSaxo;
							currentSoundGame.stop();
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
							else
							{
								currentMusicGame = res.saxoMusic;
								currentMusicGame.seekTo(0);
							}
                             }



						}



						return true;
					}
				};


				dance = new Sprite(w-60,h-330,res.danceTxte,res.vbo)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							dancing.animate(2);

							currentAnimation = dancing;
							currentSoundGame.stop();
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
							else
							{
								currentMusicGame = res.dancingMusic;
								currentMusicGame.seekTo(0);
							}
                             }



						}



						return true;
					}
				};


				email = new Sprite(w-60,h-420,res.emailTxte,res.vbo)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							doEmail.animate(2);

							currentAnimation = doEmail;
							currentSoundGame.stop();
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
							currentSoundGame = res.keyboardMusic;
							isSound= true;
                             }


						}



						return true;
					}
				};


				fly = new Sprite(w-150,h-420,res.flyTxte,res.vbo)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							doFly.animate(2);

							currentAnimation = doFly;
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
							currentSoundGame.stop();
							// The fly sound loops until hideSanta stops currentSoundGame when
							// Santa returns.
							res.flyMusic.setLooping(true);
							currentSoundGame = res.flyMusic;
							isSound = true;
                             }
						}



						return true;
					}
				};


				holidays = new Sprite(w-240,h-420,res.holidaysTxte,res.vbo)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							doHolidays.animate(2);

							currentAnimation = doHolidays;
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
							currentSoundGame.stop();
							currentSoundGame = res.holidaysMusic;
							isSound= true;
                             }

						}



						return true;
					}
				};


				present = new Sprite(w-330,h-420,res.giftsTxte,res.vbo)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {


						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
						{
							setScale(1.2f);

						}



						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
							res.touchMusic.play();
							setScale(1);
                             if(res.activity.surveyReceived)
                             {
                            	 showSurveyAdvice();
                            	 
                             }
                             else
                             {
							// A new walking sprite is needed because nextSeq left doPresent
							// pointing at doJump, doTry or kid from the previous run.
							doPresent = new AnimatedSprite(410, h/2-120,res.walkingTxtes,res.vbo);
							hideSanta(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
							doPresent.animate(2);

							// Present selects no new audio and leaves isSound as it is; with
							// isSound false, detect plays whichever music track was last selected.
							currentAnimation = doPresent;
							if(currentMusicGame.isPlaying())
								currentMusicGame.pause();
                             }
						}



						return true;
					}
				};

				attachChild(drink);
				attachChild(guitar);
				attachChild(saxo);
				attachChild(dance);
				attachChild(email);
				attachChild(fly);
				attachChild(holidays);
				attachChild(present);

				// Registration order is the same list that unRegisterTouchAreas and
				// removeSurveyAdvice switch off and on around the survey prompt.
				registerTouchArea(drink);
				registerTouchArea(guitar);
				registerTouchArea(saxo);
				registerTouchArea(dance);
				registerTouchArea(email);
				registerTouchArea(fly);
				registerTouchArea(holidays);
				registerTouchArea(present);



		}
		/**
		 * First call: puffs dust at the touch point and moves Santa from his current Y to -200
		 * over one second. Second call: stops scene audio, removes the active scene and its
		 * backdrop, resets the present step and moves Santa from -200 back to h/2-80 = 160. Dust
		 * is added only when none is attached.
		 */
		private void hideSanta(float x,float y) {

			if(!dust.hasParent())
			{
				dust.setPosition(x, y);
				dust.animate(100,0);
				attachChild(dust);
			}
			if(!santaHidden)
			{
				santaHidden = true;
				MoveYModifier santaMove = new MoveYModifier(1,talking.getY(),-200);
				talking.registerEntityModifier(santaMove);
				currentModifier = santaMove;
			}
			else
			{
				// A background is null when Santa is called back before its animation ever started.
				// The present's background goes whichever step the present is at.
				santaHidden = false;
				sequencePresent = 1;
				currentSoundGame.stop();
				if(currentMusicGame.isPlaying())
					currentMusicGame.pause();
				// remove the background belonging to the current animation

				if(currentAnimation==doHolidays&&backgroundHolidays!=null)
				{
					backgroundHolidays.detachSelf();
				}
				if(currentAnimation==dancing&&backgroundSnow!=null)
				{
					backgroundSnow.detachSelf();
				}
				if(currentAnimation==playSaxo&&backgroundTheater!=null)
				{
					backgroundTheater.detachSelf();
				}
				if(currentAnimation==doFly&&backgroundFly!=null)
				{
					backgroundFly.detachSelf();
				}
				if(backgroundPresent!=null)
				{
					backgroundPresent.detachSelf();
				}

				currentAnimation.detachSelf();
				MoveYModifier santaMove = new MoveYModifier(1,-200,h/2-80);
				talking.registerEntityModifier(santaMove);



			}

		}

		/**
		 * Runs when Santa reaches -200; the hasParent guard prevents a second attach. Backdrops
		 * are centred at 400,240, the middle of the 800 by 480 scene. Each branch sets a finite
		 * loop count so detect can later see the animation end. Durations are one per frame:
		 * drinking totals 2800 ms per pass, holidays 4400 ms, saxo 16 × 260 = 4160 ms, dance ten
		 * 160 ms frames = 1600 ms.
		 */
		private void startCurrentAnimation() {
			if(!currentAnimation.hasParent())
			{

				if (currentAnimation==drinking)
				{
					currentAnimation.setScale(2f);
					long[] PLAYER_ANIMATE =
						{  0,0,0, 0, 0, 0, 300,0,300,300,300,0,0,0,0,0, 1600,0};
					currentAnimation.animate(PLAYER_ANIMATE, 1);
				}

				if (currentAnimation==doFly)
				{
					backgroundFly = new Sprite(400, 240, res.flyBackgroundTxte,res.vbo);
					attachChild(backgroundFly);
					currentAnimation.setScale(1);
					// Starts at x = 720 and slides to -100 over 8 seconds while animating at 250
					// ms per frame.
					currentAnimation.animate(250,2);
					currentAnimation.setPosition(720, currentAnimation.getY());
					MoveXModifier move = new MoveXModifier(8,currentAnimation.getX(),-100);
					currentAnimation.registerEntityModifier(move);

					// The backdrop was just attached on top; resetIcons re-adds the icons so they
					// are drawn above it.
					resetIcons();
				}

				if (currentAnimation==doHolidays)
				{
					backgroundHolidays = new Sprite(400, 240, res.holidaysBackgroundTxte,res.vbo);
					attachChild(backgroundHolidays);
					long[] PLAYER_ANIMATE =
						{  300, 300, 300,300, 300 , 2300, 300, 300, 0, 0 ,0 , 0 };
					currentAnimation.setScale(1);
					currentAnimation.animate(PLAYER_ANIMATE, 2);

					resetIcons();

				}

				if (currentAnimation==doPresent)
				{
					backgroundPresent = new Sprite(400, 240, res.presentBackgroundTxte,res.vbo);
					attachChild(backgroundPresent);

					// Walking step of the present: scaled to 0.4 and moved from x = 0 to x = w =
					// 800 over 10 seconds.
					currentAnimation.setScale(0.4f);

					currentAnimation.animate(200,5);
					MoveXModifier move = new MoveXModifier(10,0,w);
					currentAnimation.registerEntityModifier(move);

				}

				if(currentAnimation==doEmail)
				{
					currentAnimation.setScale(2f);
					currentAnimation.animate(250,2);
				}


				if(currentAnimation==playGuitar)
				{
					currentAnimation.setScale(2f);
					currentAnimation.animate(250,5);
				}



				if(currentAnimation==playSaxo)
				{
					backgroundTheater = new Sprite(400, 240, res.theaterBackgroundTxte,res.vbo);
					attachChild(backgroundTheater);
					currentAnimation.setScale(2f);
					long[] PLAYER_ANIMATE =
						{  260, 260, 260,260, 260 , 260, 260, 260, 260, 260 ,260 , 260, 260, 260, 260, 260 };
					currentAnimation.animate(PLAYER_ANIMATE, 5);

					resetIcons();

				}





				if(currentAnimation==dancing)
				{



					backgroundSnow = new Sprite(400, 240, res.dancingBackgroundTxte,res.vbo);
					attachChild(backgroundSnow);
					currentAnimation.setScale(2f);
					long[] PLAYER_ANIMATE =
						{  160, 160, 160, 160, 160, 160 , 160 , 160, 160, 0, 160, 0  };
					currentAnimation.animate(PLAYER_ANIMATE, 34);
					resetIcons();
				}


				// Attached last so the scene is drawn above the backdrop attached earlier in this
				// call.
				attachChild(currentAnimation);





			}

		}

		/**
		 * Swaps in the next present sprite and gives doPresent and currentAnimation the same
		 * reference, so detect's doPresent check tracks it. reset() clears state left from an
		 * earlier run. Step 4 also removes the present backdrop.
		 */
		private void nextSeq() {

			switch(sequencePresent)
			{
			case 2:

				detachChild(doPresent);
				doPresent = doJump;
				doPresent.reset();
				currentAnimation = doJump;
				attachChild(currentAnimation);
				currentAnimation.setScale(0.8f);
				currentAnimation.animate(200,3);

				break;
			case 3:
				detachChild(doPresent);
				doPresent = doTry;
				doPresent.reset();
				currentAnimation = doTry;
				attachChild(currentAnimation);
				currentAnimation.setScale(0.4f);
				currentAnimation.animate(220,5);
				break;
			case 4:
				detachChild(backgroundPresent);
				detachChild(doPresent);
				doPresent = kid;
				doPresent.reset();
				currentAnimation = kid;
				attachChild(currentAnimation);
				currentAnimation.setScale(1f);
				currentAnimation.animate(220,5);
				break;
			}


		}

		/**
		 * Detaching and re-attaching moves the icons to the end of the child list, so they draw
		 * over any backdrop added since.
		 */
		private void resetIcons() {
			detachChild(drink);
			detachChild(guitar);
			detachChild(saxo);
			detachChild(dance);
			detachChild(email);
			detachChild(fly);
			detachChild(holidays);
			detachChild(present);


			attachChild(drink);
			attachChild(guitar);
			attachChild(saxo);
			attachChild(dance);
			attachChild(email);
			attachChild(fly);
			attachChild(holidays);
			attachChild(present);

		}

		/**
		 * Picks a clip only when the previous one has ended. nextInt(10) + 1 gives 1 to 10; for
		 * example, a draw of 0 gives 1 and plays dog. The chosen clip is stored in currentMusic
		 * and notTalking is cleared so detect can restore the idle cycle later.
		 */
		private void playSound() {
			if(!currentMusic.isPlaying())
			{
				Random r = new Random();
				int Low = 1;
				int High = 10;
				int result = r.nextInt(High-Low+1) + Low;

				switch(result){

				case 1:
					res.dog.play();
					currentMusic = res.dog;
					notTalking = false;
					break;
				case 2:
					res.begood.play();
					currentMusic = res.begood;
					notTalking = false;
					break;
				case 3:
					res.help_mom.play();
					currentMusic = res.help_mom;
					notTalking = false;
					break;
				case 4:
					res.hohoho.play();
					currentMusic = res.hohoho;
					notTalking = false;
					break;
				case 5:
					res.imglad.play();
					currentMusic = res.imglad;
					notTalking = false;
					break;
				case 6:
					res.merry.play();
					currentMusic = res.merry;
					notTalking = false;
					break;
				case 7:
					res.merry2.play();
					currentMusic = res.merry2;
					notTalking = false;
					break;
				case 8:
					res.merry3.play();
					currentMusic = res.merry3;
					notTalking = false;
					break;
				case 9:
					res.takecare.play();
					currentMusic = res.takecare;
					notTalking = false;
					break;
				case 10:
					res.visit.play();
					currentMusic = res.visit;
					notTalking = false;
					break;
				}

			}
		}

		@Override
		public void onBackKeyPressed() {

			// The EditText belongs to the Android view hierarchy, so it is hidden on the UI thread
			// before the menu scene loads.
			resourceManager.getInstance().activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					resourceManager.getInstance().edText.setVisibility(View.INVISIBLE);

				}

			});

			sceneManager.getSceneInstance().loadMenuScene();
		}

		@Override
		public sceneManager.sceneType getSceneType() {
			return null;
		}

		@Override
		public void disposeScene() {

		}

		//SHOW POLLFISH SURVEY
		public void showSurveyAdvice()
		{
			
			// Blocks all other taps while a dimmed full-screen panel (80% black) asks about the
			// survey. yes sits at the bottom centre, 250 by 100, at 400,50. no is a 30 by 30 X at
			// 750,430, since rct height is h = 480.
			if(!surveyAdviceShown)
			{
				surveyAdviceShown = true;

				unRegisterTouchAreas();

                rct = new Rectangle(400, 240, w, h, res.vbo);
				rct.setColor(0, 0, 0,0.8f);
				Text info = new Text(w/2,h/2,res.menuFont,res.activity.getResources().getString(R.string.survey2),res.vbo);
				info.setScale(1.2f);
				rct.attachChild(info);

				yes = new Rectangle(w/2,50,250,100,res.vbo){
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionUp()) {

							// The overlay is removed on the engine side first; the flag reset and
							// PollFish.show() run on the Android UI thread.
							removeSurveyAdvice();
							res.activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {


									surveyAdviceShown = false;
									PollFish.show();
								}
							});
						}

						return true;
					}};

					Text yesTxt = new Text(yes.getWidth()/2,yes.getHeight()/2,res.menuFont,res.activity.getResources().getString(R.string.doSurvey),res.vbo);
					yes.attachChild(yesTxt);
					yes.setColor(1, 0.5f, 0);

					no = new Rectangle(w - 50,
							rct.getHeight() - 50,30,30,res.vbo) {
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionUp()) {
								surveyAdviceShown = false;
								removeSurveyAdvice();

							}
							return true;
						}};
						Text noTxt = new Text(no.getWidth()/2,no.getHeight()/2,res.menuFont,"X",res.vbo);
						no.attachChild(noTxt);
						no.setColor(1, 0.5f, 0);

						attachChild(rct);
						attachChild(yes);
						attachChild(no);

						registerTouchArea(yes);
						registerTouchArea(no);
			}
		}
		
		/**
		 * Restores the icons and Santa as touch areas. yes stays attached and registered, and is
		 * moved to 10,636 and dimmed to 0.6 alpha.
		 */
		private void removeSurveyAdvice() {
			detachChild(rct);
			yes.setPosition(10, 636);
			yes.setAlpha(0.6f);
			detachChild(no);
			unregisterTouchArea(no);
			
			registerTouchArea(drink);
			registerTouchArea(talking);
			registerTouchArea(guitar);
			registerTouchArea(saxo);
			registerTouchArea(dance);
			registerTouchArea(email);
			registerTouchArea(fly);
			registerTouchArea(holidays);
			registerTouchArea(present);
			
		}

		/**
		 * Clears every touch area registered by defineButtons, so only the prompt's two buttons
		 * react while it is shown.
		 */
		private void unRegisterTouchAreas() {
			unregisterTouchArea(talking);
			unregisterTouchArea(drink);
			unregisterTouchArea(guitar);
			unregisterTouchArea(saxo);
			unregisterTouchArea(dance);
			unregisterTouchArea(email);
			unregisterTouchArea(fly);
			unregisterTouchArea(holidays);
			unregisterTouchArea(present);

		}


}
