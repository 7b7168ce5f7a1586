/*
 * Checks the menu as the game starts on Robolectric: the scene setup, the ad configuration read
 * from the assets, the EULA dialog, the play, more-games, remove-ads and house-ads buttons, the
 * timed survey prompt and the back key. Tests tap scene coordinates and idle the main looper so
 * timers and animations run.
 */
package com.us.talkingsanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.us.talkingsanta.network.AdNetwork;
import com.us.talkingsanta.scenes.menuScene;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class menuTest extends gameHost {

	@Test
	public void startShowsTheMenuReadsTheAdConfigurationAndAsksForTheEula() {
		create();
		controller.start().resume().visible();
		assertTrue(scenes.getCurrentScene() instanceof menuScene);
		assertSame(scenes.getCurrentScene(), res.mEngine.getScene());
		assertEquals("Menu", scenes.getNameScene());
		// The asset configuration must hold a houseAds entry with its wall flag on and an entry
		// named by the package.
		assertTrue(activity.houseAds);
		assertEquals("houseAds", activity.gethouseAdsNetwork().getName());
		assertEquals(activity.getPackageName(), activity.myAdsNetwork.getName());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The play button's rotation changes within 500 ms, so it is animated.
		float rotation = shown(res.playTxte).getRotation();
		idle(500);
		assertNotEquals(rotation, shown(res.playTxte).getRotation(), 0);
	}

	@Test
	public void playBuildsTheGameSceneOneSecondLaterAndSantaGreets() {
		start(false);
		tap(660, 240);
		// Play waits one second: at 900 ms the menu still shows, and by 1100 ms the game does.
		idle(900);
		assertEquals("Menu", scenes.getNameScene());
		idle(200);
		assertEquals("Game", scenes.getNameScene());
		assertSame(res.getGameScene(), res.mEngine.getScene());
		assertTrue(res.merry.isPlaying());
		assertTrue(santa().isAnimationRunning());
		idle(2 * CLIP_MS);
		assertTrue(res.backgroundMusic.isPlaying());
	}

	@Test
	public void moreGamesAsksForAnInterstitial() {
		start(false);
		// 350,100 is more games; the stub logs one MobileCore line for each request.
		tap(350, 100);
		assertEquals(1, ShadowLog.getLogsForTag("MobileCore").size());
	}

	@Test
	public void houseAdsOkOpensOneOfTheirAddressesOrToastsAndXArmsTheMenu() {
		start(true);
		// The product is 1 only when the welcome, app name and house-ads texts each appear exactly
		// once.
		assertEquals(1, texts(activity.getString(R.string.welcome)) * texts(activity.getString(R.string.app_name)) * texts(activity.getString(R.string.houseAds)));
		assertFalse(armed(660, 240));
		tap(400, 43);
		AdNetwork ads = activity.gethouseAdsNetwork();
		// The started intent opens one of the entry's link, img or img2 values.
		assertTrue(Arrays.asList(ads.getLink(), ads.getImg(), ads.getImg2()).contains(shadowOf(activity).getNextStartedActivity().getDataString()));
		// With checkActivities on, Robolectric refuses intents that no activity resolves, so OK
		// falls back to the toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(400, 43);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
		// The X at 750,430 clears the panel, re-arms play and turns houseAds off.
		tap(750, 430);
		assertEquals(0, texts(activity.getString(R.string.welcome)));
		assertTrue(armed(660, 240));
		assertFalse(activity.houseAds);
	}

	@Test
	public void closingHouseAdsOpensTheSurveyPromptWhenASurveyCame() {
		start(true);
		activity.onSurveyReceived();
		tap(750, 430);
		assertEquals(1, texts(activity.getString(R.string.survey)));
		assertFalse(armed(660, 240));
	}

	@Test
	public void theOwnEntrysPushFlagOpensTheHouseAdsLinkAtOnce() {
		create();
		// Set after create, which has already read the configuration, and before start, so start
		// sees this entry instead.
		activity.myAdsNetwork = new AdNetwork(activity.getPackageName(), 0, 0, 1, "", "", 0, "");
		controller.start().resume().visible();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(activity.gethouseAdsNetwork().getLink(), opened.getDataString());
	}

	@Test
	public void surveyPromptOpensAfterFiveSecondsAndRemoveAdsOpensTheSurvey() {
		start(false);
		activity.onSurveyReceived();
		String prompt = activity.getString(R.string.survey);
		// The prompt must appear between 4900 and 5100 ms.
		idle(4900);
		assertEquals(0, texts(prompt));
		idle(200);
		assertEquals(1, texts(prompt) * texts("remove ads"));
		assertFalse(armed(660, 240));
		tap(750, 430);
		assertEquals(0, texts(prompt));
		assertTrue(armed(660, 240));
		// 660,100 is remove ads, which reopens the prompt.
		tap(660, 100);
		assertEquals(1, texts(prompt));
		tap(400, 50);
		assertEquals(0, texts(prompt));
		assertEquals(1, ShadowLog.getLogsForTag("PollFish").size());
	}

	@Test
	public void acceptingTheEulaStartsTheAccountChooserAndIsRemembered() {
		start(false);
		Dialog eula = ShadowDialog.getLatestDialog();
		eula.findViewById(R.id.accept_).performClick();
		// Accepting starts an activity for result with request code 1 and stores a row.
		assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertFalse(eula.isShowing());
		assertTrue(new DataBase(activity).open().hasEULA());
		// A second start finds the row and opens no dialog, so the latest dialog is still the
		// first one.
		start(false);
		assertSame(eula, ShadowDialog.getLatestDialog());
	}

	@Test
	public void decliningTheEulaStartsTheGame() {
		start(false);
		ShadowDialog.getLatestDialog().findViewById(R.id.decline_).performClick();
		// Declining leads into the game, which is up after the one-second delay.
		idle(1100);
		assertEquals("Game", scenes.getNameScene());
	}

	@Test
	public void backOnTheMenuSaysClosingAndCloses() {
		start(false);
		back();
		assertEquals(1, texts("closing . . ."));
		assertTrue(activity.isFinishing());
	}
}
