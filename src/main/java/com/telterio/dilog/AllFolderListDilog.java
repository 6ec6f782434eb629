/*
 * Shows a dialog listing the other folders of one kind (video, image, or the other-files kind) so
 * the user can pick a target and move the hidden items of the folder fname into it. onCreate loads
 * the folder list, drops the row at clickpo and appends a blank row. The adapter draws
 * single-choice rows and records the pick in imageclickpossition. The move button calls
 * Move_thread, which rewrites the item records on a worker thread. It then messages a Handler that
 * deletes fname's cover entry, refreshes the album screen of that kind and closes the progress
 * dialog.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.hidepicturesgalleryvault.R;
import com.renbeza.spacecleaner.OtherFilesUtility;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;

import java.util.ArrayList;

public class AllFolderListDilog extends Dialog implements
android.view.View.OnClickListener {
	public Activity activity;
	public  Dialog d;
	ListView listviewlarge,listViewsmall;

	ArrayList<String> foldernamelist;

	ArrayList<HidendataStore> hideimagepath;
	ArrayList<String[]> LockedAppDatalist;
	/**
	 * Index into LockedAppDatalist of the chosen target row; -1 means nothing is chosen yet, and
	 * then the move button shows a toast instead of moving.
	 */
	int imageclickpossition=-1;
	/**
	 * Position of the source folder in the full folder list read from the database. It is removed
	 * both from the displayed list and from the list rebuilt in the move thread, so the two
	 * indexings agree.
	 */
	int clickpo=0;
	RelativeLayout largelist,smalllist;
	Alldolderadpter alldolderadpter;
	/**
	 * Selects the folder kind: "VIDEO" and "image" are matched ignoring case, and any other value
	 * takes the other-files branch in both onCreate and Move_thread.
	 */
	String dilogtype="";
ViewPager viewPager;
	/**
	 * Name of the source folder whose records are moved and whose cover entry is deleted once the
	 * move finishes.
	 */
	String fname;
	ProgressDialog progress_Move;
/**
 * Compared with "MenuScreen" to decide whether the image album screen is refreshed after a move.
 */
String activityName;
	/**
	 * Worker that performs the move; the Handler interrupts it if it is still alive when the
	 * completion message arrives.
	 */
	Thread thread_move=null;

	String foldrname;
	FolderNmaeDatabase folderNmaeDatabase;
  	TextView  cancelbtn,movebtn,cancelbtn2,movebtn2;

               CoverPhoto_DataBase coverPhoto_DataBase;
	public AllFolderListDilog(Activity a, String fname, int clikpositon, String dilogtype, String activityname) {
		super(a);
		this.activity = a;
		this.fname=fname;
		folderNmaeDatabase=new FolderNmaeDatabase(activity);
		this.clickpo=clikpositon;
		this.dilogtype=dilogtype;
		this.coverPhoto_DataBase =new CoverPhoto_DataBase(activity);
         activityName =activityname;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderlistview);
		
		folderNmaeDatabase=new FolderNmaeDatabase(activity);
		// the current folder is removed and a blank, unselectable last row is appended
