/*
 * Builds one set of Universal Image Loader display options per image kind in the private
 * constructor, then sends each display call through ImageLoaderHelper with the matching set.
 * getInstance creates the single instance lazily under the class lock. Every set scales to the
 * view, decodes as RGB_565 and caches in memory. The sets differ in disk caching, circle
 * displayer, scale type and placeholder drawable. displaySized builds an extra set on each call
 * around the drawable the caller supplies.
 */
package com.caldenex.askxywy.image;

import com.caldenex.askxywy.R;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import app.image.CircleBitmapDisplayer;
import app.image.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Display various images with pre-configured DisplayImageOptions.
 */
public final class ImageDisplayHelper {
    /**
     * Created on the first getInstance call. That method is synchronized, so concurrent first
     * calls still build only one instance.
     */
    private static ImageDisplayHelper instance;
    /**
     * Options for default image display.
     */
    private DisplayImageOptions defaultOptions;
    /**
     * With gray border and placeholder.
     */
    private DisplayImageOptions placeholderOptions;
    /**
     * With dark gray border and placeholder.
     */
    private DisplayImageOptions photoOptions;

    /**
     * With dark gray border.
     */
    private DisplayImageOptions doctorOptions;

    /**
     * Without border, with placeholder.
     */
    private DisplayImageOptions bannerOptions;
    /**
     * Without border, with a placeholder other than the banner's.
     */
    private DisplayImageOptions cardOptions;

    private DisplayImageOptions listOptions;
    private DisplayImageOptions stretchedOptions;
    private DisplayImageOptions stretchedAltOptions;


    /**
     * Shared displayer instances, each reused by several sets. darkGrayBorder is used by the
     * default, photo and doctor sets and by displaySized. grayBorder is used only by
     * placeholderOptions.
     */
    private CircleBitmapDisplayer grayBorder = new CircleBitmapDisplayer(1, Color.parseColor("#e3e3e3"));
    private CircleBitmapDisplayer darkGrayBorder = new CircleBitmapDisplayer(1, 0xFFE0E0E0);


    private ImageDisplayHelper() {
        // Each options set starts from a fresh builder, so no setting carries over into the next
        // set. build() yields the DisplayImageOptions that is stored.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // EXACTLY fits the image to the target size. RGB_565 uses two bytes per pixel and has no
        // alpha channel. Disk caching is on for this set.
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(darkGrayBorder);
        builder.showImageOnLoading(R.drawable.img_placeholder_default);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_default);
        defaultOptions = builder.build();

        builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(grayBorder);
        builder.showImageOnLoading(R.drawable.img_placeholder_small);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_small);
        placeholderOptions = builder.build();

        builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        // Photos skip the disk cache but are still cached in memory.
        builder.cacheOnDisk(false);
        builder.displayer(darkGrayBorder);
        builder.showImageOnLoading(R.drawable.img_placeholder_photo);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_photo);
        // Unlike defaultOptions and placeholderOptions, this set and all later ones also pass the
        // drawable id to showImageOnFail.
        builder.showImageOnFail(R.drawable.img_placeholder_photo);
        photoOptions = builder.build();

        builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(darkGrayBorder);
        builder.showImageOnLoading(R.drawable.img_placeholder_doctor);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_doctor);
        builder.showImageOnFail(R.drawable.img_placeholder_doctor);
        doctorOptions = builder.build();

        // The banner, card, list and both stretched sets set no displayer, so these images are
        // shown without the circle displayer.
        builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(false);
        builder.showImageOnLoading(R.drawable.img_placeholder_banner);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_banner);
        builder.showImageOnFail(R.drawable.img_placeholder_banner);
        bannerOptions = builder.build();

        builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(false);
        builder.showImageOnLoading(R.drawable.img_placeholder_card);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_card);
        builder.showImageOnFail(R.drawable.img_placeholder_card);
        cardOptions = builder.build();

        builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(false);
        builder.showImageOnLoading(R.drawable.img_placeholder_list);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_list);
        builder.showImageOnFail(R.drawable.img_placeholder_list);
        listOptions = builder.build();

        builder = new DisplayImageOptions.Builder();
        // EXACTLY_STRETCHED also scales up images smaller than the target, which EXACTLY does not
        // do.
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(false);
        builder.showImageOnLoading(R.drawable.img_placeholder_stretched);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_stretched);
        builder.showImageOnFail(R.drawable.img_placeholder_stretched);
        stretchedOptions = builder.build();

        builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(false);
        builder.showImageOnLoading(R.drawable.img_placeholder_stretched_alt);
        builder.showImageForEmptyUri(R.drawable.img_placeholder_stretched_alt);
        builder.showImageOnFail(R.drawable.img_placeholder_stretched_alt);
        stretchedAltOptions = builder.build();
    }

    /**
     * The first call builds all nine option sets; later calls return the same instance.
     */
    public static synchronized ImageDisplayHelper getInstance() {
        if (instance == null) {
            instance = new ImageDisplayHelper();
        }
        return instance;
    }

    public void displayPlain(String url, ImageView target) {
        // No options are passed, so whatever ImageLoaderHelper applies by default is used instead
        // of any set built here.
        ImageLoaderHelper.getInstance().display(url, target);
    }

    public void displayCard(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, cardOptions);
    }

    public void displayBanner(String url, ImageView target) {
        ImageLoaderHelper.getInstance().display(url, target, bannerOptions);
    }

    public void displayAvatar(String url, ImageView target) {
        // Avatars use placeholderOptions, the grayBorder set with the small placeholder.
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
        // Example: style 1 selects stretchedOptions, while 0, 2 or any other value selects
        // stretchedAltOptions.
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
        // A new builder on every call produces a set that matches defaultOptions, except that the
        // caller's drawable is shown while loading and for empty URIs. No failure image is set.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.displayer(darkGrayBorder);
        builder.showImageOnLoading(resId);
        builder.showImageForEmptyUri(resId);
        DisplayImageOptions customOptions = builder.build();

        ImageLoaderHelper.getInstance().display(url, target, customOptions);
    }
}
