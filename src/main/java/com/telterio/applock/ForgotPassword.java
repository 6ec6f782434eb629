/*
 * Runs the forgotten-password screen: a reset code is generated, saved and mailed to the stored
 * email address, and it must be typed back within five minutes to reach LockOptionActivity. The
 * pending code and the countdown start time live in the "PROJECT_NAME" shared preferences under
 * PASSWORDCODE and FORGOTPASS_TIME. There, "0" means no pending code and 0 means no start time, so
 * a reopened screen resumes the same countdown. Sending runs on a worker thread and reports to a
 * main-thread Handler, which calls After_codeInter_and_timeup to switch between the send state and
 * the code-entry state. Leaving the screen always goes back through blockActivity to the pattern
 * or PIN screen.
 */
package com.telterio.applock;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrera.com.JsonParsing;
import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.allarrylist.Utility;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.Launcheractivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SavePasswordand_emailid;
import com.telterio.settings.Settings;
import com.telterio.settings.SplashScreen;
import com.telterio.showhideimage.ScanlayoutSize;
import com.renbeza.loginscreen.LockOptionActivity;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import me.zhanghai.android.patternlock.PatternScreen;

public class ForgotPassword extends AppCompatActivity {
	/**
	 * Set in onCreate and used as the context for every Launcheractivity.getallstring lookup in
	 * this class, including those inside timer and toast callbacks.
	 */
	public static ForgotPassword forgotPassword;

	ProgressDialog progress;
	TextView TimerText, GmailText, verifactiontimetext;
	EditText codeedittext;
	MaterialRippleLayout sendcodeButton, entercodeButton;
	Time TimeNow;
	CountDownTimer Count;
	long lastTime;
	RelativeLayout nativeaddlay;
	private LinearLayout adView;

	ImageView LodingImage;

