/*
 * Drives the game scene through gameHost. Each test starts the menu with house ads off, taps play
 * and waits past the scene switch. It then taps Santa or the icons at scene coordinates and checks
 * sprite presence, child order, positions and clip states as the main looper idles.
 */
package com.us.talkingsanta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.us.talkingsanta.scenes.gameScene;
import com.us.talkingsanta.scenes.menuScene;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.music.Music;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class gameTest extends gameHost {

	/**
	 * 660,240 is the play button, and 1100 ms covers the one-second delay before the game scene is
	 * built; menuTest finds the menu still shown at 900 ms.
	 */
	private void startGame() {
		start(false);
		tap(660, 240);
		idle(1100);
	}

	@Test
	public void backInTheGameHidesTheTextFieldAndReturnsToTheMenu() {
		startGame();
		// The field is made visible by hand so the check shows that back hides it.
		res.edText.setVisibility(View.VISIBLE);
		back();
		assertEquals(View.INVISIBLE, res.edText.getVisibility());
		assertEquals("Menu", scenes.getNameScene());
		assertTrue(res.mEngine.getScene() instanceof menuScene);
		// The activity finishes only when back comes on the menu, so here it must not.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void tappingSantaSaysOneLineAtATimeThenHeIdles() {
		startGame();
		// Lets the greeting clip end, so that afterwards only the tapped line can be playing.
		idle(CLIP_MS);
		Music[] lines = { res.begood, res.dog, res.help_mom, res.hohoho, res.imglad, res.merry, res.merry2, res.merry3, res.takecare, res.visit };
		tap(200, 160);
		assertEquals(1, Arrays.stream(lines).filter(Music::isPlaying).count());
		Music line = Arrays.stream(lines).filter(Music::isPlaying).findFirst().get();
		// The second tap comes 500 ms into a 1500 ms line; it must neither start another line nor
		// cut the first.
		idle(500);
		tap(200, 160);
		assertEquals(1, Arrays.stream(lines).filter(Music::isPlaying).count());
		assertTrue(line.isPlaying());
		idle(CLIP_MS);
		// Over four seconds after the line ends, the test accepts only tiles 0 and 5.
		for (int i = 0; i < 40; i++, idle(100))
			assertTrue(santa().getCurrentTileIndex() == 0 || santa().getCurrentTileIndex() == 5);
	}

	@Test
	public void eachActivityIconSendsSantaUpRunsItsAnimationAndBringsHimBack() {
		startGame();
		// Each row holds the tap point, the animation's region, the background it adds or null,
		// and the clip it plays.
		Object[][] icons = {
				{ 740f, 420f, res.drinkingTxte, null, res.drinkMusic },
				{ 740f, 330f, res.playGuitarTxte, null, res.guitarMusic },
				{ 740f, 240f, res.saxoTxtes, res.theaterBackgroundTxte, res.saxoMusic },
				{ 740f, 150f, res.dancingTxte, res.dancingBackgroundTxte, res.dancingMusic },
				{ 740f, 60f, res.emailTxtes, null, res.keyboardMusic },
				{ 650f, 60f, res.flyTxtes, res.flyBackgroundTxte, res.flyMusic },
				{ 560f, 60f, res.holidaysTxtes, res.holidaysBackgroundTxte, res.holidaysMusic } };
		for (Object[] icon : icons) {
			float x = (Float) icon[0], y = (Float) icon[1];
			ITextureRegion animation = (ITextureRegion) icon[2], background = (ITextureRegion) icon[3];
			tap(x, y);
			// The dust sprite appears exactly at the tapped point.
			assertArrayEquals(new float[] { x, y }, new float[] { shown(res.dustTxte).getX(), shown(res.dustTxte).getY() }, 0);
			idle(1100);
			// At y -201 Santa is above the top of the 480-high camera.
			assertEquals(-201, santa().getY(), 0);
			assertTrue(at(animation) >= 0);
			// A background must sit at a lower child index than the gifts, so the gifts are drawn
			// over it.
			assertTrue(background == null || at(res.giftsTxte) > at(background) && at(background) >= 0);
			assertTrue(((BaseAudioEntity) icon[4]).isPlaying());
			// Polls for up to 100 s (200 × 500 ms) for the animation to end by itself.
			for (int i = 0; i < 200 && at(animation) >= 0; i++)
				idle(500);
			idle(1100);
			assertEquals(-1, at(animation));
			assertEquals(160, santa().getY(), 0);
			assertTrue(background == null || at(background) < 0);
		}
	}

	@Test
	public void theClimbPlaysTheSoundForItsLengthAndATapWhileSantaIsAwayBringsHimBack() {
		startGame();
		tap(740, 420);
		idle(1100);
		assertTrue(res.drinkMusic.isPlaying());
		// The clip stops after its 1500 ms while the animation stays on screen; a second tap then
		// brings Santa back without replaying it.
		idle(CLIP_MS);
		assertFalse(res.drinkMusic.isPlaying());
		assertTrue(at(res.drinkingTxte) >= 0);
		tap(740, 420);
		idle(1100);
		assertEquals(160, santa().getY(), 0);
		assertEquals(-1, at(res.drinkingTxte));
		assertFalse(res.drinkMusic.isPlaying());
	}

	@Test
	public void aTapBeforeTheAnimationStartsOrDuringThePresentLeavesNoBackground() {
		startGame();
		// The second tap comes during the climb, before the holidays animation starts, and must
		// leave no background behind.
		tap(560, 60);
		idle(500);
		tap(560, 60);
		idle(1100);
		assertEquals(160, santa().getY(), 0);
		assertEquals(-1, at(res.holidaysBackgroundTxte));
		// 470,60 is the present icon; its background is up after 1500 ms, and any icon tap clears
		// it.
		tap(470, 60);
		idle(1500);
		assertTrue(at(res.presentBackgroundTxte) >= 0);
		tap(740, 420);
		idle(1100);
		assertEquals(160, santa().getY(), 0);
		assertEquals(-1, at(res.presentBackgroundTxte));
	}

	@Test
	public void thePresentWalksJumpsTriesAndShowsTheKidThenSantaComesBack() {
		startGame();
		tap(470, 60);
		ArrayList<ITextureRegion> steps = new ArrayList<ITextureRegion>();
		// Samples every 250 ms for 40 s and records each step the first time it appears, so the
		// list gives their order.
		for (int i = 0; i < 160; i++, idle(250))
			for (ITextureRegion step : new ITextureRegion[] { res.walkingTxtes, res.jumpingTxtes, res.tryingTxtes, res.kidTxtes })
				if (at(step) >= 0 && !steps.contains(step))
					steps.add(step);
		assertEquals(Arrays.asList(res.walkingTxtes, res.jumpingTxtes, res.tryingTxtes, res.kidTxtes), steps);
		assertEquals(-1, at(res.kidTxtes));
		assertEquals(-1, at(res.presentBackgroundTxte));
		assertEquals(160, santa().getY(), 0);
	}

	@Test
	public void withASurveyAnIconOpensThePromptWhoseButtonsOpenTheSurveyOrCloseIt() {
		startGame();
		// Reports a survey as the service would, so the icon tap opens the prompt instead of the
		// climb.
		activity.onSurveyReceived();
		String prompt = activity.getString(R.string.survey2);
		tap(740, 420);
		assertEquals(1, texts(prompt));
		// While the prompt shows, Santa's touch area is not registered.
		assertFalse(armed(200, 160));
		// 400,50 is the button that opens the survey; the stub logs one PollFish line for each
		// request.
		tap(400, 50);
		assertEquals(0, texts(prompt));
		assertEquals(1, ShadowLog.getLogsForTag("PollFish").size());
		tap(740, 420);
		assertEquals(1, texts(prompt));
		// 750,430 closes the prompt, and Santa stays at 160 since no climb ran.
		tap(750, 430);
		assertEquals(0, texts(prompt));
		assertTrue(armed(200, 160));
		assertEquals(160, santa().getY(), 0);
	}

	@Test
	public void theSurveyPromptOpensOnlyOnce() {
		startGame();
		((gameScene) res.mEngine.getScene()).showSurveyAdvice();
		((gameScene) res.mEngine.getScene()).showSurveyAdvice();
		// A second call must not add a second prompt.
		assertEquals(1, texts(activity.getString(R.string.survey2)));
	}
}
