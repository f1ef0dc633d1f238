package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import b.f.a.a.a.b.c_2;
import b.f.a.b.d_2;
import b.f.a.b.e_2;
import b.f.a.c.g;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderHelper {

    private e_2 imageLoader;
    private d_2 displayOptions;

    private static ImageLoaderHelper instance;

    /**
     * Lazily creates the single shared instance; synchronized so two threads cannot each create
     * one.
     */
    public static synchronized ImageLoaderHelper getInstance(){
        if(instance == null){
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    protected ImageLoaderHelper(){
    }

    /**
     * Must run before either display method, because imageLoader stays null until the end of this
     * method and an earlier display call throws NullPointerException.
     */
    public void init(Context context){

        d_2.a_2 builder = new d_2.a_2();
        builder.a(ImageScaleType.EXACTLY);
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(true);
        displayOptions = builder.a();
		
        g.b(context.getApplicationContext(), "");

        b.f.a.a.b.a_2 disCache = b.f.a.b.a_2.a(context, 0);

        b.f.a.b.g.a_2 config = new b.f.a.b.g.a_2(context);
        config.b(3);
        config.b();
        config.a(new c_2());
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        config.a(50 * 1024 * 1024);
        config.a(QueueProcessingType.LIFO);
        config.a(displayOptions);
        config.a(disCache);

        config.c();
		
        b.f.a.b.g cfg = config.a();

        imageLoader = e_2.b();
        imageLoader.a(cfg);
    }


    public void display(String uri, ImageView iv){
        imageLoader.a(uri, iv, displayOptions);
    }

    /**
     * Uses the passed options for this call only; the shared displayOptions field is not changed.
     */
    public void display(String uri, ImageView iv, d_2 displayOptions){
        imageLoader.a(uri, iv, displayOptions);
    }
}
