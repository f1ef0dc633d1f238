package com.caldenex.askxywy.zbar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.URLUtil;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.medicine.search.MedicineSearchResultActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.zbar.camera.CameraManager;
import com.caldenex.askxywy.zbar.decode.CaptureHandler;
import com.caldenex.askxywy.zbar.decode.InactivityTimer;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Scans a barcode or QR code with the back camera. The camera preview fills the screen; only the
 * part inside the frame in the middle is kept when a capture is saved. A medicine's barcode opens
 * the medicine search for that code, a QR code holding a web address opens that page. Without the
 * camera permission, or with no camera, the screen says so and closes. Left alone for five
 * minutes it closes by itself.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private CaptureHandler handler;
    private InactivityTimer inactivityTimer;
    private SurfaceView previewView;
    private View cropView;
    private View containerView;
    private boolean hasSurface;
    private boolean saveCapture = false;
    private int cropLeft;
    private int cropTop;
    private int cropWidth;
    private int cropHeight;

    public static void start(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        containerView = findViewById(R.id.capture_container);
        cropView = findViewById(R.id.capture_crop_view);
        findViewById(R.id.capture_back).setOnClickListener(this);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = previewView.getHolder();
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.getInstance().closeDriver();
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.cancelAndShutdown();
        super.onDestroy();
    }

    /** Opens the camera on the surface once the permission is there, then starts decoding. */
    private void startCamera(SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        if (CameraManager.getInstance().isOpen()) {
            return;
        }
        try {
            CameraManager.getInstance().openDriver(holder, containerView.getWidth(), containerView.getHeight());
        } catch (IOException | RuntimeException e) {
            IconToastUtils.showShortToast(this, "无法打开相机");
            finish();
            return;
        }
        computeCrop();
        if (handler == null) {
            handler = new CaptureHandler(new WeakReference<CaptureActivity>(this));
        }
    }

    /**
     * The frame's rectangle in the decoded picture. The decoder turns each camera frame to
     * portrait, so the picture is the preview size with width and height swapped, stretched over
     * the whole preview area.
     */
    private void computeCrop() {
        Camera.Size size = CameraManager.getInstance().getPreviewSize();
        if (size == null || containerView.getWidth() == 0 || containerView.getHeight() == 0) {
            return;
        }
        int pictureWidth = size.height;
        int pictureHeight = size.width;
        cropLeft = cropView.getLeft() * pictureWidth / containerView.getWidth();
        cropTop = cropView.getTop() * pictureHeight / containerView.getHeight();
        cropWidth = cropView.getWidth() * pictureWidth / containerView.getWidth();
        cropHeight = cropView.getHeight() * pictureHeight / containerView.getHeight();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasSurface) {
                startCamera(previewView.getHolder());
            }
        } else {
            IconToastUtils.showShortToast(this, "请在设置中允许使用相机后再扫码");
            finish();
        }
    }

    /**
     * Called on the main thread with the text of a decoded code (null when the code held none).
     * A web address opens that page; anything else is taken as a medicine's barcode and searched.
     */
    public void handleDecodeResult(String result) {
        inactivityTimer.onActivity();
        if (TextUtils.isEmpty(result)) {
            IconToastUtils.showShortToast(this, "未识别到条码，请重新扫描");
            if (handler != null) {
                handler.sendEmptyMessage(R.id.restart_preview);
            }
            return;
        }
        String text = result.trim();
        if (URLUtil.isNetworkUrl(text)) {
            WebActivity.startActivity(this, text);
        } else {
            MedicineSearchResultActivity.start(this, text);
        }
        finish();
    }

    /** The handler of the capture state machine; null while the camera is closed. */
    public Handler getHandler() {
        return handler;
    }

    /** Whether a decoded frame's crop is written to the external storage. */
    public boolean shouldSaveCapture() {
        return saveCapture;
    }

    public int getCropLeft() {
        return cropLeft;
    }

    public int getCropTop() {
        return cropTop;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capture_back) {
            finish();
        }
    }

    @Override
    public void setStatistical() {
        statistical = "p_scan";
    }
}
