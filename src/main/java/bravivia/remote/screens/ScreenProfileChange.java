package bravivia.remote.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import bravivia.remote.ICOsettings;
import bravivia.remote.R;

public class ScreenProfileChange extends Fragment {

    //////////////////////////
    /////BUTTON BEHAVIOR/////
    ////////////////////////
    public interface onBtnClickListener{
        public void BtnClick();
        public void BtnLongClick(String layout);
        public void setLocal(String layout,View rootView);
        public String getLocalText(String id);
        public void RestoreView(String id,int position);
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
        String profileAddressTemp = ((EditText)rootView.findViewById(R.id.SPCProfileNameEditText)).getText().toString()+"@"+((EditText)rootView.findViewById(R.id.SPCProfileIPEditText)).getText().toString()+":"+((EditText)rootView.findViewById(R.id.SPCProfilePortEditText)).getText().toString();

        ICOsettings.icoBitmap=icoBMP;
        ICOsettings.icoBitmapOld=ICOsettings.icoBitmap;
        ICOsettings.type="\u0006";
        ICOsettings.minServerVer=minServerVer;
        ICOsettings.command=profileAddressTemp;
        ICOsettings.ShortcutName = ((EditText)rootView.findViewById(R.id.SPCProfileNameEditText)).getText().toString();

        if(!isLongClick) BtnClickListener.BtnLongClick("ScreenProfileChange");
        else BtnClickListener.BtnClick();
    }

    public View rootView;
    public ScreenProfileChange() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_profile_change, container, false);

        ListView SPClistView = (ListView) rootView.findViewById(R.id.SPClistView);
        SPClistView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                        BtnClickListener.RestoreView("ScreenProfileChange",position);
                    }
                }
        );

        ImageView SPCImageView=(ImageView)rootView.findViewById(R.id.SPCImageView);
        SPCImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.SPCImageView)).getDrawable()).getBitmap(),"",1,"",false);
            }
        });
        SPCImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View button) {
                BtnClick(((BitmapDrawable) ((ImageView)rootView.findViewById(R.id.SPCImageView)).getDrawable()).getBitmap(),"",1,"",true);
                return true;
            }
        });
        BtnClickListener.setLocal("ScreenProfileChange", rootView);
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BtnClickListener.RestoreView("ScreenProfileChange",-1);
    }
} ////end///
