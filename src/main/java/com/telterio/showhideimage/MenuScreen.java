/*
 * Builds the home menu fragment: onCreateView inflates the layout, sizes its sections through
 * ScanlayoutSize, wires six tiles, a horizontal option strip and a scan image to start other
 * activities, and runs the update-prompt check. The static hide_ImageAlbumActivity points at the
 * newest instance so other code can reach it. UpdateDilogCall sets ISforceupdate, and onResume
 * reads it to repeat that check, so a forced-update dialog comes back whenever the fragment
 * resumes without it showing. The public scane_image_vide_brek_etc rebuilds a stored scan score
 * from a series of device and setting checks.
 */
package com.telterio.showhideimage;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrera.com.JsonParsing;
import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.allarrylist.FontUtility;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ScreenDimension;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Installapplication;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.dilog.UdateDialog;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;
import com.telterio.settings.LauncherHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Settings;
import com.telterio.theam.Theamemain;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.mivino.appiconchange.AppIconChange;
import com.renbeza.boost.BostActivity;
import com.renbeza.boost.BostDetailsActivity;
import com.renbeza.language.LanguageList;
import com.renbeza.recyleview.TabbarActivityMain;
import com.renbeza.scane.Get_image_video;
import com.renbeza.scane.ScaneActivity;
import com.renbeza.spacecleaner.Menu_CleanSpace;

import java.util.ArrayList;

public class MenuScreen extends android.support.v4.app.Fragment implements AppOptionAdpter.ViewHolder.ClickListener
{
	/**
	 * Assigned in every onCreateView and never cleared in this class, so it always refers to the
	 * most recently created view's fragment.
	 */
	public static MenuScreen hide_ImageAlbumActivity;
	View rootView;
	/**
	 * Created anew in each onCreateView; the sizes it computes land in static fields of
	 * ScanlayoutSize that other screens share.
	 */
	ScanlayoutSize scanlayoutSize;
	Hide_and_Unhide_DB hide_and_Unhide_DB;
	RelativeLayout scanmanlayout,wavelayout,uper_4_optionlayout,second_2_option,third_more_option;
	ImageView scanim1,scanim2,scanim3;
	ScrollView scrollView;
	RecyclerView moreoptionrecyle;
	/**
	 * Once a server flag of F sets it, it stays true for the life of this instance; onResume reads
	 * it to decide whether to re-run UpdateDilogCall.
	 */
	boolean ISforceupdate=false;
	/**
	 * Holds only the forced-update dialog, so a repeat call to UpdateDilogCall can return early
	 * while that dialog is still on screen.
	 */
	UdateDialog forceDialog;
	ArrayList<HidendataStore> hideimagepath;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		hide_ImageAlbumActivity = this;
		rootView = inflater.inflate(R.layout.imagealbumgride, container, false);
		scanim1=(ImageView) rootView.findViewById(R.id.scanim1);
		scanim2=(ImageView) rootView.findViewById(R.id.scanim2);
		scanim3=(ImageView) rootView.findViewById(R.id.scanim3);
		scanmanlayout=(RelativeLayout) rootView.findViewById(R.id.scanmanlayout);
		wavelayout=(RelativeLayout) rootView.findViewById(R.id.wavelayout);
		uper_4_optionlayout=(RelativeLayout) rootView.findViewById(R.id.cardlayoutuper);
		second_2_option=(RelativeLayout) rootView.findViewById(R.id.layout2);
		third_more_option=(RelativeLayout) rootView.findViewById(R.id.layout3);
		scrollView=(ScrollView) rootView.findViewById(R.id.scrollview1);
		moreoptionrecyle=(RecyclerView) rootView.findViewById(R.id.moreoptionrecyleview);
		TextView scanTextView=(TextView) rootView.findViewById(R.id.scantextview);
		scanTextView.setTypeface(FontUtility.getfont());
		// The update check runs on every view creation, ahead of any layout sizing or click
		// wiring.
		UpdateDilogCall();
		actiobarButton();
		scanlayoutSize=new ScanlayoutSize();
		scanlayoutSize.setScanlayoutHeight(getActivity(),scanmanlayout,wavelayout,uper_4_optionlayout,second_2_option,third_more_option);
		// setScanIamgeSize derives its size from the static height that setScanlayoutHeight
		// stores, so these two calls must stay in this order.
		scanlayoutSize.setScanIamgeSize(getActivity(),scanim1,scanim2,scanim3);
		FourOptionButon();
		callbottomRecyleviewAdpter();
		BottomSixOptionText();
		ScanImageAnmation();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a forced update is re-checked on resume; because UpdateDilogCall returns early
		// while forceDialog is showing, repeated resumes do not stack dialogs.
		if (ISforceupdate)
		{
			UpdateDilogCall();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}


