/*
 * Sets up the shared image loader once and shows images in ImageViews with either default or
 * round-avatar options. getInstance returns the single helper. init must run before any display
 * call, because every display method uses the loader and options that init stores. The avatar
 * methods build their options from the defaults, adding a circular displayer and optional
 * placeholders.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderHelper {

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    private static ImageLoaderHelper instance;

    /**
     * Synchronized so that two threads calling for the first time get the same helper.
     */
    public static synchronized ImageLoaderHelper getInstance(){
        if(instance == null){
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    protected ImageLoaderHelper(){
    }

    public void init(Context context){

        // Default options decode to the exact target size, use RGB_565 (two bytes per pixel, no
        // alpha) and cache both in memory and on disk.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        displayOptions = builder.build();
		
        StorageUtils.getOwnCacheDirectory(context.getApplicationContext(), "");

        MemoryCache memoryCache = DefaultConfigurationFactory.createMemoryCache(context, 0);

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        // Keeps one decoded size per URI in memory instead of one per view size.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache, with files named by the MD5 of the
        // URI.
        config.diskCacheSize(50 * 1024 * 1024);
        // LIFO loads the most recently requested images first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.defaultDisplayImageOptions(displayOptions);
        config.memoryCache(memoryCache);

        config.writeDebugLogs();
		
        ImageLoaderConfiguration cfg = config.build();

        imageLoader = ImageLoader.getInstance();
        // The loader is the library's process-wide singleton, so this configuration applies to
        // every caller of it.
        imageLoader.init(cfg);
    }


    public void display(String uri, ImageView iv){
        imageLoader.displayImage(uri, iv, displayOptions);
    }

    public void display(String uri, ImageView iv, DisplayImageOptions displayOptions){
        imageLoader.displayImage(uri, iv, displayOptions);
    }

    /**
     * Shows the picture as a circle with a thin grey ring, as the account screens show avatars.
     */
    public void displayAvatar(String uri, ImageView iv){
        imageLoader.displayImage(uri, iv, circleOptions(0));
    }

    /**
     * The round avatar of the profile header.
     */
    public void displayHeader(String uri, ImageView iv){
        displayAvatar(uri, iv);
    }

    /**
     * The round avatar, with the given drawable shown while loading and when there is none.
     */
    public void displayWithDefault(String uri, ImageView iv, int defaultImage){
        imageLoader.displayImage(uri, iv, circleOptions(defaultImage));
    }

    private DisplayImageOptions circleOptions(int defaultImage){
        // Each call starts from a copy of the defaults, so the shared displayOptions stay
        // unchanged.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cloneFrom(displayOptions);
        // A one-pixel ring in opaque light grey, 0xFFE3E3E3.
        builder.displayer(new CircleBitmapDisplayer(1, 0xFFE3E3E3));
        // 0 means no placeholder; any other value is used as the drawable resource while loading,
        // for an empty URI and on failure.
        if (defaultImage != 0) {
            builder.showImageOnLoading(defaultImage);
            builder.showImageForEmptyUri(defaultImage);
            builder.showImageOnFail(defaultImage);
        }
        return builder.build();
    }
}
