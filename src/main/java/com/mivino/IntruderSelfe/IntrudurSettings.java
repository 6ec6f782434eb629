/*
 * Settings screen for the intruder photo feature. onCreate sets up a custom toolbar, builds the
 * ten labels for the allowed wrong-attempt count, then fills a RecyclerView with five rows through
 * AdpterIntruder. The third row shows the label at the index that Saveboolean stores, so a stored
 * 2 shows "3 " plus the plural string. Incorrectpoup offers the same labels in a dialog, saves the
 * picked index and rebuilds the list. Setadpter reads maptype, so maptype must be built before the
 * first Setadpter call.
 */
package com.mivino.IntruderSelfe;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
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

public class IntrudurSettings extends AppCompatActivity{
	private RecyclerView recyclerView;
	private List<Movie> movieList;
	private AdpterIntruder mAdapter;
	/**
	 * Set to the current instance in onCreate, and handed by Setadpter to AdpterIntruder as its
	 * activity.
	 */
	public static IntrudurSettings intrudurSettings;
	/**
	 * Ten labels in which index 0 to 9 means an attempt count of 1 to 10. The same index is what
	 * Saveboolean stores and what the dialog reports as "which".
	 */
	CharSequence maptype[];
	private RelativeLayout adLayout;
	RelativeLayout nativeaddlayout;
	View includedLayout;
	@Override
	protected void onCreate(Bundle arg0) {
		intrudurSettings=this;
		KillAllActivity.kill_activity(this);
		super.onCreate(arg0);
		setContentView(R.layout.intrudersetting);
		actiobar();
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		 // The first string is used only for a count of 1, and the second for counts of 2 to 10.
		 String min=getResources().getString(R.string.Time);
		 String mins=getResources().getString(R.string.Times);
		 maptype = new CharSequence[] {"1 "+min, "2 "+mins, "3 "+mins,"4 "+mins,"5 "+mins,
				"6 "+mins,"7 "+mins,"8 "+mins,"9 "+mins,"10 "+mins};
		// This must run after maptype is filled, because the third row indexes into it.
		Setadpter();
		
	}
	/**
	 * Rebuilds the row list and a new adapter from scratch on each call, so it also serves to
	 * refresh the screen after a setting changes.
	 */
	private void Setadpter() {
		movieList = new ArrayList<>();
		Movie movie;

		movie = new Movie("Intruder Selfe","Intruder detector is turned ON");
		movieList.add(movie);

		movie = new Movie(""+getResources().getString(R.string.induderselfr),getResources().getString(R.string.unlocking_wrong));
		movieList.add(movie);
		// The stored index must lie in 0 to 9, or the maptype lookup throws
		// ArrayIndexOutOfBoundsException.
		movie = new Movie(getResources().getString(R.string.Times_Settings),"" + maptype[Saveboolean.get_incorrectpass(getApplicationContext())]);
		movieList.add(movie);
		movie = new Movie(getResources().getString(R.string.Sound),getResources().getString(R.string.When_takes_auto_photo));
		movieList.add(movie);

		movie = new Movie(getResources().getString(R.string.How_it_work),"");
		movieList.add(movie);
		mAdapter = new AdpterIntruder(movieList,intrudurSettings);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(mAdapter);
		// The list width is the screen width less ScanlayoutSize.recyleviewMarzine percent of it.
		// For example, a width of 1080 with a margin value of 10 leaves roughly 970 to 980,
		// depending on how the division rounds.
		double widthmargin=(ScreenDimension.getWeight(this) -
				(ScreenDimension.getWeight(this) / 100 * ScanlayoutSize.recyleviewMarzine));

		// The list is centred under the toolbar1 view, with a 20-pixel top margin; setMargins
		// takes raw pixels, not dp.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((int) widthmargin,RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.BELOW,R.id.toolbar1);
		params.setMargins(0,20,0,0);
		recyclerView.setLayoutParams(params);
	}
	private void actiobar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
		TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
		ImageView imageview=(ImageView) mCustomView.findViewById(R.id.imageView2);
		// Titles longer than 12 characters are cut to their first 9 plus "...". A 15-character
		// title therefore shows as 12 characters.
		if(getResources().getString(R.string.action_settings).length()>12) {
			String text= getResources().getString(R.string.action_settings).substring(0, 9);
			mTitleTextView.setText(text+"...");
		}else {
			mTitleTextView.setText(getResources().getString(R.string.action_settings));
		}
		imageview.setImageResource(R.drawable.settingnv);	
		// Only the custom view is displayed, so the action bar's default title and home icon stay
		// hidden.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(mCustomView);
		// setStatusBarColor exists only from API 21. It takes effect only with the translucent
		// flag cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// finally change the color
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
		
		ImageView backbutton = (ImageView) mCustomView.findViewById(R.id.backbutton);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Shows the attempt-count labels as a list dialog; picking one takes effect at once, without
	 * an OK step.
	 */
	public void Incorrectpoup()
	{
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.wrongAttempr));
		builder.setItems(maptype, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Saves the 0-based index and then rebuilds the list, so the third row shows the
				// new label straight away.
				Saveboolean.save_incorrectpass(getApplicationContext(),which);
				Setadpter();
			}
		});
		android.support.v7.app.AlertDialog alert = builder.create();
		alert.show();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;

		default:
			break;
		}

		return true;
	}


}
