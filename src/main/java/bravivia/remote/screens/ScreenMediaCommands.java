package bravivia.remote.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import bravivia.remote.ICOsettings;
import bravivia.remote.R;

public class ScreenMediaCommands extends Fragment {

    //////////////////////////
    /////BUTTON BEHAVIOR/////
    ////////////////////////
    public interface onBtnClickListener{
        public void BtnClick();
        public void BtnLongClick(String layout);
        public void setLocal(String layout,View rootView);
        public String getLocalText(String id);
    }
    onBtnClickListener BtnClickListener;

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        try {
            BtnClickListener = (onBtnClickListener)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onBtnClickListener");
        }
    }
    void BtnClick(Bitmap icoBMP,String command,int minServerVer,String ShortcutName,boolean isLongClick){
        ICOsettings.icoBitmap=icoBMP;
        ICOsettings.icoBitmapOld=ICOsettings.icoBitmap;
        ICOsettings.type="\u0001";
        ICOsettings.command=command;
        ICOsettings.minServerVer=minServerVer;
        ICOsettings.ShortcutName = ShortcutName;

        if(!isLongClick) BtnClickListener.BtnLongClick("ScreenMediaCommands");
        else BtnClickListener.BtnClick();
    }

    public ScreenMediaCommands() {}

    public View rootView;
    void getData(int id,boolean isLong,View rootView){
        String command="";
        int bmpId=0;
        String name="";
        if((id==R.id.MMPlay)||(id==R.id.MMbtnPlay)||(id==R.id.MMtextPlay)) {
            bmpId = R.id.MMbtnPlay;
            command = "\u0001";
            name="Play";
        }
        if((id==R.id.MMPrev)||(id==R.id.MMbtnPrev)||(id==R.id.MMtextPrev)) {
            bmpId = R.id.MMbtnPrev;
            command = "\u0002";
            name="Prev";
        }
        if((id==R.id.MMNext)||(id==R.id.MMbtnNext)||(id==R.id.MMtextNext)) {
            bmpId = R.id.MMbtnNext;
            command = "\u0003";
            name="Next";
        }
        if((id==R.id.MMStop)||(id==R.id.MMbtnStop)||(id==R.id.MMtextStop)) {
            bmpId = R.id.MMbtnStop;
            command = "\u0004";
            name="Stop";
        }
        if((id==R.id.MMVolumeUp)||(id==R.id.MMbtnVolumeUp)||(id==R.id.MMtextVolumeUp)) {
            bmpId = R.id.MMbtnVolumeUp;
            command = "\u0005";
            name="VolumeUP";
        }
        if((id==R.id.MMVolumeDown)||(id==R.id.MMbtnVolumeDown)||(id==R.id.MMtextVolumeDown)) {
            bmpId = R.id.MMbtnVolumeDown;
            command = "\u0006";
            name="VolumeDown";
        }
        if((id==R.id.MMMute)||(id==R.id.MMbtnMute)||(id==R.id.MMtextMute)) {
            bmpId = R.id.MMbtnMute;
            command = "\u0007";
            name="Mute";
        }
        BtnClick(((BitmapDrawable) ((ImageButton)rootView.findViewById(bmpId)).getDrawable()).getBitmap(),command,1,name,isLong);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_media, container, false);

        View.OnClickListener click =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(v.getId(),false,rootView);
            }
        };

        View.OnLongClickListener longClick=new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getData(v.getId(),true, rootView);
                return true;
            }
        };

        rootView.findViewById(R.id.MMPlay).setOnClickListener(click);
        rootView.findViewById(R.id.MMbtnPlay).setOnClickListener(click);
        rootView.findViewById(R.id.MMtextPlay).setOnClickListener(click);
        rootView.findViewById(R.id.MMPrev).setOnClickListener(click);
        rootView.findViewById(R.id.MMbtnPrev).setOnClickListener(click);
        rootView.findViewById(R.id.MMtextPrev).setOnClickListener(click);
        rootView.findViewById(R.id.MMNext).setOnClickListener(click);
        rootView.findViewById(R.id.MMbtnNext).setOnClickListener(click);
        rootView.findViewById(R.id.MMtextNext).setOnClickListener(click);
        rootView.findViewById(R.id.MMStop).setOnClickListener(click);
        rootView.findViewById(R.id.MMbtnStop).setOnClickListener(click);
        rootView.findViewById(R.id.MMtextStop).setOnClickListener(click);
        rootView.findViewById(R.id.MMVolumeUp).setOnClickListener(click);
        rootView.findViewById(R.id.MMbtnVolumeUp).setOnClickListener(click);
        rootView.findViewById(R.id.MMtextVolumeUp).setOnClickListener(click);
        rootView.findViewById(R.id.MMVolumeDown).setOnClickListener(click);
        rootView.findViewById(R.id.MMbtnVolumeDown).setOnClickListener(click);
        rootView.findViewById(R.id.MMtextVolumeDown).setOnClickListener(click);
        rootView.findViewById(R.id.MMMute).setOnClickListener(click);
        rootView.findViewById(R.id.MMbtnMute).setOnClickListener(click);
        rootView.findViewById(R.id.MMtextMute).setOnClickListener(click);

        rootView.findViewById(R.id.MMPlay).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMbtnPlay).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMtextPlay).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMPrev).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMbtnPrev).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMtextPrev).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMNext).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMbtnNext).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMtextNext).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMStop).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMbtnStop).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMtextStop).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMVolumeUp).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMbtnVolumeUp).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMtextVolumeUp).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMVolumeDown).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMbtnVolumeDown).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMtextVolumeDown).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMMute).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMbtnMute).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.MMtextMute).setOnLongClickListener(longClick);

        BtnClickListener.setLocal("ScreenMediaCommands", rootView);
        return rootView;
    }
} ////end///
