/*
 * Asks No or Yes before deleting a named entry from DataBaseImage, keeping the number stored
 * through Saveboolean.get_classic_no_theam consistent with the shortened list. Confirming first
 * adjusts that stored number against the deleted position, then deletes the entry and dismisses;
 * No only dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.allarrylist.Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.theam.DataBaseImage;
import com.mivino.IntruderSelfe.PhotoListActivity;

import java.io.File;

public class photoTheamDelete extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;

	public TextView canceltext;
	public TextView unhidetext;
	public Dialog d;
	public TextView discprationtext, titletext;
DataBaseImage	db;
	
	String activityName;
	ImageView alertimage;

	int possition;
	String Name="";
	/**
	 * name is the key handed to deleteContact; i is the deleted entry's position, compared with
	 * the stored number.
	 */
	public photoTheamDelete(Activity activity2, String name, int i) {
		super(activity2);
		activity = activity2;
		 db = new DataBaseImage(activity);
		 Name=name;
		 possition=i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderdeletelayout);

		discprationtext = (TextView) findViewById(R.id.deletetext1);
		titletext = (TextView) findViewById(R.id.pathnamenull);
		alertimage = (ImageView) findViewById(R.id.imageView1);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

		// The shared layout's image is hidden and its buttons relabelled No and Yes for this
		// prompt.
		alertimage.setVisibility(View.GONE);

		canceltext.setText(activity.getResources().getString(R.string.NO));
		unhidetext.setText(activity.getResources().getString(R.string.yes));
		titletext
				.setText(activity.getResources().getString(R.string.Delete_V));

		discprationtext.setText(activity.getResources().getString(R.string.Are_Y_Sure_delete));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			// Deleting the stored position resets it to 0, deleting an earlier position shifts it
			// down by one, and a later one leaves it. With stored 5: deleting 5 gives 0, deleting
			// 3 gives 4, deleting 7 keeps 5.
			if(possition==Saveboolean.get_classic_no_theam(activity))
			{
				Saveboolean.saveclassic_no_theam(activity,0);
			}
			else
			{
				// The equal case was handled above, so this branch only fires when the stored
				// number is greater.
				if(Saveboolean.get_classic_no_theam(activity)>=possition)
				{
					int temp=Saveboolean.get_classic_no_theam(activity)-1;
					Saveboolean.saveclassic_no_theam(activity,temp);
				}
			}
			// The entry is deleted by name after the number update, whichever branch ran.
			db.deleteContact(Name);
			dismiss();

			break;
		default:
			break;
		}
	}

	private void deleteallimage() {
		File myDir = new File(Utility.pathdata_selfe);
		if (myDir.isDirectory()) {
			String[] children = myDir.list();
			for (int i = 0; i < children.length; i++) {
				new File(myDir, children[i]).delete();

			}
			if (PhotoListActivity.photoListActivity != null) {
				PhotoListActivity.photoListActivity.setadpter();
			}
		}

	}

}
