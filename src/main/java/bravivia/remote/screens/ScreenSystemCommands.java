/*
 * Presents six system-command shortcuts. Each can be reached through its row layout, its label or
 * its image button. A radio group picks a mode, and three fields hold hours, minutes and seconds.
 * Every tap or long press goes to BtnClick, which packs the mode and time into a character prefix,
 * appends the shortcut's own command character, and stores the result with the icon, name and
 * version in the static ICOsettings fields. It then hands control to the host activity, which
 * onAttach requires to implement onBtnClickListener; onCreateView must run first, because BtnClick
 * and all listeners look up widgets through rootView.
 */
package bravivia.remote.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import bravivia.remote.ICOsettings;
import bravivia.remote.R;

/**
 * Keeps no command state between taps: each tap rebuilds every ICOsettings field it sets from the
 * widgets as they are at that moment.
 */
public class ScreenSystemCommands extends Fragment {

	/**
	 * Callbacks the host activity supplies. getLocalText is called on each tap to fetch the
	 * shortcut name, setLocal once at the end of onCreateView, and one of BtnClick or BtnLongClick
	 * at the end of every tap.
	 */
	public interface onBtnClickListener {
        /**
         * Receives the screen name "ScreenSystemCommands" and the freshly inflated root view.
         */
        public void setLocal(String scrName, View root);
		/**
		 * Returns text for a key; the keys used here run from shortcut0501 to shortcut0506, one
		 * per shortcut, and the result is stored as ShortcutName.
		 */
		public String getLocalText(String key);
		/**
		 * Called with no arguments after a long press, once ICOsettings has been filled.
		 */
		public void BtnClick();
		/**
		 * Called after a short tap with this fragment's name, "ScreenSystemCommands", once
		 * ICOsettings has been filled.
		 */
		public void BtnLongClick(String oldFragment);
    }
	/**
	 * Set in onAttach and null until then, so no listener and no BtnClick call can work before the
	 * fragment is attached.
	 */
	onBtnClickListener BtnClickListener;

