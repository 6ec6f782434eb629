/*
 * A dialog with three radio-style rows for choosing what happens when the face-down action fires.
 * By FaceDownSettings.Setadpter's labels, codes 1, 2 and 3 mean close this app, open another app
 * and open a website. op_select holds the current choice and starts from the stored option. OK
 * with no choice shows a toast. Otherwise okbuttonclick saves option 1 at once, or for 2 and 3
 * opens a follow-up dialog, and then this dialog is dismissed.
 */
package com.renbeza.facedownlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.navation.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class FaceDownOption extends Dialog implements
android.view.View.OnClickListener {
	public Activity activity;
	public Dialog d;
	public RelativeLayout Clickdelet,Clickrename,Clickmove;
	
	public TextView deletText,renameText,moveText,okbtn,cancelbtn;
	ImageView t1,t2,t3;
	/**
	 * 0 means nothing is chosen; 1 to 3 are the same codes that Saveboolean.save_option_fd stores.
	 */
	int op_select=0;
	
	public FaceDownOption(Activity a) {
		super(a);
		this.activity = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.face_down_option);

		
		deletText= (TextView)findViewById(R.id.Deletefolder);
		renameText= (TextView)findViewById(R.id.renamefolder);
		moveText= (TextView)findViewById(R.id.movefolder);
		okbtn= (TextView)findViewById(R.id.okbtn);
		cancelbtn= (TextView)findViewById(R.id.cancelbtn);
		
		Clickdelet= (RelativeLayout)findViewById(R.id.deletelayout);
		Clickrename= (RelativeLayout)findViewById(R.id.renamelayout);
		Clickmove= (RelativeLayout)findViewById(R.id.movelayout);
		
		t1= (ImageView)findViewById(R.id.t1);
		t2= (ImageView)findViewById(R.id.t2);
		t3= (ImageView)findViewById(R.id.t3);
		
		
		Clickdelet.setOnClickListener(this);
		Clickrename.setOnClickListener(this);
		Clickmove.setOnClickListener(this);
		okbtn.setOnClickListener(this);
		cancelbtn.setOnClickListener(this);
		 
		// Only the stored choice gets the "on" drawable here; the other indicators keep whatever
		// the layout sets.
		Drawable dra=activity.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015);

		
		 if(Saveboolean.get_option_fd(activity)==1)
		 {
			 t1.setImageDrawable(dra);
			 op_select=1;
		 }
		 else if(Saveboolean.get_option_fd(activity)==2)
		 {
			 t2.setImageDrawable(dra); 
			 op_select=2;
		 }
		 else if(Saveboolean.get_option_fd(activity)==3)
		 {
			 t3.setImageDrawable(dra);
			 op_select=3;
			 
		 }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			
		case R.id.deletelayout:
			 
			changbuttoncolor(1);

		break;	
			
		case R.id.renamelayout:

			 
			changbuttoncolor(2);
		break;
		case R.id.movelayout:

			 
			changbuttoncolor(3);
		break;
		
		case R.id.cancelbtn:
				 
				dismiss();
			break;
			
			
		case R.id.okbtn:
			// With no choice made, the dialog stays open after the toast.
			if(op_select==0)
			{
				Toast.makeText(activity, activity.getResources().getString(R.string.choose_your_version), Toast.LENGTH_SHORT).show();
			}
			else
			{
				okbuttonclick(op_select);
				
				// Dismissal happens after okbuttonclick, so any follow-up dialog is already shown
				// while this one closes.
				dismiss();
			}
			
			
		break;
		default:
			break;
		}
	}

	private void open_another_app() {
		
		AllAppListDilog cdd = new AllAppListDilog(activity, GetInstalledAppList());
		// requestFeature must come before show(), because show() runs the dialog's onCreate, which
		// sets its content view; the Window API rejects feature requests after that.
		cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		cdd.show();
		cdd.setCanceledOnTouchOutside(false);
		cdd.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

	}

	private void open_website() {
		
		Websiteurldilog cdd = new Websiteurldilog(activity);
		cdd.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		cdd.show();
		cdd.setCanceledOnTouchOutside(false);
		cdd.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

	}

	/**
	 * All three indicators are reset before one is lit. Any pos other than 1 to 3 leaves them all
	 * off, but it is still stored in op_select.
	 */
	private void changbuttoncolor(int pos) {
		
		Drawable dra1=activity.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000);
		Drawable dra2=activity.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015);
		t1.setImageDrawable(dra1);
		t2.setImageDrawable(dra1);
		t3.setImageDrawable(dra1);
		if(pos==1)
		{
			t1.setImageDrawable(dra2);
		}else if(pos==2)
		{
			t2.setImageDrawable(dra2);
		}else if(pos==3)
		{
			t3.setImageDrawable(dra2);
		}
		
		op_select=pos; 
	}
	
	private ArrayList<String> GetInstalledAppList() {
		ArrayList<String> listpkg = new ArrayList<String>();

		// Adds one entry per launcher activity, so a package with several launcher activities
		// appears once for each.
		final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager pm = activity.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
		int length = list.size();

		System.out.println("length=" + length);
		for (int i = 0; i < length; i++) {
			
			String pkgname=list.get(i).activityInfo.packageName; 
			listpkg.add(pkgname);
			
		}
		return listpkg;
	}
	
	private void okbuttonclick(int pos)
	{
		
		if(pos==1)
		{
			// Only option 1 is saved here. Option 2 is saved by AllAppListDilog when an app is
			// tapped, so cancelling that list leaves the old option in place.
			Saveboolean.save_option_fd(activity, 1);
			
			if(FaceDownSettings.faceDownSettings!=null)
			FaceDownSettings.faceDownSettings.Setadpter();
			
			MainActivity.full_add(activity);
 
		}
		else if(pos==2)
		{
			open_another_app();
		}
		else if(pos==3)
		{
			open_website();
		}
		
	}
	
	
}
