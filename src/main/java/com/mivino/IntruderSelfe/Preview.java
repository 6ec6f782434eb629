package com.mivino.IntruderSelfe;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * Feeds the camera preview into the lock screen's small SurfaceView, which a picture needs on most
 * devices. The view itself draws nothing.
 */
public class Preview extends ViewGroup implements SurfaceHolder.Callback {
    SurfaceHolder mHolder;
    Camera mCamera;

    public Preview(Context context, SurfaceView surfaceView) {
        super(context);
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Starts the preview at once when it can; otherwise surfaceCreated starts it.
     */
    public void setCamera(Camera camera) {
        mCamera = camera;
        startpreview();
    }

    private void startpreview() {
        if (mCamera != null && mCamera == CameraUtility.camera) {
            try {
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
            } catch (Exception e) {
                System.out.println();
            }
        }
    }

    /**
     * Stops and frees the camera. Safe to call when no camera is open.
     */
    public static synchronized void relasecamera() {
        if (CameraUtility.camera != null) {
            try {
                CameraUtility.camera.stopPreview();
                CameraUtility.camera.release();
            } catch (RuntimeException e) {
                System.out.println();
            }
            CameraUtility.camera = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startpreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null && mCamera == CameraUtility.camera) {
            mCamera.stopPreview();
        }
    }
}
