/*
 * Leads the user to grant usage access, then opens SettingsLollipop and closes the host activity.
 * The button opens the system usage-access settings if the permission is missing. Half a second
 * later it starts SettingsLollipop tagged with this dialog's name, dismisses itself and finishes
 * the activity. Static helpers check the permission through AppOpsManager and start
 * AppCheckServices.
 */
package com.telterio.dilog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.applock.SettingsLollipop;
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.serviceslock.AppCheckServices;

public  class AssibilityServicsDilog extends Dialog implements
android.view.View.OnClickListener ,PreferenceManager.OnActivityResultListener{
	public Activity activity;
	public Dialog d;
	public MaterialRippleLayout ratebutton;
	RelativeLayout relativeLayout;
	int width;
	 /**
	  * Shared by all callers and starting true; in this class it is only written on Lollipop and
	  * later, so earlier versions report the permission as granted.
	  */
	 static boolean granted = true;
	public AssibilityServicsDilog(Activity a) {
		super(a);
		this.activity = a;

		width = a.getWindowManager().getDefaultDisplay().getWidth();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assibilitydilog);
		ratebutton = (MaterialRippleLayout) findViewById(R.id.textView3);
		relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		// On displays 480 px wide or less, the content's side margins are cut to 10 px.
		if (width <= 480) {
			RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
			params.leftMargin = (int) (10);
			params.rightMargin = (int) (10);
			relativeLayout.setLayoutParams(params);
		}
		ratebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				requestUsageStatsPermission(activity);

				// Runs 500 ms later on the current thread's looper, after the settings intent, if
				// any, has been sent.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						Intent intent =new Intent(activity, SettingsLollipop.class);
						intent.putExtra("ACTIVITYNAME","AssibilityServicsDilog");
						activity.startActivity(intent);
						AssibilityServicsDilog.this.dismiss();
						activity.finish();
					}
				},500);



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
		// Backing out also finishes the host activity, not just the dialog.
		activity.finish();
	}

	public static void startservices(Activity a) {
		Intent passive = new Intent(a, AppCheckServices.class);
		a.startService(passive);

	}

	@SuppressLint("NewApi")
	public static void requestUsageStatsPermission(final Activity a) {
		// Sends request code 121, and only when the permission is missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !hasUsageStatsPermission(a)) {
			a.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 121);
		}
	}
	@SuppressLint("NewApi")
	public static boolean hasUsageStatsPermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AppOpsManager appOps = (AppOpsManager) context
		.getSystemService(Context.APP_OPS_SERVICE);
			// Checks the usage-stats app op for this app's own uid and package; only MODE_ALLOWED
			// counts as granted.
			int mode = appOps.checkOpNoThrow("android:get_usage_stats",
					Process.myUid(), context.getPackageName());
			granted = mode == AppOpsManager.MODE_ALLOWED;
		}
		return granted;
	}


	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println();
		return false;
	}
}