    /**
     * Binds the host activity as the callback target. The cast fails for an activity that lacks
     * onBtnClickListener, and the rethrown exception puts that activity's description into the
     * crash message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	BtnClickListener = (onBtnClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onBtnClickListener");
        }
    }
    
    /**
     * Builds the command for one shortcut from the current mode and time fields and publishes it.
     * icoBMP is the shortcut's image, command its one-character code, minServerVer is 0x01 from
     * every caller here, and ShortcutName is the text looked up for that shortcut. isLongClick
     * picks the host callback: a long press goes to BtnClick, and a short tap goes to BtnLongClick
     * with this screen's name.
     */
    void BtnClick(Bitmap icoBMP, String command, int minServerVer, String ShortcutName, boolean isLongClick) {
    	// Command prefix: selected mode char, then hours, minutes and seconds as chars
    	String st = "";
		// A mode char is added only when one of the four radio ids is checked. With nothing
		// checked, getCheckedRadioButtonId returns -1, the default case adds nothing, and the
		// prefix shrinks from four chars to three.
		switch (((RadioGroup)rootView.findViewById(R.id.SSCRadioGroup)).getCheckedRadioButtonId()) {
			case R.id.SSC1radioButton: st += '\1'; break;
			case R.id.SSC2radioButton: st += '\2'; break;
			case R.id.SSC3radioButton: st += '\3'; break;
			case R.id.SSC4radioButton: st += '\4'; break;
			default: break;
		}
		int time;
		// The key listeners in onCreateView put "0" back into a field left empty after a key
		// release; a field emptied without one reads as 0 through the "0" put in front.
		time = Integer.valueOf("0"+((EditText)rootView.findViewById(R.id.SSCEditTextHours)).getText().toString());
		// The cast stores the number as one char code, so 255 hours becomes char 255. The key
		// listeners cap the values only for text they see on key release. A digit string beyond
		// int range makes Integer.valueOf throw NumberFormatException here.
		st += (char)time;
		time = Integer.valueOf("0"+((EditText)rootView.findViewById(R.id.SSCEditTextMinutes)).getText().toString());
		st += (char)time;	
		time = Integer.valueOf("0"+((EditText)rootView.findViewById(R.id.SSCEditTextSeconds)).getText().toString());
		st += (char)time;	
		ICOsettings.icoBitmap = icoBMP;
		// Both icon fields end up holding the same bitmap, the one taken from the tapped
		// shortcut's image button.
		ICOsettings.icoBitmapOld = ICOsettings.icoBitmap;
		// Fixed type marker for every command built by this screen; the fields around it are
		// overwritten on each tap, so only the latest tap's values remain.
		ICOsettings.type = "\5";
		ICOsettings.minServerVer = minServerVer;
		// Prefix first, command char last. Mode 2 checked, 1 h 30 min 0 s and command "\2" give
		// the chars 2, 1, 30, 0, 2; no mode checked, 0 h 5 min 10 s and command "\4" give 0, 5,
		// 10, 4.
		ICOsettings.command = st + command;
		ICOsettings.ShortcutName = ShortcutName;
		// ICOsettings must be fully written before this call, because the callback carries nothing
		// about the command beyond the screen name.
		if (!isLongClick) BtnClickListener.BtnLongClick("ScreenSystemCommands");
		else BtnClickListener.BtnClick();
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            final Bundle savedInstanceState)
    {
        // Kept in the field rather than a local because BtnClick and the listener bodies run later
        // and find their widgets through it.
        rootView = inflater.inflate(R.layout.screen_system_commands, container, false);
        
        final EditText SSCEditTextHours = (EditText) rootView.findViewById(R.id.SSCEditTextHours);
        // Acts on key release only, so each keystroke is checked once and not twice.
        SSCEditTextHours.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                	if(!SSCEditTextHours.getText().toString().equals("")) {
                		// Values over 255 are replaced by 255, so typing 300 leaves 255, and the
                		// char BtnClick packs for hours stays at or below 255.
                		if(Integer.valueOf(SSCEditTextHours.getText().toString()) > 255) {
                			SSCEditTextHours.setText("255");
                			// Puts the cursor after the three digits of 255.
                			SSCEditTextHours.setSelection(3);
                		}
                	} else {
            			// An emptied field is refilled with 0 at once, with the cursor after it,
            			// so the field does not stay blank after a key release.
            			SSCEditTextHours.setText("0");
            			SSCEditTextHours.setSelection(1);
            		}
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // key itself; returning true would swallow the keystrokes.
                return false;
            }
        });
        
        final EditText SSCEditTextMinutes = (EditText) rootView.findViewById(R.id.SSCEditTextMinutes);
        // Same rules as for hours, but with 59 as the cap and a two-digit cursor position.
        SSCEditTextMinutes.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                	if(!SSCEditTextMinutes.getText().toString().equals("")) {
	                	// Typing 75 leaves 59; an empty field becomes 0.
	                	if(Integer.valueOf(SSCEditTextMinutes.getText().toString()) > 59) {
	            			SSCEditTextMinutes.setText("59");
	            			SSCEditTextMinutes.setSelection(2);
	                	}
                	} else {
            			SSCEditTextMinutes.setText("0");
            			SSCEditTextMinutes.setSelection(1);
            		}
                }
                return false;
            }
        });
        
        final EditText SSCEditTextSeconds = (EditText) rootView.findViewById(R.id.SSCEditTextSeconds);
        // Seconds follow the minute rules: capped at 59, and an empty field becomes 0.
        SSCEditTextSeconds.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                	if(!SSCEditTextSeconds.getText().toString().equals("")) {
	                	if(Integer.valueOf(SSCEditTextSeconds.getText().toString()) > 59) {
	            			SSCEditTextSeconds.setText("59");
	            			SSCEditTextSeconds.setSelection(2);
	            		}
                	} else {
            			SSCEditTextSeconds.setText("0");
            			SSCEditTextSeconds.setSelection(1);
            		}
                }
                return false;
            }
        });

        /* LinearLayout Click */
        final LinearLayout SSC1LinearLayout = (LinearLayout) rootView.findViewById(R.id.SSC1LinearLayout);
        // Each shortcut n, from 1 to 6, gets the same pair of handlers on its row, its label and
        // its image button. All of them pass the bitmap of image button n, command char n and key
        // shortcut050n, and short and long presses differ only in the last argument.
        SSC1LinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				// The bitmap is read from the image button at tap time. Its drawable must be a
				// BitmapDrawable, or the cast throws ClassCastException.
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC1ImageButton)).getDrawable()).getBitmap(), "\1", 0x01, BtnClickListener.getLocalText("shortcut0501"), false);
			}
		});
        SSC1LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC1ImageButton)).getDrawable()).getBitmap(), "\1", 0x01, BtnClickListener.getLocalText("shortcut0501"), true);
				// Returning true consumes the long press, so no short click fires after it.
				return true;
			}
		});
        // Shortcut 2: command char 2, label key shortcut0502.
        final LinearLayout SSC2LinearLayout = (LinearLayout) rootView.findViewById(R.id.SSC2LinearLayout);
        SSC2LinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC2ImageButton)).getDrawable()).getBitmap(), "\2", 0x01, BtnClickListener.getLocalText("shortcut0502"), false);
			}
		});
        SSC2LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC2ImageButton)).getDrawable()).getBitmap(), "\2", 0x01, BtnClickListener.getLocalText("shortcut0502"), true);
				return true;
			}
		});
        // Shortcut 3: command char 3, label key shortcut0503.
        final LinearLayout SSC3LinearLayout = (LinearLayout) rootView.findViewById(R.id.SSC3LinearLayout);
        SSC3LinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC3ImageButton)).getDrawable()).getBitmap(), "\3", 0x01, BtnClickListener.getLocalText("shortcut0503"), false);
			}
		});
        SSC3LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC3ImageButton)).getDrawable()).getBitmap(), "\3", 0x01, BtnClickListener.getLocalText("shortcut0503"), true);
				return true;
			}
		});
        // Shortcut 4: command char 4, label key shortcut0504.
        final LinearLayout SSC4LinearLayout = (LinearLayout) rootView.findViewById(R.id.SSC4LinearLayout);
        SSC4LinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC4ImageButton)).getDrawable()).getBitmap(), "\4", 0x01, BtnClickListener.getLocalText("shortcut0504"), false);
			}
		});
        SSC4LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC4ImageButton)).getDrawable()).getBitmap(), "\4", 0x01, BtnClickListener.getLocalText("shortcut0504"), true);
				return true;
			}
		});
        // Shortcut 5: command char 5, label key shortcut0505.
        final LinearLayout SSC5LinearLayout = (LinearLayout) rootView.findViewById(R.id.SSC5LinearLayout);
        SSC5LinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC5ImageButton)).getDrawable()).getBitmap(), "\5", 0x01, BtnClickListener.getLocalText("shortcut0505"), false);
			}
		});
        SSC5LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC5ImageButton)).getDrawable()).getBitmap(), "\5", 0x01, BtnClickListener.getLocalText("shortcut0505"), true);
				return true;
			}
		});
        // Shortcut 6: command char 6, label key shortcut0506.
        final LinearLayout SSC6LinearLayout = (LinearLayout) rootView.findViewById(R.id.SSC6LinearLayout);
        SSC6LinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC6ImageButton)).getDrawable()).getBitmap(), "\6", 0x01, BtnClickListener.getLocalText("shortcut0506"), false);
			}
		});
        SSC6LinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC6ImageButton)).getDrawable()).getBitmap(), "\6", 0x01, BtnClickListener.getLocalText("shortcut0506"), true);
				return true;
			}
		});

        /* TextView Click */
        final TextView SSC1TextView = (TextView) rootView.findViewById(R.id.SSC1TextView);
        // The labels carry their own copies of the row handlers with identical arguments, so
        // tapping the text has the same effect as tapping the row.
        SSC1TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC1ImageButton)).getDrawable()).getBitmap(), "\1", 0x01, BtnClickListener.getLocalText("shortcut0501"), false);
			}
		});
        SSC1TextView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC1ImageButton)).getDrawable()).getBitmap(), "\1", 0x01, BtnClickListener.getLocalText("shortcut0501"), true);
				return true;
			}
		});
        final TextView SSC2TextView = (TextView) rootView.findViewById(R.id.SSC2TextView);
        SSC2TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC2ImageButton)).getDrawable()).getBitmap(), "\2", 0x01, BtnClickListener.getLocalText("shortcut0502"), false);
			}
		});
        SSC2TextView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC2ImageButton)).getDrawable()).getBitmap(), "\2", 0x01, BtnClickListener.getLocalText("shortcut0502"), true);
				return true;
			}
		});
        final TextView SSC3TextView = (TextView) rootView.findViewById(R.id.SSC3TextView);
        SSC3TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC3ImageButton)).getDrawable()).getBitmap(), "\3", 0x01, BtnClickListener.getLocalText("shortcut0503"), false);
			}
		});
        SSC3TextView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC3ImageButton)).getDrawable()).getBitmap(), "\3", 0x01, BtnClickListener.getLocalText("shortcut0503"), true);
				return true;
			}
		});
        final TextView SSC4TextView = (TextView) rootView.findViewById(R.id.SSC4TextView);
        SSC4TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC4ImageButton)).getDrawable()).getBitmap(), "\4", 0x01, BtnClickListener.getLocalText("shortcut0504"), false);
			}
		});
        SSC4TextView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC4ImageButton)).getDrawable()).getBitmap(), "\4", 0x01, BtnClickListener.getLocalText("shortcut0504"), true);
				return true;
			}
		});
        final TextView SSC5TextView = (TextView) rootView.findViewById(R.id.SSC5TextView);
        SSC5TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC5ImageButton)).getDrawable()).getBitmap(), "\5", 0x01, BtnClickListener.getLocalText("shortcut0505"), false);
			}
		});
        SSC5TextView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC5ImageButton)).getDrawable()).getBitmap(), "\5", 0x01, BtnClickListener.getLocalText("shortcut0505"), true);
				return true;
			}
		});
        final TextView SSC6TextView = (TextView) rootView.findViewById(R.id.SSC6TextView);
        SSC6TextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC6ImageButton)).getDrawable()).getBitmap(), "\6", 0x01, BtnClickListener.getLocalText("shortcut0506"), false);
			}
		});
        SSC6TextView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC6ImageButton)).getDrawable()).getBitmap(), "\6", 0x01, BtnClickListener.getLocalText("shortcut0506"), true);
				return true;
			}
		});

        /* ImageButton Click */
        final ImageButton SSC1ImageButton = (ImageButton) rootView.findViewById(R.id.SSC1ImageButton);
        // The image buttons repeat the same handlers; here the bitmap passed comes from the very
        // button that was tapped.
        SSC1ImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC1ImageButton)).getDrawable()).getBitmap(), "\1", 0x01, BtnClickListener.getLocalText("shortcut0501"), false);
			}
		});
        SSC1ImageButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC1ImageButton)).getDrawable()).getBitmap(), "\1", 0x01, BtnClickListener.getLocalText("shortcut0501"), true);
				return true;
			}
		});
        final ImageButton SSC2ImageButton = (ImageButton) rootView.findViewById(R.id.SSC2ImageButton);
        SSC2ImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC2ImageButton)).getDrawable()).getBitmap(), "\2", 0x01, BtnClickListener.getLocalText("shortcut0502"), false);
			}
		});
        SSC2ImageButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC2ImageButton)).getDrawable()).getBitmap(), "\2", 0x01, BtnClickListener.getLocalText("shortcut0502"), true);
				return true;
			}
		});
        final ImageButton SSC3ImageButton = (ImageButton) rootView.findViewById(R.id.SSC3ImageButton);
        SSC3ImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC3ImageButton)).getDrawable()).getBitmap(), "\3", 0x01, BtnClickListener.getLocalText("shortcut0503"), false);
			}
		});
        SSC3ImageButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC3ImageButton)).getDrawable()).getBitmap(), "\3", 0x01, BtnClickListener.getLocalText("shortcut0503"), true);
				return true;
			}
		});
        final ImageButton SSC4ImageButton = (ImageButton) rootView.findViewById(R.id.SSC4ImageButton);
        SSC4ImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC4ImageButton)).getDrawable()).getBitmap(), "\4", 0x01, BtnClickListener.getLocalText("shortcut0504"), false);
			}
		});
        SSC4ImageButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC4ImageButton)).getDrawable()).getBitmap(), "\4", 0x01, BtnClickListener.getLocalText("shortcut0504"), true);
				return true;
			}
		});
        final ImageButton SSC5ImageButton = (ImageButton) rootView.findViewById(R.id.SSC5ImageButton);
        SSC5ImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC5ImageButton)).getDrawable()).getBitmap(), "\5", 0x01, BtnClickListener.getLocalText("shortcut0505"), false);
			}
		});
        SSC5ImageButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC5ImageButton)).getDrawable()).getBitmap(), "\5", 0x01, BtnClickListener.getLocalText("shortcut0505"), true);
				return true;
			}
		});
        final ImageButton SSC6ImageButton = (ImageButton) rootView.findViewById(R.id.SSC6ImageButton);
        SSC6ImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC6ImageButton)).getDrawable()).getBitmap(), "\6", 0x01, BtnClickListener.getLocalText("shortcut0506"), false);
			}
		});
        SSC6ImageButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View button)
			{
				BtnClick(((BitmapDrawable)((ImageButton) rootView.findViewById(R.id.SSC6ImageButton)).getDrawable()).getBitmap(), "\6", 0x01, BtnClickListener.getLocalText("shortcut0506"), true);
				return true;
			}
		});
        
		// Runs only after all listeners are attached, handing the host the screen name and the
		// finished view.
		BtnClickListener.setLocal("ScreenSystemCommands", rootView);
        
		return rootView;
    }
	
	/**
	 * Root of the inflated layout; it is null before onCreateView, and every widget lookup in this
	 * class goes through it.
	 */
	View rootView;
	
}
