/*
 * Shows a grid of shortcut buttons and turns a tap or long press on any part of a shortcut (its
 * layout, image or label) into a shared shortcut description. onCreateView inflates the layout and
 * gives every such view one click listener and one long-click listener. Both listeners call
 * getData with the view's id and a long-press flag. getData resolves the id to the shortcut's
 * image button, command string and name. BtnClick then copies these, with the button's bitmap,
 * into the static ICOsettings fields and hands control to the host activity. The host must
 * implement onBtnClickListener, which onAttach checks and which the lifecycle runs before
 * onCreateView's call to setLocal.
 */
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

/**
 * Keeps no shortcut state of its own: each press writes straight into the static ICOsettings
 * fields and is then passed on to the host activity.
 */
public class ScreenYouTube extends Fragment {

    /**
     * The host activity, seen through the callback interface. It is assigned in onAttach and is
     * null until then, so onCreateView and the click handlers depend on attachment having happened
     * first.
     */
    onBtnClickListener BtnClickListener;

    /**
     * The contract the host activity must implement. This fragment calls BtnClick, BtnLongClick
     * and setLocal, passing "ScreenYouTube" to identify the screen.
     */
    public interface onBtnClickListener {
        void BtnClick();
        void BtnLongClick(String actualScreen);
        void showToast(String text);
        String getLocalText(String textName);
        void setLocal(String actualScreen, View rootView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast throws if the activity does not implement the interface. The catch rethrows
            // with the activity's name in the message, so the error surfaces when the fragment is
            // attached, before any view or press uses the listener.
            BtnClickListener = (onBtnClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onBtnClickListener");
        }
    }

    /**
     * Publishes one shortcut to the shared ICOsettings fields and then notifies the host. Neither
     * host callback takes the shortcut's data as arguments, so the fields must be written before
     * either callback is called.
     */
    void BtnClick(Bitmap icoBMP, String command, int minServerVer, String ShortcutName, boolean isLongClick){

        // icoBitmapOld is assigned after icoBitmap, so both end up referring to the same bitmap,
        // icoBMP. The type field is cleared to an empty string on every press.
        ICOsettings.icoBitmap = icoBMP;
        ICOsettings.icoBitmapOld = ICOsettings.icoBitmap;
        ICOsettings.type = "";
        ICOsettings.command = command;
        ICOsettings.minServerVer = minServerVer;
        ICOsettings.ShortcutName = ShortcutName;

        // A short press (isLongClick false, from the click listener) calls BtnLongClick with this
        // screen's name, and a long press calls BtnClick. The host can tell the two cases apart
        // only by which method is invoked, so keep this mapping in step with the flags the
        // listeners pass.
        if (isLongClick == false) {
            BtnClickListener.BtnLongClick("ScreenYouTube");
        } else {
            BtnClickListener.BtnClick();
        }
    }

