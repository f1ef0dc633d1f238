/*
 * Renders HTML into a TextView while loading its pictures in the background. Html.fromHtml calls
 * getDrawable once for each picture, and each call at once returns an empty PictureDrawable that
 * starts with zero bounds. ImageLoader then fetches the picture. When it arrives, the bitmap, its
 * PictureDrawable and this getter are bundled in an ImageSpanHolder and posted to the TextView's
 * queue, where DrawableSizeRunnable takes over. The two fields are package-private so that code
 * holding only the ImageSpanHolder can reach the TextView through owner.
 */
package com.caldenex.askxywy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows HTML content in a TextView with its pictures: each picture first takes no room, and once
 * it has loaded it is scaled to the TextView's width (DrawableSizeRunnable).
 */
public class QuestionTextWatcher implements Html.ImageGetter {

    final TextView textView;
    private final Context context;

    QuestionTextWatcher(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    /**
     * null content empties the view.
     */
    public static void setContent(TextView textView, String content, Context context) {
        if (content == null) {
            textView.setText("");
            return;
        }
        // The getter is built per call, so each TextView's pictures are resolved against that view
        // and its context.
        textView.setText(Html.fromHtml(content, new QuestionTextWatcher(textView, context), null));
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before the picture loads. The same object is later filled, so the span already
        // placed in the text needs no replacing.
        final PictureDrawable picture = new PictureDrawable();
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A failed or zero-width bitmap is dropped, and its place stays empty with zero
                // size.
                if (loadedImage == null || loadedImage.getWidth() == 0) {
                    return;
                }
                Drawable drawable = new BitmapDrawable(context.getResources(), loadedImage);
                // Posting moves the rest onto the view's UI thread, whichever thread ImageLoader
                // calls back on.
                textView.post(new DrawableSizeRunnable(new ImageSpanHolder(QuestionTextWatcher.this, drawable, picture)));
            }
        });
        return picture;
    }

    /**
     * The place of one picture in the text; it draws the picture once that has loaded.
     */
    static class PictureDrawable extends Drawable {
        private Drawable drawable;

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until setDrawable has given it the loaded picture.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        /**
         * Alpha and colour filters are ignored, so the picture is always drawn as loaded.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Bundles what the posted runnable needs: the getter (for its TextView), the loaded picture
     * and the placeholder it goes into.
     */
    static class ImageSpanHolder {
        final QuestionTextWatcher owner;
        final Drawable drawable;
        final PictureDrawable imageSpan;

        ImageSpanHolder(QuestionTextWatcher owner, Drawable drawable, PictureDrawable imageSpan) {
            this.owner = owner;
            this.drawable = drawable;
            this.imageSpan = imageSpan;
        }
    }
}
