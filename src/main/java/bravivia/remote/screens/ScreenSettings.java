/*
 * Settings screen fragment that inflates a two-tab layout and wires every control to the host
 * activity through the onBtnClickListener callbacks. Two header rows expand or collapse the
 * language and profile sections, and each toggle is persisted. Language radio buttons store a code
 * and set AppSettings.lang. Profile buttons build a "name@ip:port" string from the edit fields and
 * pass it on. onAttach must run first because it sets the listener every handler uses;
 * onCreateView then wires the views, and onActivityCreated asks the host to fill the form through
 * RestoreView.
 */
package bravivia.remote.screens;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import bravivia.remote.AppSettings;
import bravivia.remote.R;

/** Класс экрана настроек*/
public class ScreenSettings extends Fragment {
	/**
	 * Host activity cast to the callback interface. It is assigned only in onAttach and stays null
	 * before then; every click handler and onCreateView dereference it.
	 */
	onBtnClickListener BtnClickListener;

	//Интерфейс клика по кнопками
	public interface onBtnClickListener {
		public void ShowPickProfileDialog();
		/**
		 * Called here with the tags "MainActivity" and "ScreenSettings" and this fragment's root
		 * view.
		 */
		public void setLocal(String Fragment, View layout);
		public void showToast(String str);
		public void ShowDeleteProfileDialog();
		/**
		 * Receives the "name@ip:port" string built from the edit fields and a position: the typed
		 * value from EditProfile, and always 0 from SaveProfile.
		 */
		public void SaveProfile(String ProfileString, int pos);
		public void sendTestCMD();
		public void ShowDirDialog();
		public String getLocalText(String str);
		/**
		 * In this class the last argument is 1 for the ShowLocal/ShowPS toggles, 3 for Language
		 * and 2 for the profile written by Done.
		 */
		public void writeSettings(String subfile, String Section, String Value, int lng);
		/**
		 * Called once from onActivityCreated with "ScreenSettings" and position 0.
		 */
		public void RestoreView(String FragmentTag, int position);
	}


	 /**
	  * Binds the host as the callback target. A host that does not implement the interface fails
	  * here, and the error is rethrown with the activity's name, instead of failing on the first
	  * click.
	  */
	 public void onAttach(Activity activity) {
	        super.onAttach(activity);
	        try {
	        	BtnClickListener = (onBtnClickListener) activity;
	        }
	        catch (ClassCastException e) {
	            throw new ClassCastException(activity.toString() + " must implement onBtnClickListener");
	        }
	    }