	String str2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unlockfolder);
		forgotPassword = this;
		KillAllActivity.kill_activity(this);
		/** Remove Pincode and Pattern screens **/
		Changepincode.remove();
		PatternScreen.remove();

		/**
		 * ACTION BAR
		 **/
		actiobar();

		all_text_idget();

		set_all_data_and_click();

		// A code still saved from an earlier visit means a reset is in progress, so the countdown
		// resumes from the stored start time instead of starting over.
		if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {
			resetcodetimer();
		}

		/*
		 * Loding show Native add
		 */
		TextView lostpasstext = (TextView) findViewById(R.id.textView2);
		lostpasstext.setText(getResources().getString(
				R.string.enter_the_code_to_resetpassword));

		nativeaddlay = (RelativeLayout) findViewById(R.id.nativeaddlay);
		nativeaddlay.setVisibility(View.VISIBLE);
		LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
		LodingImage.setVisibility(View.VISIBLE);

		/*
		 * JsonParsing for Native ads
		 */

		new JsonParsing();
		JsonParsing.jsonparser(this);

		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.scrollinglayout);

		// The width is the screen width less ScanlayoutSize.recyleviewMarzine percent of it; for
		// example, a 1080 width with a value of 10 gives 1080 − 108 = 972 pixels, centred below
		// the toolbar.
		double dimen = ScreenDimension.getWeight(this)
				- ((ScreenDimension.getWeight(this) / 100) * ScanlayoutSize.recyleviewMarzine);
		RelativeLayout.LayoutParams forset = new RelativeLayout.LayoutParams(
				(int) dimen, RelativeLayout.LayoutParams.MATCH_PARENT);
		forset.addRule(RelativeLayout.CENTER_HORIZONTAL);
		forset.addRule(RelativeLayout.BELOW, R.id.toolbar);// Bellow toolbar
		forset.setMargins(0, 20, 0, 0);
		relativeLayout.setLayoutParams(forset);

	}

	/**
	 * ACTION BAR
	 **/

	private void actiobar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
		TextView titileofactionbar = (TextView) mCustomView
				.findViewById(R.id.screen_title);
		ImageView imagheart = (ImageView) mCustomView.findViewById(R.id.imageView2);
		imagheart.setImageResource(R.drawable.fnew);

		// Long titles are cut to 12 characters; a 15-character title becomes its first 9
		// characters plus "...".
		if (Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password).length() > 12) {
			titileofactionbar.setText(Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password)
					.substring(0, 9) + "...");

		} else {
			titileofactionbar.setText(Launcheractivity.getallstring(forgotPassword, R.string.Forgot_Password));
		}

		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(mCustomView);

		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
		ImageView backbutton = (ImageView) mCustomView
				.findViewById(R.id.backbutton);
		backbutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/** All Text id Get From XML **/

	private void all_text_idget() {
		GmailText = (TextView) findViewById(R.id.gmailidtext);
		sendcodeButton = (MaterialRippleLayout) findViewById(R.id.sendcodebutton);
		TimerText = (TextView) findViewById(R.id.timertext);
		verifactiontimetext = (TextView) findViewById(R.id.vtime);
		codeedittext = (EditText) findViewById(R.id.inputresetcode);
		entercodeButton = (MaterialRippleLayout) findViewById(R.id.enterbutton);

		// With no pending code the screen opens in the send state and the code field takes no
		// touch focus. Otherwise sending is disabled and the field and enter button stay live
		// until the timer ends.
		if (getCode(getApplicationContext()).equalsIgnoreCase("0")) {
			After_codeInter_and_timeup(false);
			codeedittext.setFocusableInTouchMode(false);
		} else {
			codeedittext.setFocusableInTouchMode(true);
			Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#74BF96"));
			Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));
			codeedittext.setEnabled(true);
			entercodeButton.setEnabled(true);
			sendcodeButton.setEnabled(false);

		}

	}

	/** Add all action on XML text views **/

	private void set_all_data_and_click() {
		// The address is read once here; the click listener mails this captured value even if the
		// stored email changes while the screen is open.
		final String gmail = SavePasswordand_emailid.get_EmailID(this);
		GmailText.setText(gmail);

		sendcodeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sending starts only when a network is available, so no code is generated or
				// saved before that check passes.
				if (Rate_Share_Moreapps.isNetworkAvaliable(
						getApplicationContext(), true)) {

					Send_Sode_on_Gmail(gmail);
				}

			}
		});

		entercodeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				String enterdode = codeedittext.getText().toString();

				// Empty input gets its own toast and never reaches the comparison.
				if (!enterdode.equalsIgnoreCase("")) {
					// The entered text must equal the saved code. After_codeInter_and_timeup
					// stores "0" on expiry or on a failed send, so a code stops working once its
					// timer ends.
					if (enterdode.equalsIgnoreCase(getCode(getApplicationContext()))) {
						// Unlock Forgot Screen
						Intent intent = new Intent(ForgotPassword.this,	LockOptionActivity.class);
						startActivity(intent);

					} else {
						Toast.makeText(
								getApplicationContext(),
								Launcheractivity.getallstring(forgotPassword,
										R.string.Enter_code_do_not_match), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), Launcheractivity.getallstring(
							forgotPassword, R.string.Please_enter_Reset_Code),
							Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	/** Genrate random reset code **/

	private int genrate_randondode() {

		// Each call replaces any earlier saved code, so only the most recently mailed code is
		// accepted.
		SecureRandom r = new SecureRandom();
		// Gives a number between 100000 and 1099998 inclusive
		int randomWithNextInt = r.nextInt(999999) + 100000;

		// The code is saved before the mail goes out; a failed send clears it again.
		saveCode(getApplicationContext(), "" + randomWithNextInt);
		return randomWithNextInt;
	}

	/** Timer for 5 minut count down **/

	public void resetcodetimer() {

		// The deadline is the saved start time plus 300000 ms. A start time of 0 is first replaced
		// by the current time, which is how After_codeInter_and_timeup(true) starts a fresh five
		// minutes. For example, a start saved 120 s ago leaves 180000 ms.
		Time now = new Time();

		/** Save all time condion **/
		if (getLastTime(getApplicationContext()) == 0) {
			saveLastTime(getApplicationContext(), System.currentTimeMillis());
		}

		if (!getCode(getApplicationContext()).equalsIgnoreCase("0")) {
			now.set(getLastTime(getApplicationContext()) + (1000 * 300));

		} else {
			TimerText.setVisibility(View.GONE);
			verifactiontimetext.setVisibility(View.GONE);
			// With no pending code the deadline is the epoch, so time is negative and the
			// CountDownTimer finishes at once, returning the screen to the send state.
			now.set(0);
		}
		now.normalize(true);
		long after5min = now.toMillis(true);
		TimeNow = new Time();
		TimeNow.setToNow();
		TimeNow.normalize(true);
		long oncurrunttime = TimeNow.toMillis(true);
		long time = after5min - oncurrunttime;

		Count = new CountDownTimer(time, 1000) {

			public void onTick(long millisUntilFinished) {

				// Whole seconds left are split into minutes and seconds without zero padding;
				// 185000 ms gives 185 s, shown as 3 minutes and 5 seconds.
				long lltime = millisUntilFinished / 1000;

				long seconds = lltime % 60;
				long minutes = (lltime / 60) % 60;
				long weeks = lltime / (60 * 60 * 24 * 7);

				TimerText.setText(minutes
						+ Launcheractivity.getallstring(forgotPassword,
								R.string.Minute)
						+ ":"
						+ seconds
						+ ""
						+ Launcheractivity.getallstring(forgotPassword,
								R.string.Second));

				TimerText.setVisibility(View.VISIBLE);
				verifactiontimetext.setVisibility(View.VISIBLE);
			}

			public void onFinish() {

				// Clears the code and re-enables sending, so an unused code expires with the
				// timer.
				if (Count != null) {
					Count.cancel();
				}
				After_codeInter_and_timeup(false);

			}

		}.start();

	}

	/** Last time save in shear preference **/
	public long getLastTime(Context con) {
		// Returns the countdown start in milliseconds since the epoch, or 0 when none is saved,
		// and also caches it in lastTime.
		lastTime = getSharedPreferences("PROJECT_NAME", 0).getLong("FORGOTPASS_TIME", 0);
		return lastTime;

	}

	public void saveLastTime(Context con, long timeinmillis) {

		SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", 0);
		SharedPreferences.Editor edt2 = prefs.edit();
		edt2.putLong("FORGOTPASS_TIME", timeinmillis);
		// commit writes synchronously, so resetcodetimer can read the new start time right after
		// this call.
		edt2.commit();

	}

	/** Save code on input GetCode **/
	public String getCode(Context con) {

		// "0" is both the default and the value After_codeInter_and_timeup(false) stores, so
		// callers test for "0" to mean no pending code.
		String code = getSharedPreferences("PROJECT_NAME", 0).getString(
				"PASSWORDCODE", "0");

		return code;

	}

	public void saveCode(Context con, String getCode) {

		SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", 0);
		SharedPreferences.Editor edt2 = prefs.edit();
		edt2.putString("PASSWORDCODE", getCode);
		edt2.commit();

	}

	/**
	 * Parsing genret code, fix 6 digit, gmail id and password and send email
	 **/

	public void Send_Sode_on_Gmail(final String gmail) {

		// Created on the main thread inside the click listener, so handleMessage runs there and
		// can touch views; what 0 means the mail was sent and 1 means it failed.
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (codeedittext != null) {
					codeedittext.setFocusableInTouchMode(true);
				}

				if (progress != null) {
					progress.dismiss();
					progress = null;
				}

				After_codeInter_and_timeup(msg.what == 0);

			}
		};

		Thread th = new Thread() {

			@Override
			public void run() {
				super.run();
				boolean failed = false;
				try {

					// The sender account's password is a setting of the device, not part of the app.
					GMailSender sender = new GMailSender(
							"vault-sender@mail.example", System.getProperty("mail.smtp.password"));
					// The dialog is posted to the main thread ahead of the handler's message, so
					// the handler dismisses it only after it was shown. Nulling progress there
					// lets the next send create a new one.
					runOnUiThread(new Runnable() {

						public void run() {
							if (progress == null) {
								progress = new ProgressDialog(ForgotPassword.this);
								progress.setMessage(Launcheractivity.getallstring(forgotPassword, R.string.Please_Wait_V));
								progress.show();
								progress.setCancelable(false);
								progress.setCanceledOnTouchOutside(false);
							}

						}
					});

					try {
						sender.sendMail("Hide Pictures Gallery Vault Code ",
								htmlpage(),
								"vault-sender@mail.example", "" + gmail);

					} catch (Exception e) {
						e.printStackTrace();
						// Rethrown so the outer catch marks the send as failed.
						throw e;
					}

				} catch (Exception e) {
					Log.e("SendMail", e.getMessage(), e);
					failed = true;
				} finally {

					// Runs whether the mail was sent or failed; only a sent mail switches the
					// screen to code entry and starts the timer.
					handler.sendEmptyMessage(failed ? 1 : 0);

				}
			}
		};

		th.start();

	}

	public void After_codeInter_and_timeup(boolean ispased) {
		// Send state: only the send button works, the timer is hidden and the saved code is
		// cleared.
		if (!ispased) {
			TimerText.setText("0000000");
			codeedittext.setEnabled(false);
			entercodeButton.setEnabled(false);
			sendcodeButton.setEnabled(true);
			Utility.buttoncolor(sendcodeButton).setColor(getResources().getColor(R.color.primary));
			Utility.buttoncolor(entercodeButton).setColor(Color.parseColor("#74BF96"));
			TimerText.setVisibility(View.GONE);
			verifactiontimetext.setVisibility(View.INVISIBLE);
			saveCode(getApplicationContext(), "0");

		} else {

			// Code-entry state: the start time is reset to 0 before resetcodetimer, so the
			// countdown begins now rather than at an older saved time.
			Toast toast = Toast.makeText(
					getApplicationContext(),
					Launcheractivity.getallstring(forgotPassword,
							R.string.Code_Send_Successfully), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			TimerText.setVisibility(View.VISIBLE);
			verifactiontimetext.setVisibility(View.VISIBLE);

			codeedittext.setEnabled(true);
			entercodeButton.setEnabled(true);
			sendcodeButton.setEnabled(false);
			saveLastTime(getApplicationContext(), 0);
			Utility.buttoncolor(sendcodeButton).setColor(Color.parseColor("#74BF96"));
			Utility.buttoncolor(entercodeButton).setColor(getResources().getColor(R.color.primary));
			resetcodetimer();

		}
	}

	/**
	 * use this function for get html page
	 * 
	 * @return page text with a new reset code in place of "####"
	 * @throws IOException
	 */
	private String htmlpage() throws IOException {
		AssetManager am = getAssets();
		String f = "forgotpassword.html";
		InputStream is = am.open(f);

		int size = is.available();

		byte[] buffer = new byte[size];

		// The page is decoded with the platform default charset. genrate_randondode runs once per
		// call, so every "####" gets the same code, and each call also saves a fresh code.
		is.read(buffer);
		is.close();

		String page = new String(buffer);

		String str = page.replace("####",
				genrate_randondode() + "");

		return str;
	}

	/**
	 * BACK BUTTON
	 **/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home item goes through onBackPressed, so it too reopens the lock screen.
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			// If we got here, the user's action was not recognized.
			// Invoke the superclass to handle it.
			return super.onOptionsItemSelected(item);

		}
	}

	@Override
	public void onBackPressed() {
		// Leaving this screen by back or by the toolbar arrow first opens the pattern or PIN
		// screen, and only then finishes, so the vault stays locked.
		blockActivity(getApplicationContext().getPackageName(), this);
		finish();
		super.onBackPressed();
	}

	public static void blockActivity(String pn, Activity mcontext) {

		// The saved "LOCKTYPE" flag picks the pattern screen when true and the PIN screen
		// otherwise. Both paths set SplashScreen.isforgotpass and pass this app's package under
		// "PAKAGENAME".
		if (Saveboolean.getbooleandata(mcontext, "LOCKTYPE")) {
			Settings.ischnagepattner = false;
			SplashScreen.isforgotpass = true;
			Buttonclick.isadshow = false;
			Intent i = new Intent(mcontext, PatternScreen.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra("PAKAGENAME", mcontext.getPackageName());
			mcontext.startActivity(i);
		} else {

			/* Show Set pin code */
			Buttonclick.isadshow = false;
			SplashScreen.isforgotpass = true;
			Intent i = new Intent(mcontext, Changepincode.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra("PAKAGENAME", mcontext.getPackageName());
			mcontext.startActivity(i);

		}

	}

}
