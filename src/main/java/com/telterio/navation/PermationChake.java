package com.telterio.navation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * This class call for all permation  check and Ask permation .
 */
public class PermationChake {
    //Checking permission for reading stores
    public  boolean isReadStorageAllowed(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both read and write storage must be granted; if either is missing, this returns false.
        int result2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    /**
     * The rationale branches are empty, so the request always runs. It asks for read storage,
     * camera and write storage together. The outcome arrives in the activity's
     * onRequestPermissionsResult with permationcode.
     */
    public  void requestAllPermationPermission(Activity activity, int permationcode) {
        // shouldShowRequestPermissionRationale is true only after the user has denied the
        // permission before without choosing not to be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            //If the user has denied the permission previously your code will come to this block
        } else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

        }


        //And finally ask for the permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, permationcode);
    }

    //This methode For in  Every activity ask permation
    public boolean isAllPermationAllowed(Context context){
        // Storage read, camera and storage write must all be granted for this to return true.
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int result3 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return  false;


    }





    //Checking permission for phone calls
    public  boolean isCellPhone(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        // Both the call permission and the outgoing-call permission must be granted.
        int result2 = ContextCompat.checkSelfPermission(context, Manifest.permission.PROCESS_OUTGOING_CALLS);


        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }
    /**
     * Both phone permissions are requested together, whatever the rationale checks return.
     */
    public  void requestCellphone(Activity activity, int permationcode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
            //If the user has denied the permission previously your code will come to this block
        } else if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.PROCESS_OUTGOING_CALLS)){

        }

        //And finally ask for the permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS}, permationcode);
    }






    //Checking permission for accounts
    public  boolean isAccount(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS);


        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED )
            return true;

        //If permission is not granted returning false
        return false;
    }
    public  void requestAccount(Activity activity, int permationcode) {
        // The result is not used; the request below is always issued.
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_ACCOUNTS);
        //And finally ask for the permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, permationcode);
    }





    //Checking permission for use camera
    public  boolean isCameraAllowed(Context context) {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED )
            return true;

        //If permission is not granted returning false
        return false;
    }


    //Requesting permission
    public  void requestCameraPermission(Activity activity, int permationcode) {

            // The result is not used; the camera request below is always issued.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);

        //And finally ask for the permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, permationcode);
    }

}
