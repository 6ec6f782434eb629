/*
 * Dialog that picks the relock delay. Each of its seven rows saves a delay in milliseconds through
 * Saveboolean.save_relocktimer, writes its own label into the settings list, closes the dialog and
 * calls MainActivity.full_add. The six fixed delays also empty
 * ActivityStartingHandler.tempAllowedPackages and store the until-screen-off flag as false; the
 * last row stores only its delay. settimetext builds the labels before the listeners are attached.
 * updateadpter needs Settings.setting and Settings.adapter to have been set by the settings
 * screen.
 */
package com.telterio.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.ActivityStartingHandler;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

public class Timerpoup extends Dialog implements android.view.View.OnClickListener {

	public Activity activity;
	public Dialog d;
	public Button cncl , rate;

	/**
	 * Holds the delay in milliseconds of the row last chosen, from 0 up to 518,400,000.
	 */
	int time = 0 ;

	MaterialRippleLayout zero;
	MaterialRippleLayout fifteen;
	MaterialRippleLayout  tharte;
	MaterialRippleLayout one;
	MaterialRippleLayout three;
	MaterialRippleLayout five;
	MaterialRippleLayout utscreenoff;
	MaterialRippleLayout  lin;

	TextView sec_0,sec_15,sec_30,min_1,min_3,min_5,until_s_off;

	public Timerpoup(Activity a) {
		super(a);
		this.activity = a;

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.backpressadd);
        // This runs right after setContentView because it looks up label views in that layout. It
        // must also run before any click, since each listener reads its label's text.
        settimetext();
		zero = (MaterialRippleLayout) findViewById(R.id.zerosec);
		fifteen = (MaterialRippleLayout) findViewById(R.id.fifteensec);
		tharte = (MaterialRippleLayout) findViewById(R.id.thrteensec);
		one = (MaterialRippleLayout) findViewById(R.id.oneminte);
		three = (MaterialRippleLayout) findViewById(R.id.threeemints);
		five = (MaterialRippleLayout) findViewById(R.id.fivemints);
		utscreenoff = (MaterialRippleLayout) findViewById(R.id.untilthescrren);

		zero.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				time = 0;

				ActivityStartingHandler.tempAllowedPackages.clear();

				Saveboolean.saveuntilscreenoff(activity,false);
				Saveboolean.save_relocktimer(activity,time);
				// The row's visible, localized label becomes the settings description, not the
				// number in milliseconds.
				updateadpter(sec_0.getText().toString());
				dismiss();
				MainActivity.full_add(activity);
			}
		});

		fifteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 15 s is 15,000 ms. The later rows follow the same rule: 30,000, 60,000, 180,000
				// (3 × 60,000) and 300,000.
				time = 15000;

				ActivityStartingHandler.tempAllowedPackages.clear();
				Saveboolean.saveuntilscreenoff(activity,false);
				Saveboolean.save_relocktimer(activity,time);
				updateadpter(sec_15.getText().toString());
				dismiss();
				MainActivity.full_add(activity);

			}
		});

		tharte.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				time = 30000;

				ActivityStartingHandler.tempAllowedPackages.clear();
				Saveboolean.saveuntilscreenoff(activity,false);
				Saveboolean.save_relocktimer(activity,time);
				updateadpter(sec_30.getText().toString());
				dismiss();
				MainActivity.full_add(activity);

			}
		});

		one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				time = 60000;

				ActivityStartingHandler.tempAllowedPackages.clear();
				Saveboolean.saveuntilscreenoff(activity,false);
				Saveboolean.save_relocktimer(activity,time);
				updateadpter(min_1.getText().toString());
				dismiss();
				MainActivity.full_add(activity);

			}
		});

		three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				time = 180000;

				ActivityStartingHandler.tempAllowedPackages.clear();
				Saveboolean.saveuntilscreenoff(activity,false);
				Saveboolean.save_relocktimer(activity,time);
				updateadpter(min_3.getText().toString());
				dismiss();
				MainActivity.full_add(activity);

			}
		});



		five.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				time = 300000;

				ActivityStartingHandler.tempAllowedPackages.clear();
				Saveboolean.saveuntilscreenoff(activity,false);
				Saveboolean.save_relocktimer(activity,time);
				updateadpter(min_5.getText().toString());
				dismiss();
				MainActivity.full_add(activity);

			}
		});

		// This row saves only the delay; tempAllowedPackages and the until-screen-off flag keep
		// whatever values they had.
		utscreenoff.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// six days in milliseconds
				time = (6*24*60*60)*1000;

				// 6 × 24 × 60 × 60 = 518,400 s, and × 1000 gives 518,400,000 ms, which still fits
				// in an int (maximum 2,147,483,647).
				Saveboolean.save_relocktimer(activity,time);
				updateadpter(until_s_off.getText().toString());
				dismiss();
				MainActivity.full_add(activity);

			}
		});

	}

	/**
	 * The rows are handled by the listeners set in onCreate. This switch has only a default case,
	 * so a click routed here does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back only closes the dialog: no delay is saved and the settings row stays as it was.
		dismiss();
	}

	/**
	 * Replaces the whole item at position 13 of Settings.setting.os_versions with a new Weather
	 * that carries the time-delay title and the chosen label. It then redraws only that position.
	 * Index 13 must be the time-delay row, and the list must hold at least 14 items, or set throws
	 * IndexOutOfBoundsException.
	 */
	private void updateadpter(String time ) {
		Weather weather = new Weather();
		weather.setTitle(activity.getResources().getString(R.string.Time_Delay_Utext));
		weather.setDiscpration(time);

		Settings.setting.os_versions.set(13, weather);

		Settings.adapter.notifyItemChanged(13);
	}

	/**
	 * Each label is a number plus a localized unit, e.g. "15 " followed by the Second string. The
	 * until-screen-off row uses its string resource alone.
	 */
	private void settimetext() {
		sec_0 = (TextView)findViewById(R.id.sec_0);
		sec_15 = (TextView)findViewById(R.id.sec_15);
		sec_30 = (TextView)findViewById(R.id.sec_30);
		min_1 = (TextView)findViewById(R.id.min_1);
		min_3 = (TextView)findViewById(R.id.min_3);
		min_5 = (TextView)findViewById(R.id.min_5);
		until_s_off = (TextView)findViewById(R.id.untilthescreenoff);

		sec_0.setText("0 "+ activity.getResources().getString(R.string.Second));
		sec_15.setText("15 "+ activity.getResources().getString(R.string.Second));
		sec_30.setText("30 "+ activity.getResources().getString(R.string.Second));
		min_1.setText("1 "+ activity.getResources().getString(R.string.Minute));
		min_3.setText("3 "+ activity.getResources().getString(R.string.Minute));
		min_5.setText("5 "+ activity.getResources().getString(R.string.Minute));
		until_s_off.setText( activity.getResources().getString(R.string.Until_the_screen_is_locked));



	}

}
