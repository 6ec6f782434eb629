/*
 * Fires a single picture from a new thread that the constructor starts, using the shared
 * CameraUtility.camera. The supplied callback is passed as the JPEG callback. If the saved
 * CLICKSOUND flag is true, the empty shutterSoundCallback is also passed; otherwise the shutter
 * callback is null. When no camera is open, nothing is captured.
 */
package com.mivino.IntruderSelfe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.telterio.applock.Saveboolean;

public class TakePicture {
    /**
     * Despite its name, this holds the JPEG PictureCallback that receives the image data.
     */
    Camera.PictureCallback shutterCallback;
	Activity activity;
	public TakePicture(Camera.PictureCallback picture, Activity activity) {
       this.shutterCallback = picture;
       this.activity = activity;
       open();
    }
    /**
     * Has no body; it matters only because it is non-null when passed to takePicture.
     */
    Camera.ShutterCallback shutterSoundCallback = new Camera.ShutterCallback() {
        public void onShutter() {
         
        }
    };
    Handler mHandler;
    public void open()
    {
        @SuppressLint("HandlerLeak") Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
            }
        };
        Thread t1_set = new Thread()
        {
            public void run()
            {
                super.run();
                try {
                    // A null camera skips the capture entirely, and no callback ever fires.
                    if(CameraUtility.camera!=null) {
                    	boolean value =Saveboolean.getbooleandata(activity, "CLICKSOUND");
                        if(value){
                        	// takePicture is called from this worker thread rather than from the
                        	// thread that opened the camera.
                        	CameraUtility.camera.takePicture(shutterSoundCallback, null, shutterCallback);
                        }else{
                        	CameraUtility.camera.takePicture( null, null, shutterCallback);
                        }
                        
                    }
                } catch (RuntimeException ex) {
                    System.out.println();
                } catch (Exception ex) {
                } finally {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        t1_set.start();
    }
}
