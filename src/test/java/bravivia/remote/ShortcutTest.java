package bravivia.remote;

import static bravivia.remote.StartTest.open;
import static bravivia.remote.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

	static List<ShortcutInfo> pinned(MainActivity activity) {
		return activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
	}

	/** Runs the action and returns the one shortcut it pinned. */
	static ShortcutInfo pinnedBy(MainActivity activity, Runnable action) {
		List<String> before = new ArrayList<String>();
		for (ShortcutInfo shortcut : pinned(activity)) before.add(shortcut.getId());
		action.run();
		shadowOf(Looper.getMainLooper()).idle();
		List<ShortcutInfo> after = pinned(activity);
		assertEquals(before.size() + 1, after.size());
		for (ShortcutInfo shortcut : after) if (!before.contains(shortcut.getId())) return shortcut;
		throw new AssertionError();
	}

	static ShortcutInfo longPress(MainActivity activity, final int view) {
		return pinnedBy(activity, () -> activity.findViewById(view).performLongClick());
	}

	static void assertShortcut(ShortcutInfo shortcut, String label, String type, String command, int minServerVer) {
		Intent intent = shortcut.getIntent();
		assertEquals(label, shortcut.getShortLabel().toString());
		assertEquals(type, intent.getStringExtra("type"));
		assertEquals(command, intent.getStringExtra("command"));
		assertEquals(minServerVer, intent.getIntExtra("minServerVer", -1));
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
	}

	/** A key released in the field, as typing ends. */
	static void release(MainActivity activity, int field) {
		activity.findViewById(field).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}

	static void type(MainActivity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	@Test
	public void aLongPressOnAnEntryOfEachScreenPinsItsCommand() {
		MainActivity activity = start();
		open(activity, 2);
		assertShortcut(longPress(activity, R.id.MMbtnPlay), "Play", "\u0001", "\u0001", 1);
		assertShortcut(longPress(activity, R.id.MMVolumeDown), "VolumeDown", "\u0001", "\u0006", 1);

		open(activity, 4);
		((RadioButton) activity.findViewById(R.id.SSC2radioButton)).setChecked(true);
		type(activity, R.id.SSCEditTextHours, "1");
		type(activity, R.id.SSCEditTextMinutes, "30");
		type(activity, R.id.SSCEditTextSeconds, "75");
		release(activity, R.id.SSCEditTextSeconds);
		assertEquals("59", ((EditText) activity.findViewById(R.id.SSCEditTextSeconds)).getText().toString());
		type(activity, R.id.SSCEditTextSeconds, "");
		release(activity, R.id.SSCEditTextSeconds);
		assertShortcut(longPress(activity, R.id.SSC3TextView), "Sleep", "\u0005", "\u0002\u0001\u001e\u0000\u0003", 1);
		type(activity, R.id.SSCEditTextHours, "");
		assertShortcut(longPress(activity, R.id.SSC3TextView), "Sleep", "\u0005", "\u0002\u0000\u001e\u0000\u0003", 1);

		open(activity, 6);
		assertShortcut(longPress(activity, R.id.IBko2), "Mouse online", "\u00fe", "\u0002", 2);

		open(activity, 7);
		assertShortcut(longPress(activity, R.id.LinearLayoutYt21), " ", "", "JJ", 1);
		open(activity, 8);
		assertShortcut(longPress(activity, R.id.ImageButtonYt2c), "pos 90%", "", "99", 1);

		open(activity, 9);
		assertShortcut(longPress(activity, R.id.TextViewSp1), " ", "\u00ff", "", 1);
		assertShortcut(longPress(activity, R.id.ImageButtonSp2), "PC Remote", "\u00ff", "miRemoteMain", 1);

		open(activity, 10);
		type(activity, R.id.SPCProfileNameEditText, "den");
		type(activity, R.id.SPCProfileIPEditText, "127.0.0.1");
		type(activity, R.id.SPCProfilePortEditText, "5000");
		assertShortcut(longPress(activity, R.id.SPCImageView), "den", "\u0006", "den@127.0.0.1:5000", 1);
		assertEquals("Shortcut made", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aTapOpensTheEditorWhoseOkPinsUnderTheEditedNameAndCancelPinsNothing() {
		final MainActivity activity = start();
		open(activity, 2);
		activity.findViewById(R.id.MMtextStop).performClick();
		final AlertDialog editor = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText name = (EditText) editor.findViewById(R.id.editorName);
		assertEquals("Stop", name.getText().toString());
		name.setText("Halt");
		assertShortcut(pinnedBy(activity, () -> editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick()),
				"Halt", "\u0001", "\u0004", 1);

		int count = pinned(activity).size();
		activity.findViewById(R.id.MMPrev).performClick();
		AlertDialog cancelled = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotEquals(editor, cancelled);
		cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(count, pinned(activity).size());
		assertEquals("ScreenMediaCommands", StartTest.shownScreen(activity));
	}

	@Test
	public void keysFromThePictureTheListAndTheCodeFieldMakeTheCommand() {
		final MainActivity activity = start();
		open(activity, 5);
		ListView list = (ListView) activity.findViewById(R.id.VKKeysListView);
		assertEquals(17, list.getCount());
		assertEquals("Play / pause", list.getItemAtPosition(10));

		View keyboard = activity.findViewById(R.id.KeyboardImageView);
		assertTrue(keyboard.getWidth() > 0);
		// Q sits at 78..138 x 122..182 of the 1063 x 440 picture
		keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				keyboard.getWidth() * 100f / 1063, keyboard.getHeight() * 150f / 440, 0));
		list.performItemClick(null, 10, 10);
		type(activity, R.id.editText2, "65");
		activity.findViewById(R.id.ScreenKeyboardCommandsOkButton).performClick();
		activity.findViewById(R.id.ScreenKeyboardCommandsUndoButton).performClick();
		type(activity, R.id.editText2, "13");
		activity.findViewById(R.id.ScreenKeyboardCommandsOkButton).performClick();
		type(activity, R.id.editText2, "");
		activity.findViewById(R.id.ScreenKeyboardCommandsOkButton).performClick();
		assertEquals("81 179 13", ((TextView) activity.findViewById(R.id.KeysTextView)).getText().toString());
		assertShortcut(longPress(activity, R.id.ScreenKeyboardCommandsImageView), "Keyboard", "\u0002", "Q\u00b3\r", 1);

		activity.findViewById(R.id.ScreenKeyboardCommandsClearButton).performClick();
		int count = pinned(activity).size();
		activity.findViewById(R.id.ScreenKeyboardCommandsTextView).performLongClick();
		assertEquals("No key chosen", ShadowToast.getTextOfLatestToast());
		assertEquals(count, pinned(activity).size());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theVolumeIconsAreDrawnAndMakePinsThem() {
		final MainActivity activity = start();
		open(activity, 3);
		assertTrue(!activity.findViewById(R.id.SVCMakeSetVolumeButton).isEnabled());
		type(activity, R.id.SVCSetVolumeEditText, "150");
		activity.findViewById(R.id.SVCSetVolumeButton).performClick();
		assertEquals("100", ((EditText) activity.findViewById(R.id.SVCSetVolumeEditText)).getText().toString());
		Bitmap set = icon(activity, R.id.SVCSetVolumeImageView);
		assertEquals(96, set.getWidth());
		type(activity, R.id.SVCSetVolumeEditText, "");
		assertShortcut(pinnedBy(activity, () -> activity.findViewById(R.id.SVCMakeSetVolumeButton).performClick()),
				"Volume 100%", "\u0003", "=\u0064", 1);

		type(activity, R.id.SVCChangeVolumeEditText, "");
		activity.findViewById(R.id.SVCChangeIncVolumeButton).performClick();
		assertEquals("0", ((EditText) activity.findViewById(R.id.SVCChangeVolumeEditText)).getText().toString());
		int up = icon(activity, R.id.SVCSChangeVolumeImageView).getPixel(2, 2);
		type(activity, R.id.SVCChangeVolumeEditText, "10");
		activity.findViewById(R.id.SVCChangeDecVolumeButton).performClick();
		int down = icon(activity, R.id.SVCSChangeVolumeImageView).getPixel(2, 2);
		assertNotEquals(up, down);
		type(activity, R.id.SVCChangeVolumeEditText, "");
		assertShortcut(pinnedBy(activity, () -> activity.findViewById(R.id.SVCMakeChangeVolumeButton).performClick()),
				"Volume -10%", "\u0003", "-\n", 1);
	}

	static Bitmap icon(MainActivity activity, int view) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(view)).getDrawable()).getBitmap();
	}
}
