/*
 * Builds the image and video entry screen and tidies the vault's share folders each time its view
 * is created. If Hide_and_Unhide_DB holds no image entries in "From Share_img", or no video
 * entries in "From Share_Vid", that folder is deleted from FolderNmaeDatabase. From Android 6.0 on
 * it also asks for read access to external storage when that is not yet granted. The fragment
 * exposes itself through a static field so other code can reach the current instance.
 */
package com.telterio.image;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.hidepicturesgalleryvault.R;

public class Image_Video extends Fragment {

    View rootView;

    Button video, image, hideimage, hidevideo;

    FolderNmaeDatabase folderNmaeDatabase;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Assigned in onCreateView, so it refers to the instance whose view was created most recently
     * and is null before the first one.
     */
    public static Image_Video image_Video;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.image_video, container, false);


        // Both helpers are rebuilt from the host activity on every view creation, so getActivity()
        // must be attached at this point.
        folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());

        // Drop the share folders once they hold no hidden files
        if (hide_and_Unhide_DB.getAllapps_lock_unlock("image", "From Share_img").size() == 0)
            folderNmaeDatabase.Delete_folder("From Share_img");

        if (hide_and_Unhide_DB.getAllapps_lock_unlock("video", "From Share_Vid").size() == 0)
            folderNmaeDatabase.Delete_folder("From Share_Vid");

        image_Video = this;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below API 23 storage permission is granted at install time, so the runtime check is
        // needed only from Marshmallow on.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request does not block; the view is still built, and the answer for request
                // code 1 goes to the host activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }
        // These ids must exist in R.layout.image_video, or findViewById returns null and the
        // setOnClickListener calls below throw.
        image = (Button) rootView.findViewById(R.id.imagebtn);
        video = (Button) rootView.findViewById(R.id.videobtn);
        hideimage = (Button) rootView.findViewById(R.id.hideimage);
        hidevideo = (Button) rootView.findViewById(R.id.hidevideo);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        hideimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        hidevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return rootView;
    }


}
