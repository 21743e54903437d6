package bravivia.remote.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import bravivia.remote.ICOsettings;
import bravivia.remote.R;

public class ScreenVolumeCommands extends Fragment {
	 boolean isDecrease;
	 // The percent each icon was made with; make and edit send this one
	 int setPercent;
	 int changePercent;
	public static interface onBtnClickListener {      
        public void BtnClick(); 
        public void BtnLongClick(String screen); 
        void setLocal(String screen,View rootView);
        String getLocalText(String id);
        void makeVolumeIco(int percent);
        void makeChangeVolumeIco(boolean isUp,int percent);
    }
	
    onBtnClickListener BtnClickListener;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);  
        try{
            BtnClickListener = (onBtnClickListener) activity;    
        }
        catch(ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement onBtnClickListener");
        }  
    }
    
  	 void BtnClick(Bitmap icoBMP, String command, int minServerVer, String ShortcutName, boolean isLongClick) {

  			ICOsettings.icoBitmap = icoBMP;
  			ICOsettings.icoBitmapOld = ICOsettings.icoBitmap;
  			
  			ICOsettings.type = "\u0003";
  			
  			ICOsettings.command=command;
  			ICOsettings.minServerVer=minServerVer;
  			
  			ICOsettings.ShortcutName=ShortcutName;
  			  			
  			if (isLongClick) {
  				BtnClickListener.BtnLongClick("ScreenVolumeCommands");
  			} else {
  				BtnClickListener.BtnClick();  				
  			}
  	 	 }
  	 
  	 
  	 public View rootView;
  	 
  	 @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	 rootView = inflater.inflate(R.layout.screen_volume, container, false);
    	
    	 Button SVCSetVolumeButton=(Button) rootView.findViewById(R.id.SVCSetVolumeButton);
    	 SVCSetVolumeButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EditText SVCSetVolumeEditText=(EditText) rootView.findViewById(R.id.SVCSetVolumeEditText);
					if (SVCSetVolumeEditText.getText().toString().equals("")) {
						SVCSetVolumeEditText.setText("0");	
					}    			
					int percent = Integer.valueOf(SVCSetVolumeEditText.getText().toString());
	    			if (percent > 100) {
	    				percent=100;
	    				SVCSetVolumeEditText.setText("100");
	    			}
	    			
	    			BtnClickListener.makeVolumeIco(percent);
	    			setPercent=percent;
	    			
	    			rootView.findViewById(R.id.SVCMakeSetVolumeButton).setEnabled(true);	    			
	    			rootView.findViewById(R.id.SVCEditSetVolumeButton).setEnabled(true);
				}
			});
    	 final Button SVCChangeIncVolumeButton=(Button) rootView.findViewById(R.id.SVCChangeIncVolumeButton);
    	 SVCChangeIncVolumeButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EditText SVCSChangeVolumeEditText=(EditText) rootView.findViewById(R.id.SVCChangeVolumeEditText);
					if (SVCSChangeVolumeEditText.getText().toString().equals("")) {
						SVCSChangeVolumeEditText.setText("0");	
					}    			
					int percent = Integer.valueOf(SVCSChangeVolumeEditText.getText().toString());
	    			if (percent > 100) {
	    				percent=100;
	    				SVCSChangeVolumeEditText.setText("100");
	    			}
	    			
	    			BtnClickListener.makeChangeVolumeIco(true,percent);
	    			changePercent=percent;
	    			
	    			rootView.findViewById(R.id.SVCMakeChangeVolumeButton).setEnabled(true);
	    			rootView.findViewById(R.id.SVCEditChangeVolumeButton).setEnabled(true);
	    			isDecrease=false;
				}
			});
    	 final Button SVCChangeDecVolumeButton=(Button) rootView.findViewById(R.id.SVCChangeDecVolumeButton);
    	 SVCChangeDecVolumeButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EditText SVCSChangeVolumeEditText=(EditText) rootView.findViewById(R.id.SVCChangeVolumeEditText);
					if (SVCSChangeVolumeEditText.getText().toString().equals("")) {
						SVCSChangeVolumeEditText.setText("0");	
					}    			
					int percent = Integer.valueOf(SVCSChangeVolumeEditText.getText().toString());
	    			if (percent > 100) {
	    				percent=100;
	    				SVCSChangeVolumeEditText.setText("100");
	    			}
	    			
	    			BtnClickListener.makeChangeVolumeIco(false,percent);
	    			changePercent=percent;
	    			
	    			rootView.findViewById(R.id.SVCMakeChangeVolumeButton).setEnabled(true);
	    			rootView.findViewById(R.id.SVCEditChangeVolumeButton).setEnabled(true);
	    			isDecrease=true;
				}
			});
    	 
    	 final Button SVCMakeSetVolumeButton=(Button) rootView.findViewById(R.id.SVCMakeSetVolumeButton);
    	 SVCMakeSetVolumeButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bitmap bmp = ((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.SVCSetVolumeImageView)).getDrawable()).getBitmap();
					BtnClick(bmp,"="+(char)setPercent,1,BtnClickListener.getLocalText("shortcut0201")+setPercent+"%",false);	
				}
			});
    	 Button SVCEditSetVolumeButton=(Button) rootView.findViewById(R.id.SVCEditSetVolumeButton);
    	 SVCEditSetVolumeButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bitmap bmp = ((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.SVCSetVolumeImageView)).getDrawable()).getBitmap();
					BtnClick(bmp,"="+(char)setPercent,1,BtnClickListener.getLocalText("shortcut0201")+setPercent+"%",true);	
				}
			});
    	 
    	 final Button SVCMakeChangeVolumeButton=(Button) rootView.findViewById(R.id.SVCMakeChangeVolumeButton);
    	 SVCMakeChangeVolumeButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					String st;
					if (isDecrease) {
						st = "-";
					} else {
						st = "+";
					}
					
					Bitmap bmp = ((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.SVCSChangeVolumeImageView)).getDrawable()).getBitmap();
					BtnClick(bmp,st+(char)changePercent,1,BtnClickListener.getLocalText("shortcut0201")+st+changePercent+"%",false);	
				}
			});
    	 
    	 Button SVCEditChangeVolumeButton=(Button) rootView.findViewById(R.id.SVCEditChangeVolumeButton);
    	 SVCEditChangeVolumeButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String st;
					if (isDecrease) {
						st = "-";
					} else {
						st = "+";
					}
					
					Bitmap bmp = ((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.SVCSChangeVolumeImageView)).getDrawable()).getBitmap();
					BtnClick(bmp,st+(char)changePercent,1,BtnClickListener.getLocalText("shortcut0201")+st+changePercent+"%",true);	
				}
			});
    	 
    	 BtnClickListener.setLocal("ScreenVolumeCommands",rootView);
    	 
		return rootView;

    	 
	}
}
