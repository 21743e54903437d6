package bravivia.remote;

import java.util.Locale;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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

	ArrayAdapter<String> screenNames;
	int shownScreen = -1;
	Resources localResources;
	int localLang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppSettings.pkgName = getPackageName();
		AppSettings.lang = Integer.valueOf(readSetting("settings", "Language", "1"));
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

	@Override
	public void ShowPickProfileDialog() {
	}

	@Override
	public void ShowDeleteProfileDialog() {
	}

	@Override
	public void SaveProfile(String profile, int pos) {
	}

	@Override
	public void sendTestCMD() {
	}

	@Override
	public void ShowDirDialog() {
	}

	@Override
	public void BtnClick() {
	}

	@Override
	public void BtnLongClick(String screen) {
	}

	@Override
	public void makeVolumeIco(int percent) {
	}

	@Override
	public void makeChangeVolumeIco(boolean isUp, int percent) {
	}

	@Override
	public void KeyboardKeyPressed(int code) {
	}

	@Override
	public void KeyboardKeyUndo() {
	}

	@Override
	public void KeyboardKeyClear() {
	}

	@Override
	public void ConfirmNotClose(boolean startOption) {
	}
}
