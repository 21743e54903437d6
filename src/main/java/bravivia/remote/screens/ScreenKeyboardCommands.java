package bravivia.remote.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import bravivia.remote.ICOsettings;
import bravivia.remote.R;

public class ScreenKeyboardCommands extends Fragment implements OnTouchListener {

	public interface onBtnClickListener {
		public void KeyboardKeyClear();
		public void KeyboardKeyUndo();
		public void KeyboardKeyPressed(int keyCode);
		public String getLocalText(String LocalName);
		public void setLocal(final String FragmentName, final View rootView);
		public void RestoreView(String FragmentName, int position);
		public void ConfirmNotClose(boolean startOption);
    }
	
	onBtnClickListener BtnClickListener;
	
	View rootView;
	float x, y;
	String st;
	
	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);

		try {
			BtnClickListener = (onBtnClickListener) activity;
			
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onBtnClickListener");
		}

	}	
	
	void BtnClick(Bitmap icoBMP, int minServerVer, String ShortcutName, boolean isLongClick) {
		ICOsettings.icoBitmap = icoBMP;
		ICOsettings.icoBitmapOld = ICOsettings.icoBitmap;
		ICOsettings.type = "\u0002"; 
		ICOsettings.minServerVer = minServerVer;
		ICOsettings.ShortcutName = ShortcutName;
		BtnClickListener.ConfirmNotClose(isLongClick);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//Setting views
		
		rootView = inflater.inflate(R.layout.screen_keyboard_commands, container, false);
		
		//Keyboard imageView
		ImageView KeyboardImageView = (ImageView) rootView.findViewById(R.id.KeyboardImageView);
		KeyboardImageView.setOnTouchListener(this);
		
		//ok button
		Button ScreenKeyboardCommandsOkButton = (Button) rootView.findViewById(R.id.ScreenKeyboardCommandsOkButton);
		ScreenKeyboardCommandsOkButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				String st_kod = ((EditText) rootView.findViewById(R.id.editText2)).getText().toString();
				if(!st_kod.equals("0") && !st_kod.equals("")) BtnClickListener.KeyboardKeyPressed(Integer.valueOf(st_kod));
		}});
		
		//Undo button
		Button ScreenKeyboardCommandsUndoButton = (Button) rootView.findViewById(R.id.ScreenKeyboardCommandsUndoButton);
		ScreenKeyboardCommandsUndoButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				BtnClickListener.KeyboardKeyUndo();
		}});
		
		//Clear button
		Button ScreenKeyboardCommandsClearButton = (Button) rootView.findViewById(R.id.ScreenKeyboardCommandsClearButton);
		ScreenKeyboardCommandsClearButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				BtnClickListener.KeyboardKeyClear();
		}});
		
		//Btn Keyboard icon
		ImageView ScreenKeyboardCommandsImageView = (ImageView) rootView.findViewById(R.id.ScreenKeyboardCommandsImageView);
		ScreenKeyboardCommandsImageView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				BtnClick(((BitmapDrawable)((ImageView) rootView.findViewById(R.id.ScreenKeyboardCommandsImageView)).getDrawable()).getBitmap(), 1, BtnClickListener.getLocalText("shortcut0301"), false);
		}});
		
		//Btn Keyboard icon long click
		ScreenKeyboardCommandsImageView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v){
				BtnClick(((BitmapDrawable)((ImageView) rootView.findViewById(R.id.ScreenKeyboardCommandsImageView)).getDrawable()).getBitmap(), 1, BtnClickListener.getLocalText("shortcut0301"), true);
				return true;
		}});		
		
		//Btn Keyboard text
		TextView ScreenKeyboardCommandsTextView = (TextView) rootView.findViewById(R.id.ScreenKeyboardCommandsTextView);
		ScreenKeyboardCommandsTextView.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				BtnClick(((BitmapDrawable)((ImageView) rootView.findViewById(R.id.ScreenKeyboardCommandsImageView)).getDrawable()).getBitmap(), 1, BtnClickListener.getLocalText("shortcut0301"), false);
		}});
		
		//Btn Keyboard text long click
		ScreenKeyboardCommandsTextView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v){
				BtnClick(((BitmapDrawable)((ImageView) rootView.findViewById(R.id.ScreenKeyboardCommandsImageView)).getDrawable()).getBitmap(), 1, BtnClickListener.getLocalText("shortcut0301"), true);
				return true;
				}
		});		
		
		//list with virtual keys
		ListView VKKeysListView = (ListView) rootView.findViewById(R.id.VKKeysListView);
		VKKeysListView.setOnItemClickListener(new OnItemClickListener() {
	        @Override                       
	        public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
	        	switch(position){
	        	
	        	case 0:  BtnClickListener.KeyboardKeyPressed(166); break;
	        	case 1:  BtnClickListener.KeyboardKeyPressed(167); break;	     
	        	case 2:  BtnClickListener.KeyboardKeyPressed(169); break;	 
	        	case 3:  BtnClickListener.KeyboardKeyPressed(168); break;	 
	        	case 4:  BtnClickListener.KeyboardKeyPressed(172); break;	 
	        	case 5:  BtnClickListener.KeyboardKeyPressed(174); break;	 
	        	case 6:  BtnClickListener.KeyboardKeyPressed(175); break;	 
	        	case 7:  BtnClickListener.KeyboardKeyPressed(173); break;	 
	        	case 8:  BtnClickListener.KeyboardKeyPressed(177); break;	 
	        	case 9:  BtnClickListener.KeyboardKeyPressed(176); break;	 
	        	case 10: BtnClickListener.KeyboardKeyPressed(179); break;	 
	        	case 11: BtnClickListener.KeyboardKeyPressed(178); break;	 
	        	case 12: BtnClickListener.KeyboardKeyPressed(170); break;	
	        	case 13: BtnClickListener.KeyboardKeyPressed(180); break;	
	        	case 14: BtnClickListener.KeyboardKeyPressed(181); break;	
	        	case 15: BtnClickListener.KeyboardKeyPressed(182); break;	
	        	case 16: BtnClickListener.KeyboardKeyPressed(183); break;	
	        	
	        	}
	        }
		});
		
		return rootView;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			st="";
			int width = rootView.findViewById(R.id.KeyboardImageView).getWidth();
			int height = rootView.findViewById(R.id.KeyboardImageView).getHeight();
			// map touch point onto the 1063 x 440 keyboard image coordinates
			x=event.getX();
			x=x*1063/width;
			y=event.getY();
			y=y*440/height;

			if(y>=0 & y<=60){
				if(x>=0 & x<= 60)  BtnClickListener.KeyboardKeyPressed(  27);
				if(x>=84 & x<=144)  BtnClickListener.KeyboardKeyPressed( 112);
				if(x>=145 & x<=205)  BtnClickListener.KeyboardKeyPressed(113);
				if(x>=206 & x<=266)  BtnClickListener.KeyboardKeyPressed(114);
				if(x>=267 & x<=327)  BtnClickListener.KeyboardKeyPressed(115);
				if(x>=356 & x<=416)  BtnClickListener.KeyboardKeyPressed(116);
				if(x>=417 & x<=477)  BtnClickListener.KeyboardKeyPressed(117);
				if(x>=478 & x<=538)  BtnClickListener.KeyboardKeyPressed(118);
				if(x>=539 & x<=599)  BtnClickListener.KeyboardKeyPressed(119);
				if(x>=627 & x<=687)  BtnClickListener.KeyboardKeyPressed(120);
				if(x>=688 & x<=748)  BtnClickListener.KeyboardKeyPressed(121);
				if(x>=749 & x<=809)  BtnClickListener.KeyboardKeyPressed(122);
				if(x>=810 & x<=870)  BtnClickListener.KeyboardKeyPressed(123);
				if(x>=881 & x<=941)  BtnClickListener.KeyboardKeyPressed( 44);
				if(x>=942 & x<=1002)  BtnClickListener.KeyboardKeyPressed(145);
				if(x>=1003 & x<=1063)  BtnClickListener.KeyboardKeyPressed( 19);
			}
			
			if(y>=61 & y<=121){
				if(x>=0 & x<= 60)  BtnClickListener.KeyboardKeyPressed(192);
				if(x>=61 & x<=121)  BtnClickListener.KeyboardKeyPressed( 49);
				if(x>=122 & x<=182)  BtnClickListener.KeyboardKeyPressed( 50);
				if(x>=183 & x<=243)  BtnClickListener.KeyboardKeyPressed( 51);
				if(x>=244 & x<=304)  BtnClickListener.KeyboardKeyPressed( 52);
				if(x>=305 & x<=365)  BtnClickListener.KeyboardKeyPressed( 53);
				if(x>=366 & x<=426)  BtnClickListener.KeyboardKeyPressed( 54);
				if(x>=427 & x<=487)  BtnClickListener.KeyboardKeyPressed( 55);
				if(x>=488 & x<=548)  BtnClickListener.KeyboardKeyPressed( 56);
				if(x>=549 & x<=609)  BtnClickListener.KeyboardKeyPressed( 57);
				if(x>=610 & x<=670)  BtnClickListener.KeyboardKeyPressed( 48);
				if(x>=671 & x<=731)  BtnClickListener.KeyboardKeyPressed( 189);
				if(x>=732 & x<=792)  BtnClickListener.KeyboardKeyPressed( 187);
				if(x>=793 & x<=870)  BtnClickListener.KeyboardKeyPressed( 8);
			}
			
			if(y>=122 & y<=182){
				if(x>=0 & x<=77)  BtnClickListener.KeyboardKeyPressed(  9);
				if(x>=78 & x<=138)  BtnClickListener.KeyboardKeyPressed(  81);
				if(x>=139 & x<=199)  BtnClickListener.KeyboardKeyPressed(  87);
				if(x>=200 & x<=260)  BtnClickListener.KeyboardKeyPressed(  69);
				if(x>=261 & x<=321)  BtnClickListener.KeyboardKeyPressed(  82);
				if(x>=322 & x<=382)  BtnClickListener.KeyboardKeyPressed(  84);
				if(x>=383 & x<=443)  BtnClickListener.KeyboardKeyPressed(  89);
				if(x>=444 & x<=504)  BtnClickListener.KeyboardKeyPressed(  85);
				if(x>=505 & x<=565)  BtnClickListener.KeyboardKeyPressed(  73);
				if(x>=566 & x<=626)  BtnClickListener.KeyboardKeyPressed(  79);
				if(x>=627 & x<=687)  BtnClickListener.KeyboardKeyPressed(  80);
				if(x>=688 & x<=748)  BtnClickListener.KeyboardKeyPressed( 219);
				if(x>=749 & x<=809)  BtnClickListener.KeyboardKeyPressed( 221);
				if(x>=810 & x<=870)  BtnClickListener.KeyboardKeyPressed( 220);
				if(x>=881 & x<=941)  BtnClickListener.KeyboardKeyPressed(  45);
				if(x>=942 & x<=1002)  BtnClickListener.KeyboardKeyPressed(  36);
				if(x>=1003 & x<=1063)  BtnClickListener.KeyboardKeyPressed(  33);
			}
			
			if(y>=183 & y<=243){
				if(x>=0 & x<=94)  BtnClickListener.KeyboardKeyPressed( 20);
				if(x>=95 & x<=155)  BtnClickListener.KeyboardKeyPressed( 65);
				if(x>=156 & x<=216)  BtnClickListener.KeyboardKeyPressed( 83);
				if(x>=217 & x<=277)  BtnClickListener.KeyboardKeyPressed( 68);
				if(x>=278 & x<=338)  BtnClickListener.KeyboardKeyPressed( 70);
				if(x>=339 & x<=399)  BtnClickListener.KeyboardKeyPressed( 71);
				if(x>=400 & x<=460)  BtnClickListener.KeyboardKeyPressed( 72);
				if(x>=461 & x<=521)  BtnClickListener.KeyboardKeyPressed( 74);
				if(x>=522 & x<=582)  BtnClickListener.KeyboardKeyPressed( 75);
				if(x>=583 & x<=643)  BtnClickListener.KeyboardKeyPressed( 76);
				if(x>=644 & x<=704)  BtnClickListener.KeyboardKeyPressed( 186);
				if(x>=705 & x<=765)  BtnClickListener.KeyboardKeyPressed( 222);
				if(x>=766 & x<=870)  BtnClickListener.KeyboardKeyPressed( 13);
				if(x>=881 & x<=941)  BtnClickListener.KeyboardKeyPressed( 46);
				if(x>=942 & x<=1002)  BtnClickListener.KeyboardKeyPressed( 35);
				if(x>=1003 & x<=1063)  BtnClickListener.KeyboardKeyPressed( 34);
			}
			
			if(y>=244 & y<=304){
				if(x>=0 & x<=111)  BtnClickListener.KeyboardKeyPressed( 16);
				if(x>=112 & x<=172)  BtnClickListener.KeyboardKeyPressed( 90);
				if(x>=173 & x<=233)  BtnClickListener.KeyboardKeyPressed( 88);
				if(x>=234 & x<=294)  BtnClickListener.KeyboardKeyPressed( 67);
				if(x>=295 & x<=355)  BtnClickListener.KeyboardKeyPressed( 86);
				if(x>=356 & x<=416)  BtnClickListener.KeyboardKeyPressed( 66);
				if(x>=417 & x<=477)  BtnClickListener.KeyboardKeyPressed( 78);
				if(x>=478 & x<=538)  BtnClickListener.KeyboardKeyPressed( 77);
				if(x>=539 & x<=599)  BtnClickListener.KeyboardKeyPressed( 188);
				if(x>=600 & x<=660)  BtnClickListener.KeyboardKeyPressed( 190);
				if(x>=661 & x<=721)  BtnClickListener.KeyboardKeyPressed( 191);
				if(x>=722 & x<=870)  BtnClickListener.KeyboardKeyPressed( 16);
				if(x>=942 & x<=1002)  BtnClickListener.KeyboardKeyPressed( 38);
			}
			
			if(y>=305 & y<=365){
				if(x>=0 & x<=94)  BtnClickListener.KeyboardKeyPressed( 17);
				if(x>=95 & x<=189)  BtnClickListener.KeyboardKeyPressed( 91);
				if(x>=190 & x<=284)  BtnClickListener.KeyboardKeyPressed( 18);
				if(x>=285 & x<=491)  BtnClickListener.KeyboardKeyPressed( 32);
				if(x>=492 & x<=586)  BtnClickListener.KeyboardKeyPressed( 18);
				if(x>=587 & x<=681)  BtnClickListener.KeyboardKeyPressed( 92);
				if(x>=682 & x<=776)  BtnClickListener.KeyboardKeyPressed( 93);
				if(x>=777 & x<=871)  BtnClickListener.KeyboardKeyPressed( 17);
				if(x>=881 & x<=941)  BtnClickListener.KeyboardKeyPressed( 37);
				if(x>=942 & x<=1002)  BtnClickListener.KeyboardKeyPressed( 40);
				if(x>=1003 & x<=1063)  BtnClickListener.KeyboardKeyPressed( 39);
			}
			
			if(y>=380 & y<=440){
				if(x>=0 & x<= 60)  BtnClickListener.KeyboardKeyPressed(  144);
				if(x>=70 & x<=130)  BtnClickListener.KeyboardKeyPressed( 97);
				if(x>=131 & x<=191)  BtnClickListener.KeyboardKeyPressed( 98);
				if(x>=192 & x<=252)  BtnClickListener.KeyboardKeyPressed( 99);
				if(x>=253 & x<=313)  BtnClickListener.KeyboardKeyPressed(100);
				if(x>=314 & x<=374)  BtnClickListener.KeyboardKeyPressed(101);
				if(x>=375 & x<=435)  BtnClickListener.KeyboardKeyPressed(102);
				if(x>=436 & x<=496)  BtnClickListener.KeyboardKeyPressed(103);
				if(x>=497 & x<=557)  BtnClickListener.KeyboardKeyPressed(104);
				if(x>=558 & x<=618)  BtnClickListener.KeyboardKeyPressed(105);
				if(x>=619 & x<=679)  BtnClickListener.KeyboardKeyPressed( 96);
				if(x>=680 & x<=740)  BtnClickListener.KeyboardKeyPressed( 110);
				if(x>=751 & x<=811)  BtnClickListener.KeyboardKeyPressed( 111);
				if(x>=812 & x<=872)  BtnClickListener.KeyboardKeyPressed( 106);
				if(x>=873 & x<=933)  BtnClickListener.KeyboardKeyPressed( 109);
				if(x>=934 & x<=994)  BtnClickListener.KeyboardKeyPressed( 107);
				if(x>=1003 & x<=1063)  BtnClickListener.KeyboardKeyPressed( 13);
			}
		}
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		BtnClickListener.setLocal("ScreenKeyboardCommands", rootView);
		BtnClickListener.RestoreView("ScreenKeyboardCommands", 0);
	}

}
