/*
 * Renders RingDrawable into a bitmap in Robolectric's native graphics mode and counts pixels near
 * the app's base colour to tell whether an arc is drawn. Right after start nothing is drawn. After
 * 400 ms an arc appears, and after another 400 ms the count differs. After stop the count is zero
 * and isRunning is false.
 */
package com.caldenex.uilibrary.progressbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.caldenex.uilibrary.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingDrawableTest {

    /**
     * The pixels of the ring's colour in a frame of the view: the view system asks the running
     * animation for the current time, then draws.
     */
    private static int ringPixels(ImageView view, RingDrawable ring, int color) {
        if (view.getAnimation() != null) {
            view.getAnimation().getTransformation(SystemClock.uptimeMillis(), new Transformation());
        }
        Bitmap bitmap = Bitmap.createBitmap(ring.getIntrinsicWidth(), ring.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        ring.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        ring.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) > 200 && Math.abs(Color.green(pixel) - Color.green(color)) < 16) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void spinsAnArcWhileStarted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView progress = new ImageView(activity);
        // The ring is given the view; the helper reads any running animation from that view.
        RingDrawable ring = new RingDrawable(activity, progress);
        progress.setImageDrawable(ring);
        activity.setContentView(progress);
        shadowOf(Looper.getMainLooper()).idle();
        int color = activity.getResources().getColor(R.color.app_base_color);

        ring.start();
        // Zero right after start, since no time has passed on the looper.
        assertEquals(0, ringPixels(progress, ring, color));
        assertTrue(ring.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int arc = ringPixels(progress, ring, color);
        assertTrue(arc > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // A different count after 400 ms more shows that the arc's drawing changed over time.
        assertTrue(ringPixels(progress, ring, color) != arc);

        ring.stop();
        assertFalse(ring.isRunning());
        assertEquals(0, ringPixels(progress, ring, color));
    }
}
