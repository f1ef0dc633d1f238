/*
 * Draws a loaded bitmap as a circle ringed by a solid border. display wraps the bitmap in a
 * CircleDrawable and hands it to an ImageView-backed target. The drawable rebuilds its draw area
 * and shader scaling whenever its bounds change, and draw paints the border disc first and the
 * image disc on top.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class CircleBitmapDisplayer implements BitmapDisplayer {

    protected final int borderWidth;

    protected final int borderColor;

    public CircleBitmapDisplayer(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /**
     * Displays the bitmap as a circle surrounded by a border.
     *
     * @throws IllegalArgumentException if passed <b>imageAware</b> is not wrapping an ImageView
     */
    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any imageAware that is not an ImageViewAware fails here, before a drawable is built.
        if (!(imageAware instanceof ImageViewAware)) {
            // Any other target is rejected before a drawable is built.
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleDrawable(bitmap, borderWidth, borderColor));
    }

    public static class CircleDrawable extends Drawable {

        /**
         * The bitmap area less borderWidth on each side; only this part of the image is stretched
         * into the circle.
         */
        protected final RectF insetRect;
        protected final RectF bitmapRect;
        protected final BitmapShader shader;
        protected final Paint bitmapPaint;
        protected final Paint borderPaint;
        protected final int borderWidth;

        /**
         * Target area inside the bounds, reset by onBoundsChange; it stays empty until bounds are
         * first set.
         */
        protected final RectF drawRect = new RectF();

        public CircleDrawable(Bitmap bitmap, int borderWidth, int borderColor) {
            super();
            this.borderWidth = borderWidth;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Example: a 200x200 bitmap with borderWidth 1 gives (1,1,199,199), a 198-pixel
            // square.
            insetRect = new RectF(borderWidth, borderWidth, bitmap.getWidth() - borderWidth,
                    bitmap.getHeight() - borderWidth);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);

            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
        }

        @Override
        public void draw(Canvas canvas) {
            // The border disc is drawn first, with radius width/2 + borderWidth, so only a ring of
            // it shows around the image disc. With 100x100 bounds and borderWidth 1, drawRect is
            // (1,1,99,99): the centre is (50,50), the border radius 50 and the image radius 49.
            // Only the width sets the radius.
            canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), drawRect.width() / 2 + borderWidth, borderPaint);
            canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), drawRect.width() / 2, bitmapPaint);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            drawRect.set(borderWidth, borderWidth, bounds.width() - borderWidth, bounds.height() - borderWidth);

            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis separately, so a non-square bitmap is stretched, not cropped;
            // the 198-pixel inset above maps onto a 98-pixel area at a scale of about 0.495.
            shaderMatrix.setRectToRect(insetRect, drawRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            // Only the image paint takes the alpha; the border keeps the alpha of its own colour.
            bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            bitmapPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Pixels outside the circle stay transparent, so the drawable reports itself as
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
