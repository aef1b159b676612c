/*
 * Robolectric tests of the app's navigation: the splash notice and the way into the menu, the
 * menu's buttons and quit dialog, and each game's three-way Back dialog. Each test builds
 * activities with setupActivity, acts through views, key calls and dialog buttons, then checks the
 * next started intent and isFinishing. destroyedActivities is registered first, so each test can
 * end by asserting that nothing was destroyed.
 */
package js.js.TeamPj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.Animation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void splashConfirmsNoticeThenTouchOpensMenu() {
		List<Activity> destroyed = destroyedActivities();
		Splash splash = Robolectric.setupActivity(Splash.class);
		// The splash shows its notice dialog as soon as it is created.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		Animation logoFade = (Animation) field(splash, "an1");
		// The logo animation must wait until the notice is dismissed.
		assertFalse(logoFade.hasStarted());

		// The negative button both dismisses the notice and starts the animation.
		click(notice, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(notice.isShowing());
		assertTrue(logoFade.hasStarted());

		long now = SystemClock.uptimeMillis();
		// A touch-down at (10, 10) should show the expected toast, start the menu and finish the
		// splash.
		splash.findViewById(R.id.ll).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals("미니게임랜드에 오신것을 환영합니다!", ShadowToast.getTextOfLatestToast());
		assertEquals(TeamPjActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(new ArrayList<Activity>(), destroyed);
	}

	@Test
	public void menuButtonsOpenGamesAndHelpStays() {
		// buttons[i] must open games[i]; the two arrays are matched by index.
		int[] buttons = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5 };
		Class<?>[] games = { js.js.TeamPj.ojs2.PuzzleGame.class, js.js.TeamPj.hms.ImagePuzzleMain.class,
				js.js.TeamPj.lgh.NumberGame.class, js.js.TeamPj.ojs.JigsawPuzzle.class,
				js.js.TeamPj.yjg.BingoActivity.class };
		List<Activity> destroyed = destroyedActivities();
		for (int i = 0; i < buttons.length; i++) {
			// A fresh menu is built each round, since every game button finishes the menu that
			// opened it.
			TeamPjActivity menu = Robolectric.setupActivity(TeamPjActivity.class);
			menu.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(games[i].getName(), started.getComponent().getClassName());
			assertTrue(menu.isFinishing());
		}

		TeamPjActivity menu = Robolectric.setupActivity(TeamPjActivity.class);
		// btn6 opens a dialog instead of a game and leaves the menu running.
		menu.findViewById(R.id.btn6).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(null, shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
		assertEquals(new ArrayList<Activity>(), destroyed);
	}

	@Test
	public void backOnMenuAsksBeforeQuitting() {
		List<Activity> destroyed = destroyedActivities();
		TeamPjActivity menu = Robolectric.setupActivity(TeamPjActivity.class);
		pressBack(menu);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		// Negative cancels the quit and positive confirms it; each Back builds a new dialog, so
		// the latest one is fetched after every press.
		click(quit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());

		pressBack(menu);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		assertEquals(new ArrayList<Activity>(), destroyed);
	}

	@Test
	public void backInEachGameOffersMainMenuExitOrCancel() {
		Class<?>[] games = { js.js.TeamPj.ojs2.PuzzleGame.class, js.js.TeamPj.hms.ImagePuzzleMain.class,
				js.js.TeamPj.hms.SelectTab.class, js.js.TeamPj.lgh.NumberGame.class,
				js.js.TeamPj.ojs.JigsawPuzzle.class, js.js.TeamPj.yjg.BingoActivity.class };
		List<Activity> destroyed = destroyedActivities();
		for (Class<?> game : games) {
			Activity activity = Robolectric.setupActivity(game.asSubclass(Activity.class));
			pressBack(activity);
			// Cancel keeps the game; Main Menu starts TeamPjActivity and finishes; Exit finishes
			// without starting anything.
			click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
			assertFalse(activity.isFinishing());
			pressBack(activity);
			click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			// The game's name is the failure message, so a failing case names its game.
			assertEquals(game.getName(), TeamPjActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());

			// A new instance is needed, as the previous one is already finishing.
			activity = Robolectric.setupActivity(game.asSubclass(Activity.class));
			pressBack(activity);
			click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
			assertEquals(null, shadowOf(activity).getNextStartedActivity());
			assertTrue(activity.isFinishing());
		}
		assertEquals(new ArrayList<Activity>(), destroyed);
	}

	/** Dialog buttons answer through the main looper. */
	public static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Without idling, the click's queued work would not yet have run when the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Activities whose destroy reached the application. Finishing leaves destroy to the framework,
	 * which these tests never reach, so the list stays empty unless code calls it by hand.
	 */
	static List<Activity> destroyedActivities() {
		final List<Activity> destroyed = new ArrayList<Activity>();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) { destroyed.add(activity); }
		});
		return destroyed;
	}

	public static Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the runtime class, so a field inherited from a
			// superclass is not found and the lookup fails with an AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void pressBack(Activity activity) {
		// Calls onKeyDown directly and requires true, meaning the screen handled Back itself.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}
}
