/*
 * Fragment that shows a mobile web page chosen by the "TAB" argument inside a WebView, with a
 * title, a refresh button and a progress spinner. onCreateView binds the views, reads the tab
 * index and calls initWebView, which configures the WebView, lets selectTab pick the URL and
 * title, and loads the page through loadPage's network check. Image uploads requested by the page
 * enter through onShowFileChooser (array callback, after asking for camera permission) or the
 * openFileChooser overloads (single callback). Both open a chooser with request code 10011, and
 * onActivityResult hands the picked or photographed image to whichever callback is pending.
 * onDestroyView detaches and destroys the WebView before unbinding the views.
 */
package com.caldenex.askxywy.domain.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.AppInfoUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.widget.WebXywyAppForMainHome;

import java.io.File;

import vendor.tools.permission.core.PermissionHelper;

/**
 * H5 Fragment
 */
public class WebFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.fragment_webview)
    WebView fragmentWebview;

    long startTime = 0;
    /**
     * Filled by readTabArgument before initWebView passes it to selectTab.
     */
    int tabIndex;

    @Bind(R.id.Lback)
    ImageButton Lback;

    @Bind(R.id.ib_activity_refresh)
    ImageButton refreshBtn;
    @Bind(R.id.loadingProgressbar)
    ProgressBar loadingProgressbar;

    @Bind(R.id.refresh_progress)
    RelativeLayout refreshProgress;

    @Bind(R.id.refresh)
    LinearLayout refresh;

    @Bind(R.id.title_name)
    TextView titleName;


    private WebSettings webSettings;
    /** H5 页面的真实 URL */
    String url = "";
    /**
     * 5.0拍照要求
     */
    private ValueCallback<Uri> uploadMessage;  // 表单的数据信息
    /**
     * Callback from onShowFileChooser; at most one is kept, and onActivityResult answers and
     * clears it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;  // 表单的数据信息

    /**
     * Path chosen by the latest createCameraIntent call; onActivityResult uses it as the captured
     * photo when the chooser result carries no data URI.
     */
    private String cameraFilePath = null;

    /**
     * Needs the bound views and tabIndex, so onCreateView calls it after ButterKnife.bind and
     * readTabArgument. Settings are applied before the loadPage call at the end, so the first
     * request already uses them.
     */
    private void initWebView() {
        // 移除系统默认注入的 JS 接口
        fragmentWebview.removeJavascriptInterface("accessibility");
        fragmentWebview.removeJavascriptInterface("accessibilityTraversal");

        fragmentWebview.removeJavascriptInterface("searchBoxJavaBridge_");
        // The back button is hidden in this fragment; the refresh button reloads through onClick.
        Lback.setVisibility(View.GONE);
        refreshBtn.setOnClickListener(this);

        webSettings = fragmentWebview.getSettings();
        // 如果访问的页面中有 Javascript，则 webView 必须设置支持 Javascript
        webSettings.setJavaScriptEnabled(true);
        // Lets page script open new windows by itself.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 关闭内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        // 下载链接交给系统处理
        fragmentWebview.setDownloadListener(new DownloadStartListener(getActivity()));

        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Network images and loads are explicitly allowed so pages and their images fetch
        // normally.
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //设置定位的数据库路径
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        //启用地理定位
        webSettings.setGeolocationEnabled(true);

        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);

        // js 拿到 APP 应用
        fragmentWebview.addJavascriptInterface(new WebXywyAppForMainHome(getActivity()), "xywyapp");



        // DOM storage lets pages use localStorage.
        webSettings.setDomStorageEnabled(true);
        fragmentWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin that asks without retaining the grant (third
                // argument false), so the user is never prompted.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /** 根据加载进度切换刷新按钮与进度条 */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Exactly 100 swaps the spinner for the refresh button; every lower value hides
                // the button, so it cannot be tapped mid-load.
                if (newProgress == 100) {
                    refreshBtn.setVisibility(View.VISIBLE);
                    refreshProgress.setVisibility(View.GONE);
                } else {
                    refreshBtn.setVisibility(View.GONE);
                    refreshProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // A still-pending callback is answered with null first, since WebView expects each
                // chooser callback to receive a value before it offers another.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                }
                uploadMessageAboveL = filePathCallback;
                // Camera permission is requested with code 10000; onRequestPermissionsResult opens
                // the chooser when that code is granted.
                PermissionHelper.getInstance().requestPermission(getActivity(),
                        android.Manifest.permission.CAMERA,
                        10000,
                        new WebFragmentIntentCallback(WebFragment.this));
                // Returning true means this fragment now owns filePathCallback and must answer it.
                return true;
            }

            // These single-Uri overloads ignore acceptType and capture, and all go through
            // startFileChooser, which opens the chooser without asking for permission.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                startFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                startFileChooser(uploadMsg);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                startFileChooser(uploadMsg);
            }
        });

        // 设置 WebViewClient
        fragmentWebview.setWebViewClient(new WebFragmentWebViewClient(WebFragment.this));


        //自定义UAserAgent
        String userAgent = fragmentWebview.getSettings().getUserAgentString();
        // Appends "/XYWY/ANDROID/" and the app's version name to the default user agent, e.g.
        // "<default>/XYWY/ANDROID/<versionName>", marking requests as coming from this app.
        fragmentWebview.getSettings().setUserAgentString(userAgent + "/XYWY/ANDROID/" + AppInfoUtil.getVersionName(getActivity().getApplicationContext()));

        // selectTab must run first because loadPage reads url; for index 5 selectTab also calls
        // loadPage itself, so that tab loads twice.
        selectTab(tabIndex);

        //加载页面
        loadPage();
    }


    /**
     * Builds a camera intent that saves the photo to DCIM/Camera/<current millis>.jpg and stores
     * that path in cameraFilePath as a side effect, so each call replaces the previous path.
     */
    final Intent createCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        System.out.println("externalDataDir:" + externalDataDir);

        File cameraDataDir = new File(externalDataDir.getAbsolutePath() +
                File.separator + "Camera");
        // Makes sure the Camera folder exists before the camera writes into it.
        cameraDataDir.mkdirs();
        cameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis()
                + ".jpg";
        System.out.println("mcamerafilepath:" + cameraFilePath);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(cameraFilePath)));
        return takePictureIntent;
    }

    /**
     * getArguments must be set; a missing "TAB" key yields 0, which selectTab ignores, leaving url
     * empty.
     */
    private void readTabArgument() {
        tabIndex = getArguments().getInt("TAB");
    }

    /**
     * When offline, a toast is shown instead of loading and the WebView is hidden but keeps its
     * layout space; the refresh button calls this again.
     */
    private void loadPage(){
        if(CookieHelper.isNetworkAvailable(getActivity())) {
            fragmentWebview.loadUrl(url);
            fragmentWebview.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShortRes(getActivity(),R.string.network_error);
            fragmentWebview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(fragmentWebview != null){
            // Detaching from the parent before destroy keeps a destroyed WebView out of the view
            // tree; the field is nulled afterwards.
            ViewParent parent = fragmentWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(fragmentWebview);
            }
            fragmentWebview.removeAllViews();
            // Clearing the client before destroy stops page callbacks from reaching this fragment.
            fragmentWebview.setWebViewClient(null);
            fragmentWebview.destroy();
            fragmentWebview = null;
        }

        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startPage in onResume under the same page name.
        AnalyticsHelper.endPage("p_dd_dsgan");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage("p_dd_dsgan");
        // Cookies are resynced only when a page has already been loaded, using its current URL.
        if(!TextUtils.isEmpty(fragmentWebview.getUrl())){
            WebActivity.synCookies(fragmentWebview, getActivity(),fragmentWebview.getUrl());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the refresh button is registered with this listener, so only its id is handled.
        switch (v.getId()) {
            case R.id.ib_activity_refresh:
                loadPage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
    }

    /**
     * 处理 openFileChooser 的回调
     * @param callback
     */
    private void startFileChooser(ValueCallback callback) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = callback;
        openImageChooser(createCameraIntent());
    }

    /**
     * 打开图片选择器，可附带拍照选项
     */
    boolean openImageChooser(Intent cameraIntent) {
        // Wraps an image picker in a chooser that also lists the camera intent when one is given;
        // the result arrives in onActivityResult with code 10011, and the method always returns
        // true.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent[] intentArray;
        if (cameraIntent != null) {
            intentArray = new Intent[]{cameraIntent};
        } else {
            intentArray = new Intent[0];
        }
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        startActivityForResult(chooserIntent, 10011);
        return true;
    }


    /**
     * Sets url and title for indexes 2 to 5; any other index leaves both unchanged, and only index
     * 5 starts loading here.
     */
    public void selectTab(int index) {
        switch (index) {
            case 2:
                url = "http://3g.club.medsite.example/ask.php?fromurl=medsite_app";
                titleName.setText(R.string.web_title_ask);
                break;
            case 3:
                url = ApiUrls.yaoPageUrl;
                titleName.setText(R.string.web_title_medicine);
                break;
            case 4:
                url = "http://3g.i.medsite.example/user/index";
                titleName.setText(R.string.web_title_mine);
                break;
            case 5:
                url = ApiUrls.wapHost;
                loadPage();
                titleName.setText(R.string.web_title_home);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_web, container, false);
        ButterKnife.bind(this, ret);

        readTabArgument();

        initWebView();
        return ret;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, matching the single camera permission requested
        // with code 10000; a refusal leaves uploadMessageAboveL pending.
        if(requestCode == 10000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            openImageChooser(createCameraIntent());
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10000 resyncs cookies for the tab URL and reloads, 10011 returns the chooser
        // result, and 4 only reloads.
        switch (requestCode) {
            case 10000: {
                WebActivity.synCookies(fragmentWebview, getActivity(), url);//同步cookie
                loadPage();
            }break;
            case 10011: {
                if(resultCode == Activity.RESULT_OK){
                    Uri uri = null;
                    Uri[] uris = null;
                    // For a picked item, its MediaStore DATA column is read to turn the content
                    // URI into a file URI; if the query fails, the content URI assigned first is
                    // kept.
                    if(data != null && data.getData() != null) {
                        Cursor cursor = null;
                        try {
                            uri = data.getData();
                            uris = new Uri[]{ uri };
                            String[] proj = { MediaStore.Images.Media.DATA };
                            cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                            cursor.moveToFirst();
                            String filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
                            cursor.close();
                            uri = Uri.fromFile(new File(filePath));
                            uris = new Uri[]{ uri };
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (cameraFilePath != null) {
                            // With no data URI, the photo file from createCameraIntent is used if
                            // it exists; otherwise uri and uris stay null.
                            File cameraFile=new File(cameraFilePath);
                             if (cameraFile.exists()) {
                                 uri = Uri.fromFile(cameraFile);
                                 uris = new Uri[]{ uri };
                             }
                    }
                    // Only one callback is answered, with the array one taking precedence; each is
                    // cleared after use so the next chooser starts fresh.
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(uris);
                        uploadMessageAboveL = null;
                    } else if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(uri);
                        uploadMessage = null;
                    }
                } else{
                    // On cancel or failure both callbacks get null so the page is not left
                    // waiting.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if(uploadMessageAboveL!=null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }
            }break;
            case 4:
                loadPage();
                break;
            default:
                break;
        }

    }

    /**
     * Hands each download URL to whichever activity handles ACTION_VIEW for it; the user agent,
     * content disposition, mime type and length are not used.
     */
    public class DownloadStartListener implements DownloadListener {
        private Context context;
        public DownloadStartListener(Context context) {
            this.context = context;
        }
        /**
         * Notify the host application that a file should be downloaded
         *
         * @param url                The full url to the content that should be downloaded
         * @param userAgent          the user agent to be used for the download.
         * @param contentDisposition Content-disposition http header, if present.
         * @param mimetype           The mimetype of the content reported by the server
         * @param contentLength      The file size reported by the server
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

}
