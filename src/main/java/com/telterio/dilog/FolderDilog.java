/*
 * Creates a new image-folder record or renames an existing one. The mode depends on the
 * constructor: the two-argument form leaves renamefolder empty, which means create. The
 * four-argument form with a non-empty name means rename, with that name filled in and the title
 * and button set to Rename. On OK the entered name has each character in the set |?*<":>+[]/'
 * replaced by an underscore and is checked for duplicates under the "imagefolder" type. It is then
 * inserted or renamed in FolderNmaeDatabase. When the caller's name is not "MenuScreen", the album
 * screen's adapter is updated through its static instance.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;

public class FolderDilog extends Dialog implements android.view.View.OnClickListener {
	public Activity activity;
	public TextView unhidetext;
	public Dialog d;
	public TextView canceltext, orgnalpathtextview , titlename;
	EditText editText;

	FolderNmaeDatabase folderNmaeDatabase;
	/**
	 * Empty renamefolder selects create mode; rename_no_ch is the value passed to renamefolder to
	 * pick the record to rename.
	 */
	String renamefolder="",rename_no_ch="",activity_Name= "";

	public FolderDilog(Activity activity,String activity_Name) {
		super(activity);
		this.activity = activity;
		this.activity_Name=activity_Name;
		folderNmaeDatabase=new FolderNmaeDatabase(this.activity);
	}

	public FolderDilog(Activity activity, String renamefolder, String rename_no_ch,String activity_Name) {
		super(activity);
		this.activity = activity;
		this.renamefolder=renamefolder;
		this.rename_no_ch=rename_no_ch;
		this.activity_Name= activity_Name;
		folderNmaeDatabase=new FolderNmaeDatabase(this.activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder_dilog);
		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);
		titlename = (TextView) findViewById(R.id.foldertitlename);
		editText= (EditText)findViewById(R.id.foldernametext);
		// An empty current name means create mode, which keeps the layout's own title and button
		// text.
		if (!renamefolder.equalsIgnoreCase("")){
			editText.setText(""+renamefolder);
			titlename.setText(activity.getString(R.string.Rename_V));
			unhidetext.setText(activity.getString(R.string.Rename_V));
		}

		// The keyboard is opened as the dialog is built, and both buttons close it before
		// dismissing.
		Keyboard_Hide_Unhide.open_keyBoard(activity,editText);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ctext:
			Keyboard_Hide_Unhide.close_keyBoard(activity,editText);
			dismiss();
			break;
		case R.id.utext:
			if (renamefolder.equalsIgnoreCase("")){
				// The emptiness check runs on the raw text, before the characters are replaced, so
				// " " or "/" is accepted here.
				if(!editText.getText().toString().equalsIgnoreCase("")){

					String foldername=editText.getText().toString();
					// For example "My:Pics?" becomes "My_Pics_".
					String regEx="[|?*<\":>+\\[\\]/']";
					foldername=foldername.replaceAll(regEx, "_");

					// Current time in milliseconds, stored as text alongside the new folder name.
					String foldernameendtime= (System.currentTimeMillis()+"");
					// The duplicate check uses the replaced name, so "a/b" and "a_b" count as the
					// same folder.
					if(!folderNmaeDatabase.is_folder_name_avlable("imagefolder", foldername)){
						folderNmaeDatabase.insertApp_Data(foldername, foldernameendtime, "imagefolder");
						if(!activity_Name.equalsIgnoreCase("MenuScreen")){
							// This branch dereferences the album activity's static instance
							// directly, so a caller other than MenuScreen needs it to be set;
							// false marks an added folder.
							Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername,false);
						}
					}else{
						Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity, activity.getResources().getString(R.string.EnterFolderNametoCreate_Toast_V),Toast.LENGTH_SHORT).show();
				}
			}else{
				String foldername=editText.getText().toString();
				String regEx="[|?*<\":>+\\[\\]/']";
				foldername=foldername.replaceAll(regEx, "_");
				// In rename mode the check runs after replacement, so it fails only when nothing
				// was typed.
				if(foldername.equalsIgnoreCase("")){
					Toast.makeText(activity,activity.getResources().getString(R.string.Folder_rename_cant_empty_Toast_V),Toast.LENGTH_SHORT).show();
				}else{
					if(!folderNmaeDatabase.is_folder_name_avlable("imagefolder", foldername)){
						folderNmaeDatabase.renamefolder(foldername, rename_no_ch, "imagefolder");
						if(!activity_Name.equalsIgnoreCase("MenuScreen")){
							if(Hide_ImageAlbumActivity.hide_ImageAlbumActivity!=null){
								// True tells the album screen that the folder was renamed rather
								// than added.
								Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(foldername,true);
							}
						}
					}else{
						Toast.makeText(activity, activity.getResources().getString(R.string.Folder_name_already_exists_Toast_V), Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Runs after every OK path, including the toasts for empty or duplicate names, so the
			// dialog closes either way.
			Keyboard_Hide_Unhide.close_keyBoard(activity,editText);
			dismiss();
			break;
		default:
			break;
		}
	}
	
}
