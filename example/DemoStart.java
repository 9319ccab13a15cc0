/*
 * Builds the app's launcher activity in Robolectric, renders its window to a bitmap and saves it
 * as a PNG. The activity class comes from the package manager's launch intent and is loaded by
 * reflection. setup() has to finish before the decor view is measured and drawn. GraphicsMode
 * NATIVE makes the Canvas produce real pixels.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the demo app under Robolectric as a launcher would, draws its screen into target/demo.png
 * and prints that path. Run: mvn -B test -Dtest=DemoStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoStart {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// getLaunchIntentForPackage returns null when the manifest has no launcher activity, which
		// fails here with a NullPointerException; asSubclass throws if the named class is not an
		// Activity.
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		View screen = Robolectric.buildActivity(activity, launch).setup().get().getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so this needs setup to have laid out the
		// decor view.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and FileOutputStream fails if
		// target does not exist there.
		File png = new File("target/demo.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Demo screen: " + png.getAbsolutePath());
	}
}
