/*
 * Shows a screen with two collapsible history sections, each opened or closed from its own header
 * row. Each row's two indicator images, label and row layout all run one toggle method. The toggle
 * reads the section's current visibility, flips it, switches both indicator images to match and
 * saves the new state through the host activity under a settings key. The host activity is cast to
 * the callback interface when the fragment attaches, and is later given the inflated view and
 * asked to restore this page.
 */
package bravivia.remote.screens;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bravivia.remote.R;

public class ScreenHistory extends Fragment {
	/**
	 * Host activity as the callback interface. It is set in onAttach and then used by
	 * onCreateView, both toggles and onActivityCreated, which the fragment lifecycle runs only
	 * after attach.
	 */
	onBtnClickListener BtnClickListener;

	/**
	 * The host activity must implement this. This fragment calls writeSettings, setLocal and
	 * RestoreView.
	 */
	public interface onBtnClickListener {
		public void RestoreView(String ViewID, int position);
		public void writeSettings(String subfile, String section, String value, int info4);
		public void setLocal(String page, View view);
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
	 * Visibility is the only record of state. Only GONE counts as closed, so VISIBLE or INVISIBLE
	 * takes the else branch. For example, GONE becomes VISIBLE, both indicators turn on and "1" is
	 * saved; the next tap sets GONE, turns both off and saves "0".
	 */
	public void newHistoryOnOff(View rootView) {
		if(rootView.findViewById(R.id.linearLayoutSHnew).getVisibility()==View.GONE) {
			rootView.findViewById(R.id.linearLayoutSHnew).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.imageView1SHl).setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
			rootView.findViewById(R.id.imageView1SHr).setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
			// Saves "1" for shown or "0" for hidden under ShowNewHistory in the "settings"
			// subfile, with 1 as the last argument.
			BtnClickListener.writeSettings("settings", "ShowNewHistory", "1", 1);
		} else {
			rootView.findViewById(R.id.linearLayoutSHnew).setVisibility(View.GONE);
			rootView.findViewById(R.id.imageView1SHl).setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
			rootView.findViewById(R.id.imageView1SHr).setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
			BtnClickListener.writeSettings("settings", "ShowNewHistory", "0", 1);
	}}
	
	/**
	 * Same toggle as above, applied to the second section and its indicator pair, with state saved
	 * under ShowOtherHistory.
	 */
	public void otherHistoryOnOff(View rootView) {
		if(rootView.findViewById(R.id.linearLayoutSHold).getVisibility()==View.GONE) {
			rootView.findViewById(R.id.linearLayoutSHold).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.imageView2SHl).setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
			rootView.findViewById(R.id.imageView2SHr).setBackgroundResource(android.R.drawable.button_onoff_indicator_on);
			BtnClickListener.writeSettings("settings", "ShowOtherHistory", "1", 1);
		} else {
			rootView.findViewById(R.id.linearLayoutSHold).setVisibility(View.GONE);
			rootView.findViewById(R.id.imageView2SHl).setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
			rootView.findViewById(R.id.imageView2SHr).setBackgroundResource(android.R.drawable.button_onoff_indicator_off);
			BtnClickListener.writeSettings("settings", "ShowOtherHistory", "0", 1);
	}}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
		// The view is not attached to the container because the fragment manager adds the returned
		// view itself. The view is final so the anonymous listeners below can capture it.
		final View rootView = inflater.inflate(R.layout.screen_history, container, false);

		// Both indicators, the label and the row layout all run the same toggle, so a tap anywhere
		// on the header row opens or closes the section.
		rootView.findViewById(R.id.imageView1SHl).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				newHistoryOnOff(rootView);
			}
		});
		
		rootView.findViewById(R.id.textView1SH).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				newHistoryOnOff(rootView);
			}
		});
		
		rootView.findViewById(R.id.imageView1SHr).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				newHistoryOnOff(rootView);
			}
		});
		
		rootView.findViewById(R.id.linearLayout1SH).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				newHistoryOnOff(rootView);
			}
		});
		
		// Second header row, wired the same way to the other toggle.
		rootView.findViewById(R.id.imageView2SHl).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				otherHistoryOnOff(rootView);
			}
		});
		
		rootView.findViewById(R.id.textView2SH).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				otherHistoryOnOff(rootView);
			}
		});
		
		rootView.findViewById(R.id.imageView2SHr).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				otherHistoryOnOff(rootView);
			}
		});
		
		rootView.findViewById(R.id.linearLayout2SH).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				otherHistoryOnOff(rootView);
			}
		});
		
		// Hands the page name and the inflated view to the host before the view is returned.
		BtnClickListener.setLocal("ScreenHistory", rootView);
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView has returned the view, so the host restores this page's state
		// onto views that already exist, with position 0.
		BtnClickListener.RestoreView("ScreenHistory", 0);
	}
}
