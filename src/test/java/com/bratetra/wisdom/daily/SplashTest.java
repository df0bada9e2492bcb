/*
 * Drives Splash under Robolectric to pin down what follows a tap on View Quote, with the stub
 * interstitial opening and closing at once. Each test writes or reads two saved preferences, a
 * subscription flag and a run counter, then moves the main looper's clock in steps and checks
 * which activity was started at which millisecond. Every opened DailyActivity must carry
 * FLAG_ACTIVITY_CLEAR_TOP while Splash finishes. The first-run test also builds DailyActivity from
 * the captured intent to check the settings Splash published.
 */
package com.bratetra.wisdom.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Drawing a frame then moves no clock, so the timers below count from the tap or the ad's close. */
	@Before
	public void drawFramesWithoutDelay() {
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
	}

	/** Starts Splash after a run whose saved state is given. */
	private static Splash start(boolean subscribed, int runCounter) {
		// commit writes at once, so Splash sees these values when it is built on the next line.
		MyApplication.getInstance().getSharedPreferences().edit().putBoolean("IsSubscriptionDone", subscribed)
				.putInt("isShowFulScreenAd", runCounter).commit();
		return Robolectric.buildActivity(Splash.class).setup().get();
	}

	/** Advances the clock and runs what is then due on the main looper, where Splash's messages run too. */
	private static void advance(long millis) {
		// Tasks due within the given time run in order, so a timer set for 5000 ms fires only once
		// the total reaches 5000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static View button(Splash splash) {
		return splash.findViewById(R.id.viewQuoteBtn);
	}

	private static void assertOpensDailyActivity(Splash splash) {
		// getNextStartedActivity removes the intent it returns, so a later call gives null unless
		// another activity was started.
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(DailyActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startsFromTheManifestShowingViewQuoteAndIgnoresBack() {
		MyApplication app = MyApplication.getInstance();
		// The launch intent comes from the manifest, so this proves Splash is the launcher
		// activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		assertEquals(View.VISIBLE, button(splash).getVisibility());

		splash.onBackPressed();
		// Splash still not finishing after back shows that it overrides back.
		assertFalse(splash.isFinishing());
	}

	@Test
	public void firstRunOpensDailyActivityFiveSecondsAfterTheTapWithThePublishedSettings() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// With nothing saved, Splash stores 2 on its first run; the default 1 would show that it
		// wrote nothing.
		assertEquals(2, MyApplication.getInstance().getSharedPreferences().getInt("isShowFulScreenAd", 1));

		button(splash).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// 4999 then 1 ms pins the start to exactly 5000 ms after the tap.
		advance(4999);
		assertNull(shadowOf(splash).getNextStartedActivity());
		advance(1);
		// peek leaves the intent queued, so assertOpensDailyActivity can still take it.
		Intent intent = shadowOf(splash).peekNextStartedActivity();
		assertOpensDailyActivity(splash);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		DailyActivity daily = Robolectric.buildActivity(DailyActivity.class, intent).setup().get();
		assertEquals("Life Wisdom", daily.getTitle().toString());
		assertTrue(((TextView) daily.findViewById(R.id.about)).getText().toString().startsWith("For years Life Wisdom"));
		ImageView image = daily.findViewById(R.id.masterImage);
		// R.drawable.daily must be the first id in the published image list.
		assertEquals(R.drawable.daily, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void secondRunShowsTheInterstitialThenOpensDailyActivityOnce800msAfterItCloses() {
		Splash splash = start(false, 2);
		button(splash).performClick();
		// Runs the callbacks the stub posts without moving the clock, so the ad opens and closes
		// now and the 800 ms are counted from here.
		advance(0);
		assertEquals(View.INVISIBLE, button(splash).getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		advance(799);
		assertNull(shadowOf(splash).getNextStartedActivity());
		advance(1);
		assertOpensDailyActivity(splash);
		// Nothing more starts in the next 5000 ms, so the tap's five-second timer must not open
		// DailyActivity a second time.
		advance(5000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void subscribedGetsNoAdAndDailyActivityOpensByTheTimer() {
		Splash splash = start(true, 2);
		button(splash).performClick();
		advance(4999);
		// With no ad shown, the button stays visible until DailyActivity opens.
		assertEquals(View.VISIBLE, button(splash).getVisibility());
		assertNull(shadowOf(splash).getNextStartedActivity());
		advance(1);
		assertOpensDailyActivity(splash);
	}

	@Test
	public void leavingAfterTheTapClosesTheDialogAndOpensNothing() {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		button(controller.get()).performClick();
		controller.userLeaving();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 6000 ms passes the 5000 ms timer, so it must have been cancelled when the user left.
		advance(6000);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
