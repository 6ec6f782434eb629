/*
 * Lets the user type a folder name and either creates a new folder record or renames an existing
 * one in FolderNmaeDatabase, then passes the name to the video album activity through updateAlbum.
 * The one-argument constructor gives create mode; passing a non-empty old name gives rename mode,
 * which prefills the field and relabels title and button. On confirm the name is sanitized and
 * checked against existing names of the same folder type, then inserted or renamed; folderType and
 * updateAlbum are protected, so a subclass can run the same flow for another folder type and
 * screen.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.hidepicturesgalleryvault.R;

public class VideoFolderMakerDilog extends Dialog implements
		android.view.View.OnClickListener {

	public Activity activity;
	public Dialog d;

	public TextView canceltext;
	public TextView unhidetext;
	EditText editText;
	/**
	 * A non-empty renamefolder selects rename mode; rename_no_ch is passed unchanged to
	 * renamefolder to pick the record to change.
	 */
	String renamefolder = "", rename_no_ch = "";
	public TextView orgnalpathtextview, titlename;

	FolderNmaeDatabase folderNmaeDatabase;

	public VideoFolderMakerDilog(Activity a) {
		super(a);
		this.activity = a;

		folderNmaeDatabase = new FolderNmaeDatabase(this.activity);
	}

	public VideoFolderMakerDilog(Activity a, String oldname, String rename_no_ch) {
		super(a);
		this.activity = a;
		this.renamefolder = oldname;
		this.rename_no_ch = rename_no_ch;
		folderNmaeDatabase = new FolderNmaeDatabase(this.activity);
	}

	/** The FolderNmaeDatabase folder type that this dialog creates and renames. */
	protected String folderType() {
		return "videofolder";
	}

	/** Shows the created or renamed folder on its album screen. */
	protected void updateAlbum(String name, boolean renamed) {
		Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder(name, renamed);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folder_dilog);

		canceltext = (TextView) findViewById(R.id.ctext);
		unhidetext = (TextView) findViewById(R.id.utext);

		titlename = (TextView) findViewById(R.id.foldertitlename);

		editText = (EditText) findViewById(R.id.foldernametext);
		if (!renamefolder.equalsIgnoreCase("")) {

			editText.setText(""+renamefolder);
			titlename.setText(activity.getString(R.string.Rename_V));
			unhidetext.setText(activity.getString(R.string.Rename_V));
		}

		// The keyboard opened here is closed again on both buttons before dismiss.
		Keyboard_Hide_Unhide.open_keyBoard(activity, editText);
		canceltext.setOnClickListener(this);
		unhidetext.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ctext:
				Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
				dismiss();
				break;
			case R.id.utext:


				if (renamefolder.equalsIgnoreCase("")) {
					if (!editText.getText().toString().equalsIgnoreCase("")) {
						String name = editText.getText().toString();
						// Each of | ? * < " : > + [ ] / and ' becomes an underscore, so a/b:c
						// becomes a_b_c; length is kept, so a non-empty name stays non-empty.
						name=name.replaceAll("[|?*<\":>+\\[\\]/']", "_");
						// A true result leads to the already-exists toast, so the name is inserted
						// only when no folder of this type has it.
						if (!folderNmaeDatabase.is_folder_name_avlable(
								folderType(), "" + name)) {
							// The current time in milliseconds, as text, is stored with the new
							// name.
							folderNmaeDatabase.insertApp_Data(""
									+ name, ""
									+ System.currentTimeMillis(), folderType());

							updateAlbum(""+name, false);

						} else {
							Toast.makeText(
									activity,
									activity.getResources()
											.getString(
													R.string.Folder_name_already_exists_Toast_V),
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(
								activity,
								activity.getResources().getString(
										R.string.EnterFolderNametoCreate_Toast_V),
								Toast.LENGTH_SHORT).show();
					}

				} else {
					String name = editText.getText().toString();
					name=name.replaceAll("[|?*<\":>+\\[\\]/']", "_");
					if (name.equalsIgnoreCase("")) {

						Toast.makeText(
								activity,
								activity.getResources().getString(
										R.string.Folder_rename_cant_empty_Toast_V),
								Toast.LENGTH_SHORT).show();
					} else {
						if (!folderNmaeDatabase
								.is_folder_name_avlable(folderType(),
										"" + name)) {

							folderNmaeDatabase.renamefolder("" + name,
									rename_no_ch, folderType());

							updateAlbum("" + name, true);

						} else {
							Toast.makeText(
									activity,
									activity.getResources()
											.getString(
													R.string.Folder_name_already_exists_Toast_V),
									Toast.LENGTH_SHORT).show();

						}

					}
				}
				// Reached after success and after every toast alike, so a rejected name still
				// closes the dialog and the user must reopen it.
				Keyboard_Hide_Unhide.close_keyBoard(activity, editText);
				dismiss();
				break;

			default:
				break;
		}
	}

}