    /**
     * Resolves a clicked view id to its shortcut using independent if statements rather than
     * else-if; since resource ids are distinct, at most one branch matches. Every view given a
     * listener in onCreateView appears in exactly one branch, so a new view must be added here as
     * well as in both listener blocks.
     */
    void getData(int Id, boolean isLongClick, final View rootView) {
        // These defaults stay only if no branch matches, which does not happen for the ids wired
        // in onCreateView.
        String command = "";
        int ImageButtonId = 0;
        String ShortcutName = "";

        // Map the clicked view to its shortcut button, key command and name
        if( Id == R.id.LinearLayoutYt11
                || Id == R.id.ImageButtonYt11
                || Id == R.id.textViewYt11 ) {ImageButtonId = R.id.ImageButtonYt11; command = "KK"; ShortcutName = "pause/play";} // K
        // The layout, image and label of a shortcut all map to the same image button, so a press
        // anywhere on the row yields the same icon. This entry and the others with an empty
        // command still reach BtnClick, with command "" and their name.
        if( Id == R.id.LinearLayoutYt12
                || Id == R.id.ImageButtonYt12
                || Id == R.id.textViewYt12 ) {ImageButtonId = R.id.ImageButtonYt12; command = ""; ShortcutName = "inc speed";}
        if( Id == R.id.LinearLayoutYt13
                || Id == R.id.ImageButtonYt13
                || Id == R.id.textViewYt13 ) {ImageButtonId = R.id.ImageButtonYt13; command = ""; ShortcutName = "dec speed";}
        if( Id == R.id.LinearLayoutYt14
                || Id == R.id.ImageButtonYt14
                || Id == R.id.textViewYt14 ) {ImageButtonId = R.id.ImageButtonYt14; command = "FF"; ShortcutName = "full screen";} // F

        // These two shortcuts carry a command but an empty name, so ICOsettings.ShortcutName is
        // set to "" for them.
        if( Id == R.id.LinearLayoutYt21
                || Id == R.id.ImageButtonYt21
                || Id == R.id.textViewYt21 ) {ImageButtonId = R.id.ImageButtonYt21; command = "JJ"; ShortcutName = "";} // J
        if( Id == R.id.LinearLayoutYt22
                || Id == R.id.ImageButtonYt22
                || Id == R.id.textViewYt22 ) {ImageButtonId = R.id.ImageButtonYt22; command = "LL"; ShortcutName = "";} // L
        // The ten position shortcuts have only an image button, with no layout or label, so only
        // the button id is matched. Each command repeats its digit twice; for example,
        // ImageButtonYt25 gives "22" and the name "pos 20%".
        if( Id == R.id.ImageButtonYt23 ) {ImageButtonId = R.id.ImageButtonYt23; command = "00"; ShortcutName = "pos 0%";} // 0
        if( Id == R.id.ImageButtonYt24 ) {ImageButtonId = R.id.ImageButtonYt24; command = "11"; ShortcutName = "pos 10%";} // 1
        if( Id == R.id.ImageButtonYt25 ) {ImageButtonId = R.id.ImageButtonYt25; command = "22"; ShortcutName = "pos 20%";} // 2
        if( Id == R.id.ImageButtonYt26 ) {ImageButtonId = R.id.ImageButtonYt26; command = "33"; ShortcutName = "pos 30%";} // 3
        if( Id == R.id.ImageButtonYt27 ) {ImageButtonId = R.id.ImageButtonYt27; command = "44"; ShortcutName = "pos 40%";} // 4
        if( Id == R.id.ImageButtonYt28 ) {ImageButtonId = R.id.ImageButtonYt28; command = "55"; ShortcutName = "pos 50%";} // 5
        if( Id == R.id.ImageButtonYt29 ) {ImageButtonId = R.id.ImageButtonYt29; command = "66"; ShortcutName = "pos 60%";} // 6
        if( Id == R.id.ImageButtonYt2a ) {ImageButtonId = R.id.ImageButtonYt2a; command = "77"; ShortcutName = "pos 70%";} // 7
        if( Id == R.id.ImageButtonYt2b ) {ImageButtonId = R.id.ImageButtonYt2b; command = "88"; ShortcutName = "pos 80%";} // 8
        if( Id == R.id.ImageButtonYt2c ) {ImageButtonId = R.id.ImageButtonYt2c; command = "99"; ShortcutName = "pos 90%";} // 9

        // Each command is the same character twice, for example "&&" for volume +5% and "((" for
        // volume -5%.
        if( Id == R.id.LinearLayoutYt31
                || Id == R.id.ImageButtonYt31
                || Id == R.id.textViewYt31 ) {ImageButtonId = R.id.ImageButtonYt31; command = "&&"; ShortcutName = "volume +5%";} // & Up
        if( Id == R.id.LinearLayoutYt32
                || Id == R.id.ImageButtonYt32
                || Id == R.id.textViewYt32 ) {ImageButtonId = R.id.ImageButtonYt32; command = "(("; ShortcutName = "volume -5%";} // ( Down
        if( Id == R.id.LinearLayoutYt33
                || Id == R.id.ImageButtonYt33
                || Id == R.id.textViewYt33 ) {ImageButtonId = R.id.ImageButtonYt33; command = "MM"; ShortcutName = "mute";} // M

        if( Id == R.id.LinearLayoutYt41
                || Id == R.id.ImageButtonYt41
                || Id == R.id.textViewYt41 ) {ImageButtonId = R.id.ImageButtonYt41; command = ""; ShortcutName = "next";}
        if( Id == R.id.LinearLayoutYt42
                || Id == R.id.ImageButtonYt42
                || Id == R.id.textViewYt42 ) {ImageButtonId = R.id.ImageButtonYt42; command = ""; ShortcutName = "prev";}

        // "\t\t" is two tab characters and "\r\r" below is two carriage returns, following the
        // same doubled pattern as the letter commands.
        if( Id == R.id.LinearLayoutYt51
                || Id == R.id.ImageButtonYt51
                || Id == R.id.textViewYt51 ) {ImageButtonId = R.id.ImageButtonYt51; command = "\t\t"; ShortcutName = "tab";} // TAB TAB
        if( Id == R.id.LinearLayoutYt52
                || Id == R.id.ImageButtonYt52
                || Id == R.id.textViewYt52 ) {ImageButtonId = R.id.ImageButtonYt52; command = ""; ShortcutName = "shift+tab";}
        if( Id == R.id.LinearLayoutYt53
                || Id == R.id.ImageButtonYt53
                || Id == R.id.textViewYt53 ) {ImageButtonId = R.id.ImageButtonYt53; command = "\r\r"; ShortcutName = "enter";}

        // The icon is read from the image button found in rootView rather than from the clicked
        // view, because the clicked view may be the layout or the label. The cast expects the
        // button's drawable to be a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageButton) rootView.findViewById(ImageButtonId)).getDrawable();
        // minServerVer is passed as 1 for every shortcut on this screen.
        BtnClick(drawable.getBitmap(), command, 1, ShortcutName, isLongClick);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        final View rootView = inflater.inflate(R.layout.screen_youtube, container, false);

        // One listener serves every view, so the view id is the only thing that tells shortcuts
        // apart. rootView is captured so getData can find image buttons by id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(v.getId(), false, rootView);
            }
        };

