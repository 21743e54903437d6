package bravivia.remote;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import bravivia.remote.screens.ScreenHistory;
import bravivia.remote.screens.ScreenKMPlayer;
import bravivia.remote.screens.ScreenKeyboardCommands;
import bravivia.remote.screens.ScreenKeyboardOnline;
import bravivia.remote.screens.ScreenMediaCommands;
import bravivia.remote.screens.ScreenProfileChange;
import bravivia.remote.screens.ScreenSettings;
import bravivia.remote.screens.ScreenSpecial;
import bravivia.remote.screens.ScreenSystemCommands;
import bravivia.remote.screens.ScreenVolumeCommands;
import bravivia.remote.screens.ScreenYouTube;

/** The app's one activity: it hosts the 11 screens and does the work they hand to it. */
public class MainActivity extends FragmentActivity implements ScreenSettings.onBtnClickListener,
		ScreenHistory.onBtnClickListener, ScreenMediaCommands.onBtnClickListener, ScreenVolumeCommands.onBtnClickListener,
		ScreenSystemCommands.onBtnClickListener, ScreenKeyboardCommands.onBtnClickListener,
		ScreenKeyboardOnline.onBtnClickListener, ScreenYouTube.onBtnClickListener, ScreenKMPlayer.onBtnClickListener,
		ScreenSpecial.onBtnClickListener, ScreenProfileChange.onBtnClickListener {

	/** The screens in the chooser's order; each class name is also the name of its title string. */
	static final String[] SCREENS = { "ScreenSettings", "ScreenHistory", "ScreenMediaCommands", "ScreenVolumeCommands",
			"ScreenSystemCommands", "ScreenKeyboardCommands", "ScreenKeyboardOnline", "ScreenYouTube", "ScreenKMPlayer",
			"ScreenSpecial", "ScreenProfileChange" };
	/** Languages of AppSettings.lang 2 to 4; 1 is the device's own. */
	static final String[] LANGUAGES = { "ru", "uk", "en" };
	/** The virtual keys of the keyboard screen's list, in the order of the codes it sends. */
	static final int[] LIST_KEYS = { 166, 167, 169, 168, 172, 174, 175, 173, 177, 176, 179, 178, 170, 180, 181, 182, 183 };

	ArrayAdapter<String> screenNames;
	int shownScreen = -1;
	Resources localResources;
	int localLang;
	/** The key codes collected on the keyboard screen for its shortcut. */
	final ArrayList<Integer> keys = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppSettings.pkgName = getPackageName();
		AppSettings.lang = Integer.valueOf(readSetting("settings", "Language", "1"));
		String type = getIntent().getStringExtra("type");
		if (type != null) {
			runShortcut(type, getIntent().getStringExtra("command"), getIntent().getIntExtra("minServerVer", 1));
			finish();
			return;
		}
		setContentView(R.layout.activity_main);
		screenNames = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		screenNames.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner chooser = (Spinner) findViewById(R.id.screenSpinner);
		chooser.setAdapter(screenNames);
		setLocal("MainActivity", null);
		chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showScreen(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		showScreen(chooser.getSelectedItemPosition());
	}

	/** Does what a made shortcut says, without showing a screen. */
	void runShortcut(String type, String command, int minServerVer) {
		if (type.equals("\u0006")) {
			writeSettings("profiles", "0", command, 2);
			showToast(getLocalText("MesStrProfileChanged") + command);
		} else if (type.equals("\u00FF")) {
			if (command.equals("miRemoteMain")) startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
		} else {
			String profile = readSetting("profiles", "0", null);
			if (profile == null) {
				showToast(getLocalText("MesStrNoActiveProfile"));
				return;
			}
			String[] parts = splitProfile(profile);
			send(parts[1], parts[2], minServerVer, type, command);
		}
	}

	/**
	 * Sends minServerVer, type and command to the server at ip:port off the main thread, then toasts its answer, or
	 * that it can't be reached. The message format is set out at the top of stubs/RemoteServer.java.
	 */
	void send(final String ip, final String port, final int minServerVer, final String type, final String command) {
		final Context app = getApplicationContext();
		final String answered = getLocalText("MesStrServerAnswered"), unreachable = getLocalText("MesStrNoServer");
		new Thread() {
			@Override
			public void run() {
				String text;
				try (Socket socket = new Socket()) {
					socket.connect(new InetSocketAddress(ip, Integer.valueOf(port)), 5000);
					socket.setSoTimeout(5000);
					OutputStream out = socket.getOutputStream();
					out.write(minServerVer);
					out.write(type.length());
					out.write((type + command).getBytes("ISO-8859-1"));
					socket.shutdownOutput();
					String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1")).readLine();
					text = answer == null ? unreachable : answered + ": " + answer;
				} catch (Exception e) {
					text = unreachable;
				}
				final String toast = text;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(app, toast, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}.start();
	}

	void showScreen(int position) {
		if (position == shownScreen) return;
		shownScreen = position;
		Fragment screen = Fragment.instantiate(this, "bravivia.remote.screens." + SCREENS[position]);
		getSupportFragmentManager().beginTransaction().replace(R.id.screenContainer, screen).commit();
	}

	String readSetting(String subfile, String section, String otherwise) {
		return getSharedPreferences(subfile, MODE_PRIVATE).getString(section, otherwise);
	}

	@Override
	public void writeSettings(String subfile, String section, String value, int n) {
		getSharedPreferences(subfile, MODE_PRIVATE).edit().putString(section, value).apply();
	}

	@Override
	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public String getLocalText(String name) {
		if (localResources == null || localLang != AppSettings.lang) {
			Configuration config = new Configuration(getResources().getConfiguration());
			config.setLocale(AppSettings.lang == 1 ? Resources.getSystem().getConfiguration().getLocales().get(0)
					: new Locale(LANGUAGES[AppSettings.lang - 2]));
			localResources = createConfigurationContext(config).getResources();
			localLang = AppSettings.lang;
		}
		return localResources.getString(getResources().getIdentifier(name, "string", getPackageName()));
	}

	@Override
	public void setLocal(String screen, View rootView) {
		if (screen.equals("MainActivity")) {
			setTitle(getLocalText("app_name"));
			screenNames.clear();
			for (String name : SCREENS) screenNames.add(getLocalText(name));
			return;
		}
		relabel(rootView);
		TabWidget tabs = (TabWidget) rootView.findViewById(android.R.id.tabs);
		for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
			View tab = tabs.getChildTabViewAt(i);
			((TextView) tab.findViewById(android.R.id.title)).setText(getLocalText("settingsTab" + (i + 1)));
		}
	}

	/** Gives each text view whose id names a string that string in the chosen language (an edit field as its hint). */
	void relabel(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) relabel(((ViewGroup) view).getChildAt(i));
		}
		if (!(view instanceof TextView) || view.getId() >>> 24 != 0x7f) return;
		String name = getResources().getResourceEntryName(view.getId());
		if (getResources().getIdentifier(name, "string", getPackageName()) == 0) return;
		if (view instanceof EditText) ((EditText) view).setHint(getLocalText(name));
		else ((TextView) view).setText(getLocalText(name));
	}

	@Override
	public void RestoreView(String screen, int position) {
		if (screen.equals("ScreenSettings")) {
			int[] languages = { R.id.radioButtonSysLng, R.id.radioButtonRusLng, R.id.radioButtonUkrLng, R.id.radioButtonEngLng };
			((RadioButton) findViewById(languages[AppSettings.lang - 1])).setChecked(true);
			showSection(R.id.LocalLinearLayout, R.id.setLocalimageView1, R.id.setLocalimageView2, "ShowLocal");
			showSection(R.id.ProfileSettingsLinearLayout, R.id.setPSimageView1, R.id.setPSimageView2, "ShowPS");
			fillProfile(readSetting("profiles", "0", "@:"), R.id.ProfileNameEdit, R.id.IPEdit, R.id.PortEdit);
		} else if (screen.equals("ScreenHistory")) {
			showSection(R.id.linearLayoutSHnew, R.id.imageView1SHl, R.id.imageView1SHr, "ShowNewHistory");
			showSection(R.id.linearLayoutSHold, R.id.imageView2SHl, R.id.imageView2SHr, "ShowOtherHistory");
		} else if (screen.equals("ScreenKeyboardCommands")) {
			String[] names = new String[LIST_KEYS.length];
			for (int i = 0; i < names.length; i++) names[i] = getLocalText("vk" + LIST_KEYS[i]);
			((ListView) findViewById(R.id.VKKeysListView))
					.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
			showKeys();
		} else if (screen.equals("ScreenProfileChange")) {
			if (position < 0) {
				((ListView) findViewById(R.id.SPClistView))
						.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, savedProfiles()));
			} else {
				fillProfile(readSetting("profiles", String.valueOf(position + 1), null), R.id.SPCProfileNameEditText, R.id.SPCProfileIPEditText,
						R.id.SPCProfilePortEditText);
			}
		}
	}

	/** Shows or hides a folding section, with both its indicators, as last saved (shown at first). */
	void showSection(int section, int indicator1, int indicator2, String setting) {
		boolean shown = !readSetting("settings", setting, "1").equals("0");
		findViewById(section).setVisibility(shown ? View.VISIBLE : View.GONE);
		int indicator = shown ? android.R.drawable.button_onoff_indicator_on : android.R.drawable.button_onoff_indicator_off;
		findViewById(indicator1).setBackgroundResource(indicator);
		findViewById(indicator2).setBackgroundResource(indicator);
	}

	/** Splits a profile, name@ip:port, into its three parts. */
	static String[] splitProfile(String profile) {
		int at = profile.lastIndexOf('@'), colon = profile.lastIndexOf(':');
		return new String[] { profile.substring(0, at), profile.substring(at + 1, colon), profile.substring(colon + 1) };
	}

	void fillProfile(String profile, int nameField, int ipField, int portField) {
		String[] parts = splitProfile(profile);
		((EditText) findViewById(nameField)).setText(parts[0]);
		((EditText) findViewById(ipField)).setText(parts[1]);
		((EditText) findViewById(portField)).setText(parts[2]);
	}

	/** The saved profiles, entries "1" to "N" of "profiles" ("0" is the active one). */
	ArrayList<String> savedProfiles() {
		ArrayList<String> profiles = new ArrayList<String>();
		for (String profile; (profile = readSetting("profiles", String.valueOf(profiles.size() + 1), null)) != null;) {
			profiles.add(profile);
		}
		return profiles;
	}

	/** Lists the saved profiles for the choice, or toasts that there are none. */
	void chooseProfile(ArrayList<String> profiles, DialogInterface.OnClickListener choice) {
		if (profiles.isEmpty()) showToast(getLocalText("MesStrNoProfiles"));
		else new AlertDialog.Builder(this).setItems(profiles.toArray(new String[0]), choice).show();
	}

	/** The chosen profile fills the form, and its number goes to PosProfileEditText for Edit. */
	@Override
	public void ShowPickProfileDialog() {
		final ArrayList<String> profiles = savedProfiles();
		chooseProfile(profiles, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				fillProfile(profiles.get(which), R.id.ProfileNameEdit, R.id.IPEdit, R.id.PortEdit);
				((EditText) findViewById(R.id.PosProfileEditText)).setText(String.valueOf(which + 1));
			}
		});
	}

	/** Deletes the chosen profile; the later ones move up. */
	@Override
	public void ShowDeleteProfileDialog() {
		final ArrayList<String> profiles = savedProfiles();
		chooseProfile(profiles, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				profiles.remove(which);
				SharedPreferences.Editor editor = getSharedPreferences("profiles", MODE_PRIVATE).edit();
				for (int i = which; i < profiles.size(); i++) editor.putString(String.valueOf(i + 1), profiles.get(i));
				editor.remove(String.valueOf(profiles.size() + 1)).apply();
				showToast(getLocalText("MesStrProfileDeleted"));
			}
		});
	}

	/** Position 0 adds the profile as a new saved one; position N replaces profile N. */
	@Override
	public void SaveProfile(String profile, int pos) {
		writeSettings("profiles", String.valueOf(pos == 0 ? savedProfiles().size() + 1 : pos), profile, 2);
		showToast(getLocalText("MesStrProfileSaved"));
	}

	@Override
	public void sendTestCMD() {
		send(((EditText) findViewById(R.id.IPEdit)).getText().toString(),
				((EditText) findViewById(R.id.PortEdit)).getText().toString(), 1, "\u0000", "");
	}

	@Override
	public void ShowDirDialog() {
		showDir(new File(readSetting("settings", "Folder", Environment.getExternalStorageDirectory().getPath())));
	}

	/** A folder dialog: an entry goes up a level (..) or into a folder, Choose saves this folder. */
	void showDir(final File dir) {
		final ArrayList<File> folders = new ArrayList<File>();
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) if (file.isDirectory()) folders.add(file);
		}
		folders.sort(null);
		ArrayList<String> names = new ArrayList<String>();
		for (File folder : folders) names.add(folder.getName());
		if (dir.getParentFile() != null) {
			folders.add(0, dir.getParentFile());
			names.add(0, "..");
		}
		new AlertDialog.Builder(this).setTitle(dir.getPath())
				.setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showDir(folders.get(which));
					}
				}).setPositiveButton(getLocalText("ButtonChoose"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						writeSettings("settings", "Folder", dir.getPath(), 1);
						showToast(getLocalText("MesStrFolder") + dir.getPath());
					}
				}).setNegativeButton(getLocalText("ButtonCancel"), null).show();
	}

	/** Pins a home-screen shortcut made from ICOsettings, named ICOsettings.ShortcutName. */
	@Override
	public void BtnClick() {
		Intent run = new Intent(this, MainActivity.class).setAction(Intent.ACTION_VIEW).putExtra("type", ICOsettings.type)
				.putExtra("command", ICOsettings.command).putExtra("minServerVer", ICOsettings.minServerVer);
		// ShortcutInfo refuses an empty label: a space stands for a name left empty.
		String label = ICOsettings.ShortcutName.isEmpty() ? " " : ICOsettings.ShortcutName;
		ShortcutInfo shortcut = new ShortcutInfo.Builder(this, UUID.randomUUID().toString()).setShortLabel(label)
				.setIcon(Icon.createWithBitmap(ICOsettings.icoBitmap)).setIntent(run).build();
		getSystemService(ShortcutManager.class).requestPinShortcut(shortcut, null);
		showToast(getLocalText("MesStrShortcutMade"));
	}

	/** The shortcut editor, over the screen: OK pins the shortcut under the edited name, Cancel leaves all as it was. */
	@Override
	public void BtnLongClick(String screen) {
		View editor = getLayoutInflater().inflate(R.layout.shortcut_editor, null);
		((ImageView) editor.findViewById(R.id.editorIcon)).setImageBitmap(ICOsettings.icoBitmap);
		final EditText name = (EditText) editor.findViewById(R.id.editorName);
		name.setText(ICOsettings.ShortcutName);
		new AlertDialog.Builder(this).setTitle(getLocalText("EditorTitle")).setView(editor)
				.setPositiveButton(getLocalText("ButtonOK"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ICOsettings.ShortcutName = name.getText().toString();
						BtnClick();
					}
				}).setNegativeButton(getLocalText("ButtonCancel"), null).show();
	}

	@Override
	public void makeVolumeIco(int percent) {
		((ImageView) findViewById(R.id.SVCSetVolumeImageView)).setImageBitmap(percentIcon(percent + "%", Color.rgb(21, 101, 192)));
	}

	@Override
	public void makeChangeVolumeIco(boolean isUp, int percent) {
		Bitmap icon = isUp ? percentIcon("+" + percent + "%", Color.rgb(46, 125, 50)) : percentIcon("-" + percent + "%", Color.rgb(198, 40, 40));
		((ImageView) findViewById(R.id.SVCSChangeVolumeImageView)).setImageBitmap(icon);
	}

	/** An icon that shows the text in white on the colour. */
	static Bitmap percentIcon(String text, int colour) {
		Bitmap icon = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(icon);
		canvas.drawColor(colour);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(28);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, 48, 58, paint);
		return icon;
	}

	@Override
	public void KeyboardKeyPressed(int keyCode) {
		keys.add(keyCode);
		showKeys();
	}

	@Override
	public void KeyboardKeyUndo() {
		if (!keys.isEmpty()) keys.remove(keys.size() - 1);
		showKeys();
	}

	@Override
	public void KeyboardKeyClear() {
		keys.clear();
		showKeys();
	}

	/** Shows the collected key codes on the keyboard screen. */
	void showKeys() {
		StringBuilder text = new StringBuilder();
		for (int code : keys) text.append(code).append(' ');
		((TextView) findViewById(R.id.KeysTextView)).setText(text.toString().trim());
	}

	/** The collected keys become the command, one char a key; startOption pins at once, else the editor opens. */
	@Override
	public void ConfirmNotClose(boolean startOption) {
		if (keys.isEmpty()) {
			showToast(getLocalText("MesStrNoKeys"));
			return;
		}
		StringBuilder command = new StringBuilder();
		for (int code : keys) command.append((char) code);
		ICOsettings.command = command.toString();
		if (startOption) BtnClick();
		else BtnLongClick("ScreenKeyboardCommands");
	}
}
