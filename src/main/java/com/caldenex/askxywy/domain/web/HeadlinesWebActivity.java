/*
 * Shows one news item in a WebView and adds native commenting, favouriting, sharing, refresh and
 * file upload around it. onCreate binds views, reads the NewsListBean extra into newsBean and url,
 * chooses the photo or article theme, configures the WebView, writes login cookies and then loads
 * url. A repeat launch reuses the instance through onNewIntent. Page script calls the inner
 * JsBridge, which records a reply target and opens native screens, while native buttons go through
 * onClick. A page's file request waits on a camera permission request and a chooser, and
 * onActivityResult completes the stored WebView callback.
 */
package com.caldenex.askxywy.domain.web;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.mine.activity.MyBookingReferralActivity;
import com.caldenex.askxywy.domain.news.model.NewsListBean;
import com.caldenex.askxywy.domain.share.ShareDialog;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AppInfoUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.KeyboardUtils;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.LoginActivity;
import com.caldenex.oauth.model.LoginModel;

import vendor.tools.permission.core.PermissionHelper;
import app.session.UserSession;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头条文章详情页：用 WebView 展示文章，并提供评论、收藏和分享。
 */
public class HeadlinesWebActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * With SINGLE_TOP and CLEAR_TOP, an existing instance is reused and any activities above it
	 * are cleared. The new entity then arrives through onNewIntent instead of onCreate.
	 */
	public static void launch(Context context, NewsListBean entity) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(context, HeadlinesWebActivity.class);
		intent.putExtra("entity", entity);
		context.startActivity(intent);

	}

	/**
	 * These fields are filled by ButterKnife.bind in onCreate and nulled by unbind in onDestroy,
	 * so they are valid only between those calls.
	 */
	@Bind(R.id.realInputET) NoMenuEditText realInputET;
	@Bind(R.id.commentEdittext) TextView commentEdittext;
	@Bind(R.id.inputContainer) SoftListenerView inputContainer;
	@Bind(R.id.commetBtn) View commetBtn;
	@Bind(R.id.commit_btn) View commitBtn;
	@Bind(R.id.base_container) SoftListenerView baseContainer;


	@Bind(R.id.report_toast_TV) TextView mCommuntCount;
	@Bind(R.id.headlines_detail_back_save) ImageView mSaveBtn;
	@Bind(R.id.headlines_detail_back_share) ImageView mShareBtn;
	@Bind(R.id.headlines_detail_webview) WebView fragmentWebview;
	@Bind(R.id.headlines_detail_back_close) ImageButton mClose;
	@Bind(R.id.headlines_detail_back_btn) ImageButton mBackPrevious;
	@Bind(R.id.headlines_detail_back_refresh) ImageButton refreshBtn;
	@Bind(R.id.headlines_detail_back_refresh_progress) RelativeLayout refreshProgress;
	@Bind(R.id.detail_head_title_TV) TextView mTitleName;
	@Bind(R.id.headlines_detail_back_refresh_l) LinearLayout refreshL;
	@Bind(R.id.headlines_detail_loading_failed_view) LinearLayout loadFailedView;
	@Bind(R.id.headlines_detail_back_refresh_reload) Button reload;
	@Bind(R.id.report_toast_WvProgressBar) ProgressBar webPbar;
	@Bind(R.id.bottom_container) View bottomContainer;
	/**
	 * loadFinished lets the completion branch of onProgressChanged run only while it is false.
	 * progressAnimating keeps animateProgress from starting again while it is set.
	 */
	boolean loadFinished, progressAnimating;
	/**
	 * newsBean is set from the launching intent in initData and replaced in onNewIntent. Most
	 * handlers read it without a null check.
	 */
	NewsListBean newsBean;
	/**
	 * url holds the article address loaded at start. The share action overwrites it with the
	 * bean's share link when one exists, so later reloads of url use that link.
	 */
	private String url;
	private String title;
	private String shareText;
	private RelativeLayout shareLayout;
	/**
	 * The reply target is filled by JsBridge.comment and sent with the next comment. An empty
	 * replyToName makes the commit handler post a top-level comment instead.
	 */
	String replyToUserId, replyPid, replyToName, replyCommentId;
	/**
	 * uploadCallback is the pending single-file callback from the openFileChooser overloads, and
	 * uploadCallbacks is the multi-file one from onShowFileChooser. The code answers a pending
	 * callback with null before replacing it.
	 */
	private ValueCallback<Uri> uploadCallback;
	private ValueCallback<Uri[]> uploadCallbacks;
	/**
	 * This is the path the camera intent was told to write to. onActivityResult falls back to it
	 * when the chooser returns no data.
	 */
	private String cameraFilePath = null;
	boolean isReady = false;
	/**
	 * isPhoto is set by applyTheme when the bean's model is 2. It selects the theme, the analytics
	 * names and how loadComments shows comments.
	 */
	boolean isPhoto = false;
	/**
	 * This handler receives message 0, sent 1500 ms after the first full load.
	 */
	private Handler handler = new HeadlinesFlagResetHandler(this);

	/**
	 * Enables JavaScript, DOM storage, databases and geolocation, and turns off caching so each
	 * load goes to the network. It fits wide pages to the screen and exposes JsBridge to page
	 * script. It must run before the first loadUrl in setupWebChrome for these settings to apply.
	 */
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
	private void initWebSettings() {
		WebSettings settings = fragmentWebview.getSettings();
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(false);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setBuiltInZoomControls(false);
		// Downloads are not handled inside the WebView; FileDownloadListener passes them to
		// another app.
		fragmentWebview.setDownloadListener(new FileDownloadListener(this));
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setBlockNetworkImage(false);
		settings.setBlockNetworkLoads(false);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDatabaseEnabled(true);
		settings.setGeolocationDatabasePath(getFilesDir().getPath());
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setLoadWithOverviewMode(true);
		// Page script reaches JsBridge under this name. Its methods are called on a WebView
		// thread, not the UI thread.
		fragmentWebview.addJavascriptInterface(new JsBridge(), "xywyapp");

	}

	boolean isFirstLoad = false;

	/**
	 * Installs the page client and appends a marker plus the app version name to the default user
	 * agent, giving "<default>/HEALTHNEWS/ANDROID/<versionName>". This lets requests from this
	 * screen be told apart.
	 */
	private void initWebClient() {
		fragmentWebview.setWebViewClient(new HeadlinesWebViewClient(this));
		String userAgentString = fragmentWebview.getSettings().getUserAgentString();
		userAgentString += "/HEALTHNEWS/ANDROID/" + AppInfoUtil.getVersionName(this);
		fragmentWebview.getSettings().setUserAgentString(userAgentString);

	}

	/**
	 * Reloads the page currently shown rather than the original url, syncing cookies first so the
	 * server sees a login completed in the meantime. When offline, it hides the WebView and shows
	 * the failure panel instead.
	 */
	final void refresh() {
		if (CookieHelper.isNetworkAvailable(this)) {
			String url = fragmentWebview.getUrl();
			syncCookies(this, url);
			fragmentWebview.loadUrl(url);
		} else {
			ToastUtils.showShortRes(this, R.string.network_connect_fail);
			fragmentWebview.setVisibility(View.INVISIBLE);
			showLoadFailed();
		}
	}

	/**
	 * commentsLoaded becomes true once a photo item's comment list has replaced the page, so the
	 * next back action reloads the item first.
	 */
	private boolean commentsLoaded = false;

	/**
	 * Serves both the toolbar back button and the hardware back key, and always returns true so
	 * the key is consumed. WebView history is walked first, and the activity finishes only when
	 * there is no history. When BaseActivity reports a size of one, the main screen (tab 0) is
	 * started before finishing, so back does not leave the app.
	 */
	private boolean goBackOrFinish() {
		if (commentsLoaded) {
			fragmentWebview.loadUrl(url);
		}
		if (fragmentWebview.canGoBack()) {
			fragmentWebview.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		if (BaseActivity.currentActivitySize() == 1) {
			MainActivity.startActivity(this, 0);
		}
		finish();
		return true;
	}

	/**
	 * Photo items navigate to the separate comment-list page. Articles instead call the page's own
	 * cScroll() script function, so the article page must define it.
	 */
	final void loadComments() {
		if (isPhoto) {
			commentsLoaded = true;
			fragmentWebview.loadUrl(newsBean.getCommentList_url());
		} else {
			fragmentWebview.loadUrl("javascript:cScroll()");

		}
	}

	@SuppressLint({"JavascriptInterface"}) final class JsBridge {
		final HeadlinesWebActivity activity = HeadlinesWebActivity.this;

		@JavascriptInterface
		public void goback() {
			finish();

		}

		// 向app递交咨询的时候
		@JavascriptInterface
		public void gotoXYWYAsk() {
			SpecialDocVisitActivity.start(HeadlinesWebActivity.this);
		}

		// Both gotoXYWYAsk overloads open the same screen; the url argument is ignored.
		@JavascriptInterface
		public void gotoXYWYAsk(String url) {
			SpecialDocVisitActivity.start(HeadlinesWebActivity.this);
		}

		// 分享页面
		@JavascriptInterface
		public void gotoShareView(String url) {
			// Expects a JSON object with url, photo and title strings. A missing key makes
			// getString throw; the exception is caught here and no dialog is shown.
			try {
				JSONObject json = new JSONObject(url);
				String _url = json.getString("url");
				String photo = json.getString("photo");
				String title = json.getString("title");

				new ShareDialog(HeadlinesWebActivity.this, title, "", photo, _url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@JavascriptInterface
		public String getXYWYUsesrId() {
			return UserSession.getInstance().getUserId();
		}

		// 分享医生信息
		@JavascriptInterface
		public void gotoXYWYShareView(String str) {
			// All five doctor keys are required. If any is missing, control jumps to the catch and
			// no dialog opens.
			try {
				JSONObject json = new JSONObject(str);
				String doctor_url = json.getString("doctor_url");
				String doctor_img = json.getString("doctor_img");
				String doctor_name = json.getString("doctor_name");
				String doctor_title = json.getString("doctor_title");
				String doctor_goodat = json.getString("doctor_goodat");
				String shareTitle = "";
				String shareContext = "";
				String shareImg = "";
				String shareUrl = "";
				// The title becomes "name_title" only when both parts are non-empty; otherwise it
				// stays empty.
				if (!TextUtils.isEmpty(doctor_name) & !TextUtils.isEmpty(doctor_title)) {
					shareTitle = doctor_name + "_" + doctor_title;
				}
				if (!TextUtils.isEmpty(doctor_goodat)) {
					int maxLength = doctor_goodat.length();
					// Text longer than 30 characters is cut to its first 29 and "..." is appended.
					// A 40-character string becomes 29 characters plus the ellipsis, 32 in all.
					// Strings of 30 or fewer characters pass unchanged.
					if (maxLength > 30) {
						shareContext = doctor_goodat.substring(0, 30 - 1);
						shareContext = shareContext + "...";
					} else {
						shareContext = doctor_goodat;
					}
				}
				if (!TextUtils.isEmpty(doctor_img)) {
					shareImg = doctor_img;
				}
				if (!TextUtils.isEmpty(doctor_url)) {
					shareUrl = doctor_url;
				}
				new ShareDialog(HeadlinesWebActivity.this, shareTitle, shareContext, shareImg, shareUrl);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// 直销预约
		@JavascriptInterface
		public void gotoXYWYAppointment(String yid) {
			AppLinkRouter.openOrderDoc(HeadlinesWebActivity.this, yid);
		}

		// 去首页
		@JavascriptInterface
		public void gotoXYWYHome() {
			MainActivity.startActivity(HeadlinesWebActivity.this, 0);
		}

		@JavascriptInterface
		public void loadUrlAndClearHistory(final String url) {
			// The load is posted to the UI thread. History is cleared 1000 ms later, so the
			// clearing happens after the new load has started.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragmentWebview.loadUrl(url);
				}
			});
			fragmentWebview.postDelayed(new Runnable() {
				@Override
				public void run() {
					fragmentWebview.clearHistory();
				}
			}, 1000);
		}

		// 登陆
		@JavascriptInterface
		public void gotoXYWYLogin() {
			AppLinkRouter.openLoginPage(HeadlinesWebActivity.this, "navigator_activity_booking");
		}

		// 登陆并返回结果
		@JavascriptInterface
		public void gotoXYWYLoginWithResult() {
			// Request code 10000 brings the result back to onActivityResult, which refreshes the
			// page with the new login cookies.
			AppLinkRouter.openLoginForResult(HeadlinesWebActivity.this, 10000);
		}

		// 获取登录结果
		@JavascriptInterface
		public boolean gotoXYWYGetLoginStatus() {
			// The user counts as logged in whenever UserSession holds a LoginModel.
			if (UserSession.getInstance().getLoginModel() == null) {
				return false;
			} else {
				return true;
			}
		}

		//获取app的版本号
		@JavascriptInterface
		public String getXYWYAPPViersionName(){
			// Returns a constant string.
			return "6.4.4";
		}

		@JavascriptInterface
		public void gotoXYWYLoginWithUsernameAndUrl(String username, String url) {
			LoginActivity.launchWithCheckUsername(HeadlinesWebActivity.this, username, url);
			finish();
		}

		// 接受登录结果
		@JavascriptInterface
		public void loginresult(String loginStr) {
			// Hands the page's login string back, under the key loginstr, to the activity that
			// started this one for a result, then closes this screen.
			Intent intent = new Intent();
			intent.putExtra("loginstr", loginStr);
			setResult(RESULT_OK, intent);
			finish();
		}

		// 跳转到个人中心，可能有子页面，type
		@JavascriptInterface
		public void gotoXYWYUserCenter(String type) {
			// appointmentList and askList close this screen before opening their list. dhysList
			// opens a web page built from ApiUrls.phoneListUrlFormat with the user id. Any other
			// value, including null, opens main-screen tab 4.
			if ("appointmentList".equals(type)) {
				finish();
				MyBookingReferralActivity.launch(HeadlinesWebActivity.this);
			} else if ("askList".equals(type)) {
				finish();
				MyQuestionListActivity.launch(HeadlinesWebActivity.this);
			} else if ("dhysList".equals(type)) {
				AppLinkRouter.openWebUrl(HeadlinesWebActivity.this,
						String.format(ApiUrls.phoneListUrlFormat, UserSession.getInstance().getUserId()));
			} else {
				MainActivity.startActivity(HeadlinesWebActivity.this, 4);
			}

		}

		// 记录要回复的评论信息：toname、comment_id、pid、touserid
		@JavascriptInterface
		public void comment(final String params) {
			// Expects toname, comment_id, pid and touserid. getString stops at the first missing
			// key, leaving the later fields with their previous values, and the input box opens
			// either way.
			try {
				JSONObject json = new JSONObject(params);
				replyToName = json.getString("toname");
				replyCommentId = json.getString("comment_id");
				replyPid = json.getString("pid");
				replyToUserId = json.getString("touserid");

			} catch (Exception e) {
				e.printStackTrace();
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The hint shows "@" plus the target name, so a toname of "user" gives
					// "@user".
					realInputET.setHint("@" + replyToName);
					inputContainer.setVisibility(View.VISIBLE);
					realInputET.requestFocus();
					KeyboardUtils.showKeyboard(realInputET, HeadlinesWebActivity.this);
				}
			});

		}
	}

	final void showInputBox() {
		inputContainer.setVisibility(View.VISIBLE);
		realInputET.requestFocus();
		KeyboardUtils.showKeyboard(realInputET, HeadlinesWebActivity.this);
	}

	/**
	 * The hint depends on connectivity at the moment of the call. Online means the page returned
	 * nothing, so the no-data hint shows; offline shows the network error.
	 */
	final void showLoadFailed() {
		TextView tvHint = (TextView) loadFailedView.findViewById(R.id.headlines_detail_error_hint);
		ImageView ivIcon = (ImageView) loadFailedView.findViewById(R.id.headlines_detail_error_icon);
		if (CookieHelper.isNetworkAvailable(this)) {
			ivIcon.setBackgroundResource(R.drawable.no_order);
			tvHint.setText(R.string.no_data_default_hint);
		} else {
			ivIcon.setBackgroundResource(R.drawable.no_network);
			tvHint.setText(R.string.network_connect_fail);
		}
		loadFailedView.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化进度条
	 */
	private void animateProgress() {
		// Simulates progress while the page loads: the bar goes from 0 to 20 over 800 ms, then
		// from 20 to 80 over another 800 ms, decelerating. It reaches 80 after 1.6 s and stays
		// there until onProgressChanged reports the real finish.
		progressAnimating = true;
		ObjectAnimator oa1 = ObjectAnimator.ofInt(webPbar, "progress", 0, 20);
		oa1.setDuration(800);
		ObjectAnimator oa2 = ObjectAnimator.ofInt(webPbar, "progress", 20, 80);
		oa2.setDuration(800);
		AnimatorSet as = new AnimatorSet();
		as.play(oa2).after(oa1);
		as.setInterpolator(new DecelerateInterpolator());
		as.start();
	}

	public class FileDownloadListener implements DownloadListener {

		private Context context;   // 上下文对象

		public FileDownloadListener(Context context) {
			this.context = context;
		}

		// url是要下载文件的访问路径
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimeType,
				long contentLength) {

			// Any download link is opened with ACTION_VIEW in another app; startActivity throws if
			// no app can handle the url. The close button is then shown so the user can leave this
			// screen.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
			mClose.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Picks the analytics page name from isPhoto, so it returns the photo name only after
	 * applyTheme has run.
	 */
	@Override
	public void setStatistical() {
		if (isPhoto) {
			statistical = "p_PhotoDetail";
		} else {
			statistical = "p_ArticleDetail";
		}
	}

	/**
	 * Fades the bar from opaque to transparent over 1500 ms. The update listener receives the
	 * starting progress, and the other listener handles the end of the fade.
	 */
	private void fadeProgress(int currentProgress) {
		ObjectAnimator oa = ObjectAnimator.ofFloat(webPbar, "alpha", 1f, 0);
		oa.setDuration(1500);
		oa.setInterpolator(new DecelerateInterpolator());
		oa.addUpdateListener(new ProgressAnimatorListener(this, currentProgress));
		oa.addListener(new ProgressHideListener(this));
		oa.start();
	}

	/**
	 * Encodes the value's toString() as UTF-8 form data, so "a b&c" becomes "a+b%26c". null gives
	 * an empty string, as would the encoding exception, which UTF-8 never raises.
	 */
	public static String urlEncode(Object str) {
		String encodedStr = "";
		if (str != null) {
			try {
				encodedStr = URLEncoder.encode(str.toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return encodedStr;
	}

	/**
	 * Builds a capture intent that writes to DCIM/Camera/<currentTimeMillis>.jpg on external
	 * storage, creating the folder if needed. It records that path in cameraFilePath so
	 * onActivityResult can find the photo when the camera returns no data.
	 */
	final Intent createCameraIntent() {
		Intent cameraINtent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File externalDataDir = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM);
		System.out.println("externalDataDir:" + externalDataDir);
		File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "Camera");
		cameraDataDir.mkdirs();
		cameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System
				.currentTimeMillis() + ".jpg";
		System.out.println("mcamerafilepath:" + cameraFilePath);
		cameraINtent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
		return cameraINtent;

	}

	boolean startFileChooser(Intent captureIntent) {
		Intent[] intents;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		if (captureIntent == null) {
			intents = new Intent[ 0 ];
		} else {
			intents = new Intent[ 1 ];
			intents[ 0 ] = captureIntent;
		}
		Intent destIntent = new Intent(Intent.ACTION_CHOOSER);
		destIntent.putExtra(Intent.EXTRA_INTENT, intent);
		destIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		startActivityForResult(destIntent, 10011);
		return true;

	}

	/**
	 * Answers any older single-file callback with null before storing the new one, so at most one
	 * stays pending. It then opens the chooser with a camera option.
	 */
	private void setUploadCallback(ValueCallback uploadMsg) {
		if (uploadCallback != null) {
			uploadCallback.onReceiveValue(null);
		}
		uploadCallback = uploadMsg;
		startFileChooser(createCameraIntent());

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Code 10000 is the login-for-result started from JsBridge; refreshing lets the page see
		// the new cookies.
		if (requestCode == 10000) {
			refresh();
		} else if (requestCode == 10011) {
			if (resultCode == RESULT_OK) {
				Uri[] result = null;
				Uri resultSingle = null;
				// A result without data means the camera was used, so the photo is taken from
				// cameraFilePath. If the file was not written, result stays null.
				if (intent == null || intent.getData() == null) {
					if (cameraFilePath != null) {
						File file = new File(cameraFilePath);
						if (file.exists()) {
							resultSingle = Uri.fromFile(file);
							result = new Uri[] { resultSingle };
						}

					}
				} else { // 处理相册返回的数据
					Uri uri = null;
					String imagePath = null;
					// 获取图片的uri
					Cursor cursor = null;
					// A gallery pick is turned into a file path through the MediaStore DATA
					// column. If the query or column lookup throws, the raw content Uri is
					// returned instead.
					try {
						uri = intent.getData(); //获取系统返回的照片的Uri

						// 查询选择图片
						cursor = getContentResolver().query(
								uri,
								new String[] { MediaStore.Images.Media.DATA },
								null,
								null,
								null
								);
						cursor.moveToFirst();
						imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)); //获取照片路径
						cursor.close();
						resultSingle = Uri.fromFile(new File(imagePath));
						result = new Uri[] { resultSingle };

					} catch (Exception e) {
						e.printStackTrace();
						result = new Uri[] { uri };
					} finally {
						if (cursor != null) {
							cursor.close();
						}
					}

				}
				// The multi-file callback takes priority; a single-file callback gets the first
				// Uri. Each callback is cleared after delivery so it is never answered twice.
				if (uploadCallbacks != null) {
					uploadCallbacks.onReceiveValue(result);
					uploadCallbacks = null;
				} else if (uploadCallback != null) {

					if (resultSingle != null) {
						uploadCallback.onReceiveValue(resultSingle);
					} else if (result != null && result.length > 0) {
						uploadCallback.onReceiveValue(result[ 0 ]);
					}
					uploadCallback = null;
				}
			} else {
				// Cancelling answers both callbacks with null, which frees the page's file input
				// to ask again.
				if (uploadCallback != null) {
					uploadCallback.onReceiveValue(null);
					uploadCallback = null;
				}
				if (uploadCallbacks != null) {
					uploadCallbacks.onReceiveValue(null);
					uploadCallbacks = null;
				}
			}

		}
	}

	private ResponseCallback favoriteCallback;

	/**
	 * 把登录信息写入 WebView 的 Cookies
	 */
	public static void syncCookies(Context context, String url) {
		// Writes cookies for url into the shared CookieManager and then syncs them. A marker
		// cookie is always set. The check message, user ids, names, phone, points, type and login
		// time are added only when a LoginModel exists and the check message is non-empty. Every
		// value passes through urlEncode, and every cookie uses one domain, path "/" and the
		// expiry from DateUtil.getShiftedTimeString. Any exception is printed and swallowed, so
		// the cookies may be only partly written.
		try {
			String checkMsg = UserSession.getInstance().getCheckMessage();
			LoginModel loginModel = UserSession.getInstance().getLoginModel();
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setCookie(url, "domain=" + ".healthnews.example"); //指定要修改cookies的主机地址
			cookieManager.setCookie(url, "path=" + "/");    //指定要修改的cookies所在的路径
			cookieManager.setCookie(url,
					"newdcentert" + "=1" + "; domain=" + ".healthnews.example" + "; path=" + "/" + "; expires=" + DateUtil
							.getShiftedTimeString() + ";");
			// A logged-in user without a check message gets only the marker cookie; initData
			// requests the missing check message.
			if (loginModel != null && !TextUtils.isEmpty(checkMsg)) {
				cookieManager.setCookie(
						url,
						"check_msg=" + urlEncode(checkMsg)
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"cookie_user=" + urlEncode(loginModel.getUserid())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"cookie_user_3g=" + urlEncode(loginModel.getUserid())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"cookie_usern=" + urlEncode(loginModel.getNickname())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"cookie_username=" + urlEncode(loginModel.getUsername())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"cookie_userphone=" + urlEncode(loginModel.getUserphone())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"cookie_userpoints=" + urlEncode(loginModel.getPoints())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"cookie_usertype=" + urlEncode(loginModel.getType())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
				cookieManager.setCookie(
						url,
						"qz_login_time=" + urlEncode(loginModel.getQz_login_time())
								+ "; domain=" + ".healthnews.example"
								+ "; path=" + "/"
								+ "; expires=" + DateUtil.getShiftedTimeString() + ";");
			}
			// sync pushes the cookies set above to storage so the next WebView request carries
			// them.
			CookieSyncManager csm = CookieSyncManager.getInstance();
			csm.sync();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initData() {
		// Removes three script interfaces by name so page script cannot reach them.
		fragmentWebview.removeJavascriptInterface("accessibility");
		fragmentWebview.removeJavascriptInterface("accessibilityTraversal");
		fragmentWebview.removeJavascriptInterface("searchBoxJavaBridge_"); //野狗漏洞
		// Requires the launching intent to carry the entity extra; without it, this line or the
		// next one throws and onCreate fails.
		newsBean = (NewsListBean) getIntent().getExtras().get("entity");
		this.url = newsBean.getUrl();
		title = newsBean.getTitle();
		//拿回登录用户的验证信息
		LoginModel loginModel = UserSession.getInstance().getLoginModel();
		String checkMessage = UserSession.getInstance().getCheckMessage();
		// A logged-in user with no stored check message triggers a request for it, and the
		// response goes to HeadlinesCacheResponseListener.
		if (loginModel != null) {
			if (TextUtils.isEmpty(checkMessage)) {
				String userId = loginModel.getUserid();
				String userName = loginModel.getUsername();

				XywyApiRequests
						.getUserCheckMsg(userId, userName, new HeadlinesCacheResponseListener(this),
								"user/userCheckMsg/index?");

			}
		}

		//对于标题的处理，如果传来标题则显示标题，否则显示默认标题
		if (!TextUtils.isEmpty(title)) {
			// When the bean's title is empty, a fixed default title is shown instead.
			mTitleName.setText(title);
		} else {
			mTitleName.setText("健康头条");
		}

	}

	/**
	 * Needs newsBean from initData and sets isPhoto, which later handlers read. Model 2 gives a
	 * dark bottom bar with white icons; every other model gets the light variant. A collection
	 * flag of 1 shows the filled favourite icon in either variant.
	 */
	final void applyTheme() {
		if (newsBean.getModel() == 2) {
			isPhoto = true;
		}
		boolean isFav = false;
		if (newsBean.getIsCollection() == 1) {
			isFav = true;
		}
		if (isPhoto) {
			bottomContainer.setBackgroundColor(getResources().getColor(R.color.black_08));
			commentEdittext.setBackground(getResources().getDrawable(R.drawable.detail_comment_white_order_bg));
			commetBtn.setBackground(getResources().getDrawable(R.drawable.detail_comment_icon_white));
			mShareBtn.setBackground(getResources().getDrawable(R.drawable.detail_share_btn_icon_white));
			commentEdittext.setTextColor(getResources().getColor(R.color.black_33_55));

			if (isFav) {
				mSaveBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_cmn_star_pic_selected));
			} else {
				mSaveBtn.setImageDrawable(getResources().getDrawable(R.drawable.save_btn_icon_white));
			}
		} else {
			bottomContainer.setBackgroundColor(getResources().getColor(R.color.black_f5));
			commentEdittext.setBackground(getResources().getDrawable(R.drawable.detail_comment_order));
			commetBtn.setBackground(getResources().getDrawable(R.drawable.detail_comment_order_blue));
			mShareBtn.setBackground(getResources().getDrawable(R.drawable.detail_share_btn_order));

			if (isFav) {
				mSaveBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_headlines_favorite));
			} else {
				mSaveBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_headlines_unfavorite));
			}
		}
	}

	/**
	 * Wires every toolbar and comment control to onClick, except reload, which has its own
	 * listener. The share entry is hidden when the bean has no share link.
	 */
	private void initViews() {

		shareLayout = (RelativeLayout) findViewById(R.id.headlines_details_back_bar);
		shareLayout.setOnClickListener(this);
		if (newsBean.getShareLink() == null) {
			findViewById(R.id.headlines_details_share).setVisibility(View.GONE);
		}

		mTitleName.setVisibility(View.GONE);
		refreshL.setVisibility(View.VISIBLE);
		mClose.setVisibility(View.GONE);

		mClose.setOnClickListener(this);
		mBackPrevious.setOnClickListener(this);
		refreshBtn.setOnClickListener(this);
		reload.setText("点击刷新");
		reload.setOnClickListener(new HeadlinesClickListener(this));
		Drawable webProgressDrawable = getResources().getDrawable(R.drawable.progress_fade_style);
		webPbar.setProgressDrawable(webProgressDrawable);
		mShareBtn.setOnClickListener(this);
		mSaveBtn.setOnClickListener(this);

		commentEdittext.setOnClickListener(this);
		commitBtn.setOnClickListener(this);
		commetBtn.setOnClickListener(this);
		// The comment count is turned into text by string concatenation, so 12 shows as "12".
		mCommuntCount.setText(newsBean.getCommentNum() + "");
		baseContainer.setSoftListener(new HeadlinesSoftKeyboardListener(this));
	}

	/**
	 * All registered controls share this switch; ids that are not listed fall through to default
	 * and do nothing.
	 */
	@Override public void onClick(View v) {
		String res = "";
		switch (v.getId()) {
			case R.id.headlines_detail_back_btn:
				goBackOrFinish();
				break;

			case R.id.headlines_detail_back_save:
				if (isPhoto) {
					AnalyticsHelper.trackEvent(this, "b_PhotoDetail_comment_favorites");
				} else {
					AnalyticsHelper.trackEvent(this, "b_ArticleDetail_comment_favorites");
				}

				// When the user is not logged in, login opens and the handler stops, so no request
				// is sent.
				if (!UserSession.getInstance().isLoggedIn()) {
					LoginActivity.startLoginClearTask(this);
					break;
				}
				if (favoriteCallback == null) {
					favoriteCallback = new HeadlinesCollectionResponseListener(this);
				}
				// The request toggles the favourite: "2" when the bean is already a favourite, "1"
				// otherwise. The callback object is created once and reused.
				if (newsBean.getIsCollection() == 1) {
					res = "2";
				} else {
					res = "1";
				}
				XywyApiRequests.collectArticle(res, newsBean.getId(), favoriteCallback);
				break;
			case R.id.headlines_detail_back_refresh:
				refresh();
				break;
			case R.id.commentEdittext:
				if (isPhoto) {
					AnalyticsHelper.trackEvent(this, "b_PhotoDetail_comment_comment");
				} else {
					AnalyticsHelper.trackEvent(this, "b_ArticleDetail_comment_comment");
				}
				// A new top-level comment clears the reply target and the hint before the box
				// opens.
				if (UserSession.getInstance().isLoggedIn()) {
					clearReplyTarget();
					realInputET.setHint("");
					showInputBox();
				} else {
					LoginActivity.startLoginClearTask(this);
				}
				break;
			case R.id.commetBtn:

				loadComments();
				break;

			case R.id.commit_btn:
				// Blank input shows a toast and sends nothing.
				if (TextUtils.isEmpty(realInputET.getText().toString())) {
					IconToastUtils
							.showToast(this, "请输入内容", Toast.LENGTH_SHORT);
				} else {
					// A stored reply name sends a reply with the target's ids; otherwise the
					// placeholders "", "0", "", "0" mark a top-level comment.
					if (!TextUtils.isEmpty(replyToName)) {
						submitComment("1",
								replyToUserId,
								replyPid,
								replyToName,
								replyCommentId);
					} else {
						submitComment("1", "", "0", "", "0");
					}

					// The field is cleared only after submitComment has read its text, so the
					// request still carries it.
					realInputET.setText("");

				}
				break;

			case R.id.headlines_detail_back_share:
			case R.id.headlines_details_back_bar:
				if (isPhoto) {
					AnalyticsHelper.trackEvent(this, "b_PhotoDetail_comment_share");
				} else {
					AnalyticsHelper.trackEvent(this, "b_ArticleDetail_comment_share");
				}

				// The first thumbnail, if any, becomes the share image. The share text falls back
				// to the title, and url is replaced by the share link when one exists.
				String imgUrl = "";
				if (newsBean.getThumb() != null && newsBean.getThumb().size() > 0) {
					imgUrl = newsBean.getThumb().get(0);
				}
				shareText = title;
				if (newsBean.getShareContent() != null) {
					shareText = newsBean.getShareContent();
				}

				if (newsBean.getShareLink() != null) {
					url = newsBean.getShareLink();
				}
				new ShareDialog(this, title, shareText, imgUrl, url);
				break;
			case R.id.headlines_detail_back_close:
				// The keyboard is hidden before finishing, so it does not stay open over the next
				// screen.
				KeyboardUtils.hideActivityKeyboard(HeadlinesWebActivity.this);
				clearReplyTarget();
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Empties the name, pid and user id. An empty replyToName is what makes the commit handler
	 * send a top-level comment.
	 */
	final void clearReplyTarget() {
		replyPid = "";
		replyToName = "";
		replyToUserId = "";
	}

	private ResponseCallback commentCallback;

	/**
	 * 提交评论
	 *
	 * @param type      "1"以外的值都按"2"提交
	 * @param toUserId  被回复人的id
	 * @param pid       回复评论id
	 * @param toName    被回复评论用户名
	 * @param commentId 评论id
	 */
	private void submitComment(String type, String toUserId, String pid, String toName, String commentId) {
		// Any type other than "1" is sent as "2".
		if (type.equals("1")) {
			type = "1";
		} else {
			type = "2";
		}
		// The progress dialog opens before the request; the callback object is created once and
		// reused.
		showDialog();
		if (commentCallback == null) {
			commentCallback = new HeadlinesCommentResponseListener(this);
		}
		XywyApiRequests
				.commentArticle(type, realInputET.getText().toString(), toUserId, pid, newsBean.getId(),
						commentId, commentCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. Views must be bound before initData sets the title, and newsBean must
		// exist before applyTheme and initViews. Settings, cookies and clients must be in place
		// before setupWebChrome issues the first load.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.headlines_detail);
		ButterKnife.bind(this);
		initData();
		applyTheme();
		initViews();
		initWebSettings();
		syncCookies(this, ".healthnews.example");
		initWebClient();
		setupWebChrome();
	}

	private void setupWebChrome() {
		fragmentWebview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

				return super.onConsoleMessage(consoleMessage);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
				// Grants geolocation to the requesting origin for this request only, without
				// remembering the choice.
				callback.invoke(origin, true, false);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

				return super.onJsAlert(view, url, message, result);
			}

			// These openFileChooser overloads carry no @Override and serve WebView versions that
			// predate onShowFileChooser. Each of the three routes to setUploadCallback.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {

				setUploadCallback(uploadMsg);

			}

			public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

				setUploadCallback(uploadMsg);

			}

			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

				setUploadCallback(valueCallback);

			}

			// Answers any previous multi-file callback with null, stores the new one and requests
			// the camera permission with code 10000; onRequestPermissionsResult then opens the
			// chooser. Returning true tells the WebView the callback will be answered.
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				// 取消上一次未完成的选择
				if (uploadCallbacks != null) {
					uploadCallbacks.onReceiveValue(null);
				}
				uploadCallbacks = filePathCallback;

				PermissionHelper.getInstance().requestPermission(HeadlinesWebActivity.this, Manifest.permission.CAMERA,
						10000, new HeadlinesIntentCallback(HeadlinesWebActivity.this));
				return true;
			}

			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);

			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The first report of 100 while loadFinished is false shows the refresh button,
				// sets the bar to 100 and fades it out. Earlier reports start the simulated
				// animation if it is not already running.
				if (newProgress >= 100 && refreshBtn != null && !loadFinished) {
					refreshBtn.setVisibility(View.VISIBLE);
					loadFinished = true;
					handler.sendEmptyMessageDelayed(0, 1500);
					webPbar.setProgress(newProgress);
					fadeProgress(webPbar.getProgress());
				} else {
					if (!progressAnimating) {
						animateProgress();
					}
				}
			}

		}); // end of setWebChromeClient
		// Urls starting with either of the two store-list prefixes are not loaded here; any other
		// url starts its first load.
		if (!url.startsWith("http://3g.yao.healthnews.example/store/list.htm?") && !url.startsWith("http://3gtest.yao.healthnews.example/store/list.htm?")) {
			fragmentWebview.loadUrl(url);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always goes through goBackOrFinish; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return goBackOrFinish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Swaps in the new entity and loads its url; a task is posted to run 1000 ms later, after
		// the load has started.
		newsBean = (NewsListBean) intent.getSerializableExtra("entity");
		this.url = newsBean.getUrl();
		title = newsBean.getTitle();
		Logger.log("HeadlinesWebActivity-onNewIntent", url);
		fragmentWebview.loadUrl(url);
		fragmentWebview.postDelayed(new HeadlinesClearHistoryTask(this), 1000);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// If the camera permission is granted, the chooser opens with a camera option. If it is
		// denied, the pending multi-file callback is answered with null so the page is not left
		// waiting. A denied request with code 10001 reloads url.
		if (grantResults.length > 0) {
			if (requestCode == 10000 && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED) {
				startFileChooser(createCameraIntent());
			} else if (requestCode == 10000 && uploadCallbacks != null) {
				uploadCallbacks.onReceiveValue(null);
				uploadCallbacks = null;
			}
			if (requestCode == 10001 && grantResults[ 0 ] == PackageManager.PERMISSION_DENIED) {
				fragmentWebview.loadUrl(url);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cookies are synced again on every resume, so a login or logout made on another screen
		// reaches the current page.
		if (!TextUtils.isEmpty(fragmentWebview.getUrl())) {
			syncCookies(this, fragmentWebview.getUrl());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// The WebView is detached from its parent and stripped before destroy, and the field is
		// nulled. This runs before ButterKnife.unbind, which also nulls it.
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

		ButterKnife.unbind(this);
		XywyApiRequests.logResult("user/userCheckMsg/index?");
		XywyApiRequests.logResult("DrugFragment");
		super.onDestroy();
	}

}
