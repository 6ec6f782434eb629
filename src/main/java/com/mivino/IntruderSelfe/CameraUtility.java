package com.mivino.IntruderSelfe;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Holds the front camera that the lock screens open for intruder pictures. Without a front camera
 * camera stays null, and TakePicture then does nothing.
 */
public class CameraUtility {
    public static Camera camera;
    /**
     * Display orientation given to the camera, in degrees. SaveImageTask turns the photo back by
     * this amount.
     */
    public static int result = 0;

    public static void setCamera(Activity activity, Preview preview) {
        Preview.relasecamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(i);
                } catch (RuntimeException e) {
                    camera = null;
                    return;
                }
                result = (360 - (info.orientation + getdegrees(activity)) % 360) % 360;
                camera.setDisplayOrientation(result);
                preview.setCamera(camera);
                return;
            }
        }
    }

    private static int getdegrees(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
