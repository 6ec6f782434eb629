package com.telterio.settings;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallery.charging.UpdateService;
import com.telterio.applock.Changepincode;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.patternlock.PatternScreen;

public class SplashScreen extends Activity {

	 public static boolean ischnagepattner;
	 /**
	  * The timer sets isratedilosow and isforgotpass to true and isrefrsh to false just before
	  * MainActivity opens.
	  */
	 public static  boolean isratedilosow,isrefrsh,isforgotpass;
	 public static SplashScreen splashScreen;
	 // Facebook native ad of the help menu: MenuHelpScreen loads it and reuses it while it is loaded.
	 public static com.facebook.ads.NativeAd nativeAd;

	TextView appname_orverson;
	RelativeLayout ralLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);


		
		if(Changepincode.changepincode!=null) {
			Changepincode.changepincode.finish();
		}

		ActionBar ac = getActionBar();
		if(ac!=null) {
			ac.hide();
		}
		// This must be set before setvisibleWelcomeText and the timer task run, because both read
		// it as their Context.
		splashScreen = SplashScreen.this;

		// The service is started only when it is not already listed as running, so repeated
		// splashes do not send it new start requests.
		startservics();


		ralLayout = (RelativeLayout) findViewById(R.id.sp);

		Typeface optionworld = Typeface
				.createFromAsset(getAssets(), "fonts/aqa.otf");

		TextView appname_orverson = (TextView) findViewById(R.id.textView1);

		TextView kitkatcondition = (TextView) findViewById(R.id.textView2);


		TextView welcomesmstext= (TextView)findViewById(R.id.welcomesmstext);

		setvisibleWelcomeText(welcomesmstext);

		kitkatcondition.setText("@ Copyright 2019 Vaultworks.example | All \n right reserved");
		kitkatcondition.setTypeface(optionworld);



		// The label reads the app name, then " V ", then this package's versionName.
		String apkverson = getResources().getString(com.wang.avi.R.string.app_name)+" V "+getversionname();


		SpannableString s1 = new SpannableString(apkverson);
		// The size and grey colour cover a fixed range of 13 characters, not a range taken from
		// the length of the name.
		s1.setSpan(new RelativeSizeSpan(1.5f), 0,13, 0);
        s1.setSpan(new ForegroundColorSpan(Color.parseColor("#717171")), 0,13, 0);
		appname_orverson.setText(s1);
		
		final Timer timer = new Timer();

		// The task fires once after 1250 ms. Cancelling the timer inside run lets its thread end.
		// The body is posted with runOnUiThread so the activity calls run on the main thread.
		timer.schedule(new TimerTask() {
			public void run() {
				timer.cancel();
				runOnUiThread(new Runnable() {
					public void run() {

						// The counter cycles 1, 2, 0. From 2 it becomes 3, which is above 2, so
						// the next line resets it to 0.
						Saveboolean.SplashAddCount(splashScreen, Saveboolean.get_SplashAddCount(splashScreen) + 1);


						if(Saveboolean.get_SplashAddCount(getApplicationContext()) > 2){
							Saveboolean.SplashAddCount(getApplicationContext(),0);
						}

						isratedilosow = true;
						isrefrsh = false;
						isforgotpass = true;


						// NEW_TASK with CLEAR_TOP brings up MainActivity and removes any
						// activities stacked above an existing instance of it.
						Intent toy = new Intent(SplashScreen.this, MainActivity.class);
						toy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						toy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(toy);
						overridePendingTransition(R.anim.push_down_in,
								R.anim.push_down_out);
						// The lock screen that led here is finished, so Back from MainActivity
						// does not return to it.
						if(Launcheractivity.launcheractivity !=null){
							Launcheractivity.launcheractivity.finish();
						}
					}
				});
			}
		}, 1250);
	}

	/**
	 * Looks up this app's own package with no flags and returns its versionName. A failed lookup
	 * is only printed.
	 */
	private String getversionname() {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info.versionName;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The splash is finished whenever it leaves the foreground, so returning to the app never
		// shows it again.
		finish();
	}

	private void setvisibleWelcomeText(TextView welcometxtview) {

		// The welcome text shows only when both the SavePasswordand_emailid password and the
		// stored pattern are empty. Otherwise it is INVISIBLE, so it still takes its layout space.
		if(!(SavePasswordand_emailid.getPassword(getApplicationContext()).equalsIgnoreCase("")&&
				(SampleSetPatternActivity.getPassword(splashScreen).equalsIgnoreCase("")))){
			welcometxtview.setVisibility(View.INVISIBLE);


		}else {
			welcometxtview.setVisibility(View.VISIBLE );
			welcometxtview.setText("Welcome to " + getResources().getString(com.wang.avi.R.string.app_name));
			welcometxtview.setTextColor(Color.parseColor("#0083CB"));
		}
	}

	private void startservics() {
		if(!isMyServiceRunning(UpdateService.class)){
			Intent intent = new Intent(SplashScreen.this, UpdateService.class);
			startService(intent);
		}

	}

	/**
	 * Walks every running service the ActivityManager reports and matches by fully qualified class
	 * name.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}



	/**
	 * Hashes each signing certificate with SHA (SHA-1 in Java) and encodes the digest with Base64
	 * flag 0 (DEFAULT, which ends in a newline). Each key is logged. The return value is the last
	 * signature's key, or null when the lookup or the hashing fails; every failure is only logged.
	 */
	public static String printKeyHash( Activity act) {
		String key = null;
		String packageName = null;
		try {
			//getting application package name, as defined in manifest
			packageName = act.getApplicationContext().getPackageName();

			//Retriving package info
			PackageInfo packageInfo = act.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);

			Log.e("Package Name=", act.getApplicationContext().getPackageName());

			for (Signature signature : packageInfo.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());

				key = new String(Base64.encode(md.digest(), 0));

				Log.e("Key Hash=", key);
			}
		} catch (PackageManager.NameNotFoundException e1) {
			Log.e("Name not found", e1.toString());
		}
		catch (NoSuchAlgorithmException e) {
			Log.e("No such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("Exception", e.toString());
		}

		return key;
	}


	/**
	 * Opens the unlock screen for this app. If the LOCKTYPE flag is true it opens PatternScreen
	 * after clearing Settings.ischnagepattner; otherwise it opens Changepincode. Both get this
	 * package name under "PAKAGENAME".
	 */
	private void blockActivity(String packageName) {
		if(Saveboolean.getbooleandata(getApplicationContext(),"LOCKTYPE")){
			Settings.ischnagepattner = false;

			Intent block = new Intent(getApplicationContext(), PatternScreen.class);
			block.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			block.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			block.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			block.putExtra("PAKAGENAME", this.getPackageName());
			startActivity(block);

		}else{

			Intent block = new Intent(getApplicationContext(), Changepincode.class);
			block.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			block.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			block.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			block.putExtra("PAKAGENAME",this.getPackageName());
			startActivity(block);

		}
	}
}
