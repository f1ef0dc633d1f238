/*
 * Lets page JavaScript report statistics through window.prompt. Both constructors enable
 * JavaScript and install ChromeClientDelegate, which wraps the caller's WebChromeClient or a plain
 * one. Every callback passes to the wrapped client, except that onJsPrompt handles the recognised
 * message names itself. The prompt's message picks the action, and its default value carries JSON
 * for MobileAgent.webviewEvent or webviewEvent2. The choice between the two depends on
 * MobileAgent.isNewType, which MobileAgent's onEvent2 and onResume2 calls set.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 监听 webview 事件
 * 
 * 
 */
public class MobileAgentJSInterface {

	public MobileAgentJSInterface(Context context, WebView webView) {

		webView.getSettings().setJavaScriptEnabled(true);

		// Passing null makes the delegate a plain WebChromeClient, so unrecognised prompts and all
		// other callbacks keep their default behaviour.
		webView.setWebChromeClient(new ChromeClientDelegate(null));
	}

	/**
	 * 仍然执行传入的 WebChromeClient 的回调
	 * */
	public MobileAgentJSInterface(Context context, WebView webView,
			WebChromeClient webChromeClient) {

		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebChromeClient(new ChromeClientDelegate(webChromeClient));
	}

	final class ChromeClientDelegate extends WebChromeClient {

		WebChromeClient delegate = null;

		/**
		 * A null client is replaced by a plain WebChromeClient, so each forwarding method can call
		 * delegate without a null check.
		 */
		public ChromeClientDelegate(WebChromeClient chromeClient) {

			if (chromeClient == null) {

				delegate = new WebChromeClient();

				return;
			}

			delegate = chromeClient;
		}

		/**
		 * Every callback except onJsPrompt passes straight to delegate and returns its result
		 * unchanged.
		 */
		@Override
		public final void onCloseWindow(WebView window) {

			delegate.onCloseWindow(window);
		}

		@Override
		public final boolean onCreateWindow(WebView view,
				boolean dialog, boolean userGesture, Message resultMsg) {

			return delegate.onCreateWindow(view, dialog, userGesture,resultMsg);
		}

		@Override
		public final boolean onJsAlert(WebView view, String url,
				String message, JsResult result) {

			return delegate.onJsAlert(view, url, message, result);
		}

		@Override
		public final boolean onJsBeforeUnload(WebView view, String url,
				String message, JsResult result) {

			return delegate.onJsBeforeUnload(view, url, message, result);
		}

		@Override
		public final boolean onJsConfirm(WebView view, String url,
				String message, JsResult result) {

			return delegate.onJsConfirm(view, url, message, result);
		}

		/**
		 * 在网页 JS 中通过 prompt 调用统计函数
		 * */
		@Override
		public final boolean onJsPrompt(WebView view, String url,
				String message, String defaultValue, JsPromptResult result) {

			// isNewType stays false until MobileAgent.onEvent2 or onResume2 runs. Before that,
			// "ekv", "event" and "pagestart" all go to webviewEvent. After it, only "event" and
			// "pagestart" go to webviewEvent2, and "ekv" falls through to the wrapped client. The
			// JSON travels as the default value, e.g. prompt("event",
			// '{"sdkData_type":"1","eventID":"buy"}').
			if (!MobileAgent.isNewType) {
				
				//标识自定义事件
				if ("ekv".equals(message)) {

					MobileAgent.webviewEvent(defaultValue);

				//标识事件
				} else if ("event".equals(message)) {

					MobileAgent.webviewEvent(defaultValue);

				//进入页面，开始统计时间
				} else if ("pagestart".equals(message)) {

					MobileAgent.webviewEvent(defaultValue);

				} else {

					return delegate.onJsPrompt(view, url, message, defaultValue,result);
				}
				
				
			} else {
				
				//标识事件，带入event事件
				if ("event".equals(message)) {

					// The prompt's arrival time becomes the sdkTime of every task queued from this
					// message.
					MobileAgent.webviewEvent2(defaultValue, System.currentTimeMillis());

				//进入页面，开始统计时间,map事件进入
				} else if ("pagestart".equals(message)) {

					MobileAgent.webviewEvent2(defaultValue, System.currentTimeMillis());

				} else {

					return delegate.onJsPrompt(view, url, message, defaultValue,result);
				}
			}
			
			
			// Confirming the result and returning true answers a recognised prompt here, so the
			// wrapped client never sees it and no dialog is shown.
			result.confirm();

			return true;
		}

		@Override
		public final void onProgressChanged(WebView view, int newProgress) {

			delegate.onProgressChanged(view, newProgress);
		}

		@Override
		public final void onReceivedIcon(WebView view, Bitmap icon) {

			delegate.onReceivedIcon(view, icon);
		}

		@Override
		public final void onReceivedTitle(WebView view, String title) {

			delegate.onReceivedTitle(view, title);
		}

		@Override
		public final void onRequestFocus(WebView view) {

			delegate.onRequestFocus(view);
		}

		@Override
		public final boolean onShowFileChooser(WebView webView,
				ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

			return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
		}

		@Override
		public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {

			return delegate.onConsoleMessage(consoleMessage);
		}

		@Override
		public final void onPermissionRequest(PermissionRequest request) {

			delegate.onPermissionRequest(request);
		}

		@Override
		public final void onPermissionRequestCanceled(PermissionRequest request) {

			delegate.onPermissionRequestCanceled(request);
		}

		@Override
		public final void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {

			delegate.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public final void onGeolocationPermissionsHidePrompt() {

			delegate.onGeolocationPermissionsHidePrompt();
		}
	}
}
