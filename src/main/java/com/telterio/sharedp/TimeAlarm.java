package com.telterio.sharedp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.allarrylist.Utility;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.io.File;

/**
 * Fired an hour after a share: deletes the plain copies that sharing left in the .Imageshare
 * folders.
 */
public class TimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Show_Hide_image_Gridview.deleteDirectory(new File(Utility.sharepath + File.separator + ".Imageshare"));
        Show_Hide_image_Gridview.deleteDirectory(new File(Utility.pathdata + File.separator + ".Imageshare"));
    }
}
