/*
 * Robolectric tests that drive MainActivity through its screen chooser and settings widgets, then
 * build a second activity to see what a new start keeps. start() runs the activity lifecycle and
 * drains the main looper, so work queued during setup has run before any assertion. open() picks a
 * chooser position and drains the looper again. shownScreen() names the fragment class now in the
 * container. Values checked after a later start() can only come from what the app kept between
 * activities, such as the preference behind AppSettings.lang.
 */
package bravivia.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void open(MainActivity activity, int screen) {
		((Spinner) activity.findViewById(R.id.screenSpinner)).setSelection(screen);
		// Draining lets work queued by the selection run before a test reads views, including the
		// fragment change that shownScreen checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String shownScreen(MainActivity activity) {
		// With no fragment in the container, getClass() here throws NullPointerException.
		return activity.getSupportFragmentManager().findFragmentById(R.id.screenContainer).getClass().getSimpleName();
	}

	@Test
	public void everyScreenOpensFromTheChooser() {
		MainActivity activity = start();
		Spinner chooser = (Spinner) activity.findViewById(R.id.screenSpinner);
		// The names and screens arrays share these 11 positions, so entry i of each describes
		// chooser item i.
		assertEquals(11, chooser.getCount());
		assertEquals("ScreenSettings", shownScreen(activity));
		String[] names = { "Settings", "History", "Media commands", "Volume", "System commands", "Keyboard commands",
				"Keyboard online", "YouTube", "KMPlayer", "Special", "Profile change" };
		String[] screens = { "ScreenSettings", "ScreenHistory", "ScreenMediaCommands", "ScreenVolumeCommands",
				"ScreenSystemCommands", "ScreenKeyboardCommands", "ScreenKeyboardOnline", "ScreenYouTube", "ScreenKMPlayer",
				"ScreenSpecial", "ScreenProfileChange" };
		// The loop walks backwards so that position 0 is selected last, coming from History.
		// Settings is already shown at start, so selecting it first would change nothing.
		for (int i = 10; i >= 0; i--) {
			assertEquals(names[i], chooser.getItemAtPosition(i));
			open(activity, i);
			assertEquals(screens[i], shownScreen(activity));
		}
	}

	@Test
	public void languageRelabelsAtOnceAndHoldsAtTheNextStart() {
		MainActivity activity = start();
		// One click has to relabel views, hint, title and chooser items at once, with no restart
		// in between.
		activity.findViewById(R.id.radioButtonUkrLng).performClick();
		assertEquals("Мова", ((TextView) activity.findViewById(R.id.setLocaltextView)).getText().toString());
		assertEquals("Ім'я профілю", ((TextView) activity.findViewById(R.id.ProfileNameEdit)).getHint().toString());
		assertEquals("ПК Пульт", activity.getTitle().toString());
		assertEquals("Налаштування", ((Spinner) activity.findViewById(R.id.screenSpinner)).getItemAtPosition(0));

		activity = start();
		// The Ukrainian choice leaves 3 in AppSettings.lang, and the new activity must read it
		// back.
		assertEquals(3, AppSettings.lang);
		assertTrue(((RadioButton) activity.findViewById(R.id.radioButtonUkrLng)).isChecked());
		assertEquals("Мова", ((TextView) activity.findViewById(R.id.setLocaltextView)).getText().toString());
		open(activity, 2);
		assertEquals("Без звуку", ((TextView) activity.findViewById(R.id.MMtextMute)).getText().toString());

		// The language buttons sit on the settings screen, so the test returns there before
		// switching back to English.
		open(activity, 0);
		activity.findViewById(R.id.radioButtonEngLng).performClick();
		assertEquals("Language", ((TextView) activity.findViewById(R.id.setLocaltextView)).getText().toString());
		assertEquals("Settings", ((Spinner) activity.findViewById(R.id.screenSpinner)).getItemAtPosition(0));
	}

	@Test
	public void foldedSectionsStayFoldedAtTheNextStart() {
		MainActivity activity = start();
		// Each click folds a section: locale and profile settings here, then one part of the
		// history screen.
		activity.findViewById(R.id.setLocaltextView).performClick();
		activity.findViewById(R.id.setPSimageView2).performClick();
		open(activity, 1);
		activity.findViewById(R.id.linearLayout2SH).performClick();

		activity = start();
		assertEquals(View.GONE, activity.findViewById(R.id.LocalLinearLayout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ProfileSettingsLinearLayout).getVisibility());
		// Unfolding profile settings again checks that unfolding is stored too, as the third start
		// shows.
		activity.findViewById(R.id.ButtonPSLinearLayout).performClick();
		open(activity, 1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutSHnew).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutSHold).getVisibility());

		activity = start();
		assertEquals(View.GONE, activity.findViewById(R.id.LocalLinearLayout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ProfileSettingsLinearLayout).getVisibility());
	}

	@Test
	public void doneMakesTheFormTheActiveProfileShownAtTheNextStart() {
		MainActivity activity = start();
		Button done = (Button) activity.findViewById(R.id.buttonDone);
		int normal = activity.getResources().getColor(R.color.buttonDone);
		assertEquals(normal, done.getCurrentTextColor());
		((EditText) activity.findViewById(R.id.ProfileNameEdit)).setText("pc");
		EditText ip = (EditText) activity.findViewById(R.id.IPEdit);
		// A real key press, rather than setText, goes through the focused field's input path,
		// which is what turns Done to its highlight colour.
		ip.requestFocus();
		ip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
		assertEquals("1", ip.getText().toString());
		assertEquals(activity.getResources().getColor(R.color.buttonDone_highlight), done.getCurrentTextColor());
		done.performClick();
		assertEquals("The active profile is set", ShadowToast.getTextOfLatestToast());
		// Saving clears the highlight, so unsaved edits are what the colour marks.
		assertEquals(normal, done.getCurrentTextColor());

		activity = start();
		assertEquals("pc", ((EditText) activity.findViewById(R.id.ProfileNameEdit)).getText().toString());
		assertEquals("1", ((EditText) activity.findViewById(R.id.IPEdit)).getText().toString());
		// The port was never typed, yet it comes back as "0" from the saved profile.
		assertEquals("0", ((EditText) activity.findViewById(R.id.PortEdit)).getText().toString());
	}
}
