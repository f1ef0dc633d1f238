/*
 * Runnable that lets HospitalCache.preload run loadFromAssets on its own thread, holding the cache
 * and context until then.
 */
package com.caldenex.askxywy.app;

import android.content.Context;

class HospitalCacheLoader implements Runnable {

    final HospitalCache cache;
    final Context context;

    HospitalCacheLoader(HospitalCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public void run() {
        cache.loadFromAssets(context);
    }
}
