package com.caldenex.askxywy.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import app.image.CircleBitmapDisplayer;
import app.image.ImageLoaderHelper;
import b.f.a.b.d_2;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Display various images with pre-configured DisplayImageOptions.
 */
public final class ImageDisplayHelper {
    /**
     * Created once under the class lock in getInstance and never reset.
     */
    private static ImageDisplayHelper instance;
    /**
     * Options for default image display.
     */
    private d_2 defaultOptions;
    /**
     * With gray border and placeholder.
     */
    private d_2 placeholderOptions;
    /**
     * With dark gray border and placeholder.
     */
    private d_2 photoOptions;

    /**
     * With dark gray border.
     */
    private d_2 doctorOptions;

    /**
     * Without border, with placeholder.
     */
    private d_2 bannerOptions;
    /**
     * Without border, with a placeholder other than the banner's.
     */
    private d_2 cardOptions;

    private d_2 listOptions;
    private d_2 stretchedOptions;
    private d_2 stretchedAltOptions;


    /**
     * Both borders have width 1. grayBorder is #e3e3e3; darkGrayBorder is 0xFFE0E0E0 in ARGB, so
     * it is fully opaque.
     */
    private CircleBitmapDisplayer grayBorder = new CircleBitmapDisplayer(1, Color.parseColor("#e3e3e3"));
    private CircleBitmapDisplayer darkGrayBorder = new CircleBitmapDisplayer(1, 0xFFE0E0E0);


    private ImageDisplayHelper() {
        // Each options set starts from a fresh builder, so no setting carries over into the next
        // set. The final no-argument call yields the d_2 that is stored.
        d_2.a_2 builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(true);
        builder.a(darkGrayBorder);
        builder.c(2131165552);
        builder.b(2131165552);
        defaultOptions = builder.a();

        builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(true);
        builder.a(grayBorder);
        builder.c(2131165464);
        builder.b(2131165464);
        placeholderOptions = builder.a();

        builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        // Apart from the drawable id, photoOptions differs from doctorOptions only in this false
        // flag.
        builder.b(false);
        builder.a(darkGrayBorder);
        builder.c(2131166169);
        builder.b(2131166169);
        // Unlike defaultOptions and placeholderOptions, this set and all later ones also pass the
        // drawable id to the single-int a(...).
        builder.a(2131166169);
        photoOptions = builder.a();

        builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(true);
        builder.a(darkGrayBorder);
        builder.c(2131166168);
        builder.b(2131166168);
        builder.a(2131166168);
        doctorOptions = builder.a();

        // No displayer is passed for banner, card, list or the stretched sets, unlike the first
        // four sets.
        builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(false);
        builder.c(2131165965);
        builder.b(2131165965);
        builder.a(2131165965);
        bannerOptions = builder.a();

        builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(false);
        builder.c(2131165955);
        builder.b(2131165955);
        builder.a(2131165955);
        cardOptions = builder.a();

        builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(false);
        builder.c(2131166170);
        builder.b(2131166170);
        builder.a(2131166170);
        listOptions = builder.a();

        builder = new d_2.a_2();
        // Only the two stretched sets use EXACTLY_STRETCHED; every other set uses EXACTLY.
        builder.a(ImageScaleType.EXACTLY_STRETCHED);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(false);
        builder.c(2131165845);
        builder.b(2131165845);
        builder.a(2131165845);
        stretchedOptions = builder.a();

        builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY_STRETCHED);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(false);
        builder.c(2131165846);
        builder.b(2131165846);
        builder.a(2131165846);
        stretchedAltOptions = builder.a();
    }

    /**
     * synchronized, so concurrent first calls still build only one instance.
     */
    public static synchronized ImageDisplayHelper getInstance() {
        if (instance == null) {
            instance = new ImageDisplayHelper();
        }
        return instance;
    }

    /**
     * Uses ImageLoaderHelper's own defaults rather than any options set from this class.
     */
    public void displayPlain(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target);
    }

    public void displayCard(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, cardOptions);
    }

    public void displayBanner(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, bannerOptions);
    }

    public void displayAvatar(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, placeholderOptions);
    }

    public void displayDoctor(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, doctorOptions);
    }

    public void displayPhoto(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, photoOptions);
    }

    /**
     * display stretched image with different style
     *
     * @param style 1 for the first stretched style, anything else for the alternate one
     */
    public void displayStretched(String url, ImageView target, int style) {
        // Any style other than 1, including 0 and negatives, gets the alternate set.
        if (style == 1) {
            ImageLoaderHelper.getInstance().display(url, target, stretchedOptions);
        } else {
            ImageLoaderHelper.getInstance().display(url, target, stretchedAltOptions);
        }
    }

    public void displayDefault(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, defaultOptions);
    }

    /**
     * display with specified drawable resource id.
     *
     * @param resId drawable resource id
     */
    public void displaySized(String url, ImageView target, int resId) {
        // Built on every call instead of cached. Same settings as defaultOptions, with resId in
        // place of its drawable id.
        d_2.a_2 builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(true);
        builder.a(darkGrayBorder);
        builder.c(resId);
        builder.b(resId);
        d_2 customOptions = builder.a();

        ImageLoaderHelper.getInstance().display(url, target, customOptions);
    }
}
