/*
 * Explains why the break-in alert needs the camera and routes the user to grant it. A saved
 * "DONT_ASK_AGAIN_CAMERA_PERMATION" flag picks one of two layouts and actions. When the flag is
 * set, the dialog shows a go-to-settings label and sends the user to the app's system details
 * page. Otherwise it shows an allow label and either requests the camera permission or, if already
 * allowed, turns on the intruder selfie flag and opens PhotoListActivity. update_button_text lets
 * the host switch the label to the settings text later.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.PermationChake;
import com.telterio.settings.Launcheractivity;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.renbeza.scane.ScaneActivity;

public  class BreakInalertPermation extends Dialog implements
android.view.View.OnClickListener ,PreferenceManager.OnActivityResultListener{
	public Activity activity;
	public Dialog d;
	ImageView c_dont_ask_image;
	public MaterialRippleLayout ratebutton;
	RelativeLayout relativeLayout;
	int width;
	TextView allowtext;
	public BreakInalertPermation(Activity a) {
		super(a);
		this.activity = a;

		width = a.getWindowManager().getDefaultDisplay().getWidth();
		// Created once here and reused by the button's click handler.
		permationChake = new PermationChake();
	}
	PermationChake permationChake;
	ImageView iimageicon;
	TextView textviewup,textviewdoen;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.breakinalertpermationdialog);

		iimageicon = (ImageView) findViewById(R.id.imageView1);
		textviewup = (TextView) findViewById(R.id.textView2);
		textviewdoen = (TextView) findViewById(R.id.textViewdown);

		c_dont_ask_image = (ImageView) findViewById(R.id.cdp);
		ratebutton = (MaterialRippleLayout) findViewById(R.id.textView3);
		relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		allowtext = (TextView) findViewById(R.id.textView344);
		// Read from saved preferences; the same key is read again on click to choose the action.
		if(Saveboolean.getbooleandata(activity,"DONT_ASK_AGAIN_CAMERA_PERMATION")){
			allowtext.setText(activity.getResources().getString(R.string.GOTOSETTINGS));
			c_dont_ask_image.setImageResource(R.drawable.cam_dont);
			c_dont_ask_image.setVisibility(View.VISIBLE);
			iimageicon.setVisibility(View.INVISIBLE);
			textviewup.setText(activity.getResources().getString(R.string.p_break_up));
			textviewdoen.setText(activity.getResources().getString(R.string.p_break_dontask));

			// textviewup is anchored below whichever image is visible in this state: the don't-ask
			// image here, the camera icon in the else branch.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.cdp);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			textviewup.setLayoutParams(params);
		}else{

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, R.id.imageView1);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			textviewup.setLayoutParams(params);

			allowtext.setText(activity.getResources().getString(R.string.allow));
			textviewup.setText(activity.getResources().getString(R.string.p_break_up));
			textviewdoen.setText(activity.getResources().getString(R.string.p_break_down));
			iimageicon.setImageResource(R.drawable.campe);
			iimageicon.setVisibility(View.VISIBLE);
			c_dont_ask_image.setVisibility(View.INVISIBLE);
		}
		ratebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Dismissed before acting, so the dialog is gone on every path, whether a system
				// screen, a permission prompt or the photo list follows.
				dismiss();

				if(Saveboolean.getbooleandata(activity,"DONT_ASK_AGAIN_CAMERA_PERMATION")){
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
					intent.setData(uri);
					// Request code 7 opens this app's details page in system settings; the result
					// goes to the host activity.
					activity.startActivityForResult(intent, 7);
				}else {

					if (!permationChake.isCameraAllowed(activity)) {
						// Request code 12; the permission result arrives in the host activity's
						// callback, not in this dialog.
						permationChake.requestCameraPermission(activity, 12);
					} else {
						Intent intent =new Intent(activity,PhotoListActivity.class);
						// With the camera already allowed, the feature flag is saved and
						// ScaneActivity's static ISBREAKINALERT is set before the photo list opens
						// and the host finishes.
						Saveboolean.savebooleandata(activity, "INTRUDERSELFE",true);
						ScaneActivity.ISBREAKINALERT=true;
						activity.startActivity(intent);
						activity.finish();
					}
				}



			}
		});
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		dismiss();
	}


	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println();
		return false;
	}
	/**
	 * Changes only the button label; the click action still follows the saved flag.
	 */
	public void update_button_text() {
		allowtext.setText(Launcheractivity.getallstring(activity,R.string.GOTOSETTINGS));
	}
}
