/*
 * Settings activity for the face-down feature. It stores itself in the static faceDownSettings
 * field so the adapter and the dialogs can call back into it: optiondilog opens the option picker,
 * and Setadpter rebuilds the list after a choice. Setadpter builds a fresh four-row list on each
 * call. Row 2's summary reflects the stored option and target. onDestroy clears the static field
 * only if it still points to this instance.
 */
package com.renbeza.facedownlock;

import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telterio.allarrylist.ScreenDimension;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;
import java.util.List;

public class FaceDownSettings extends AppCompatActivity {

	public static FaceDownSettings faceDownSettings;
	View includedLayout;
	CharSequence[] maptype;
	private RecyclerView recyclerView;
	private AdpterFcaeDownLock mAdapter;
	private List<FaceDown_Settinf_iteams> movieList;
	private RelativeLayout ll;
	RelativeLayout nativeaddlayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before anything else, because the adapter below is given this static
		// instance.
		faceDownSettings=this;
		KillAllActivity.kill_activity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.facedownsetting);
		
	
		new MotionControlService(getApplicationContext()); 
		 
		actiobar();
		
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		Setadpter();
		
		// The list width is the screen width minus a percentage of it; for example, a width of
		// 1000 and a margin of 5 give 1000 - 50 = 950.
		double sha=(ScreenDimension.getWeight(FaceDownSettings.this)-(ScreenDimension.getWeight(FaceDownSettings.this)/100*ScanlayoutSize.recyleviewMarzine));
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)sha, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.BELOW,R.id.toolbar1);
		// A 20-pixel top gap below the toolbar.
		params.setMargins(0, 20 , 0, 0); 
		recyclerView.setLayoutParams(params);
	}
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		// Returns true for every item, so no menu selection is passed on to the superclass.
		return true;
	}

	@Override
	protected void onDestroy() {
		// A newer instance may already have replaced the field, so it is cleared only while it
		// still refers to this one.
		if (faceDownSettings == this) {
			faceDownSettings = null;
		}
		super.onDestroy();
	}

	public void Setadpter() {
		
		// The "close this app" text is the default, covering option 1 and any stored value outside
		// 1 to 3.
		String toptext=getResources().getString(R.string.Closethisapp);
		
		 
		 if(Saveboolean.get_option_fd(FaceDownSettings.this)==1)
		 {
			 toptext=getResources().getString(R.string.Closethisapp);
			 
		 }
		 else if(Saveboolean.get_option_fd(FaceDownSettings.this)==2)
		 {
			 // app_name_from_pkgname returns "" for an uninstalled package, so the summary then
			 // ends with a bare "-".
			 toptext=getResources().getString(R.string.open_another_app)+"-"+app_name_from_pkgname(Saveboolean.get_url_pkgname(getApplicationContext()));
			 
		 }
		 else if(Saveboolean.get_option_fd(FaceDownSettings.this)==3)
		 {
			 // For option 3 the same stored value is shown as it is, while option 2 treats it as a
			 // package name.
			 toptext=getResources().getString(R.string.open_website)+"-"+Saveboolean.get_url_pkgname(getApplicationContext());
			 
			 
		 }
		
		
		// Row order must match the adapter's position rules: header, switch, action, tutorial.
		// Rows 0 and 1 share the same texts.
		movieList = new ArrayList<FaceDown_Settinf_iteams>();

		FaceDown_Settinf_iteams a = new FaceDown_Settinf_iteams(getResources().getString(R.string.Facedownlock_Utext), getResources().getString(R.string.Facedownlock_Ltext));
		movieList.add(a);

		a = new FaceDown_Settinf_iteams(""+getResources().getString(R.string.Facedownlock_Utext),getResources().getString(R.string.Facedownlock_Ltext));
		movieList.add(a);


		a = new FaceDown_Settinf_iteams(""+getResources().getString(R.string.action_Facedownlock),toptext);
		movieList.add(a);

		a = new FaceDown_Settinf_iteams(getResources().getString(R.string.How_it_work), "");
		movieList.add(a);

		// The static instance equals this here, because onCreate assigns it before its first call
		// to Setadpter. A new adapter and layout manager replace the old ones on each refresh.
		mAdapter = new AdpterFcaeDownLock(movieList,FaceDownSettings.faceDownSettings);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		recyclerView.setAdapter(mAdapter);
	}
	
	public void optiondilog() {
		FaceDownOption cdd = new FaceDownOption(FaceDownSettings.faceDownSettings);
		cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		cdd.show();
		cdd.setCanceledOnTouchOutside(false);
		cdd.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

	}
	
	private String app_name_from_pkgname(String pkgnamename) {
		String fullname = "";
		PackageManager m = getApplicationContext().getPackageManager();

		try {
			fullname = (String) m.getApplicationLabel(m.getApplicationInfo(
					pkgnamename, PackageManager.GET_META_DATA));

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return fullname;
	}
	
	private void actiobar() {
		 
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();

		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);

		TextView title = (TextView) v.findViewById(R.id.screen_title);
		ImageView actionbaricon = (ImageView) v.findViewById(R.id.imageView2);

		// Titles longer than 12 characters are cut to their first 9 characters plus "...", so a
		// 15-character title shows as 12 characters.
		if (getResources().getString(R.string.action_settings).length() > 12)
			title.setText(getResources().getString(R.string.action_settings).substring(0, 9)+"...");
		else
			title.setText(getResources().getString(R.string.action_settings));

		// set the icon image
		actionbaricon.setImageResource(R.drawable.settingnv);

		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setCustomView(v);

		// Window.setStatusBarColor exists only from API 21, so older devices keep their default
		// status bar.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}

		ImageView im = (ImageView) v.findViewById(R.id.backbutton);

		im.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	
	
}
