/*
 * Holds the app-wide Volley queue and tracks requests by tag so they can be cancelled. init must
 * run first: it sets the debug flag from the app's BuildConfig, creates the queue once with
 * delivery on the main thread, and registers a RequestTagCleaner. Before that, add, cancel and
 * removeCache throw IllegalStateException. add records tag to request, cancel works by tag and
 * through the request's wrapper, and the cleaner drops the record when the request finishes.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import app.crash.CrashReporter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * api请求管理代码，执行api请求参考此类代码
 */
public class RequestManager {

    private static boolean debug;

    private static RequestQueue requestQueue;

    /**
     * Maps a tag to the latest request added with it; a second add with the same tag replaces the
     * entry.
     */
    static HashMap<Object, Request> tagToRequest = new HashMap<Object, Request>();
    
    public static boolean isDebug() {
        return debug;
    }

    /**
     * 初始化
     */
    public static void init(Context context, boolean crash) {
        try {
            // Reads BUILD_TYPE by reflection from the app's generated BuildConfig class; any
            // failure leaves debug at its previous value, which starts as false.
            Class<?> cl = Class.forName(context.getPackageName() + ".BuildConfig");
            Field typeField = cl.getDeclaredField("BUILD_TYPE");
            String type = (String) typeField.get(cl);
            // Only "release", in any letter case, turns debug off.
            if (type.equalsIgnoreCase("release")) {
                debug = false;
            } else {
                debug = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestQueue == null) {
            requestQueue = newQueue(context, new ExecutorDelivery(
                    new Handler(Looper.getMainLooper())));
        }
        if (crash) {
            CrashReporter.init(context);
        }
        // Runs on every init call, so calling init twice registers two cleaners on the same queue.
        requestQueue.addRequestFinishedListener(new RequestTagCleaner());
    }

    /**
     * 添加请求
     */
    public static void add(Request<?> request, Object tag) {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        if (tag != null) {
            request.setTag(tag);
        }
        // Fallback for requests with no policy: a 10 second timeout, one retry and a backoff
        // multiplier of 1, so the timeout does not grow. BaseRequest subclasses already have a
        // policy.
        if (request.getRetryPolicy() == null) {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1,
                    1.0f));
        }
        requestQueue.add(request);
        if (tag != null) {
            tagToRequest.put(tag, request);
        }
    }

    /**
     * 取消请求
     *
     * @param tag 传入的tag
     */
    public static void cancel(Object tag) {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        requestQueue.cancelAll(tag);
        // The cast requires the tagged request to be a BaseRequest; its wrapper is cancelled too
        // and the record is removed.
        BaseRequest request = (BaseRequest) tagToRequest.get(tag);
        if (request != null) {
            request.requestWrapper.cancel();
            tagToRequest.remove(tag);
        }
    }

    /**
     * 删除缓存
     */
    public static void removeCache(Request request) {
        if (requestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }
        if (request != null && requestQueue.getCache() != null) {
            // Uses the request's own getCacheKey, so this must match the key under which the
            // response was cached.
            requestQueue.getCache().remove(request.getCacheKey());
        }
    }

    /**
     * 重新new请求队列
     */
    public static RequestQueue newQueue(Context context,
                                        ResponseDelivery responseDelivery) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        String userAgent;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        HurlStack hurlStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(hurlStack);
        // Disk cache in the "volley" folder of the app cache, four network threads, and the given
        // delivery for callbacks.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
                network, 4, responseDelivery);
        // Started here so callers get a queue that is already dispatching.
        queue.start();
        return queue;
    }
}
