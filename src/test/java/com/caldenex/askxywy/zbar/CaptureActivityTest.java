/*
 * Feeds a synthetic EAN-13 camera frame through the barcode capture screen and checks that it
 * opens the medicine search for the decoded number. The test registers a back camera with the
 * shadow, grants the camera permission and starts the preview by calling surfaceCreated. It then
 * reaches CameraManager's private camera field by reflection to push the frame into the preview
 * callback. Decoding finishes off the main thread, so the test polls the main looper until the
 * activity finishes or ten seconds pass.
 */
package com.caldenex.askxywy.zbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.caldenex.askxywy.AppRun;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.medicine.search.MedicineSearchResultActivity;
import com.caldenex.askxywy.zbar.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CaptureActivityTest {

    /**
     * A camera frame (grey plane of the landscape preview) showing the medicine's EAN-13 barcode
     * the way a phone held upright sees it: the decoder turns the frame a quarter to portrait,
     * where the bars stand upright.
     */
    private static byte[] frameShowing(String code, int width, int height) throws Exception {
        // Encodes the code as a single row of modules whose width equals the frame height. Each
        // module then maps to one frame row.
        BitMatrix bars = new EAN13Writer().encode(code, com.google.zxing.BarcodeFormat.EAN_13, height, 1);
        // Sized like an NV21 preview buffer: a luma plane of width times height bytes, followed by
        // half as many chroma bytes. For example, 640 by 480 gives 460800 bytes, of which the
        // first 307200 are luma. Only the luma plane is written, and the chroma bytes stay zero.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            // Reads the modules in reverse: row 0 takes the last module and the bottom row takes
            // the first. After the decoder turns the frame a quarter to portrait, the code then
            // reads in its proper order.
            boolean black = bars.get(height - 1 - y, 0);
            for (int x = 0; x < width; x++) {
                // Fills the whole row with one shade, 0 for a bar and 255 for a space, so each bar
                // becomes a full-width horizontal stripe in landscape.
                frame[x + y * width] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aMedicinesBarcodeInTheCameraOpensTheSearchForItsNumber() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without a registered camera the shadow has nothing to open, so the capture screen could
        // not start a preview.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) activity.findViewById(R.id.capture_preview);
        // Called directly because Robolectric does not create a real surface, so the callback that
        // opens the camera would never fire by itself.
        activity.surfaceCreated(preview.getHolder());

        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        // The camera is fetched from CameraManager's singleton by reflection, so the frame goes to
        // the same Camera instance the screen's preview callback is set on.
        Camera camera = (Camera) field.get(CameraManager.getInstance());
        // The frame is built at the negotiated preview size, because the decoder reads the buffer
        // using that width and height.
        Camera.Size size = CameraManager.getInstance().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frameShowing("6901234567892", size.width, size.height));
        // The limit is wall-clock time, not Robolectric's clock, since the decode runs on a real
        // thread while the test sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            // Running the main looper each pass lets the decode result posted back to the screen
            // be handled, and lets the search start.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicineSearchResultActivity.class.getName(), search.getComponent().getClassName());
        // The decoded number is passed on as the "name" extra, unchanged from the encoded code.
        assertEquals("6901234567892", search.getStringExtra("name"));
        assertTrue(activity.isFinishing());
    }
}
