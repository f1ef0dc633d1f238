/*
 * Robolectric tests of the circular avatar display, run with native graphics so pixels are really
 * drawn. One test loads a local PNG through the image helper and waits for a CircleDrawable in the
 * view. Another checks where CircleDrawable paints the bitmap, the ring and the transparent
 * corners. The third checks that the displayer refuses a target that wraps no ImageView.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderHelperTest {

    @Test
    public void avatarOfALocalFileIsDrawnAsACircle() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ImageLoaderHelper helper = ImageLoaderHelper.getInstance();
        helper.init(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Loading runs off the main thread, so the test polls for up to ten seconds. It idles the
        // main looper between checks so that posted display work can run.
        helper.displayAvatar("file://" + file.getAbsolutePath(), view);
        long end = System.currentTimeMillis() + 10000;
        while (!(view.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(view.getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable);
    }

    @Test
    public void circleDrawsTheRingOutsideTheBitmapCircle() {
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        // A 100px blue bitmap is drawn into 200x200 bounds with 4 and red. The centre (100,100)
        // shows the bitmap's blue, the point (100,2) near the top edge falls in the red ring, and
        // the corner (1,1) lies outside the circle and stays transparent.
        Drawable circle = new CircleBitmapDisplayer.CircleDrawable(source, 4, Color.RED);
        circle.setBounds(0, 0, 200, 200);
        Bitmap canvasBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        circle.draw(new android.graphics.Canvas(canvasBitmap));
        assertEquals(Color.BLUE, canvasBitmap.getPixel(100, 100));
        assertEquals(Color.RED, canvasBitmap.getPixel(100, 2));
        assertEquals(0, Color.alpha(canvasBitmap.getPixel(1, 1)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void displayerRefusesAnAwareWithoutImageView() {
        // NonViewAware wraps no view, so display must throw IllegalArgumentException instead of
        // drawing.
        new CircleBitmapDisplayer(1, Color.GRAY).display(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                new NonViewAware(new ImageSize(4, 4), ViewScaleType.CROP), LoadedFrom.NETWORK);
    }
}
