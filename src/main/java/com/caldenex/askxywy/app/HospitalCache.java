/*
 * Caches hospital base data: preload parses a bundled asset JSON on a new thread and saves it to
 * ModelCache under a fixed key. getHospital later reads that key back and keeps the result in a
 * SoftReference, so memory pressure can drop it and the next call reloads it from ModelCache.
 */
package com.caldenex.askxywy.app;

import android.content.Context;

import com.caldenex.askxywy.model.entity.HospitalEntity;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.util.ModelCache;

import java.lang.ref.SoftReference;

/**
 * 医院基础数据缓存类
 */
public class HospitalCache {

    private SoftReference<HospitalEntity> cachedHospital;

    final void loadFromAssets(Context context) {
        String json = CommonUtil.readAssetText("zhuanjiawang_hospital.json", context);
        HospitalEntity data = GsonHelper.getInstance().fromJson(json, HospitalEntity.class);
        if (null != data) {
            ModelCache.saveModel(XywyApp.getAppContext(), "CACHE_KEY_PHONE_DOC_HOSPITAL", data);

        }
    }

    public void preload(Context context) {
        new Thread(new HospitalCacheLoader(this, context)).start();
    }

    public HospitalEntity getHospital() {
        // If ModelCache returns null, for example before the preload thread has saved the model,
        // the null is wrapped too, so get() stays null and the next call queries ModelCache again.
        if (null == cachedHospital || null == cachedHospital.get()) {
            HospitalEntity hospitalEntity = ModelCache.getModel(XywyApp.getAppContext(), "CACHE_KEY_PHONE_DOC_HOSPITAL", HospitalEntity.class);
            cachedHospital = new SoftReference<>(hospitalEntity);
            return hospitalEntity;
        }
        return cachedHospital.get();
    }
}
