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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bravivia.remote.ICOsettings;
import bravivia.remote.R;

public class ScreenKeyboardOnline extends Fragment {

    //////////////////////////
    //////BUTTON BEHAVIOR/////
    //////////////////////////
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
        ICOsettings.type="þ";
        ICOsettings.command=command;
        ICOsettings.minServerVer=minServerVer;
        ICOsettings.ShortcutName=ShortcutName;

        if(!isLongClick) BtnClickListener.BtnLongClick("ScreenKeyboardOnline");
        else BtnClickListener.BtnClick();
    }

    public ScreenKeyboardOnline() {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.screen_keyboard_online, container, false);

        LinearLayout LLko0=(LinearLayout)rootView.findViewById(R.id.LLko0);
        LLko0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko0)).getDrawable()).getBitmap(),"\0",2,BtnClickListener.getLocalText("shortcut0300"),false);
            }
        });
        LLko0.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko0)).getDrawable()).getBitmap(), "\0", 2, BtnClickListener.getLocalText("shortcut0300"), true);
                return true;
            }
        });

        ImageButton IBko0=(ImageButton)rootView.findViewById(R.id.IBko0);
        IBko0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko0)).getDrawable()).getBitmap(),"\0",2,BtnClickListener.getLocalText("shortcut0300"),false);
            }
        });
        IBko0.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko0)).getDrawable()).getBitmap(),"\0",2,BtnClickListener.getLocalText("shortcut0300"),true);
                return true;
            }
        });

        TextView TVko0=(TextView)rootView.findViewById(R.id.TVko0);
        TVko0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko0)).getDrawable()).getBitmap(),"\0",2,BtnClickListener.getLocalText("shortcut0300"),false);
            }
        });
        TVko0.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko0)).getDrawable()).getBitmap(),"\0",2,BtnClickListener.getLocalText("shortcut0300"),true);
                return true;
            }
        });

        LinearLayout LLko1=(LinearLayout)rootView.findViewById(R.id.LLko1);
        LLko1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko1)).getDrawable()).getBitmap(),"\u0001",1,BtnClickListener.getLocalText("shortcut0301"),false);
            }
        });
        LLko1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko1)).getDrawable()).getBitmap(), "\u0001", 1, BtnClickListener.getLocalText("shortcut0301"), true);
                return true;
            }
        });

        ImageButton IBko1=(ImageButton)rootView.findViewById(R.id.IBko1);
        IBko1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko1)).getDrawable()).getBitmap(),"\u0001",1,BtnClickListener.getLocalText("shortcut0301"),false);
            }
        });
        IBko1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko1)).getDrawable()).getBitmap(),"\u0001",1,BtnClickListener.getLocalText("shortcut0301"),true);
                return true;
            }
        });

        TextView TVko1=(TextView)rootView.findViewById(R.id.TVko1);
        TVko1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko1)).getDrawable()).getBitmap(),"\u0001",1,BtnClickListener.getLocalText("shortcut0301"),false);
            }
        });
        TVko1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko1)).getDrawable()).getBitmap(),"\u0001",1,BtnClickListener.getLocalText("shortcut0301"),true);
                return true;
            }
        });

        LinearLayout LLko2=(LinearLayout)rootView.findViewById(R.id.LLko2);
        LLko2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko2)).getDrawable()).getBitmap(),"\u0002",2,BtnClickListener.getLocalText("shortcut0302"),false);
            }
        });
        LLko2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko2)).getDrawable()).getBitmap(), "\u0002", 2, BtnClickListener.getLocalText("shortcut0302"), true);
                return true;
            }
        });

        ImageButton IBko2=(ImageButton)rootView.findViewById(R.id.IBko2);
        IBko2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko2)).getDrawable()).getBitmap(),"\u0002",2,BtnClickListener.getLocalText("shortcut0302"),false);
            }
        });
        IBko2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko2)).getDrawable()).getBitmap(),"\u0002",2,BtnClickListener.getLocalText("shortcut0302"),true);
                return true;
            }
        });

        TextView TVko2=(TextView)rootView.findViewById(R.id.TVko2);
        TVko2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko2)).getDrawable()).getBitmap(),"\u0002",2,BtnClickListener.getLocalText("shortcut0302"),false);
            }
        });
        TVko2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.IBko2)).getDrawable()).getBitmap(),"\u0002",2,BtnClickListener.getLocalText("shortcut0302"),true);
                return true;
            }
        });

        BtnClickListener.setLocal("ScreenKeyboardOnline", rootView);
        return rootView;
    }
} ////end///
