/*
 * Connects the article screen's fields to the views in its inflated layout, and later releases
 * them. bind looks up each view id in the source through the Finder, which fails when a required
 * id is missing. It then casts the view to the field's declared type and stores it on the target.
 * unbind sets the same twenty fields back to null. bind must run after the layout is set and
 * before any field is read; HeadlinesWebActivity calls ButterKnife.bind right after setContentView
 * and ButterKnife.unbind in onDestroy.
 */
package com.caldenex.askxywy.domain.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.NoMenuEditText;

/**
 * The type parameter lets the same binder fill any subclass of HeadlinesWebActivity, since it only
 * assigns fields declared there.
 */
public class HeadlinesWebActivity$$ViewBinder<T extends HeadlinesWebActivity> implements ButterKnife.ViewBinder<T> {

	/**
	 * The description string passed with each id is what the Finder reports when the view is
	 * absent or has the wrong type, so it must keep naming the right field.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// Each lookup uses the id from the matching @Bind annotation in the activity. If an
		// annotation's id changes without this line changing, the field stays bound to the old
		// view.
		view = finder.findRequiredView(source, R.id.report_toast_TV, "field 'mCommuntCount'");
		target.mCommuntCount = finder.castView(view, R.id.report_toast_TV, "field 'mCommuntCount'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_save, "field 'mSaveBtn'");
		target.mSaveBtn = finder.castView(view, R.id.headlines_detail_back_save, "field 'mSaveBtn'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_share, "field 'mShareBtn'");
		target.mShareBtn = finder.castView(view, R.id.headlines_detail_back_share, "field 'mShareBtn'");
		view = finder.findRequiredView(source, R.id.headlines_detail_webview, "field 'fragmentWebview'");
		target.fragmentWebview = finder.castView(view, R.id.headlines_detail_webview, "field 'fragmentWebview'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_close, "field 'mClose'");
		target.mClose = finder.castView(view, R.id.headlines_detail_back_close, "field 'mClose'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_btn, "field 'mBackPrevious'");
		target.mBackPrevious = finder.castView(view, R.id.headlines_detail_back_btn, "field 'mBackPrevious'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_refresh, "field 'refreshBtn'");
		target.refreshBtn = finder.castView(view, R.id.headlines_detail_back_refresh, "field 'refreshBtn'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_refresh_progress, "field 'refreshProgress'");
		target.refreshProgress = finder.castView(view, R.id.headlines_detail_back_refresh_progress, "field 'refreshProgress'");
		view = finder.findRequiredView(source, R.id.detail_head_title_TV, "field 'mTitleName'");
		target.mTitleName = finder.castView(view, R.id.detail_head_title_TV, "field 'mTitleName'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_refresh_l, "field 'refreshL'");
		target.refreshL = finder.castView(view, R.id.headlines_detail_back_refresh_l, "field 'refreshL'");
		view = finder.findRequiredView(source, R.id.headlines_detail_loading_failed_view, "field 'loadFailedView'");
		target.loadFailedView = finder.castView(view, R.id.headlines_detail_loading_failed_view, "field 'loadFailedView'");
		view = finder.findRequiredView(source, R.id.headlines_detail_back_refresh_reload, "field 'reload'");
		target.reload = finder.castView(view, R.id.headlines_detail_back_refresh_reload, "field 'reload'");
		view = finder.findRequiredView(source, R.id.report_toast_WvProgressBar, "field 'webPbar'");
		target.webPbar = finder.castView(view, R.id.report_toast_WvProgressBar, "field 'webPbar'");
		// Fields typed as plain View need no cast, so the found view is stored directly; commetBtn
		// and commitBtn below work the same way.
		target.bottomContainer = finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
		view = finder.findRequiredView(source, R.id.commentEdittext, "field 'commentEdittext'");
		target.commentEdittext = finder.castView(view, R.id.commentEdittext, "field 'commentEdittext'");
		target.commetBtn = finder.findRequiredView(source, R.id.commetBtn, "field 'commetBtn'");
		view = finder.findRequiredView(source, R.id.base_container, "field 'baseContainer'");
		target.baseContainer = finder.castView(view, R.id.base_container, "field 'baseContainer'");
		view = finder.findRequiredView(source, R.id.inputContainer, "field 'inputContainer'");
		target.inputContainer = finder.castView(view, R.id.inputContainer, "field 'inputContainer'");
		view = finder.findRequiredView(source, R.id.realInputET, "field 'realInputET'");
		target.realInputET = finder.castView(view, R.id.realInputET, "field 'realInputET'");
		target.commitBtn = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn'");
	}

	/**
	 * Clearing every field drops the activity's references to the view tree; any field read after
	 * this call is null.
	 */
	@Override public void unbind(T target) {
		target.mCommuntCount = null;
		target.mSaveBtn = null;
		target.mShareBtn = null;
		target.fragmentWebview = null;
		target.mClose = null;
		target.mBackPrevious = null;
		target.refreshBtn = null;
		target.refreshProgress = null;
		target.mTitleName = null;
		target.refreshL = null;
		target.loadFailedView = null;
		target.reload = null;
		target.webPbar = null;
		target.bottomContainer = null;
		target.commentEdittext = null;
		target.commetBtn = null;
		target.baseContainer = null;
		target.inputContainer = null;
		target.realInputET = null;
		target.commitBtn = null;
	}
}
