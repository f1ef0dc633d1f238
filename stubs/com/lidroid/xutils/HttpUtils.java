// Stand-in for the xUtils library (com.lidroid.xutils), which no registry serves: the download that app.update uses.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for xUtils' HttpUtils download (the xUtils library is not served): fetches the url over
 * HttpURLConnection on its own thread into the target file and reports progress and the end to the
 * callback on the main thread. With autoResume an existing file is continued with a Range request
 * (a server that has nothing more answers 416, reported as that failure code); with autoRename the
 * file takes the name from the answer's Content-Disposition.
 */
public class HttpUtils {

    private static final int PROGRESS_STEP = 64 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      final boolean autoRename, final RequestCallBack<File> callback) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(url, new File(target), autoResume, autoRename, handler, callback);
                    if (file != null) {
                        post(handler, new Runnable() {
                            @Override
                            public void run() {
                                // Here the result always carries status 200, even when a resumed
                                // download was answered 206 (Partial Content); xUtils instead
                                // passes the status the server actually gave.
                                callback.onSuccess(new ResponseInfo<File>(200, file));
                            }
                        });
                    }
                } catch (final HttpException e) {
                    post(handler, new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }, "download").start();
        return handler;
    }

    private File fetch(String url, File file, boolean autoResume, boolean autoRename,
                       HttpHandler<File> handler, final RequestCallBack<File> callback) throws HttpException {
        HttpURLConnection connection = null;
        try {
            long existing = autoResume && file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new HttpException(status, connection.getResponseMessage());
            }
            boolean append = existing > 0 && status == HttpURLConnection.HTTP_PARTIAL;
            long start = append ? existing : 0;
            long length = connection.getContentLength();
            final long total = length >= 0 ? start + length : -1;
            if (autoRename) {
                String disposition = connection.getHeaderField("Content-Disposition");
                int index = disposition != null ? disposition.indexOf("filename=") : -1;
                if (index >= 0) {
                    file = new File(file.getParentFile(), disposition.substring(index + 9).replace("\"", "").trim());
                }
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                long current = start;
                long reported = start;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (handler.isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    if (current - reported >= PROGRESS_STEP) {
                        reported = current;
                        progress(handler, callback, total, current);
                    }
                }
                progress(handler, callback, total < 0 ? current : total, current);
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (IOException e) {
            throw new HttpException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(HttpHandler<File> handler, final RequestCallBack<File> callback, final long total, final long current) {
        post(handler, new Runnable() {
            @Override
            public void run() {
                callback.onLoading(total, current, false);
            }
        });
    }

    private void post(final HttpHandler<File> handler, final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled()) {
                    runnable.run();
                }
            }
        });
    }
}
