/*
 * Drives VellaLinExtension's functions by name through the FREContext it creates, then checks the
 * status events recorded on that context and the values saved in the SDK's shared preferences.
 * setUp runs before each test. It clears the static app id and key and drops the cached Vellalin
 * instance, then builds a fresh extension and context, so every test starts uninitialised and with
 * nobody logged in. The login helper chains initSDK, login and the dialog answer, so that order
 * holds wherever it is used.
 */
package com.valtano.VellaLin.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.mg.Vellalin;
import com.vellalin.qh.demo.DemoActivityTest;
import com.vellalin.utils.Util;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VellaLinExtensionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// These fields are static and would otherwise carry an earlier test's id and key into this
		// one.
		VellaLinContext.appid = "";
		VellaLinContext.appkey = "";
		// getInstance is called only to reach mgDestroy, which removes the cached instance so the
		// next getInstance builds a new one.
		MGBaseAbstract.getInstance(Vellalin.class, activity, "", "").mgDestroy(activity);
		VellaLinExtension extension = new VellaLinExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
	}

	private void call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Booleans use the bool overload and everything else is cast to String, so an argument
			// of any other type throws ClassCastException.
			objects[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
		}
		// An unknown function name gives null from the map and a NullPointerException here.
		context.getFunctions().get(name).call(context, objects);
	}

	private JSONObject lastEvent(String code) throws Exception {
		// Only the newest event is checked; with no events this throws IndexOutOfBoundsException.
		String[] event = context.statusEvents.get(context.statusEvents.size() - 1);
		assertEquals(code, event[0]);
		return new JSONObject(event[1]);
	}

	private void login(String name, int button) {
		call("initSDK", "APP_ID", "APP_KEY", false);
		call("login");
		DemoActivityTest.answerLogin(name, button);
	}

	@Test
	public void createContextGivesOneContextWithFourFunctions() {
		VellaLinExtension extension = new VellaLinExtension();
		FREContext first = extension.createContext("a");
		// createContext gives back the same context whatever type string it is passed.
		assertSame(first, extension.createContext("b"));
		Map<String, FREFunction> functions = first.getFunctions();
		assertEquals(4, functions.size());
		assertTrue(functions.get("initSDK") instanceof VellaLinInitFunction);
		assertTrue(functions.get("login") instanceof VellaLinLoginFunction);
		assertTrue(functions.get("showPay") instanceof VellaLinPayFunction);
		assertTrue(functions.get("setServerID") instanceof VellaLinSetServerIdFunction);
	}

	@Test
	public void initSdkStoresIdAndKey() throws Exception {
		// The SDK writes mg_prefix_gameid at login, not at init, so the test logs in instead of
		// only calling initSDK.
		login("alice", DialogInterface.BUTTON_POSITIVE);
		assertEquals("APP_ID", VellaLinContext.appid);
		assertEquals("APP_KEY", VellaLinContext.appkey);
		assertEquals("APP_ID", Util.getValueFromSharedPreferencesSave("mg_prefix_gameid", activity));
	}

	@Test
	public void loginSendsUidAndToken() throws Exception {
		login("alice", DialogInterface.BUTTON_POSITIVE);
		JSONObject result = lastEvent("loginResult");
		assertEquals("1", result.getString("uid"));
		// The token is a random UUID, so it is compared with the saved value rather than a
		// literal.
		assertEquals(Util.getValueFromSharedPreferencesSave("mg_prefix_token", activity), result.getString("token"));
		assertEquals(0, result.getInt("code"));
	}

	@Test
	public void showPaySendsUnpaidResult() throws Exception {
		login("alice", DialogInterface.BUTTON_POSITIVE);
		// The first argument, uid 1, matches the logged-in member, which is why the result is
		// unpaid and not a payError.
		call("showPay", "1", "APP_ID", "1", "eif", "alice", "1", "1");
		JSONObject result = lastEvent("payResult");
		assertEquals("unpaid", result.getString("state"));
		assertEquals(0, result.getInt("code"));
	}

	@Test
	public void setServerIdHandsMidThenServerId() {
		// The arguments are server id then member id: server 7 for member 1 lands under
		// mg_prefix_sid_1.
		call("setServerID", "7", "1");
		assertEquals("7", Util.getValueFromSharedPreferencesSave("mg_prefix_sid_1", activity));
	}

	@Test
	public void loginErrors() throws Exception {
		call("initSDK", "", "APP_KEY", false);
		call("login");
		assertEquals(MGBaseAbstract.ERROR_NOT_INITIALIZED, lastEvent("loginError").getInt("code"));
		login("", DialogInterface.BUTTON_POSITIVE);
		assertEquals(-1, lastEvent("loginError").getInt("code"));
		login("alice", DialogInterface.BUTTON_NEGATIVE);
		// Two events means only the two loginError events were sent: neither initSDK call nor the
		// cancelled dialog added one.
		assertEquals(2, context.statusEvents.size());
	}

	@Test
	public void payErrors() throws Exception {
		login("alice", DialogInterface.BUTTON_POSITIVE);
		call("showPay", "1", "APP_ID", "1", "eif", "alice", "1");
		// A showPay call with six arguments adds no event, so the count stays at the single
		// loginResult.
		assertEquals(1, context.statusEvents.size());
		call("showPay", "9", "APP_ID", "1", "eif", "bob", "1", "1");
		JSONObject error = lastEvent("payError");
		assertEquals("member 9 is not logged in", error.getString("state"));
		assertEquals(MGBaseAbstract.ERROR_NOT_LOGGED_IN, error.getInt("code"));
	}
}
