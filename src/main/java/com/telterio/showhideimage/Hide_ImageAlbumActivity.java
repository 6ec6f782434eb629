/*
 * Shows the image folders as a grid fragment. When the "imagefolder" list is empty it first
 * inserts one default folder. Taps, long presses and the card option button lead to the folder's
 * image grid, an options dialog or a password dialog, depending on whether the folder has a
 * password and whether it was already entered this session. A floating button opens the add-folder
 * dialog and is animated back in after each resume. Deleting a folder moves its hidden images into
 * the recycle-bin database on a worker thread, and then a Handler removes the folder record and
 * its grid row. folder_list is handed by reference to the adapter and dialogs, so they all see the
 * same rows.
 */
package com.telterio.showhideimage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.FolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.FolderPassword;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.settings.SplashScreen;
import com.renbeza.recyleview.RecyleViewDataBase;

import java.util.ArrayList;

public class Hide_ImageAlbumActivity extends Fragment implements Hide_album_Adpter.ViewHolder.ClickListener {

	View rootView;
	public static int chakelayout = 1;

	RecyclerView mRecyclerView;

	private View pop_background;

	private View popView;

	private ScaleAnimation pop_in, pop_out;

	long duration = 300, durationS = 160;
	float alpha = 0.3f;
	ArrayList<String[]> folder_list;
	FolderNmaeDatabase folderNmaeDatabase;

	private Handler mHandler;
	/**
	 * Set to the newest instance in onCreateView, so the adapter's option button and the dialogs
	 * can call back into the live fragment.
	 */
	public static Hide_ImageAlbumActivity hide_ImageAlbumActivity;

	private Hide_album_Adpter hide_album_Adpter;

	FolderPasswordDatabase folderPasswordDatabase;

	ProgressDialog progress_delete;

