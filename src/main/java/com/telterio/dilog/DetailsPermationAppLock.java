/*
 * Shows an alert dialog with a single OK button whose message is chosen by the permission type
 * given to the constructor. Types 1 to 4 select a string resource each. Any other value leaves the
 * message that the folderdeletelayout layout already holds. The layout's image is made invisible
 * and its cancel button is removed, so OK, which only dismisses, is the one action.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.hidepicturesgalleryvault.R;

public class DetailsPermationAppLock extends Dialog implements android.view.View.OnClickListener {
	public Activity activity;

	public TextView unhidetext;
	public Dialog d;
	public TextView canceltext;
	public TextView orgnalpathtextview;
	String foldertype;
	int permationtype;

	public DetailsPermationAppLock(Activity activity, int permationtype) {
		super(activity);
		this.activity = activity;
		this.permationtype = permationtype;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderdeletelayout);
		orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
		ImageView dfName = (ImageView) findViewById(R.id.imageView1);
		TextView familynme = (TextView) findViewById(R.id.pathnamenull);
		familynme.setText(activity.getResources().getString(R.string.Alert));
		dfName.setVisibility(View.INVISIBLE);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		unhidetext.setText(activity.getResources().getString(R.string.ok));
		canceltext.setText(activity.getResources().getString(R.string.cancel));
		// Cancel is GONE, so the listener set on it below cannot be reached by touch; only OK is
		// usable.
		canceltext.setVisibility(View.GONE);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

		// Type 1 uses enableAssibility_L_Text, 2 Plase_permit_Draw_over_other, 3
		// disablebatteryoptimazationsummery and 4 AutoStartPermationSummery.
		if (permationtype == 1) {
			orgnalpathtextview.setText(activity.getResources().getString(R.string.enableAssibility_L_Text));

		} else if (permationtype == 2) {
			orgnalpathtextview.setText(activity.getResources().getString(R.string.Plase_permit_Draw_over_other));

		} else if (permationtype == 3) {
			orgnalpathtextview.setText(activity.getResources().getString(R.string.disablebatteryoptimazationsummery));

		} else if (permationtype == 4) {
			orgnalpathtextview.setText(activity.getResources().getString(R.string.AutoStartPermationSummery));

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			killactivity();
			break;
		case R.id.utext:
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Does the same as OK: both paths end in dismiss().
	 */
	private void killactivity() {
		dismiss();
	}
}