        View.OnLongClickListener longClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getData(v.getId(), true, rootView);
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same gesture.
                return true;
            }
        };

        // The layout, image button and label of each row all get the click listener, so tapping
        // anywhere on a row has the same effect.
        rootView.findViewById(R.id.LinearLayoutYt11).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt11).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt11).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt12).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt12).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt12).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt13).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt13).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt13).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt14).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt14).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt14).setOnClickListener(click);


        rootView.findViewById(R.id.LinearLayoutYt21).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt21).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt21).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt22).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt22).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt22).setOnClickListener(click);

        // Position shortcuts have no layout or label, so only their image buttons are wired.
        rootView.findViewById(R.id.ImageButtonYt23).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt24).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt25).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt26).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt27).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt28).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt29).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt2a).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt2b).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt2c).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt31).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt31).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt31).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt32).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt32).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt32).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt33).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt33).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt33).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt41).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt41).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt41).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt42).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt42).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt42).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt51).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt51).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt51).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt52).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt52).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt52).setOnClickListener(click);

        rootView.findViewById(R.id.LinearLayoutYt53).setOnClickListener(click);
        rootView.findViewById(R.id.ImageButtonYt53).setOnClickListener(click);
        rootView.findViewById(R.id.textViewYt53).setOnClickListener(click);




        // The long-press wiring mirrors the click wiring view for view. A view added to one block
        // needs adding to the other block and to getData.
        rootView.findViewById(R.id.LinearLayoutYt11).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt11).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt11).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt12).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt12).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt12).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt13).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt13).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt13).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt14).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt14).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt14).setOnLongClickListener(longClick);


        rootView.findViewById(R.id.LinearLayoutYt21).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt21).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt21).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt22).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt22).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt22).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.ImageButtonYt23).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt24).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt25).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt26).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt27).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt28).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt29).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt2a).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt2b).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt2c).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt31).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt31).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt31).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt32).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt32).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt32).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt33).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt33).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt33).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt41).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt41).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt41).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt42).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt42).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt42).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt51).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt51).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt51).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt52).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt52).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt52).setOnLongClickListener(longClick);

        rootView.findViewById(R.id.LinearLayoutYt53).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.ImageButtonYt53).setOnLongClickListener(longClick);
        rootView.findViewById(R.id.textViewYt53).setOnLongClickListener(longClick);

        // Hands the inflated view to the host with the screen name. BtnClickListener was set in
        // onAttach, which the fragment lifecycle runs before onCreateView.
        BtnClickListener.setLocal("ScreenYouTube", rootView);

        return rootView;
    }

}
