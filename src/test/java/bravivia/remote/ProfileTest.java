/*
 * Drives saving, picking, editing and deleting profiles on the settings screen, the profile-change
 * list and the folder picker through their real views. Dialogs are read as the latest AlertDialog
 * Robolectric recorded and messages as the latest toast, so each check sees whatever came last.
 * Entries saved by one step stay for the later steps and later start() calls of the same test.
 */
package bravivia.remote;

import static bravivia.remote.ShortcutTest.type;
import static bravivia.remote.StartTest.open;
import static bravivia.remote.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	static String text(MainActivity activity, int field) {
		return ((EditText) activity.findViewById(field)).getText().toString();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void fillForm(MainActivity activity, String name, String ip, String port) {
		type(activity, R.id.ProfileNameEdit, name);
		type(activity, R.id.IPEdit, ip);
		type(activity, R.id.PortEdit, port);
	}

	@Test
	public void savedProfilesArePickedEditedDeletedAndListedForProfileChange() {
		MainActivity activity = start();
		fillForm(activity, "home", "127.0.0.1", "5000");
		activity.findViewById(R.id.SaveProfile).performClick();
		assertEquals("Profile saved", ShadowToast.getTextOfLatestToast());
		// With the position field empty, Edit still adds work as a second entry, as the pick
		// dialog's count of 2 shows; its empty port comes back as "0".
		fillForm(activity, "work", "127.0.0.2", "");
		type(activity, R.id.PosProfileEditText, "");
		activity.findViewById(R.id.EditProfile).performClick();

		fillForm(activity, "", "", "");
		activity.findViewById(R.id.PickProfileButton).performClick();
		assertEquals(2, dialog().getListView().getCount());
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("work", text(activity, R.id.ProfileNameEdit));
		assertEquals("127.0.0.2", text(activity, R.id.IPEdit));
		assertEquals("0", text(activity, R.id.PortEdit));
		// The picked index 1 goes into the position field as 2, so the next Edit replaces entry
		// "2" in place.
		assertEquals("2", text(activity, R.id.PosProfileEditText));
		type(activity, R.id.ProfileNameEdit, "office");
		activity.findViewById(R.id.EditProfile).performClick();

		// Deleting home, index 0, moves office from entry "2" up to "1" and removes "2";
		// savedProfiles stops at the first missing number, so without the move the list below
		// would be empty.
		activity.findViewById(R.id.DeleteProfile).performClick();
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("Profile deleted", ShadowToast.getTextOfLatestToast());

		// Index 10 of SCREENS is the profile-change screen; its item 0 fills the form from entry
		// "1".
		open(activity, 10);
		ListView list = (ListView) activity.findViewById(R.id.SPClistView);
		assertEquals(1, list.getCount());
		assertEquals("office@127.0.0.2:0", list.getItemAtPosition(0));
		list.performItemClick(null, 0, 0);
		assertEquals("office", text(activity, R.id.SPCProfileNameEditText));
		assertEquals("127.0.0.2", text(activity, R.id.SPCProfileIPEditText));
		assertEquals("0", text(activity, R.id.SPCProfilePortEditText));
	}

	@Test
	public void pickAndDeleteSayThatNoProfileIsSaved() {
		MainActivity activity = start();
		activity.findViewById(R.id.PickProfileButton).performClick();
		assertEquals("No saved profiles", ShadowToast.getTextOfLatestToast());
		// The reset keeps the second check from passing on the first toast; the null dialog shows
		// that neither click opened a list.
		ShadowToast.reset();
		activity.findViewById(R.id.DeleteProfile).performClick();
		assertEquals("No saved profiles", ShadowToast.getTextOfLatestToast());
		assertNull(dialog());
	}

	@Test
	public void theFolderDialogWalksTheFoldersAndSavesTheOneChosen() {
		File storage = Environment.getExternalStorageDirectory();
		File music = new File(storage, "Music");
		assertTrue(new File(music, "Rock").mkdirs());
		MainActivity activity = start();
		activity.findViewById(R.id.imageViewPickDir).performClick();
		assertEquals(storage.getPath(), shadowOf(dialog()).getTitle().toString());
		// Entry 0 of each folder dialog is ".." when the folder has a parent, so 1, 1, 0 goes into
		// the first folder by name, Music here, then into Rock, then back up to Music.
		shadowOf(dialog()).clickOnItem(1);
		shadowOf(dialog()).clickOnItem(1);
		shadowOf(dialog()).clickOnItem(0);
		assertEquals(music.getPath(), shadowOf(dialog()).getTitle().toString());
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Folder: " + music.getPath(), ShadowToast.getTextOfLatestToast());

		// A new start opens the picker at the saved Folder instead of the storage root.
		activity = start();
		activity.findViewById(R.id.imageViewPickDir).performClick();
		assertEquals(music.getPath(), shadowOf(dialog()).getTitle().toString());
	}
}
