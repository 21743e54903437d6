/*
 * Builds a panel of remote-control buttons in which each control is reachable from a row layout,
 * an image button and a label, or from an image button alone. Every tap or long press passes the
 * view's id to getData, which finds the control's image button, command string and shortcut label.
 * getData then takes the button's icon bitmap and passes everything to BtnClick. BtnClick writes
 * these values into static fields of ICOsettings and then notifies the host activity, so the host
 * reads the request from that shared static state rather than from arguments. The host is cast to
 * the callback interface at attach and receives the view together with the page name
 * "ScreenYouTube".
 */
package bravivia.remote.screens;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import bravivia.remote.ICOsettings;
import bravivia.remote.R;

public class ScreenKMPlayer extends Fragment {
	/**
	 * Host activity as the callback interface, set in onAttach before onCreateView runs.
	 */
	onBtnClickListener BtnClickListener;

	/**
	 * The host activity must implement this. This fragment calls BtnLongClick, BtnClick and
	 * setLocal.
	 */
	public interface onBtnClickListener {
		public void BtnLongClick(String ViewID);
		public void BtnClick();
		public void setLocal(String page, View view);
		public void showToast(String text);
		public String getLocalText(String id);
	 }
	
	@Override
	public void onAttach(Activity activity)  {
	    super.onAttach(activity);
	    try {
	        BtnClickListener = (onBtnClickListener) activity;
	    } catch (ClassCastException e) {
	        // Rethrows with the activity's toString in the message, so the failure names the host
	        // that lacks the interface.
	        throw new ClassCastException(activity.toString()
	        + " must implement onBtnClickListener");
	    }
	}

	/**
	 * Fills the shared ICOsettings fields first and only then calls the host, because the host's
	 * handlers take the button's data from those static fields. icoBitmapOld is copied from
	 * icoBitmap after it is set, so both end up holding icoBMP. type is reset to an empty string
	 * on every call.
	 */
	void BtnClick(Bitmap icoBMP, String command, int minServerVer, String ShortcutName, boolean isLongClick) {
		ICOsettings.icoBitmap = icoBMP;
		ICOsettings.icoBitmapOld = ICOsettings.icoBitmap;
		ICOsettings.type = "";
		ICOsettings.command = command;
		ICOsettings.minServerVer = minServerVer;
		ICOsettings.ShortcutName = ShortcutName;			
		
		// A plain tap (isLongClick false) calls the host's BtnLongClick with the page name
		// "ScreenYouTube". A long press calls the host's no-argument BtnClick.
		if (!isLongClick) BtnClickListener.BtnLongClick("ScreenYouTube");
		else BtnClickListener.BtnClick();
	}
	
