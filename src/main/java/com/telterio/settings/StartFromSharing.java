package com.telterio.settings;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.image.Image_Video_Copy;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Opens the app from outside it: a picture or link viewed with it, or a picture or video shared to
 * it. A shared file (EXTRA_STREAM) is hidden, when storage access is granted, in the
 * "From Share_img" or "From Share_Vid" album, made here if missing; then the start goes on as in
 * Launcheractivity (the lock screen).
 */
public class StartFromSharing extends Launcheractivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (Intent.ACTION_SEND.equals(getIntent().getAction()) && uri != null
                && permationChake.isReadStorageAllowed(getApplicationContext())) {
            final boolean isvideo = getIntent().getType() != null && getIntent().getType().startsWith("video");
            final String folder = isvideo ? "From Share_Vid" : "From Share_img";
            String type = isvideo ? "videofolder" : "imagefolder";
            FolderNmaeDatabase folderNmaeDatabase = new FolderNmaeDatabase(this);
            boolean isfolder = false;
            for (String[] f : folderNmaeDatabase.get_allfoldername(type)) isfolder |= f[1].equals(folder);
            if (!isfolder)
                folderNmaeDatabase.insertApp_Data(folder, folder, type);
            // A gallery shares a content Uri of MediaStore: its DATA column is the file's path.
            String path = uri.getPath();
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) != -1)
                    path = cursor.getString(0);
                cursor.close();
            }
            final String file = path;
            new Thread() {
                public void run() {
                    try {
                        String hide = file;
                        // Another app's own provider gives no file path: what it shares is first
                        // copied to a new file in the "Gallery Vault" folder, which unhiding brings back.
                        if (!new File(hide).exists()) {
                            File copy = new File(Environment.getExternalStorageDirectory(), "Gallery Vault/" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
                            FileUtils.copyInputStreamToFile(getContentResolver().openInputStream(uri), copy);
                            hide = copy.getPath();
                        }
                        if (isvideo)
                            new Image_Video_Copy().Hide_videoe(hide, getApplicationContext(), folder);
                        else
                            new Image_Video_Copy().Hide_Image(hide, getApplicationContext(), folder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }
}
