/*
 * Shows every image or video found by Get_image_video in a selectable grid and lets the user
 * either pick a target folder for the selection or skip. The ACTIVITYNAME extra chooses the mode,
 * which drives the media list, the folder type queried from FolderNmaeDatabase and the texts.
 * Selection lives in All_Image_Video_Adpter, and the header check icon and the "(selected/total)"
 * counter are brought in step with it after each tap. The folder popup hands that adapter to
 * Video_image_all_folder_adpter, which stores the chosen paths and starts
 * Service_Hide_video_Image. A static self reference lets that code open the progress dialog on
 * this activity.
 */
package com.renbeza.scane;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.Hide_Cleaner_im_vid;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.Launcheractivity;
import com.telterio.showhideimage.ScanlayoutSize;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class Show_Image_Video_Cleaner extends AppCompatActivity implements All_Image_Video_Adpter.ViewHolder.ClickListener {
	RecyclerView mRecyclerView;
	public Cursor mPhotoCursor = null;
	ImageView allImageSlected;
	TextView textcountimage;
	/**
	 * True when the whole grid is selected; it is static, so onCreate resets it for each new
	 * instance.
	 */
	public static boolean allimagesel=false;
	RelativeLayout relativeLayout_top;
	private All_Image_Video_Adpter all_image_video_adpter;
	/**
	 * Static so Video_image_all_folder_adpter can map selected grid positions back to file paths.
	 */
	public static ArrayList<AllPhotoData> allimagepath=null;
	/**
	 * Set in onCreate and cleared in onDestroy; progress_dilog_Call shows its dialog only while
	 * this is non-null.
	 */
	public static Show_Image_Video_Cleaner show_image_video_cleaner=null;
	KeyGenerator keyGenerator=null;
	SecretKey secretKey =null;
	Cipher cipher=null;
	private PopupWindow pwindo;
	ArrayList<String[]> folderlist;
	static String FilderType;
	/**
	 * Static with an empty default: when the intent has no extras, the value left by an earlier
	 * instance is kept, and an empty name leads to video mode.
	 */
	static String acrivityname="";
	DataBaseUnlockapp dataBaseUnlockapp;
	String Add_Images = "";
	String actionbarname;
	MaterialRippleLayout add_imagebutton,skip_button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_all_cleaner_image_video);
		// The scan flags are cleared on entry; the skip button or a folder choice sets them again.
		ScaneActivity.ISVIDEOHIDE =false;
		ScaneActivity.ISIMAGEHIDE=false;
		ScaneActivity.ISIMAGESKIP=false;
		ScaneActivity.ISVIDEOSKIP=false;
		allimagesel=false;
		show_image_video_cleaner=this;
		KillAllActivity.kill_activity(this);
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		mRecyclerView.setHasFixedSize(true);
		allimagepath=new ArrayList<>();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			acrivityname = bundle.getString("ACTIVITYNAME");
		}
		// Any name other than "image", compared ignoring case, falls into video mode.
		if(acrivityname.equalsIgnoreCase("image")) {
			allimagepath = Get_image_video.getAllShownImagesPath(this);
			FilderType="imagefolder";
			Add_Images = Launcheractivity.getallstring(show_image_video_cleaner, R.string.Select_Images_V);
			actionbarname=getResources().getString(R.string.Add_Images_V);
		}else {
			Add_Images = Launcheractivity.getallstring(show_image_video_cleaner, R.string.Select_Videos_V);
			FilderType="videofolder";
			allimagepath = Get_image_video.getAllShownVideosPath(this);
			actionbarname=getResources().getString(R.string.Add_Video_V);
		}
		dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
		// Empties the path table so that only paths chosen on this screen are stored before a hide
		// run.
		dataBaseUnlockapp.clear_allunlockapp();
		add_imagebutton=(MaterialRippleLayout)findViewById(R.id.addbuton);
		skip_button=(MaterialRippleLayout)findViewById(R.id.skipbutton);
		Utility.buttoncolor(add_imagebutton).setColor(getResources().getColor(R.color.primary));
		// actiobar reads actionbarname and setGridRecyclerView writes into textcountimage, so
		// these three calls must stay after the mode setup and in this order.
		actiobar();
		image_selected_layout();
		setGridRecyclerView();
		add_imagebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initiatePopupWindow();
			}
		});
		skip_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping records the scan time and raises both the hide and skip flags for the
				// current mode, without storing any paths.
				if(acrivityname.equalsIgnoreCase("image")) {
					ScaneActivity.ISIMAGEHIDE = true;
					ScaneActivity.ISIMAGESKIP = true;
					Saveboolean.saveLastScanImageTime(getApplicationContext(), System.currentTimeMillis());
					finish();
				}else {
					Saveboolean.saveLastScanVideoTime(getApplicationContext(), System.currentTimeMillis());
					ScaneActivity.ISVIDEOHIDE = true;
					ScaneActivity.ISVIDEOSKIP = true;
					finish();
				}
			}
		});
	}

	private void  actiobar(){
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar();
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
		TextView txt=(TextView)v.findViewById(R.id.screen_title);
		ImageView image=(ImageView)v.findViewById(R.id.imageView2);
		image.setImageResource(R.drawable.imageicon);
		String view=actionbarname;
		// Long titles are cut to 9 characters plus "...", so a 15-character title shows as 12
		// characters, while a title of exactly 12 is left whole.
		if(view.length()>12)
		{
			view=view.substring(0,9)+"...";
		}
		txt.setText(view);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(v);
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}

		ImageView backpress=(ImageView)v.findViewById(R.id.backbutton);
		backpress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				onBackPressed();
				break;
			}

			default:
				break;
		}
		return true;
	}

	private void image_selected_layout() {
		relativeLayout_top=(RelativeLayout)findViewById(R.id.toplayout);
		allImageSlected=(ImageView)findViewById(R.id.chakebutton);
		textcountimage=(TextView)findViewById(R.id.textcountimage);
		allImageSlected.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!allimagesel){
					allimagesel=true;
					allImageSlected.setImageResource(R.drawable.ck);
				}else {
					allimagesel=false;
					allImageSlected.setImageResource(R.drawable.corcleck);
				}
				selecetallimage(allimagesel);
			}
		});
	}

	private void selecetallimage(boolean selectorunselect) {
		if(selectorunselect){
			// Selection is cleared first so that toggling each index selects it rather than
			// flipping an earlier choice; with 3 items the counter ends at "(3/3)".
			all_image_video_adpter.clear_all_Selection();
			for(int i=0;i<allimagepath.size();i++){
				all_image_video_adpter.toggleall_iteamSelection(i);
				// The counter text and the refresh are redone on every iteration, so the last pass
				// leaves the final count.
				textcountimage.setText(Add_Images+"(" +all_image_video_adpter.getSelectedItemCount()+ "/"+allimagepath.size()+")");
				all_image_video_adpter.notifyDataSetChanged();
			}
		}else {
			all_image_video_adpter.clear_all_Selection();
			all_image_video_adpter.notifyDataSetChanged();
			textcountimage.setText(Add_Images+"(" +all_image_video_adpter.getSelectedItemCount()+ "/"+allimagepath.size()+")");
		}
	}

	private void setchake_unchake(int position){
		// Keeps the header icon in step with the grid: it shows checked only when every item is
		// selected, so deselecting one of 5 selected items turns it back to unchecked.
		if(all_image_video_adpter.getSelectedItemCount()==allimagepath.size()){
			allimagesel=true;
			allImageSlected.setImageResource(R.drawable.ck);
		}else {
			allimagesel=false;
			allImageSlected.setImageResource(R.drawable.corcleck);
		}
		if(all_image_video_adpter.isSelected(position)){
			textcountimage.setText(Add_Images+"(" + all_image_video_adpter.getSelectedItemCount() + "/" +allimagepath.size()+")");
		}else {
			textcountimage.setText(Add_Images+"(" + all_image_video_adpter.getSelectedItemCount() + "/" +allimagepath.size()+")");
		}
		if(all_image_video_adpter.getSelectedItemCount()==0){
		}
	}

	/**
	 * Static so Service_Hide_video_Image can call it without a reference to the activity; the
	 * dialog receives the current filecopycount and the selection size stored by the folder
	 * adapter.
	 */
	public static void progress_dilog_Call(final String acname) {
		if(show_image_video_cleaner!=null){
			show_image_video_cleaner.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Checked again inside the Runnable because the activity may be destroyed
					// between posting and running.
					if (show_image_video_cleaner != null) {
						Hide_Cleaner_im_vid hide_cleaner_im_vid=
						new Hide_Cleaner_im_vid(show_image_video_cleaner, Service_Hide_video_Image.filecopycount, Video_image_all_folder_adpter.selectedfilesize,acname);
						Hide_Cleaner_im_vid.onbackpresshandal=false;
						// requestFeature has to come before show, which builds the dialog's
						// content.
						hide_cleaner_im_vid.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
						hide_cleaner_im_vid.show();
						hide_cleaner_im_vid.setCanceledOnTouchOutside(false);
						hide_cleaner_im_vid.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					}
				}
			});
		}
	}

	public void  setGridRecyclerView() {
		all_image_video_adpter =
				new All_Image_Video_Adpter(Show_Image_Video_Cleaner.this,allimagepath, mRecyclerView,this,acrivityname);
		mRecyclerView.setAdapter(all_image_video_adpter);
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.fiveRowandcolum()));
		textcountimage.setText(Add_Images+"( 0/"+allimagepath.size()+")");
	}

	@Override
	protected void onDestroy() {
		// Cleared only while it still points at this instance, so a newer instance that has
		// already replaced it stays reachable.
		if (show_image_video_cleaner == this) {
			show_image_video_cleaner = null;
		}
		super.onDestroy();
	}

	private void toggleSelection(int position) {
		all_image_video_adpter.toggleSelection(position);
	}

	@Override
	public boolean onItemLongClicked(int position) {
		// Returning false leaves long clicks unconsumed; selection changes only on a plain click.
		return false;
	}

	@Override
	public void onItemClicked(int position) {
		// Toggles first so that setchake_unchake reads the updated selection count.
		toggleSelection(position);
		setchake_unchake(position);
	}
	private void initiatePopupWindow() {
		try{
			int size=all_image_video_adpter.getSelectedItemCount();
			// With nothing selected the popup is not opened, so the folder adapter only ever runs
			// with at least one selected item.
			if(size!=0){
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.movelayout, (ViewGroup)findViewById(R.id.popup_element));
				pwindo = new PopupWindow(layout,MainActivity.width,MainActivity.height, true);
				pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
				pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
				pwindo.setOutsideTouchable(true);
				pwindo.setFocusable(true);
				TextView texttitle=(TextView)layout.findViewById(R.id.textView1);ImageView backpopup=(ImageView)layout.findViewById(R.id.backpoup);
				ListView listView=(ListView)layout.findViewById(R.id.listView1);
				FolderNmaeDatabase folderNmaeDatabase=new FolderNmaeDatabase(getApplicationContext());
				texttitle.setText(getResources().getString(R.string.selectfoldettohide));
				// The folder list is as wide as the screen minus recyleviewMarzine percent of it:
				// a width of 1000 with a margin of 10 gives 900.
				double left_width=ScreenDimension.getWeight(this)-(ScreenDimension.getWeight(this)/100*ScanlayoutSize.recyleviewMarzine);
				RelativeLayout.LayoutParams layoutPara=new RelativeLayout.LayoutParams((int)left_width, RelativeLayout.LayoutParams.MATCH_PARENT);
				layoutPara.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutPara.addRule(RelativeLayout.BELOW,R.id.toplayout);
				layoutPara.addRule(RelativeLayout.ABOVE,R.id.rela);
				layoutPara.setMargins(0, 20, 0, 0);
				listView.setLayoutParams(layoutPara);
				// FilderType, set in onCreate from the mode, limits the folders to those of the
				// current media type.
				folderlist=folderNmaeDatabase.get_allfoldername(FilderType);
				// The popup is passed in so the folder adapter can dismiss it once a folder is
				// chosen.
				Video_image_all_folder_adpter video_image_all_folder_adpter=new Video_image_all_folder_adpter(folderlist,Show_Image_Video_Cleaner.this,acrivityname,listView,all_image_video_adpter,pwindo);
				listView.setAdapter(video_image_all_folder_adpter);
				backpopup.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pwindo.dismiss();
					}
				});
			}
		}catch (Exception e){
			// Any failure while building the popup is caught and logged, not rethrown.
			e.printStackTrace();
		}
	}

}