	 /**
	  * The current visibility of LocalLinearLayout is the only state. Example: if it is GONE, it
	  * becomes VISIBLE, both indicator images switch to the "on" drawable and ShowLocal is saved
	  * as "1". Any other state reverses all three steps and saves "0".
	  */
	 public void LocalSettingsOnOff(final View rootView) 
	 {
		// Only GONE counts as hidden, so an INVISIBLE section takes the else branch and is set to
		// GONE.
		if (rootView.findViewById(R.id.LocalLinearLayout).getVisibility()==View.GONE)
		{
			rootView.findViewById(R.id.LocalLinearLayout).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.setLocalimageView1).
			setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
			rootView.findViewById(R.id.setLocalimageView2).
			setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
			BtnClickListener.writeSettings("settings", "ShowLocal", "1", 1);
		}
		else
		{
			rootView.findViewById(R.id.LocalLinearLayout).setVisibility(View.GONE);
			rootView.findViewById(R.id.setLocalimageView1).
			setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
			rootView.findViewById(R.id.setLocalimageView2).
			setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
			BtnClickListener.writeSettings("settings", "ShowLocal", "0", 1);
		}
	 }

			
	 /**
	  * Same toggle as LocalSettingsOnOff, applied to ProfileSettingsLinearLayout and its two
	  * indicators and saved under ShowPS.
	  */
	 public void ProfileSettingsOnOff(final View rootView) 
	 {
				if (rootView.findViewById(R.id.ProfileSettingsLinearLayout).getVisibility()==View.GONE)
				{
					rootView.findViewById(R.id.ProfileSettingsLinearLayout).setVisibility(View.VISIBLE);
					
					rootView.findViewById(R.id.setPSimageView1).
					setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
					rootView.findViewById(R.id.setPSimageView2).
					setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
					BtnClickListener.writeSettings("settings", "ShowPS", "1", 1);
				}
				else
				{
					rootView.findViewById(R.id.ProfileSettingsLinearLayout).setVisibility(View.GONE);
					rootView.findViewById(R.id.setPSimageView1).
					setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
					rootView.findViewById(R.id.setPSimageView2).
					setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
					BtnClickListener.writeSettings("settings", "ShowPS", "0", 1);
				}
				
			
	    }
		/**
		 * Builds the view tree, attaches all handlers, creates the tabs and applies localized text
		 * before returning the root.
		 */
		@Override
	    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		        
		        // attachToRoot is false because the fragment manager adds the returned view to the
		        // container itself.
		        final View rootView = inflater.inflate(R.layout.screen_settings_tabs, container, false);
		        
		        //Спрятать/показать локальные настройки
		        LinearLayout ButtonLocalLinearLayout = (LinearLayout) rootView.findViewById(R.id.ButtonLocalLinearLayout);
		        // The header layout, both indicator images and the label all call the same toggle,
		        // so a tap anywhere on the row works. Each toggle flips the current state rather
		        // than setting it.
		        ButtonLocalLinearLayout.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	LocalSettingsOnOff(rootView);
		            }
		        });
		        
		        ImageView setLocalimageView1 = (ImageView) rootView.findViewById(R.id.setLocalimageView1);
		        setLocalimageView1.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	LocalSettingsOnOff(rootView);
		            }
		        });
		        
		        ImageView setLocalimageView2 = (ImageView) rootView.findViewById(R.id.setLocalimageView2);
		        setLocalimageView2.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	LocalSettingsOnOff(rootView);
		            }
		        });
		        
		        TextView setLocaltextView = (TextView) rootView.findViewById(R.id.setLocaltextView);
		        setLocaltextView.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	LocalSettingsOnOff(rootView);
		            }
		        });
		        
		        //Выбор типа локализации - системная
		        RadioButton radioButtonSysLng = (RadioButton) rootView.findViewById(R.id.radioButtonSysLng);
		        // Each language button unchecks the other three by hand, so only one stays
		        // checked. The code is written to settings and to AppSettings.lang: 1 system, 2
		        // Russian, 3 Ukrainian, 4 English.
		        radioButtonSysLng.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	((RadioButton) rootView.findViewById(R.id.radioButtonRusLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonUkrLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonEngLng)).setChecked(false);
		            	BtnClickListener.writeSettings("settings", "Language", "1", 3);
		            	AppSettings.lang=1;
		            	if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("ru"))
		            	    {
		            		//TODO: установить локализацию для системного
		            	    }
		            	if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("uk"))
		            	    {
		            		//TODO: установить локализацию для системного
		            	    }
		            	if (Resources.getSystem().getConfiguration().locale.getLanguage().equals("en"))
		            	    {
		            		//TODO: установить локализацию для системного
		            	    }
		            	// Text is reapplied to the activity first and then to this screen, so both
		            	// change at once without rebuilding the fragment.
		            	BtnClickListener.setLocal("MainActivity", rootView);
		            	BtnClickListener.setLocal("ScreenSettings", rootView);

		            }
		        
		        });
		        
		        
		        //Выбор типа локализации - русский
		        RadioButton radioButtonRusLng = (RadioButton) rootView.findViewById(R.id.radioButtonRusLng);
		        // Russian: code 2, same steps as the system option.
		        radioButtonRusLng.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	((RadioButton) rootView.findViewById(R.id.radioButtonSysLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonUkrLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonEngLng)).setChecked(false);
		            	BtnClickListener.writeSettings("settings", "Language", "2", 3);
		            	AppSettings.lang=2;
		            	BtnClickListener.setLocal("MainActivity", rootView);
		            	BtnClickListener.setLocal("ScreenSettings", rootView);

		            }
		        
		        });
		        
		        
		        //Выбор типа локализации - украинский
		        RadioButton radioButtonUkrLng = (RadioButton) rootView.findViewById(R.id.radioButtonUkrLng);
		        // Ukrainian: code 3.
		        radioButtonUkrLng.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	((RadioButton) rootView.findViewById(R.id.radioButtonSysLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonRusLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonEngLng)).setChecked(false);
		            	BtnClickListener.writeSettings("settings", "Language", "3", 3);
		            	AppSettings.lang=3;
		            	BtnClickListener.setLocal("MainActivity", rootView);
		            	BtnClickListener.setLocal("ScreenSettings", rootView);
		            }
		        
		        });
		        
		        
		        //Выбор типа локализации - английский
		        RadioButton radioButtonEngLng = (RadioButton) rootView.findViewById(R.id.radioButtonEngLng);
		        // English: code 4.
		        radioButtonEngLng.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	((RadioButton) rootView.findViewById(R.id.radioButtonSysLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonRusLng)).setChecked(false);
		            	((RadioButton) rootView.findViewById(R.id.radioButtonUkrLng)).setChecked(false);
		            	BtnClickListener.writeSettings("settings", "Language", "4", 3);
		            	AppSettings.lang=4;
		            	BtnClickListener.setLocal("MainActivity", rootView);
		            	BtnClickListener.setLocal("ScreenSettings", rootView);
		            }
		        
		        });


		        //Скрыть/показать список профилей
		        LinearLayout ButtonPSLinearLayout = (LinearLayout) rootView.findViewById(R.id.ButtonPSLinearLayout);
		        // Same four-way wiring as the language header, here for the profile section.
		        ButtonPSLinearLayout.setOnClickListener(new View.OnClickListener() {

		            @Override
		            public void onClick(View button) {
		            	ProfileSettingsOnOff(rootView);
		            }
		        });
		        
		        ImageView setPSimageView1 = (ImageView) rootView.findViewById(R.id.setPSimageView1);
		        setPSimageView1.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	ProfileSettingsOnOff(rootView);
		            }
		        });
		        
		        ImageView setPSimageView2 = (ImageView) rootView.findViewById(R.id.setPSimageView2);
		        setPSimageView2.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	ProfileSettingsOnOff(rootView);
		            }
		        });
		        
		        TextView setPStextView = (TextView) rootView.findViewById(R.id.setPStextView);
		        setPStextView.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	ProfileSettingsOnOff(rootView);
		            }
		        });

		        
		        //Вызвать выбор профиля
		        final Button PickProfile  = (Button) rootView.findViewById(R.id.PickProfileButton);
		        // The dialog belongs to the host; this fragment only triggers it.
		        PickProfile.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {

		            	BtnClickListener.ShowPickProfileDialog();
		            }
		        });

		        
		        //Кнопка Изменить профиль
		        final Button EditProfile  = (Button) rootView.findViewById(R.id.EditProfile);
		        // Reads the target position from PosProfileEditText and saves the profile at that
		        // position.
		        EditProfile.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	// A blank port is written back into the field as "0", so the field and the
		            	// saved string agree.
		            	EditText PortEdit=(EditText) rootView.findViewById(R.id.PortEdit);
		            	if (PortEdit.getText().toString().equals("")) PortEdit.setText("0");

		            	// A blank position becomes "0" like the port, and 0 saves as a new profile.
		            	EditText PosEdit=(EditText) rootView.findViewById(R.id.PosProfileEditText);
		            	if (PosEdit.getText().toString().equals("")) PosEdit.setText("0");
		            	// Integer.valueOf throws NumberFormatException if the field holds anything
		            	// other than an integer, and the click handler does not catch it.
		            	int pos=Integer.valueOf(PosEdit.getText().toString());
		            	
		            	// Example: name "TV", IP field "host" and a blank port give "TV@host:0".
		            	String st=((EditText) rootView.findViewById(R.id.ProfileNameEdit)).getText().toString()+"@";
		    			st+=((EditText) rootView.findViewById(R.id.IPEdit)).getText().toString()+":";
		    			st+=((EditText) rootView.findViewById(R.id.PortEdit)).getText().toString();

		            	BtnClickListener.SaveProfile(st, pos);
		            }
		        });

		        
		        //Кнопка Сохранить профиль
		        final Button SaveProfile  = (Button) rootView.findViewById(R.id.SaveProfile);
		        // Builds the same string as EditProfile but ignores the position field and always
		        // passes 0.
		        SaveProfile.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	EditText PortEdit=(EditText) rootView.findViewById(R.id.PortEdit);
		            	if (PortEdit.getText().toString().equals("")) PortEdit.setText("0");

		            	String st=((EditText) rootView.findViewById(R.id.ProfileNameEdit)).getText().toString()+"@";
		    			st+=((EditText) rootView.findViewById(R.id.IPEdit)).getText().toString()+":";
		    			st+=((EditText) rootView.findViewById(R.id.PortEdit)).getText().toString();

		              
		            	BtnClickListener.SaveProfile(st, 0);

		            }
		        });

		        
		        //Кнопка Удалить профиль
		        final Button DeleteProfile  = (Button) rootView.findViewById(R.id.DeleteProfile);
		        // Deletion, including any confirmation, is handled by the host.
		        DeleteProfile.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {

			            BtnClickListener.ShowDeleteProfileDialog();
		            }
		        });
		        
		        
		        //Кнопка Протестировать
		        ImageView imageViewTestCMD = (ImageView) rootView.findViewById(R.id.imageViewTestCMD);
		        // Only normalizes a blank port to "0" in place before delegating; no profile
		        // string is built here.
		        imageViewTestCMD.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	EditText PortEdit=(EditText) rootView.findViewById(R.id.PortEdit);
		            	if (PortEdit.getText().toString().equals("")) PortEdit.setText("0");
		            	BtnClickListener.sendTestCMD();
		              
		            }
		        });
		        
	
		      //Кнопка Готово
		        final Button buttonDone  = (Button) rootView.findViewById(R.id.buttonDone);
		        // Writes the current profile string to key "0" of "profiles", shows a message and
		        // resets the button's text color. The key listeners below set the highlight color,
		        // so the color marks edits not yet stored by this button.
		        buttonDone.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		            	EditText PortEdit=(EditText) rootView.findViewById(R.id.PortEdit);
		            	if (PortEdit.getText().toString().equals("")) PortEdit.setText("0");
		            	
		            	String st=((EditText) rootView.findViewById(R.id.ProfileNameEdit)).getText().toString()+"@";
		    			st+=((EditText) rootView.findViewById(R.id.IPEdit)).getText().toString()+":";
		    			st+=((EditText) rootView.findViewById(R.id.PortEdit)).getText().toString();
		    			
		    			// The string is built as in the profile buttons, so a blank port is again
		    			// stored as ":0".
		    			BtnClickListener.writeSettings("profiles","0", st, 2);

		            	BtnClickListener.showToast(getString(R.string.MesStr001));
		            	buttonDone.setTextColor(getResources().getColor(R.color.buttonDone));
		            }
		        });
		        
		        // Only the IP and port fields highlight Done; edits to the profile name do not
		        // change its color.
		        EditText IPEdit=(EditText) rootView.findViewById(R.id.IPEdit);
		        IPEdit.setOnKeyListener(new View.OnKeyListener() {
		            @Override
		            public boolean onKey(View v, int keyCode, KeyEvent event) 
		            {
		            	// Done is looked up again from rootView because the final local is
		            	// declared in another scope.
		            	Button buttonDone  = (Button) rootView.findViewById(R.id.buttonDone);
		            	buttonDone.setTextColor(getResources().getColor(R.color.buttonDone_highlight));
		                // Returning false leaves the event unconsumed, so the keystroke still
		                // reaches the EditText and changes its text.
		                return false;
		            }
		        });
		        
		        
		        
		        EditText PortEdit=(EditText) rootView.findViewById(R.id.PortEdit);
		        // Same highlight behavior as the IP field.
		        PortEdit.setOnKeyListener(new View.OnKeyListener() {
		            @Override
		            public boolean onKey(View v, int keyCode, KeyEvent event) 
		            {
		            	Button buttonDone  = (Button) rootView.findViewById(R.id.buttonDone);
		            	buttonDone.setTextColor(getResources().getColor(R.color.buttonDone_highlight));
		                return false;
		            }
		        });
		        
		        
		        
		        //Кнопка Выбрать путь
		        ImageView imageViewPickDir = (ImageView) rootView.findViewById(R.id.imageViewPickDir);
		        // The directory chooser is shown and handled entirely by the host.
		        imageViewPickDir.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View button) {
		              
		            	BtnClickListener.ShowDirDialog();
		            }
		        });

		        //Создаем вкладки
		        TabHost tabs=(TabHost)rootView.findViewById(R.id.tabHostSettings);
		        // setup() is required before addTab when the TabHost is found by id rather than
		        // hosted by a TabActivity; without it addTab throws.
		        tabs.setup();
		        
		        // Tab labels come from the host's localized text lookup, so they follow the
		        // selected language when the screen is built.
		        TabHost.TabSpec spec=tabs.newTabSpec("tag1");
		        spec.setContent(R.id.settingsTab1);
		        spec.setIndicator(BtnClickListener.getLocalText("settingsTab1"));
		        tabs.addTab(spec);

		        spec=tabs.newTabSpec("tag2");
		        spec.setContent(R.id.settingsTab2);
		        spec.setIndicator(BtnClickListener.getLocalText("settingsTab2"));
		        tabs.addTab(spec);
		        // The screen always opens on the first tab; the tab selection is not restored.
		        tabs.setCurrentTab(0);

		        // Localizes the fully wired tree, including both tab contents, before it is
		        // returned.
		        BtnClickListener.setLocal("ScreenSettings", rootView);
		        
		        
		    	return rootView;
		    }

		    /**
		     * Runs after onCreateView, so RestoreView can fill the fields and section visibility
		     * in views that already exist.
		     */
		    @Override
		    public void onActivityCreated(Bundle savedInstanceState) {
		    	super.onActivityCreated(savedInstanceState);
		        
		    	//Update form settings and profile
		    	BtnClickListener.RestoreView("ScreenSettings", 0);
		    }
}
