/*
 * Scans the device's photo folders on a background thread through PhotoFolderScanner and hands the
 * resulting list to a listener on the UI thread. The listener is called at most once and is then
 * dropped, so one task instance delivers a single result.
 */
package com.caldenex.component.uimodules.photoPicker;

import android.content.Context;
import android.os.AsyncTask;

import com.caldenex.component.uimodules.photoPicker.model.PhotoFolderInfo;
import com.caldenex.component.uimodules.utils.PhotoFolderScanner;

import java.util.List;

public class PhotoFolderLoader extends AsyncTask<Void, Integer, List<PhotoFolderInfo>> {

    private Context appContext;										//上下文对象
    private FolderLoadListener listener = null;						//文件夹扫描结果获取监听器
    
    /**
     * 文件夹扫描结果获取监听器
     */
    public interface FolderLoadListener {
    	void onFoldersLoaded(List<PhotoFolderInfo> photoFolderInfo);
    }

    public PhotoFolderLoader (Context context, FolderLoadListener listener) {
        this.listener = listener;
        // Only the application context is kept, so the task holds no other reference to the
        // context passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    protected List<PhotoFolderInfo> doInBackground(Void... params) {
        return PhotoFolderScanner.scan(appContext);
    }

    @Override
    protected void onPostExecute(List<PhotoFolderInfo> photoFolderInfoList) {
        super.onPostExecute(photoFolderInfoList);
        if (listener != null) {
        	listener.onFoldersLoaded(photoFolderInfoList);
        }
        // Clearing the listener releases it once the result has been delivered.
        listener = null;
    }
}
