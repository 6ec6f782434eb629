/*
 * Loads the list of large audio files from WhatsappImage.getLargeAudioFile on a background thread,
 * with Ontick called on the UI thread before the work and onRecived receiving the list after it;
 * subclasses implement both callbacks.
 */
package com.renbeza.spacecleaner;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;

public abstract class LargeAudioFileAsyncTask extends AsyncTask<Uri, Void, ArrayList<Clean_File_data>> {
    Context mconContext;
    WhatsappImage whatsappImage = new WhatsappImage();

    public LargeAudioFileAsyncTask(Context mconContext) {
        this.mconContext = mconContext;

    }


    @Override
    protected ArrayList<Clean_File_data> doInBackground(final Uri... uri) {
        ArrayList<Clean_File_data> whats_app_file;

        // The list is passed on as returned, so a null or empty result reaches onRecived
        // unchanged.
        whats_app_file = whatsappImage.getLargeAudioFile(mconContext);

        return whats_app_file;
    }

    @Override
    protected void onPreExecute() {
        Ontick();
    }

    public abstract void Ontick();

    @Override
    protected void onPostExecute(ArrayList<Clean_File_data> image_list) {
        onRecived(image_list);
    }

    public abstract void onRecived(ArrayList<Clean_File_data> image_list);
}
