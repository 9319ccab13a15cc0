import android.app.Activity;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.valtano.VellaLin.ane.VellaLinExtension;
import com.vellalin.qh.demo.DemoActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the AIR runtime's part under Robolectric: loads VellaLinExtension, calls its functions by
 * name as a game would, and prints each status event as it arrives. Run: mvn -B test -Dtest=AneExample
 */
@RunWith(RobolectricTestRunner.class)
public class AneExample {
	private FREContext context;
	private int printed;

	@Test
	public void run() throws Exception {
		FREExtension extension = new VellaLinExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		call("initSDK", "EXAMPLE_APP_ID", "EXAMPLE_APP_KEY", false);
		call("login");
		// The player types an account name into the SDK's login dialog and presses OK.
		DemoActivityTest.answerLogin("player1", DialogInterface.BUTTON_POSITIVE);
		printEvents();
		String uid = new JSONObject(context.statusEvents.get(0)[1]).getString("uid");
		call("setServerID", "1", uid);
		call("showPay", uid, "EXAMPLE_APP_ID", "1", "eif", "player1", "10", "10");
	}

	private void call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
		}
		System.out.println("call " + name);
		context.getFunctions().get(name).call(context, objects);
		printEvents();
	}

	private void printEvents() {
		for (; printed < context.statusEvents.size(); printed++) {
			String[] event = context.statusEvents.get(printed);
			System.out.println("status event " + event[0] + ": " + event[1]);
		}
	}
}