if(dilogtype.equalsIgnoreCase("VIDEO")){
	LockedAppDatalist=folderNmaeDatabase.get_allfoldername("videofolder");
	// remove(int) removes by index, so clickpo must be a valid position in the database list; e.g.
	// with folders A, B, C and clickpo 1, the list shown becomes A, C, blank.
	LockedAppDatalist.remove(clickpo);
	String[] str={""};
	LockedAppDatalist.add(str);
}
else if(dilogtype.equalsIgnoreCase("image")){
	LockedAppDatalist=folderNmaeDatabase.get_allfoldername("imagefolder");
	LockedAppDatalist.remove(clickpo);
	String[] str={""};
	LockedAppDatalist.add(str);
}else {
	LockedAppDatalist = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
	LockedAppDatalist.remove(clickpo);
	String[] str = {""};
	LockedAppDatalist.add(str);
}
		// Runs only after the list is built, because the adapter keeps a reference to
		// LockedAppDatalist itself.
		getfirstlistviewid();
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.ctext:
			dismiss();
			break;
		case R.id.utext:
			// A pick is required; the blank last row can never be picked, so any value other than
			// -1 names a real target folder.
			if(imageclickpossition!=-1){
				
				// The move runs in the background; this dialog closes at once while the separate
				// progress dialog stays up until the Handler dismisses it.
				Move_thread();
				dismiss();
			}else{
				Toast.makeText(activity,activity.getResources().getString(R.string.Select_folder_to_move_V), Toast.LENGTH_SHORT).show();
			}
			
		default:
			break;
		
		}
		
		

	
	
	}


	/**
	 * Draws a row's radio image as selected or unselected by swapping between two drawables;
	 * getView calls it for every row it binds.
	 */
	private void changbuttoncolor(ImageView altdropbtn, boolean iss) {
		
		if(iss){
			altdropbtn.setImageDrawable(activity.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_015));
		}else{
			
			altdropbtn.setImageDrawable(activity.getResources().getDrawable(R.drawable.abc_btn_radio_to_on_mtrl_000));
		}
	}
	public void Move_thread(){
		// Posting through runOnUiThread keeps the ProgressDialog on the main thread. The null
		// check means it is created and shown only once per dialog instance.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(progress_Move==null){
					progress_Move = new ProgressDialog(activity);
					progress_Move.setMessage(activity.getResources().getString(R.string.File_moves_V));
					progress_Move.show();
					progress_Move.setCancelable(false);
					progress_Move.setCanceledOnTouchOutside(false);
				}
			}
		});




		// Built on the calling thread, which is the UI thread when reached from onClick, so
		// handleMessage may touch views and the album activities.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Each branch deletes the cover entry of the old folder, whose items now sit under
				// the target, then asks the album screen held in a static field to reload.
				if(dilogtype.equalsIgnoreCase("VIDEO")) {
					coverPhoto_DataBase.Delete_folder(fname);
					Hide_video_AlbumActivity.hide_video_AlbumActivity.update_after_movefolderimage();
				}
				else if(dilogtype.equalsIgnoreCase("image")) {
					coverPhoto_DataBase.Delete_folder(fname);
					// When the dialog was opened from the menu screen, the image album refresh is
					// skipped.
					if(!activityName.equalsIgnoreCase("MenuScreen")) {
						Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_after_movefolderimage();
					}
				}
				else{
					coverPhoto_DataBase.Delete_folder(fname);
					OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_after_movefolderimage();
				}
				if (progress_Move != null) {

					progress_Move.dismiss();
				}
				if (thread_move != null&&thread_move.isAlive()) {
					thread_move.interrupt();
				}
			}
		};
		thread_move = new Thread() {

			@Override
			public void run() {
				super.run();
				try {
					if (dilogtype.equalsIgnoreCase("VIDEO")) {


						Hide_and_Unhide_DB hide_and_unhide_db = new Hide_and_Unhide_DB(activity);

						// The list is fetched again and the same clickpo removed, but no blank row
						// is appended, so imageclickpossition indexes the folder the user saw;
						// e.g. picking row 1 of A, C, blank still gives C here.
						ArrayList<String[]> LockedAppDatalist = folderNmaeDatabase.get_allfoldername("videofolder");

						LockedAppDatalist.remove(clickpo);
						// Fetches every record stored for the source folder under the kind
						// "video".
						hideimagepath = hide_and_unhide_db.getAllapps_lock_unlock("video",
								fname);


						for (int i = 0; i < hideimagepath.size(); i++) {

							// Each record is inserted again with its original and hidden paths
							// unchanged; only the folder value, taken from element 1 of the chosen
							// row, is new.
							hide_and_unhide_db.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), "video",
									LockedAppDatalist.get(imageclickpossition)[1]);
						}


						// Old records for fname are removed only after all inserts, so a failure
						// partway through the inserts leaves the old records in place.
						hide_and_unhide_db.remove_after_movefile(fname);


						dismiss();
					}else if (dilogtype.equalsIgnoreCase("image")) {


						Hide_and_Unhide_DB hide_and_unhide_db = new Hide_and_Unhide_DB(activity);

						// Same re-fetch and index alignment as the video branch, here for image
						// folders and image records.
						ArrayList<String[]> LockedAppDatalist = folderNmaeDatabase.get_allfoldername("imagefolder");

						LockedAppDatalist.remove(clickpo);
						hideimagepath = hide_and_unhide_db.getAllapps_lock_unlock("image",
								fname);


						for (int i = 0; i < hideimagepath.size(); i++) {

							hide_and_unhide_db.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), "image",
									LockedAppDatalist.get(imageclickpossition)[1]);
						}


						hide_and_unhide_db.remove_after_movefile(fname);


						dismiss();
					}else{

						Hide_and_Unhide_DB hide_and_unhide_db = new Hide_and_Unhide_DB(activity);

						// Other files use OtherFilesUtility's album type for the folder list but
						// its hidden path type for the item records.
						ArrayList<String[]> LockedAppDatalist = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);

						LockedAppDatalist.remove(clickpo);
						hideimagepath = hide_and_unhide_db.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type,
								fname);


						for (int i = 0; i < hideimagepath.size(); i++) {

							hide_and_unhide_db.insertApp_Data(hideimagepath.get(i).getImage_orignal_path(),
									hideimagepath.get(i).getHiden_folder_path(), OtherFilesUtility.Hiden_path_Type,
									LockedAppDatalist.get(imageclickpossition)[1]);
						}


						hide_and_unhide_db.remove_after_movefile(fname);


						dismiss();
					}


				} catch (Exception e) {
				} finally {

					// Sent from finally, so the Handler refreshes the screen and closes the
					// progress dialog even when the move throws; the exception itself is
					// swallowed.
					handler.sendEmptyMessage(0);
				}
			}
		};
		thread_move.start();
	}
	
	
	/**
	 * Binds the list and both buttons; the dialog's own onClick handles clicks on both buttons.
	 */
	private void getfirstlistviewid() {
		listViewsmall = (ListView) findViewById(R.id.listView1);
		cancelbtn=(TextView)findViewById(R.id.ctext);
		movebtn=(TextView)findViewById(R.id.utext);



		alldolderadpter=new Alldolderadpter(LockedAppDatalist, activity);
		listViewsmall.setAdapter(alldolderadpter);
		
	movebtn.setOnClickListener(this);

cancelbtn.setOnClickListener(this);

		
		
	}

	
	/**
	 * Adapter over the folder rows; it reads the dialog's imageclickpossition to draw the
	 * selection and writes it when a row is tapped.
	 */
	public class Alldolderadpter extends BaseAdapter {
		private LayoutInflater l_Inflater;
		ArrayList<String[]> folder_list_name;

		public Alldolderadpter(ArrayList<String[]> folderlistname,
				Activity activity) {
			this.folder_list_name =  folderlistname;
			l_Inflater = LayoutInflater.from(activity);
		}

		public int getCount() {
			return folder_list_name.size();
		}

		public Object getItem(int position) {
			return folder_list_name.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled through the ViewHolder tag, so the radio image and its visibility are
		 * set on every call, not only on inflation.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				convertView = l_Inflater.inflate(R.layout.folderlistadpter, null);
				holder = new ViewHolder();
				holder.txt_itemName = (TextView) convertView
						.findViewById(R.id.fanem);
				holder.radioButton = (ImageView) convertView.findViewById(R.id.rbtn);
				holder.r1 = (MaterialRippleLayout) convertView.findViewById(R.id.ripple);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}

			holder.r1.setTag(position);


			if (position==imageclickpossition) {
				changbuttoncolor(holder.radioButton, true);
			} else {
				changbuttoncolor(holder.radioButton, false);
			}

			// The last row is the blank row added in onCreate and gets no radio image.
			if (position==folder_list_name.size()-1) {

				holder.radioButton.setVisibility(View.INVISIBLE);
			} else {
				holder.radioButton.setVisibility(View.VISIBLE);
			}

			holder.r1.setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {

					// Resolves the tapped row's position from the ripple's parent view, which is
					// the row itself.
					int i = listViewsmall.getPositionForView((View) v.getParent());

					// Taps on the blank last row are ignored; any other tap moves the selection
					// and redraws all rows so the old choice is cleared.
					if(i==LockedAppDatalist.size()-1){

					}else {
						imageclickpossition = i;
						alldolderadpter.notifyDataSetChanged();
					}

				}
			});

			// Element 0 of each row is the name shown; the blank row shows an empty string.
			holder.txt_itemName.setText(folder_list_name.get(position)[0]);



				return convertView;



		}



		class ViewHolder {
			MaterialRippleLayout r1;
			TextView txt_itemName;


			ImageView radioButton;

		}

	}
}
