package com.caldenex.askxywy.zbar.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera for the barcode scanner, one for the whole app. The capture screen opens it on
 * its preview surface and closes it when it leaves; the capture handler starts and stops the
 * preview and asks for frames (one per request, sent to a handler as the frame's bytes with its
 * width and height) and for auto-focus (the handler is told a while after each focus ends, to ask
 * again).
 */
public final class CameraManager {

    /** Pause between the end of one auto-focus and the message that asks for the next. */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private static CameraManager instance;

    private Camera camera;
    private boolean previewing;
    private Camera.Size previewSize;

    private CameraManager() {
    }

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /**
     * Opens the back camera on the surface, turned for a portrait screen, with the preview size
     * nearest to the screen's (given in portrait: the camera's sizes are landscape).
     */
    public synchronized void openDriver(SurfaceHolder holder, int screenWidth, int screenHeight) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = findPreviewSize(parameters.getSupportedPreviewSizes(), screenHeight, screenWidth);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        previewSize = camera.getParameters().getPreviewSize();
    }

    private static Camera.Size findPreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs(size.width - width) + (long) Math.abs(size.height - height);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** The preview frame's size in the camera's (landscape) orientation, or null when closed. */
    public synchronized Camera.Size getPreviewSize() {
        return previewSize;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            previewSize = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Sends the next preview frame to the handler as message `what` (obj bytes, arg1 width, arg2 height). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing && handler != null) {
            camera.setOneShotPreviewCallback(new PreviewCallback(handler, what));
        }
    }

    /** Focuses once; a while after, message `what` goes to the handler to ask again. */
    public synchronized void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing && handler != null) {
            try {
                camera.autoFocus(new AutoFocusCallback(handler, what));
            } catch (RuntimeException e) {
                // Cameras without auto-focus refuse; the fixed focus is used as it is.
            }
        }
    }

    /** Hands one preview frame to a handler. */
    static final class PreviewCallback implements Camera.PreviewCallback {
        private final Handler handler;
        private final int what;

        PreviewCallback(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
        }
    }

    /** Tells a handler, after a pause, that focusing has ended. */
    static final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private final Handler handler;
        private final int what;

        AutoFocusCallback(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            handler.sendMessageDelayed(handler.obtainMessage(what, success), AUTO_FOCUS_INTERVAL_MS);
        }
    }
}
