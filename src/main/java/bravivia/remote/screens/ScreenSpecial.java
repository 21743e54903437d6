/*
 * Shows two shortcut entries, each made of an image button, a text label and a surrounding layout,
 * with tap and long-press handlers on all three views. Every handler reads the current bitmap from
 * its entry's image button at click time and passes it, with a command, a minimum server version
 * and a shortcut name, to BtnClick. BtnClick writes these into the static ICOsettings fields and
 * then calls back into the host activity. The host must implement onBtnClickListener, which
 * onAttach enforces. It must be attached before the view is built, because the handlers and the
 * final setLocal call use the listener.
 */
package bravivia.remote.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import bravivia.remote.AppSettings;
import bravivia.remote.ICOsettings;
import bravivia.remote.R;

public class ScreenSpecial extends Fragment {
	
	/**
	 * Callbacks the host activity supplies; getLocalText gives the second entry's shortcut name,
	 * and setLocal receives the inflated view under the "ScreenSpecial" key.
	 */
	public static interface onBtnClickListener {      
        public void BtnClick(); 
        public void BtnLongClick(String screen); 
        void setLocal(String screen,View rootView);
        String getLocalText(String id);
    }
	
    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView; every handler
     * and the setLocal call dereference it.
     */
    onBtnClickListener BtnClickListener;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);  
        // A failed cast is rethrown with the activity named in the message, so the fragment cannot
        // attach to a host without these callbacks.
        try{
            BtnClickListener = (onBtnClickListener) activity;    
        }
        catch(ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement onBtnClickListener");
        }  
    }
    
  	 /**
  	  * Stores the chosen entry in the static ICOsettings fields shared with the host, then runs
  	  * one host callback. For example, tapping ImageButtonSp2 stores command "miRemoteMain",
  	  * minServerVer 1 and the localized "app_name" text as ShortcutName.
  	  */
  	 void BtnClick(Bitmap icoBMP, String command, int minServerVer, String ShortcutName, boolean isLongClick) {

  			ICOsettings.icoBitmap = icoBMP;
  			// icoBitmapOld gets the same Bitmap reference as icoBitmap, so both fields start out
  			// equal.
  			ICOsettings.icoBitmapOld = ICOsettings.icoBitmap;
  			
  			ICOsettings.type = "\u00FF";
  			
  			ICOsettings.command=command;
  			ICOsettings.minServerVer=minServerVer;
  			
  			ICOsettings.ShortcutName=ShortcutName;
  			  			
  			// The ICOsettings fields are written before either callback, so they already hold this
  			// entry's values when the host code runs.
  			if (!isLongClick) {
  				BtnClickListener.BtnLongClick("ScreenSpecial");
  			} else {
  				BtnClickListener.BtnClick();  				
  			}
  			
  			
  	 	 }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	 // rootView is final so the anonymous handlers can capture it; attachToRoot is false
    	 // because the fragment framework adds the returned view itself.
    	 final View rootView = inflater.inflate(R.layout.screen_special, container, false);

    	 // Outside the "bravivia.remote" package the second icon is replaced. The click handlers
    	 // read the icon when tapped, so they pick up the replacement.
    	 if (!AppSettings.pkgName.equals("bravivia.remote")) {
    	 ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
    	 ImageButtonSp2.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher_free));
    	 }
    	 
    	 // First entry: an empty command and name with minServerVer 1. The image, the text and the
    	 // layout all make the same call, so a tap anywhere in the entry acts the same.
    	 final ImageButton ImageButtonSp1=(ImageButton) rootView.findViewById(R.id.ImageButtonSp1);
    	 ImageButtonSp1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageButton ImageButtonSp1=(ImageButton) rootView.findViewById(R.id.ImageButtonSp1);
					// The button's drawable must be a BitmapDrawable, or this cast throws
					// ClassCastException; the bitmap is read fresh on each click rather than
					// captured at creation.
					Bitmap bmp = ((BitmapDrawable) ImageButtonSp1.getDrawable()).getBitmap();
					BtnClick(bmp,"",1,"",false);
				}
			});
    	 
 		ImageButtonSp1.setOnLongClickListener(new OnLongClickListener() {
   	        public boolean onLongClick(View v)  {
   	        	ImageButton ImageButtonSp1=(ImageButton) rootView.findViewById(R.id.ImageButtonSp1);
				Bitmap bmp = ((BitmapDrawable) ImageButtonSp1.getDrawable()).getBitmap();
   	        	BtnClick(bmp,"",1,"",true);
   	        		
   			     // Returning true consumes the long press, so Android does not also deliver a
   			     // normal click for the same touch.
   			     return true;
   	        }
        });
    	 
    	 // The label repeats the image button's two handlers so that a tap on the text is treated
    	 // as a tap on the icon.
    	 TextView TextViewSp1=(TextView) rootView.findViewById(R.id.TextViewSp1);
    	 TextViewSp1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageButton ImageButtonSp1=(ImageButton) rootView.findViewById(R.id.ImageButtonSp1);
					Bitmap bmp = ((BitmapDrawable) ImageButtonSp1.getDrawable()).getBitmap();
					BtnClick(bmp,"",1,"",false);  	        	
				}
			});
    	 
    	 TextViewSp1.setOnLongClickListener(new OnLongClickListener() {
   	        public boolean onLongClick(View v)  {
   	        	ImageButton ImageButtonSp1=(ImageButton) rootView.findViewById(R.id.ImageButtonSp1);
				Bitmap bmp = ((BitmapDrawable) ImageButtonSp1.getDrawable()).getBitmap();
   	        	BtnClick(bmp,"",1,"",true);
   	        	   			     return true;
   	        }
        });
    	 
    	 // The enclosing layout gets the same pair of handlers, covering taps that land between
    	 // the icon and the text.
    	 LinearLayout LinearLayoutSp1=(LinearLayout) rootView.findViewById(R.id.LinearLayoutSp1);
    	 LinearLayoutSp1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageButton ImageButtonSp1=(ImageButton) rootView.findViewById(R.id.ImageButtonSp1);
					Bitmap bmp = ((BitmapDrawable) ImageButtonSp1.getDrawable()).getBitmap();
					BtnClick(bmp,"",1,"",false);
				}
			});
    	 LinearLayoutSp1.setOnLongClickListener(new OnLongClickListener() {
   	        public boolean onLongClick(View v)  {
   	        	ImageButton ImageButtonSp1=(ImageButton) rootView.findViewById(R.id.ImageButtonSp1);
				Bitmap bmp = ((BitmapDrawable) ImageButtonSp1.getDrawable()).getBitmap();
   	        	BtnClick(bmp,"",1,"",true);
   	        	   			     return true;
   	        }
        });
    	 
    	 
    	 // Second entry: command "miRemoteMain", and the shortcut name is looked up through
    	 // getLocalText on every click, so it follows the host's current localized text.
    	 final ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
    	 ImageButtonSp2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
					Bitmap bmp = ((BitmapDrawable) ImageButtonSp2.getDrawable()).getBitmap();
					BtnClick(bmp,"miRemoteMain",1,BtnClickListener.getLocalText("app_name"),false);
				}
			});
    	 
    	 ImageButtonSp2.setOnLongClickListener(new OnLongClickListener() {
    	        public boolean onLongClick(View v)  {
    	        	ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
    				Bitmap bmp = ((BitmapDrawable) ImageButtonSp2.getDrawable()).getBitmap();
      	        	BtnClick(bmp,"miRemoteMain",1,BtnClickListener.getLocalText("app_name"),true);
    	        		
    	        	   			     return true;
    	        }
         });
    	 
    	 TextView TextViewSp2=(TextView) rootView.findViewById(R.id.TextViewSp2);
    	 TextViewSp2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
					Bitmap bmp = ((BitmapDrawable) ImageButtonSp2.getDrawable()).getBitmap();
      	        	BtnClick(bmp,"miRemoteMain",1,BtnClickListener.getLocalText("app_name"),false);  	        	
				}
			});
    	 TextViewSp2.setOnLongClickListener(new OnLongClickListener() {
   	        public boolean onLongClick(View v)  {
   	        	ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
				Bitmap bmp = ((BitmapDrawable) ImageButtonSp2.getDrawable()).getBitmap();
   	        	BtnClick(bmp,"miRemoteMain",1,BtnClickListener.getLocalText("app_name"),true);
   	        		
   			     return true;
   	        }
        });
    	 
    	 LinearLayout LinearLayoutSp2=(LinearLayout) rootView.findViewById(R.id.LinearLayoutSp2);
    	 LinearLayoutSp2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
					Bitmap bmp = ((BitmapDrawable) ImageButtonSp2.getDrawable()).getBitmap();
  	        		BtnClick(bmp,"miRemoteMain",1,BtnClickListener.getLocalText("app_name"),false);  	        	
				}
			});
    	 LinearLayoutSp2.setOnLongClickListener(new OnLongClickListener() {
   	        public boolean onLongClick(View v)  {
   	     	ImageButton ImageButtonSp2=(ImageButton) rootView.findViewById(R.id.ImageButtonSp2);
				Bitmap bmp = ((BitmapDrawable) ImageButtonSp2.getDrawable()).getBitmap();
   	        	BtnClick(bmp,"miRemoteMain",1,BtnClickListener.getLocalText("app_name"),true);
   	        		
   			     return true;
   	        }
        });
    	 
    	 // Called after every listener is set, so the host receives a fully wired view before it
    	 // is returned.
    	 BtnClickListener.setLocal("ScreenSpecial",rootView);
		return rootView;
	}
}
