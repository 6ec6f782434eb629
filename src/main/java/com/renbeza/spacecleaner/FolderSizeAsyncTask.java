/*
 * Computes the total size of the directory at the given path off the main thread through
 * WhatsappImage.getDirectorySize, calling Ontick before the work starts and onRecived with the
 * result afterwards; subclasses supply both callbacks.
 */
package com.renbeza.spacecleaner;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.OperationCanceledException;
import android.text.TextUtils;

import java.io.File;

public abstract class FolderSizeAsyncTask extends AsyncTask<Uri, Void, Long> {

    private final String mPath;

    public FolderSizeAsyncTask(String path) {
        mPath = path;
    }


    @Override
    protected Long doInBackground(final Uri... uri) {
        // Stays null when the path is null or empty or when the size lookup throws, so onRecived
        // must accept null.
        Long size = null;
        try {
            if (!TextUtils.isEmpty(mPath)) {

                size = WhatsappImage.getDirectorySize(new File(mPath));

            }

        } catch (Exception e) {
            if (e instanceof OperationCanceledException) {
            }
        }
        return size;
    }

    @Override
    protected void onPreExecute() {
        Ontick();
    }

    public abstract void Ontick();

    @Override
    protected void onPostExecute(Long size) {
        onRecived(size);
    }

    public abstract void onRecived(Long size);
}
