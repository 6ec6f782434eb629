/*
 * Queries the MediaStore for images and videos taken after the last scan times stored by
 * Saveboolean, newest first, and wraps each row in an AllPhotoData. Each query also records its
 * row count in a static total that other code can read after the call. A null cursor leaves the
 * earlier total in place and returns an empty list. Image entries carry width and height, while
 * video entries carry only the path.
 */
package com.renbeza.scane;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.telterio.applock.Saveboolean;

import java.util.ArrayList;

public class Get_image_video {
 /**
  * Written only by the two query methods, and only when they get a non-null cursor. Reads before
  * the first such call see 0.
  */
 public static  int total_Img_Size,total_Vdeo_Size;
    public static ArrayList<AllPhotoData> getAllShownImagesPath(Context activity){


        ArrayList<AllPhotoData> listOfAllImages = new ArrayList<>();
        Uri uri;
        Cursor cursor;

        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String HeaderName= MediaStore.Images.ImageColumns.DATA;
        String imageSize= MediaStore.Images.ImageColumns.DATE_TAKEN;
        String image_Type= MediaStore.Images.ImageColumns.MIME_TYPE;
        String image_Weight= MediaStore.Images.ImageColumns.WIDTH;
        String image_height= MediaStore.Images.ImageColumns.HEIGHT;
        String[] projection = new String[]{HeaderName,imageSize,image_Type,image_Weight,image_height};
        String sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
        // Only rows whose DATE_TAKEN is strictly greater than the stored scan time match. Rows
        // with a NULL DATE_TAKEN never satisfy the comparison.
        String selection=MediaStore.Images.ImageColumns.DATE_TAKEN + ">?";
        String[] selectionArgs = {""+ Saveboolean.getLastScantImageTime(activity)}; //My Value to select
        cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection ,selectionArgs, sortOrder);
        if(cursor != null) {
                total_Img_Size=cursor.getCount();
                try {

                while(cursor.moveToNext()) {
                    AllPhotoData allPhotoData=new AllPhotoData();
                    String path_image = cursor.getString(  cursor.getColumnIndex(HeaderName));
                    String width = cursor.getString(  cursor.getColumnIndex(image_Weight));
                    String height = cursor.getString(  cursor.getColumnIndex(image_height));
                    // If either dimension is missing, both become 0, so an image with only one
                    // known dimension is stored as 0x0.
                    if (width==null||height==null){
                    width="0";
                    height="0";
                    }
                    allPhotoData.setPath(path_image);
                    allPhotoData.setWeight(Integer.parseInt(width));
                    allPhotoData.setHeight(Integer.parseInt(height));
                    listOfAllImages.add(allPhotoData);
                }
                } finally {
                    cursor.close();
                }
        }
        return listOfAllImages;

    }


    public static ArrayList<AllPhotoData> getAllShownVideosPath(Activity activity) {
        ArrayList<AllPhotoData> listOfAllImages = new ArrayList<>();
        Cursor cursor;

        String HeaderName= MediaStore.Video.VideoColumns.DATA;
        String imageSize= MediaStore.Video.VideoColumns.DATE_TAKEN;
        String image_Type= MediaStore.Video.VideoColumns.MIME_TYPE;
        String duration= MediaStore.Video.VideoColumns.DURATION;

        String[] projection = new String[]{HeaderName,imageSize,image_Type,duration};
        String sortOrder = MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC";
        String selection=MediaStore.Video.VideoColumns.DATE_TAKEN + ">?";
        String[] selectionArgs = {""+ Saveboolean.getLastScantVideiTime(activity)}; //My Value to select
        // Uses the same filter and ordering as the image query, keyed on the separate stored video
        // scan time.
        cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection ,selectionArgs, sortOrder);
        if(cursor != null) {
            total_Vdeo_Size=cursor.getCount();
            try {
            while(cursor.moveToNext()) {
                AllPhotoData allPhotoData=new AllPhotoData();
                String path_image = cursor.getString(  cursor.getColumnIndex(HeaderName));
                // Width and height are never set here, so they stay at the int default 0.
                allPhotoData.setPath(path_image);
                listOfAllImages.add(allPhotoData);
            }
            } finally {
                cursor.close();
            }
        }
        return listOfAllImages;
    }

}