	/**
	 * Turns any of a control's views into that control's image button id, command and label. The
	 * checks are separate ifs rather than else-ifs, and because resource ids are distinct, at most
	 * one branch matches. For example, textViewYt14 gives rid ImageButtonYt14, cmd "FF" and label
	 * "full screen".
	 */
	void getData(int id, boolean isLongClick, View rootView) {
		// These defaults stay only if the id matches no branch. Every view given a listener in
		// onCreateView matches exactly one branch.
		int rid = 0;
		String cmd = "";
		String shcName = "";
		
		if (id ==	R.id.LinearLayoutYt11	|| id ==	R.id.ImageButtonYt11	|| id ==	R.id.textViewYt11   ) {rid = R.id.ImageButtonYt11;	cmd = "KK";	shcName = "pause/play";	 }
		if (id ==	R.id.LinearLayoutYt12	|| id ==	R.id.ImageButtonYt12	|| id ==	R.id.textViewYt12   ) {rid = R.id.ImageButtonYt12;	cmd = "";	shcName = "inc speed";	 }
		if (id ==	R.id.LinearLayoutYt13	|| id ==	R.id.ImageButtonYt13	|| id ==	R.id.textViewYt13   ) {rid = R.id.ImageButtonYt13;	cmd = "";	shcName = "dec speed"; }
		if (id ==	R.id.LinearLayoutYt14	|| id ==	R.id.ImageButtonYt14	|| id ==	R.id.textViewYt14   ) {rid = R.id.ImageButtonYt14;	cmd = "FF";	shcName = "full screen"; }
		if (id ==	R.id.LinearLayoutYt21	|| id ==	R.id.ImageButtonYt21	|| id ==	R.id.textViewYt21   ) {rid = R.id.ImageButtonYt21;	cmd = "JJ";	shcName = ""; }		
		if (id ==	R.id.LinearLayoutYt22	|| id ==	R.id.ImageButtonYt22	|| id ==	R.id.textViewYt22   ) {rid = R.id.ImageButtonYt22;	cmd = "LL";	shcName = ""; }
		// The ten position buttons, Yt23 through Yt2c, are matched by their image button only,
		// with labels running from pos 0% to pos 90% in steps of ten.
		if (id ==   R.id.ImageButtonYt23																	  ) {rid = R.id.ImageButtonYt23;	cmd = "00";	shcName = "pos 0%"; }
		if (id ==   R.id.ImageButtonYt24																	  ) {rid = R.id.ImageButtonYt24;	cmd = "11";	shcName = "pos 10%"; }
		if (id ==   R.id.ImageButtonYt25																	  ) {rid = R.id.ImageButtonYt25;	cmd = "22";	shcName = "pos 20%"; }
		if (id ==   R.id.ImageButtonYt26																	  ) {rid = R.id.ImageButtonYt26;	cmd = "33";	shcName = "pos 30%"; }
		if (id ==   R.id.ImageButtonYt27																	  ) {rid = R.id.ImageButtonYt27;	cmd = "44";	shcName = "pos 40%"; }
		if (id ==   R.id.ImageButtonYt28																	  ) {rid = R.id.ImageButtonYt28;	cmd = "55";	shcName = "pos 50%"; }
		if (id ==   R.id.ImageButtonYt29																	  ) {rid = R.id.ImageButtonYt29;	cmd = "66";	shcName = "pos 60%"; }
		if (id ==   R.id.ImageButtonYt2a																	  ) {rid = R.id.ImageButtonYt2a;	cmd = "77";	shcName = "pos 70%"; }
		if (id ==   R.id.ImageButtonYt2b																	  ) {rid = R.id.ImageButtonYt2b;	cmd = "88";	shcName = "pos 80%"; }
		if (id ==   R.id.ImageButtonYt2c																	  ) {rid = R.id.ImageButtonYt2c;	cmd = "99";	shcName = "pos 90%"; }
		if (id ==	R.id.LinearLayoutYt31	|| id ==	 R.id.ImageButtonYt31	|| id ==	R.id.textViewYt31   ) {rid = R.id.ImageButtonYt31;	cmd = "&&";	shcName = "volume +5%"; }
		if (id ==	R.id.LinearLayoutYt32	|| id ==	 R.id.ImageButtonYt32	|| id ==	R.id.textViewYt32   ) {rid = R.id.ImageButtonYt32;	cmd = "((";	shcName = "volume -5%"; }
		if (id ==	R.id.LinearLayoutYt33	|| id ==	 R.id.ImageButtonYt33	|| id ==	R.id.textViewYt33   ) {rid = R.id.ImageButtonYt33;	cmd = "MM";	shcName = "mute";	 }
		if (id ==	R.id.LinearLayoutYt41	|| id ==	 R.id.ImageButtonYt41	|| id ==	R.id.textViewYt41   ) {rid = R.id.ImageButtonYt41;	cmd = "";	shcName = "next"; }		
		if (id ==	R.id.LinearLayoutYt42	|| id ==	 R.id.ImageButtonYt42	|| id ==	R.id.textViewYt42   ) {rid = R.id.ImageButtonYt42;  cmd = "";	shcName = "prev";	}		
		// The tab and enter commands are each built from two copies of a single control character.
		if (id ==	R.id.LinearLayoutYt51	|| id ==	 R.id.ImageButtonYt51	|| id ==	R.id.textViewYt51   ) {rid = R.id.ImageButtonYt51;	cmd = "\t" + "\t";				shcName = "tab";	}
		if (id ==	R.id.LinearLayoutYt52	|| id ==	 R.id.ImageButtonYt52	|| id ==	R.id.textViewYt52   ) {rid = R.id.ImageButtonYt52;	cmd = "";				shcName = "shift+tab";	}
		if (id ==	R.id.LinearLayoutYt53	|| id ==	 R.id.ImageButtonYt53	|| id ==	R.id.textViewYt53   ) {rid = R.id.ImageButtonYt53;	cmd = "\r"+"\r";		shcName = "enter";	}
		
		// Reads the icon shown on the control's image button so it can travel with the command.
		// The cast requires that button's drawable to be a BitmapDrawable; any other drawable type
		// throws ClassCastException here.
		ImageButton imageButton = (ImageButton) rootView.findViewById(rid);
		Drawable drawable = imageButton.getDrawable();
		Bitmap icoBitmap = ((BitmapDrawable)drawable).getBitmap();
		
		// Every control on this screen passes 1 as the minimum server version.
		BtnClick(icoBitmap, cmd, 1, shcName, isLongClick);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.screen_kmplayer, container, false);
		
