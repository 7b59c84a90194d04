/*
 * Drives the demo screen through Robolectric, pressing views by id and checking the toasts,
 * dialogs and started intents the facade produces. Each test gets a freshly set-up screen, and
 * press idles the main looper so posted dialogs, toasts and billing answers finish before any
 * check. Tests that need kept scores or achievements sign in first, because GameServices keeps no
 * changes from a signed-out player.
 */
package com.torvetec.TestOK;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.telrelix.cmgsingledemo.R.string.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.standin.games.GameServices;
import com.telrelix.cmgsingledemo.R;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the demo screen and presses its buttons. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
	private TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();

	private void press(int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pressInDialog(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private Intent started() {
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The start also makes the options menu: setup dies if its resource is not a menu. */
	@Test
	public void startWiresEveryButton() throws Exception {
		// Each field of R.string is looked up as a view, which must have the screen itself as its
		// click listener.
		for (Field name : R.string.class.getFields()) {
			assertSame(screen, shadowOf(screen.<View>findViewById(name.getInt(null))).getOnClickListener());
		}
	}

	@Test
	public void adsShowAndHideTheBannerAndExitAdEndsTheScreen() {
		// The screen's own view is child 0, so the banner added by addContentView is child 1;
		// BOTTOM | RIGHT is grid cell 8.
		ViewGroup content = screen.findViewById(android.R.id.content);
		press(app_name);
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT,
				((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);
		press(week);
		assertEquals(1, content.getChildCount());
		press(hello_world);
		pressInDialog(BUTTON_NEGATIVE);
		press(month);
		pressInDialog(BUTTON_NEGATIVE);
		// Closing the ordinary ads leaves the screen running; only the exit ad's close finishes
		// it.
		assertTrue(!screen.isFinishing());
		press(STRING_HINT_CONFIRM);
		pressInDialog(BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void dayButtonSignsIn() {
		// Signed out, the leaderboard button yields the sign-in intent; after signing in, the
		// leaderboard screen.
		press(STRING_HINT_ORDER_INFO_LEGAL_ERROR);
		assertEquals(GameServices.SIGN_IN, started().getAction());
		press(day);
		press(STRING_HINT_ORDER_INFO_LEGAL_ERROR);
		assertEquals(GameServices.LEADERBOARDS, started().getAction());
	}

	@Test
	public void leaderboardKeepsTheBestScore() {
		press(day);
		press(STRING_HINT_NO_SIM_ERROR);
		String first = toast();
		press(STRING_HINT_NO_SIM_ERROR);
		// Each toast carries the score after its first 15 characters; the stored value must be the
		// larger of the two, since submitScore keeps the maximum.
		long best = Math.max(Long.parseLong(first.substring(15)), Long.parseLong(toast().substring(15)));
		press(STRING_HINT_ORDER_INFO_LEGAL_ERROR);
		assertEquals("{YOUR_LEADERBOARD_ID=" + best + "}", started().getStringExtra("scores"));
	}

	@Test
	public void achievementsChangeOnlyWhenSignedIn() {
		press(STRING_HINT_IS_PAYING_ERROR);
		// Signed out, this button starts an activity for a result; signed in, it shows the
		// achievement lines as a toast.
		press(STRING_HINT_NO_MEM_ERROR);
		assertEquals(0, shadowOf(screen).getNextStartedActivityForResult().requestCode);
		press(day);
		press(STRING_HINT_GET_CHANNEL);
		press(STRING_HINT_NETWORK_ERROR);
		press(STRING_HINT_NETWORK_ERROR);
		press(STRING_HINT_NO_MEM_ERROR);
		// "2 steps" means the two increments after signing in were summed and nothing from before
		// it was kept.
		assertEquals("YOUR_ACHIEVEMENT_ID: 2 steps", toast());
		press(STRING_HINT_IS_PAYING_ERROR);
		press(STRING_HINT_NO_NETWORK_ERROR);
		assertEquals("[YOUR_ACHIEVEMENT_ID: unlocked]", started().getStringExtra("achievements"));
	}

	@Test
	public void deviceFactsAreShownAndTheIdentifierStays() {
		press(STRING_HINT_CANCEL);
		assertEquals(Locale.getDefault().getLanguage(), toast());
		press(STRING_HINT_EXIT);
		assertEquals(Locale.getDefault().getCountry(), toast());
		press(STRING_PAY_FAILED);
		String id = toast();
		// A new screen in the same test shares the app's preferences, so it reads back the stored
		// identifier.
		screen = Robolectric.buildActivity(TestActivity.class).setup().get();
		press(STRING_PAY_FAILED);
		assertEquals(id, toast());
	}

	@Test
	public void billingResultReachesTheCallback() {
		press(STRING_HINT_ORDER_INFO_ERROR_CODE);
		// The pay for charge point 0 answers failed here, so the message reads not paid.
		assertEquals("Charge point 0 not paid", toast());
	}

	@Test
	public void moreGamesOpensTheConfiguredAddress() {
		press(STRING_HINT_SERVER_RET_ERROR);
		assertEquals("https://example.com/moregames", started().getDataString());
	}

	@Test
	public void freeCoinsReachTheScreenAndZeroShowsNothing() {
		press(STRING_HINT_CHANNEL_INFO_ERROR);
		pressInDialog(BUTTON_POSITIVE);
		// Accept pays AdNetwork.OFFER_COINS, 100.
		assertEquals("Get Free Coins : 100", toast());
		press(STRING_HINT_CHANNEL_INFO_ERROR);
		pressInDialog(BUTTON_NEGATIVE);
		// Close pays 0 coins and no toast follows, so the count stays at one.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void shareSendsTheAppNameDirectlyOrThroughAChooser() {
		press(STRING_HINT_FIRST_CONFIRM);
		// The app's label is followed by a space and its store address.
		assertTrue(started().getStringExtra(Intent.EXTRA_TEXT).startsWith("TestOK "));
		press(STRING_HINT_SENDING_SMS);
		assertEquals(Intent.ACTION_CHOOSER, started().getAction());
	}

	/** Its lifecycle keeps the facade on the screen resumed last. */
	@Test
	public void resumeCallbackGetsTheIntentOfTheScreenResumedLast() {
		press(STRING_HINT_FORCE_DOWNLOAD_ERROR);
		assertEquals(screen.getIntent().toString(), toast());
		ActivityController<TestActivity> next =
				Robolectric.buildActivity(TestActivity.class, new Intent("next")).setup();
		press(STRING_HINT_FORCE_DOWNLOAD_ERROR);
		assertEquals(next.get().getIntent().toString(), toast());
		next.pause().stop().destroy();
	}
}