	Thread thread_delete = null;
	RecyleViewDataBase recyleViewDataBase;
	ArrayList<HidendataStore> hideimagepath;
	Hide_and_Unhide_DB hide_and_Unhide_DB;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.hide_video_album_layout, container, false);

		hide_ImageAlbumActivity = this;

		folder_list = new ArrayList<String[]>();

		folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
		folderPasswordDatabase = new FolderPasswordDatabase(getActivity());
		recyleViewDataBase = new RecyleViewDataBase(getActivity());
		// Each row is a String[] whose index 0 is the shown name (passed as FOLDERORIGNALNAME) and
		// index 1 is the folder key used for password, cover and delete lookups.
		folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");

		// Seeds a default folder and re-reads it, so the grid starts with at least one row and the
		// last-folder delete guard has something to protect.
		if (folder_list.size() == 0) {
			folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
			folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
		}

		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		mRecyclerView.setHasFixedSize(true);
		// Spacing is 1.5% of the display height, truncated by the int cast; a 1920 px tall display
		// gives 28.8, so 28 px.
		int spacing = (int) ((getActivity().getWindowManager().getDefaultDisplay().getHeight() * 1.5) / 100);
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(), spacing, false));

		mRecyclerView.setHasFixedSize(true);

		setGridRecyclerView();

		floatingbutton_possition();

		return rootView;
	}

	/**
	 * Builds a new adapter around the current folder_list reference. The adapter keeps that
	 * reference, so this must run again whenever folder_list is replaced by a fresh database read.
	 * The caller name passed here makes each ViewHolder use album-screen sizing rather than
	 * first-screen sizing.
	 */
	public void setGridRecyclerView() {

		hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, this, true,
				"Hide_ImageAlbumActivity");
        mRecyclerView.setAdapter(hide_album_Adpter);
		mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), TabClass.Rowandcolum()));
    }

	private void imagedetails_dilog_Call() {
		final FolderDilog dialog = new FolderDilog(getActivity(), "Hide_ImageAlbumActivity");

		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The grid is only rebound when SplashScreen.isrefrsh is set, which onPause always sets;
		// the fab animation below checks the same flag.
		if (hide_album_Adpter != null) {
			if (SplashScreen.isrefrsh) {
				hide_album_Adpter.notifyDataSetChanged();
			}
		}

		floatingbutton_possition();
		floating_button_animation(true);

	}

	@Override
	public void onPause() {
		// Sets the refresh flag for the next onResume and hides the fab. It also drops the pending
		// 200 ms fab runnable, so that runnable cannot fire while the fragment is paused.
		SplashScreen.isrefrsh = true;
		if (fab != null) {
			fab.setVisibility(View.INVISIBLE);
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onPause();
	}

	@Override
	public void onItemClicked(int position) {
		// A password lookup that returns the string "null" means the folder is unprotected.
		// Otherwise Utility.isPassword_give_alreay decides whether the password was already
		// entered, and if not the password dialog opens instead of the folder.
		try {

			String temp[] = folder_list.get(position);
			if (folderPasswordDatabase.ispassword(temp[1]).equalsIgnoreCase("null")) {

				Intent in = new Intent(getActivity(), Show_Hide_image_Gridview.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				in.putExtra("FOLDERNAME", temp[1]);
				in.putExtra("FOLDERORIGNALNAME", temp[0]);
				startActivity(in);
			} else {

				if (Utility.isPassword_give_alreay(temp[1])) {
					Intent in = new Intent(getActivity(), Show_Hide_image_Gridview.class);
					in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					in.putExtra("FOLDERNAME", temp[1]);
					in.putExtra("FOLDERORIGNALNAME", temp[0]);
					startActivity(in);
				} else {
					password_Poup(position);
				}
			}

		} catch (IndexOutOfBoundsException e) {
			if (hide_album_Adpter != null) {
				hide_album_Adpter.isanimationstart = false;
				hide_album_Adpter.notifyDataSetChanged();
			}
		} catch (NullPointerException ne) {

		}

	}

	@Override
	public boolean onItemLongClicked(int position) {

		option_dilog_Call(position);

		// Consumed, so the release does not also open the folder.
		return true;
	}

	/**
	 * The dialog gets the shared list and the position so it can look up which folder to unlock.
	 */
	private void password_Poup(int position2) {
		final FolderPassword dialog = new FolderPassword(getActivity(), folder_list, false, position2);

		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	}

	/**
	 * Uses the same password gating as onItemClicked. It is reached from a long press and from
	 * each card's option button, which passes the position captured when the card was bound.
	 */
	public void option_dilog_Call(final int position) {
		try {
			String temp[] = folder_list.get(position);

			if (folderPasswordDatabase.ispassword(temp[1]).equalsIgnoreCase("null")) {
				final FolderOption dialog = new FolderOption(getActivity(), "IMAGE", folder_list, position,
						"Hide_ImageAlbumActivity");

				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog.show();
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			} else {

				if (Utility.isPassword_give_alreay(temp[1])) {
					final FolderOption dialog = new FolderOption(getActivity(), "IMAGE", folder_list, position,
							"Hide_ImageAlbumActivity");

					dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
					dialog.show();
					dialog.setCanceledOnTouchOutside(false);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				} else {
					password_Poup(position);
				}
			}

		} catch (IndexOutOfBoundsException e) {
			if (hide_album_Adpter != null) {
				hide_album_Adpter.isanimationstart = false;
				hide_album_Adpter.notifyDataSetChanged();
			}
		} catch (NullPointerException ne) {

		}

	}

	/**
	 * Refuses to delete when only one folder is left and shows a toast instead. Any exception,
	 * including one from an out-of-range position, is swallowed, so nothing is deleted.
	 */
	public void update_adpter_after_delete_folder(int position) {

		try {
			String temp[] = folder_list.get(position);

			if (folder_list.size() != 1) {

				if (position != -1) {
					AsyncTask_Deleteimage(temp[1], position);
				}

			} else {
				Toast.makeText(getActivity(), "can not delete", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ne) {
		}

	}

	/**
	 * Replaces folder_list with a fresh read and rebuilds the adapter, because the old adapter
	 * still points at the old list.
	 */
	public void update_adpter_after_Add_folder(String new_folder_name, boolean isaddbutton) {
		try {
			folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
			setGridRecyclerView();
		} catch (NullPointerException ne) {

		}

	}

	/**
	 * Only the bound cards are refreshed, so counts and covers update while the folder list itself
	 * stays the same.
	 */
	public void update_after_movefolderimage() {

		hide_album_Adpter.notifyDataSetChanged();

	}

	ImageView fab, addbutton, videobutton, imagebutton, applockbutton, settingbutton;
	TextView addtext, videitext, imagetext, applocktext, textView1;

	/**
	 * Runs on every onCreateView and onResume and rebinds the click listener each time. The
	 * showcase flag is saved as false before the showcase is shown, so it appears once.
	 */
	private void floatingbutton_possition() {

		fab = (ImageView) rootView.findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				imagedetails_dilog_Call();
			}
		});

		if (ShowCaseView.get_butonShocse(getActivity())) {
			ShowCaseView.saveButtonshowcase(getContext(), false);
			ShowCaseView.ShowOnButton(fab, getActivity());
		}

	}

	private void floating_button_animation(boolean Floating_button_animation) {
		if (SplashScreen.isrefrsh) {
			// Kept in mHandler so onPause can cancel the delayed fab animation.
			mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation);
					fab.startAnimation(animation);
					fab.setVisibility(View.VISIBLE);
					fab.setClickable(true);
					fab.setVisibility(View.VISIBLE);
				}
			}, 200);
		}
	}

	/**
	 * Called on the main thread by update_adpter_after_delete_folder. The progress dialog is
	 * created on the UI thread only if none is showing. The folder's image list is read before the
	 * worker starts, and the Handler is created on the calling thread so handleMessage runs there.
	 */
	public void AsyncTask_Deleteimage(final String foldername, final int position) {

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress_delete == null) {
					progress_delete = new ProgressDialog(getActivity());
					progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
					progress_delete.show();
					progress_delete.setCancelable(false);
					progress_delete.setCanceledOnTouchOutside(false);
				}
			}
		});

		hideimagepath = new ArrayList<HidendataStore>();
		hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
		hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				folderNmaeDatabase.Delete_folder(foldername);
				// The row is removed in place and the adapter is notified of that one removal, so
				// the position must still match the row being deleted.
				folder_list.remove(position);
				hide_album_Adpter.notifyItemRemoved(position);

				if (folder_list.size() == 1) {
					folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
					setGridRecyclerView();
				}

				if (progress_delete != null) {
					progress_delete.dismiss();
					progress_delete = null;
				}
				// The message is sent from the worker's finally block, so the worker is usually
				// finished by now; it is interrupted only if it is still alive.
				if (thread_delete != null) {
					if (thread_delete.isAlive()) {
						thread_delete.interrupt();
					}
				}
			}
		};

		thread_delete = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					// move every hidden image of the folder to the recycle bin, then drop its record
					for (int i = 0; i < hideimagepath.size(); i++) {
						recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), "image",
								hideimagepath.get(i).getImage_orignal_path());
						hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());

					}
				} catch (Exception ne) {
				} finally {
					// Sent in finally so that the folder record is removed and the progress dialog
					// is dismissed even when a copy fails partway.
					handler.sendEmptyMessage(0);
				}
			}
		};
		thread_delete.start();
	}

	private void refreshadpeter() {
	}

}
