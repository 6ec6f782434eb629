/*
 * Marks every position in the list as selected. The constructor clears the adapter's selection,
 * doInBackground calls toggleall_iteamSelection for each index from 0 to the list size, and
 * onPostExecute refreshes the adapter on the UI thread before calling onRecived.
 */
package com.renbeza.spacecleaner;

import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;

public abstract class SelectAllFileAsyncTask extends AsyncTask<Uri, Void, String> {
    ArrayList<Clean_File_data> whats_file;
    Cleaner_Adpter mAdapter;

    public SelectAllFileAsyncTask(ArrayList<Clean_File_data> whatsappdata, Cleaner_Adpter mAdapter) {
        this.whats_file = whatsappdata;
        this.mAdapter = mAdapter;
        // Clearing runs on the calling thread before execute, so the background loop starts from
        // an empty selection.
        mAdapter.clear_all_Selection();

    }


    @Override
    protected String doInBackground(final Uri... uri) {


        try {
            for (int j = 0; j < whats_file.size(); j++) {
                mAdapter.toggleall_iteamSelection(j);

            }
        } catch (Exception e) {

        }
        return "Done";
    }

    @Override
    protected void onPostExecute(String image_list) {
        // The refresh happens here rather than inside the loop because it must run on the UI
        // thread; onRecived always receives "Done".
        mAdapter.notifyDataSetChanged();
        onRecived(image_list);
    }

    public abstract void onRecived(String image_list);
}