	private void actiobarButton()
	{
		// A tap opens the drawer only when MainActivity has a live static instance and drawer
		// layout; otherwise it does nothing.
		MaterialRippleLayout ma=(MaterialRippleLayout) rootView.findViewById(R.id.drawableopen);
		ma.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				if (MainActivity.mainActivity!=null) {
					if (MainActivity.mDrawerLayout!=null) {
						MainActivity.mDrawerLayout.openDrawer(Gravity.START);
					}
				}
			}
		});
	}
	
     /**
      * Fills six tiles, op1 to op6, each with an icon, a label and a click that starts one
      * activity; the same child ids repeat in every tile, so each lookup goes through its own tile
      * view instead of rootView.
      */
     private void FourOptionButon()
     {
		 View v1=rootView.findViewById(R.id.op1);
		 MaterialRippleLayout ma1= (MaterialRippleLayout) v1.findViewById(R.id.drawableopen);
		 View text1=v1.findViewById(R.id.vaulttext);
		 TextView textView1=(TextView) text1;
		 View img1=v1.findViewById(R.id.vaultim);
		 ImageView imageView1=(ImageView) img1;
		 imageView1.setImageResource(R.drawable.vmicon);
		 textView1.setText(getResources().getString(R.string.Vault_Actionbar));
		 ma1.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				Intent intent=new Intent(getActivity(),GalleryVaultActivityMain.class);
				startActivity(intent);
			 }
		 });
		 //////////////////////////2////////////////////////////////
		 View v2=rootView.findViewById(R.id.op2);
		 MaterialRippleLayout ma2= (MaterialRippleLayout) v2.findViewById(R.id.drawableopen);
		 View text2=v2.findViewById(R.id.vaulttext);
		 TextView textView2=(TextView) text2;
		 View img2=v2.findViewById(R.id.vaultim);
		 ImageView imageView2=(ImageView) img2;
		 imageView2.setImageResource(R.drawable.lmicon);
		 textView2.setText(getResources().getString(R.string.Applock));
		 ma2.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 Intent intent=new Intent(getActivity(),Installapplication.class);
				 startActivity(intent);
			 }
		 });
		 //////////////////////////3////////////////////////////////
		 View v3=rootView.findViewById(R.id.op3);
		 MaterialRippleLayout ma3= (MaterialRippleLayout) v3.findViewById(R.id.drawableopen);
		 View text3=v3.findViewById(R.id.vaulttext);
		 TextView textView3=(TextView) text3;
		 View img3=v3.findViewById(R.id.vaultim);
		 ImageView imageView3=(ImageView) img3;
		 imageView3.setImageResource(R.drawable.cmicon);
		 textView3.setText(getResources().getString(R.string.Filecleaner));
		 ma3.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 Intent intent=new Intent(getActivity(),Menu_CleanSpace.class);
				 startActivity(intent);
			 }
		 });
		 //////////////////////////4////////////////////////////////
		 View v4=rootView.findViewById(R.id.op4);
		 MaterialRippleLayout ma4= (MaterialRippleLayout) v4.findViewById(R.id.drawableopen);
		 View text4=v4.findViewById(R.id.vaulttext);
		 TextView textView4=(TextView) text4;
		 View img4=v4.findViewById(R.id.vaultim);
		 ImageView imageView4=(ImageView) img4;
		 imageView4.setImageResource(R.drawable.bicon);
		 textView4.setText(getResources().getString(R.string.BoostButton));
		 ma4.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 // A stored boost time of 0 opens BostActivity; any other value opens
				 // BostDetailsActivity instead.
				 if (Saveboolean.getBostTime(getActivity())==0)
				 {
					 Intent intent=new Intent(getActivity(),BostActivity.class);
					 startActivity(intent);
				 }
				 else
				 {
					 Intent intent=new Intent(getActivity(),BostDetailsActivity.class);
					 startActivity(intent);
				 }
			 }
		 });
		 //////////////////////////5////////////////////////////////
		 View v5=rootView.findViewById(R.id.op5);
		 MaterialRippleLayout ma5= (MaterialRippleLayout) v5.findViewById(R.id.drawableopen);
		 View text5=v5.findViewById(R.id.vaulttext);
		 TextView textView5=(TextView) text5;
		 View img5=v5.findViewById(R.id.vaultim);
		 ImageView imageView5=(ImageView) img5;
		 imageView5.setImageResource(R.drawable.break_in_f);
		 textView5.setText(getResources().getString(R.string.induderselfr));
		 ma5.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
              Intent intent=new Intent(getActivity(),PhotoListActivity.class);
				 startActivity(intent);
			 }
		 });
		 //////////////////////////6////////////////////////////////
		 View v6=rootView.findViewById(R.id.op6);
		 MaterialRippleLayout ma6= (MaterialRippleLayout) v6.findViewById(R.id.drawableopen);
		 View text6=v6.findViewById(R.id.vaulttext);
		 TextView textView6=(TextView) text6;
		 View img6=v6.findViewById(R.id.vaultim);
		 ImageView imageView6=(ImageView) img6;
		 imageView6.setImageResource(R.drawable.appiconchangev);
		 textView6.setText(getResources().getString(R.string.AppIconchange));
		 ma6.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
                Intent intent=new Intent(getActivity(),AppIconChange.class);
				 startActivity(intent);
			 }
		 });
	 }

	private void BottomSixOptionText()
	{
		TextView t1=(TextView) rootView.findViewById(R.id.bt1);
		TextView t2=(TextView) rootView.findViewById(R.id.bt2);
		TextView t3=(TextView) rootView.findViewById(R.id.bt3);
		TextView t4=(TextView) rootView.findViewById(R.id.bt4);
		TextView t5=(TextView) rootView.findViewById(R.id.bt5);
		TextView t6=(TextView) rootView.findViewById(R.id.bt6);
		// Screen width less 15 percent, in integer steps: for 1080 px that is 1080 - (10*15) =
		// 930, and w = 930/6 = 155. The 15 is written here as a literal, separate from
		// ScanlayoutSize.Screenpeercantage.
		double weight=ScreenDimension.getWeight(getActivity())-((ScreenDimension.getWeight(getActivity())/100)*15);
		int w=(int) weight/6;
		t1.getLayoutParams().width=w;
		t2.getLayoutParams().width=w;
		t3.getLayoutParams().width=w;
		t4.getLayoutParams().width=w;
		t5.getLayoutParams().width=w;
		t6.getLayoutParams().width=w;
	}
	
	private void callbottomRecyleviewAdpter()
	{
		// Horizontal, non-reversed strip; the adapter receives this fragment as its ClickListener
		// and reports taps through OnBottomOptionIteamClick.
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		moreoptionrecyle.setLayoutManager(linearLayoutManager);
		AppOptionAdpter appOptionAdpter=new AppOptionAdpter(getActivity(), MenuScreen.this);
		// toggleSelection(3) is applied before the adapter is attached; position 3 is the entry
		// that OnBottomOptionIteamClick maps to LauncherHide.
		appOptionAdpter.toggleSelection(3);
		moreoptionrecyle.setAdapter(appOptionAdpter);
	}

	/**
	 * Maps strip positions 0 to 5 to one activity each; any other position falls through every
	 * branch and nothing starts.
	 */
	@Override
	public void OnBottomOptionIteamClick(int position)
	{

       	 if (position==0) {
		 Intent intent=new Intent(getActivity(),MustReadActivity.class);
		 startActivity(intent);
		 }
		 else  if (position==1) {
			 Intent intent=new Intent(getActivity(),Theamemain.class);
			 startActivity(intent);
		 }
		 else  if (position==2)
		 {
		 Intent intent=new Intent(getActivity(),TabbarActivityMain.class);
		 startActivity(intent);
		 }
		 else  if (position==3)
		 {
		 Intent intent=new Intent(getActivity(),LauncherHide.class);
		 startActivity(intent);
		 }
		 else  if (position==4)
		 {
		 	Intent intent=new Intent(getActivity(),LanguageList.class);
		 	startActivity(intent);
		 }
		 else  if (position==5)
		 {
		 Intent intent=new Intent(getActivity(),Settings.class);
		 startActivity(intent);
		 }
	}

 	 /**
 	  * Only scanim1 rotates; scanim2 is hidden, and scanim3 is the tap target that opens
 	  * ScaneActivity.
 	  */
 	 private void ScanImageAnmation()
 	 {
    Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.roate_scane_image);
    scanim1.startAnimation(animation);
    scanim2.setVisibility(View.GONE);
    scanim3.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v)
		{
			Intent intent=new Intent(getActivity(),ScaneActivity.class);
			startActivity(intent);
		}
	});
	}

 	/**
 	 * Rebuilds a score from zero, adding one point per passing check: no images, no videos, each
 	 * of two stored flags set, usage-stats permission granted, and every recommended app locked,
 	 * so it ends between 0 and 6. Each step reads the saved value back and writes it plus one, so
 	 * the stored value is the running total.
 	 */
 	public void scane_image_vide_brek_etc()
 	{
	// Reset first so repeated calls do not accumulate on top of an earlier run.
	Saveboolean.save_acan_percantage(getActivity(),0);
	if ( Get_image_video.getAllShownImagesPath(getActivity()).size()==0) {
		Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity())+1);
	}
	if ( Get_image_video.getAllShownVideosPath(getActivity()).size()==0) {
		Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity())+1);
	}
	DataBaseUnlockapp db=new DataBaseUnlockapp(getActivity());
    // The stored flags keyed INTRUDERSELFE and PREVENTINSTALLER each add a point when true.
    if (Saveboolean.getbooleandata(getActivity(),"INTRUDERSELFE")) {
		Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity())+1);
	}
	 if (Saveboolean.getbooleandata(getActivity(),"PREVENTINSTALLER")) {
		 Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity())+1);
	 }
	 if (AssibilityServicsDilog.hasUsageStatsPermission(getActivity())) {
		 Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity())+1);
	 }
	 // 0 means the loop never ran, 1 means every entry checked so far passed, 2 means it stopped
	 // at an installed, unlocked app; only 1 earns the point. A recommended app that is not
	 // installed counts as passing. Example: with three apps where the second is installed and
	 // unlocked, pass one sets 1, pass two sets 2 and breaks, so no point is added.
	 int ISAlloutlocked=0;
	 for (int i = 0; i < Utility.recommended.length; i++)
	 {
		 // an installed but unlocked recommended app stops the check
		 if (Utility.appInstalledOrNot(Utility.recommended[i], getActivity()) && !db.is_applocked(Utility.recommended[i]))
		 {
			 ISAlloutlocked=2;
			 break;
		 }
		 ISAlloutlocked=1;
	 }
	 if (ISAlloutlocked==1) {
		 Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity())+1);
	 }
	}

	/**
	 * Splits the update text from JsonParsing on '/' into a version code and a flag, then compares
	 * the code with the installed versionCode. A newer code with flag F shows the dialog every
	 * time. Otherwise a stored counter gates the prompt: with a newer code and the counter at 0,
	 * the first two calls raise it to 1 and 2, and the third shows the dialog and resets it to 0.
	 * Without a newer code the counter climbs to 3 and the next call resets it to 0.
	 */
	private void UpdateDilogCall(){
		if (forceDialog!=null && forceDialog.isShowing())
		{
			return;
		}
		JsonParsing jsonParsing = new JsonParsing();
		jsonParsing.jsonparser(getActivity());
		String upda = jsonParsing.getUpdateApp();
		String updateinfo[]= upda.split("/");
		// updateinfo[0] must parse as an integer and updateinfo[1] must exist, or parseInt or the
		// array index throws here.
		int upVar=Integer.parseInt(updateinfo[0]);
		// Stays 0 if the package lookup fails, so any positive version code from JsonParsing then
		// counts as newer.
		int version=0;
		try {
			PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(),0);
			version=pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// Only ever sets the flag to true; a later non-F value does not clear it on this instance.
		if (updateinfo[1].equalsIgnoreCase("F"))
		{
			ISforceupdate=true;
		}
		UdateDialog dilog;
		if (upVar>version && ISforceupdate)
		{
			dilog=new UdateDialog(getActivity(),ISforceupdate);
			forceDialog=dilog;
			// Window features must be requested before the dialog's content is set, which happens
			// by show() at the latest, so this line has to stay ahead of show().
			dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dilog.show();
			dilog.setCanceledOnTouchOutside(false);
			dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		else if (upVar>version && Saveboolean.get_update_count(getActivity())==2)
		{
			// The counter is reset before showing, so the next non-forced prompt needs it to climb
			// back to 2; this dialog is not kept in forceDialog.
			Saveboolean.saveUpdateCount(getActivity(),0);
			dilog=new UdateDialog(getActivity(),ISforceupdate);
			dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dilog.show();
			dilog.setCanceledOnTouchOutside(false);
			dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		else if (Saveboolean.get_update_count(getActivity())>2)
		{
			Saveboolean.saveUpdateCount(getActivity(),0);
		}
		else {
			Saveboolean.saveUpdateCount(getActivity(),Saveboolean.get_update_count(getActivity())+1);
		}
	}

	
}
