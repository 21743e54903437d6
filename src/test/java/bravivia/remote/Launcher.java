/*
 * Builds MainActivity through Robolectric from the package's own launch intent, lets queued
 * main-thread work run, then draws the window's decor view into an ARGB bitmap and writes it out
 * as a PNG; the native graphics mode is what gives the drawing real pixels.
 */
package bravivia.remote;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

/** Starts the app as the home screen would and saves a picture of its screen as target/screen.png (not a test). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void launch() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The launch intent has no type extra, so onCreate sets up the screen chooser instead of
		// running a shortcut and finishing.
		View screen = Robolectric.buildActivity(MainActivity.class,
				RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)).setup().get()
				.getWindow().getDecorView();
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
