/*
 * Hosts a WebView that shows one of several web pages, chosen by the "TAB" argument, with a
 * loading indicator, a refresh button, geolocation prompts and image upload. onCreateView binds
 * the views and reads the tab, then initWebView configures the WebView, sets url and title through
 * selectTab, and loads the page. A page's file input stores its WebView callback in uploadMessage
 * or uploadMessageArray and opens a gallery chooser that also offers the camera. onActivityResult,
 * with request code 10011, then answers that callback with the picked or photographed image, using
 * cameraFilePath to carry the photo's path between the two steps.
 */
package com.caldenex.askxywy.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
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
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.AppInfoUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.ToastUtils;

import java.io.File;

import vendor.tools.permission.core.PermissionHelper;

public class DrugFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * at the history root always shows the hint.
     */
    long lastBackPressTime = 0;
    @Bind(R.id.drug_webview)
    WebView fragmentWebview;
    @Bind(R.id.l_back)
    ImageButton Lback;
    @Bind(R.id.ib_activity_refresh)
    ImageButton refreshBtn;
    @Bind(R.id.loading)
    ProgressBar loadingProgressbar;
    @Bind(R.id.refresh_progress)
    RelativeLayout refreshProgress;
    @Bind(R.id.refresh)
    LinearLayout refresh;

    @Bind(R.id.title_name)
    TextView titleName;
    /**
     * Page to load; only selectTab sets it, so a tab index selectTab does not match leaves it as
     * it was.
     */
    String url = "";
    int tabIndex;
    private WebSettings webSettings;
    /**
     * Pending single-file callback from the openFileChooser overloads; it is answered once, with a
     * URI or null, and then cleared.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser; onActivityResult answers it in
     * preference to uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Where the camera is asked to write its photo; set each time createCameraIntent runs, and
     * read back in onActivityResult when the chooser returns no data URI.
     */
    private String cameraFilePath = null;

    /**
     * 初始化View
     */
    private void initWebView() {
        // The back button is hidden; back navigation goes through onBackKeyPressed instead.
        Lback.setVisibility(View.GONE);
        refreshBtn.setOnClickListener(this);
        webSettings = fragmentWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        fragmentWebview.setDownloadListener(new FileDownloadListener(getActivity()));
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDatabaseEnabled(true);
        // Private app directory, passed below as the geolocation database path.
        String dir = this.getActivity().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        fragmentWebview.setWebChromeClient(new WebChromeClient() {

            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Asks the user on each request: Allow grants the origin, while Deny and
                // dismissing the dialog both refuse. The third argument, false, means the answer
                // is not kept for later requests.
                new AlertDialog.Builder(DrugFragment.this.getActivity())
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An earlier callback still waiting is answered with null before it is replaced,
                // so each callback gets exactly one answer.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
                uploadMessageArray = filePathCallback;

                // The chooser is not opened here; it opens from onRequestPermissionsResult once
                // request code 10000 is granted the camera permission. Returning true tells the
                // WebView that the callback will be answered later.
                PermissionHelper.getInstance().requestPermission(DrugFragment.this.getActivity(), Manifest.permission.CAMERA, 10000, new DrugNavigationCallback(DrugFragment.this));
                return true;
            }

            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the refresh button replaces the spinner; any lower value, such as 40,
                // hides the button and shows the spinner again.
                if (newProgress == 100) {
                    refreshBtn.setVisibility(View.VISIBLE);
                    refreshProgress.setVisibility(View.GONE);
                } else {
                    refreshBtn.setVisibility(View.GONE);
                    refreshProgress.setVisibility(View.VISIBLE);
                }
            }

            // These three overloads carry no @Override; older WebViews call them by name for file
            // inputs. Each of them opens the chooser at once, without the camera permission
            // request.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                openChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openChooser(uploadMsg);
            }
        });
        fragmentWebview.setWebViewClient(new DrugWebViewClient(this));
        String ua = fragmentWebview.getSettings().getUserAgentString();
        // Appends a fixed marker and the app's version name to the WebView's default user agent,
        // for every request this WebView makes.
        fragmentWebview.getSettings().setUserAgentString(
                ua
                        + "/ASKDOCTOR/ANDROID/"
                        + AppInfoUtil.getVersionName(getActivity()
                        .getApplicationContext()));
        // selectTab must run before loadPage, because it sets url from the tabIndex read in
        // readTabArgument.
        selectTab(tabIndex);
        loadPage();
    }

    /**
     * Opens a system chooser for images from any openable source, with the camera intent, when
     * given, listed beside it. The result comes back to onActivityResult as request code 10011,
     * and this method always returns true.
     */
    boolean launchFileChooser(Intent captureIntent) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");//选择图片
        // With no capture intent an empty array is passed, so the chooser offers only the gallery
        // intent.
        Intent[] extraIntents = new Intent[]{};
        if (captureIntent != null) {
            extraIntents = new Intent[]{captureIntent};
        }
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        startActivityForResult(chooser, 10011);
        return true;
    }

    /**
     * 设置启动照相机意图
     */
    final Intent createCameraIntent() {
        // Builds a camera intent that writes its photo to DCIM/Camera under a millisecond
        // timestamp name, for example .../DCIM/Camera/1234567890.jpg, and records that path in
        // cameraFilePath.
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        System.out.println("externalDataDir:" + externalDataDir);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath()
                + File.separator + "Camera");
        // Creates the Camera folder if it is missing, so the output path's directory exists.
        cameraDataDir.mkdirs();
        cameraFilePath = cameraDataDir.getAbsolutePath() + File.separator
                + System.currentTimeMillis() + ".jpg";//记录返回时所用
        System.out.println("mcamerafilepath:" + cameraFilePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(cameraFilePath)));
        return intent;
    }

    private void readTabArgument() {
        // getArguments must be non-null here; a bundle without "TAB" yields 0, which selectTab
        // does not handle.
        Bundle args = getArguments();
        tabIndex = args.getInt("TAB");
    }

    private void loadPage() {
        // Without a network the page is not requested. INVISIBLE, rather than GONE, keeps the
        // WebView's place in the layout.
        if (CookieHelper.isNetworkAvailable(getActivity())) {
            fragmentWebview.loadUrl(url);
            fragmentWebview.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShortRes(getActivity(), R.string.error_network);
            fragmentWebview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its parent and its client cleared before destroy is called.
        // The field is then null, so this block runs at most once per created view.
        if (fragmentWebview != null) {
            ViewParent parent = fragmentWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(fragmentWebview);
            }
            fragmentWebview.removeAllViews();
            fragmentWebview.setWebViewClient(null);
            fragmentWebview.destroy();
            fragmentWebview = null;
        }
        // Also nulls the other bound fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // endPage here and startPage in onResume use the same page key, so each visible period is
        // tracked as one page.
        AnalyticsHelper.endPage("p_dd_wy");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage("p_dd_wy");
    }

    @Override
    public void onClick(View view) {
        // Only the refresh button is given this listener, and it reloads the current url.
        switch (view.getId()) {
            case R.id.ib_activity_refresh:
                loadPage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initWebView, which uses the bound views. readTabArgument must
        // also come first, since initWebView selects the page from tabIndex.
        View v = inflater.inflate(R.layout.fragment_drug, container, false);
        ButterKnife.bind(this, v);
        readTabArgument();
        initWebView();
        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10000 is the request code passed with the camera permission request in
        // onShowFileChooser.
        switch (requestCode) {
            case 10000:
                // an empty result means the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only a granted first result opens the chooser with its camera option.
                    launchFileChooser(createCameraIntent());
                }
                break;
        }
    }

    /**
     * Returns false after stepping back in page history, and true otherwise. At the history root,
     * a first press shows a hint and records its time; a second press within
     * XywyApp.defaultDelayMillis exits the app through MainActivity.
     */
    public boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragmentWebview.canGoBack()) {
                fragmentWebview.goBack();
                return false;
            } else {
                // If defaultDelayMillis were 2000, a press 1500 ms after the hint would exit,
                // while one 2500 ms after would show the hint again. The hint itself lasts half
                // the delay, here 1000 ms.
                if (System.currentTimeMillis() - lastBackPressTime > XywyApp.defaultDelayMillis) {
                    ToastUtils.showToast(getActivity(), "再点击一次退出", (int) (XywyApp.defaultDelayMillis * 0.5));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    ((MainActivity) getActivity()).AppExit();
                }
            }
        }
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 4 only reloads the page.
            case 4:
                loadPage();
                break;
            case 10011:
                Uri result = null;
                Uri[] results = null;
                // A cancelled chooser answers both pending callbacks with null, which releases the
                // page's file input.
                if (resultCode != Activity.RESULT_OK) {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(null);
                        uploadMessageArray = null;
                    }
                    return;
                }
                // A picked item's content URI is turned into a file URI through the MediaStore
                // data column. Any failure there, such as a null cursor or a missing column, falls
                // back to the original URI.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = null;
                    try {
                        cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(proj[0]);
                        String path = cursor.getString(columnIndex);
                        cursor.close();
                        File file = new File(path);
                        Uri imageUri = Uri.fromFile(file);
                        result = imageUri;
                        results = new Uri[]{result};
                    } catch (Exception e) {
                        e.printStackTrace();
                        result = uri;
                        results = new Uri[]{uri};
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (cameraFilePath != null) {
                    File file = new File(cameraFilePath);
                    if (file.exists()) {
                        Uri imageUri = Uri.fromFile(file);
                        result = imageUri;
                        results = new Uri[]{result};
                    }
                }
                // Only one callback is answered here, and the array callback is chosen when both
                // are pending.
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(results);
                    uploadMessageArray = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                break;
        }
    }

    /**
     * Maps tabs 2, 3 and 4 to a page and a title string; any other index changes neither.
     */
    public void selectTab(int tabIndex) {
        switch (tabIndex) {
            case 2:
                url = "http://3g.club.askdoctor.example/ask.php?fromurl=askdoctor_app";
                titleName.setText(R.string.bbs);
                break;
            case 3:
                url = ApiUrls.yaoPageUrl;
                titleName.setText(R.string.appointment);
                break;
            case 4:
                url = "http://3g.i.askdoctor.example/user/index";
                titleName.setText(R.string.info);
                break;
        }
    }

    /**
     * Used by the openFileChooser overloads. Unlike onShowFileChooser, it opens the chooser
     * directly with the camera option, without asking for the camera permission.
     */
    private void openChooser(ValueCallback callback) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = callback;
        launchFileChooser(createCameraIntent());
    }

    /**
     * Hands each download to another app by opening its URL with ACTION_VIEW; the user agent,
     * content disposition, MIME type and length are ignored. The context is the activity passed in
     * initWebView.
     */
    public class FileDownloadListener implements DownloadListener {
        private Context context;

        public FileDownloadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimeType, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }
}
