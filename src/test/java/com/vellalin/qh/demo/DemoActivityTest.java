/*
 * Launches DemoActivity from the manifest's launcher intent and presses its five buttons by index.
 * Results are read from the newest alert dialog or from the SDK's shared preferences. Every click
 * or dialog answer idles the main looper, so queued work runs before the assertions. answerLogin
 * is public and static so that VellaLinExtensionTest can answer the same login dialog.
 */
package com.vellalin.qh.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.mg.Vellalin;
import com.vellalin.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
	private Context app;
	private ActivityController<DemoActivity> controller;
	private LinearLayout buttons;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Drops the cached Vellalin instance so that no login from an earlier test carries over.
		MGBaseAbstract.getInstance(Vellalin.class, app, "", "").mgDestroy(app);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(DemoActivity.class.getName(), launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(DemoActivity.class, launch).setup();
		// The buttons sit in the first child of the content frame, indexed 0 login, 1 read, 2
		// send, 3 logout, 4 pay, going by the tests below.
		buttons = (LinearLayout) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Types the account name into the SDK's login dialog and presses the given button. */
	public static void answerLogin(String name, int button) {
		// Takes the most recently shown dialog, so the login dialog must be the last one opened
		// before this call.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int button) {
		buttons.getChildAt(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private void login(String name) {
		click(0);
		answerLogin(name, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void launcherStartsDemoWithFiveButtonsAndInitsTheSdk() {
		assertEquals(5, buttons.getChildCount());
		for (int i = 0; i < 5; i++) {
			assertTrue(buttons.getChildAt(i) instanceof Button);
		}
		click(0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit) instanceof EditText);
	}

	@Test
	public void loginAlertsMidAndToken() {
		login("alice");
		// mid and the token label are joined with no separator, so for the first account the
		// message reads mid:1token: followed by the token.
		assertEquals("mid:1token: " + Util.getValueFromSharedPreferencesSave("mg_prefix_token", app), alert());
	}

	@Test
	public void readAlertsSavedMidAndUsername() {
		login("alice");
		click(1);
		assertEquals("get from share preference info: mid=1  username:alice", alert());
	}

	@Test
	public void sendKeepsServerOneForSavedMid() {
		login("alice");
		login("bob");
		// bob gets mid 2 as the second account; send stores server 1 under that last saved mid.
		click(2);
		assertEquals("1", Util.getValueFromSharedPreferencesSave("mg_prefix_sid_2", app));
	}

	@Test
	public void logoutAlertsOk() {
		login("alice");
		click(3);
		assertEquals("logout ok", alert());
	}

	@Test
	public void payAlertsUnpaidState() {
		login("alice");
		click(4);
		assertEquals("MgPayDialog onComplete state:unpaid", alert());
	}

	@Test
	public void closingReleasesTheSdkInstance() {
		Vellalin before = MGBaseAbstract.getInstance(Vellalin.class, app, "APP_ID_1", "APP_KEY_1");
		controller.pause().stop().destroy();
		// A different object after destroy shows that closing the activity removed the cached
		// instance.
		assertNotSame(before, MGBaseAbstract.getInstance(Vellalin.class, app, "APP_ID_1", "APP_KEY_1"));
	}

	@Test
	public void loginAndLogoutErrorsAlert() {
		// A single space is trimmed to an empty name, which the login dialog reports through
		// onError.
		login(" ");
		assertEquals("onError:the account name is empty", alert());
		click(0);
		answerLogin("alice", DialogInterface.BUTTON_NEGATIVE);
		// Cancelling shows a fixed message, compared here in its escaped form.
		assertEquals("\u9359\u6828\u79f7\u9427\u8bf2\u7d8d", alert());
		// Neither attempt above logged anyone in, so logout is refused.
		click(3);
		assertEquals("onError:nobody is logged in", alert());
	}
}