		// One listener instance is shared by every view. It routes by v.getId(), so all
		// per-control behaviour lives in getData.
		View.OnClickListener cl = new View.OnClickListener() {
			@Override
			public void onClick(View v){
				getData(v.getId(), false, rootView);
			}
		};
		
		// Returning true consumes the long press, so the platform does not also deliver a normal
		// click when the finger lifts.
		View.OnLongClickListener lcl = new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v){
				
				getData(v.getId(), true, rootView);
				return true;
			}
		};
		
		// Each control gets the click listener on its row layout, image button and label, so a tap
		// on any of the three sends the same command.
		rootView.findViewById(R.id.LinearLayoutYt11 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt11  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt11     ).setOnClickListener(cl);

		rootView.findViewById(R.id.LinearLayoutYt12 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt12  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt12     ).setOnClickListener(cl);

		rootView.findViewById(R.id.LinearLayoutYt13 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt13  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt13     ).setOnClickListener(cl);

		rootView.findViewById(R.id.LinearLayoutYt14 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt14  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt14     ).setOnClickListener(cl);
		
		rootView.findViewById(R.id.LinearLayoutYt21 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt21  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt21     ).setOnClickListener(cl);
		
		rootView.findViewById(R.id.LinearLayoutYt22 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt22  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt22     ).setOnClickListener(cl);
		
		
		// The position buttons have no row layout or label, so only their image buttons are
		// registered. This matches their single-id branches in getData.
		rootView.findViewById(R.id.ImageButtonYt23  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt24  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt25  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt26  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt27  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt28  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt29  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt2a  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt2b  ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt2c  ).setOnClickListener(cl);
		
		rootView.findViewById(R.id.LinearLayoutYt31 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt31  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt31     ).setOnClickListener(cl);
		
		rootView.findViewById(R.id.LinearLayoutYt32 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt32  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt32     ).setOnClickListener(cl);
		
		rootView.findViewById(R.id.LinearLayoutYt33 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt33  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt33     ).setOnClickListener(cl);

		rootView.findViewById(R.id.LinearLayoutYt41 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt41  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt41     ).setOnClickListener(cl);

		rootView.findViewById(R.id.LinearLayoutYt42 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt42  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt42     ).setOnClickListener(cl);
		
		rootView.findViewById(R.id.LinearLayoutYt51 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt51  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt51     ).setOnClickListener(cl);

		rootView.findViewById(R.id.LinearLayoutYt52 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt52  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt52     ).setOnClickListener(cl);
		
		rootView.findViewById(R.id.LinearLayoutYt53 ).setOnClickListener(cl);
		rootView.findViewById(R.id.ImageButtonYt53  ).setOnClickListener(cl);
		rootView.findViewById(R.id.textViewYt53     ).setOnClickListener(cl);
		
		// The same set of views gets the long-press listener. Adding a control means registering
		// it in both lists and adding a getData branch, or getData falls back to rid 0.
		rootView.findViewById(R.id.LinearLayoutYt11 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt11  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt11     ).setOnLongClickListener(lcl);

		rootView.findViewById(R.id.LinearLayoutYt12 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt12  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt12     ).setOnLongClickListener(lcl);

		rootView.findViewById(R.id.LinearLayoutYt13 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt13  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt13     ).setOnLongClickListener(lcl);

		rootView.findViewById(R.id.LinearLayoutYt14 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt14  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt14     ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.LinearLayoutYt21 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt21  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt21     ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.LinearLayoutYt22 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt22  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt22     ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.ImageButtonYt23  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt24  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt25  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt26  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt27  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt28  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt29  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt2a  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt2b  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt2c  ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.LinearLayoutYt31 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt31  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt31     ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.LinearLayoutYt32 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt32  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt32     ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.LinearLayoutYt33 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt33  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt33     ).setOnLongClickListener(lcl);

		rootView.findViewById(R.id.LinearLayoutYt41 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt41  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt41     ).setOnLongClickListener(lcl);

		rootView.findViewById(R.id.LinearLayoutYt42 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt42  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt42     ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.LinearLayoutYt51 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt51  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt51     ).setOnLongClickListener(lcl);

		rootView.findViewById(R.id.LinearLayoutYt52 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt52  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt52     ).setOnLongClickListener(lcl);
		
		rootView.findViewById(R.id.LinearLayoutYt53 ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.ImageButtonYt53  ).setOnLongClickListener(lcl);
		rootView.findViewById(R.id.textViewYt53     ).setOnLongClickListener(lcl);

		// Gives the host the view under the page name "ScreenYouTube", the same string BtnClick
		// passes to BtnLongClick.
		BtnClickListener.setLocal("ScreenYouTube", rootView);
		
		return rootView;
	}
}
