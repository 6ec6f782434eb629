package com.telterio.dilog;

import android.app.Activity;

import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.renbeza.spacecleaner.OtherFilesUtility;

/**
 * Dialog that creates a new other-files folder name or renames an existing one: the video folder
 * dialog over the other-files folder type and album screen.
 */
public class OtherFilesFolderDialog extends VideoFolderMakerDilog {

	public OtherFilesFolderDialog(Activity a) {
		super(a);
	}

	public OtherFilesFolderDialog(Activity a, String oldname, String rename_no_ch) {
		super(a, oldname, rename_no_ch);
	}

	@Override
	protected String folderType() {
		return OtherFilesUtility.Other_Album_type;
	}

	@Override
	protected void updateAlbum(String name, boolean renamed) {
		OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_adpter_after_Add_folder(name, renamed);
	}
}
