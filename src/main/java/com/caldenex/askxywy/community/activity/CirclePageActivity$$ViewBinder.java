/*
 * Copies views out of the activity's inflated layout into its bound fields, and clears them again.
 * bind looks up each of nine required view ids through the finder, casts the view to the field's
 * declared widget type and assigns it. unbind nulls the same nine fields so the activity stops
 * holding those views. bind needs the layout already set on the source, because every lookup is
 * required. The quoted string passed with each id names the target field for the finder's
 * messages.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

/**
 * The bound T lets one binder fill the package-visible fields of CirclePageActivity or of any
 * subclass of it.
 */
public class CirclePageActivity$$ViewBinder<T extends CirclePageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One untyped View variable is reused for every lookup. castView then converts it to the
        // field's type, so a layout element of the wrong kind shows up at binding time rather than
        // at first use.
        View view;
        view = (View) finder.findRequiredView(source, R.id.circle_page_list, "field 'circlePageList'");
        target.circlePageList = (MyLoadMoreListView) finder.castView(view, R.id.circle_page_list, "field 'circlePageList'");
        view = (View) finder.findRequiredView(source, R.id.circle_page_swipe_refresh_layout, "field 'circlePageSwipeRefreshLayout'");
        target.circlePageSwipeRefreshLayout = (PullToRefreshView) finder.castView(view, R.id.circle_page_swipe_refresh_layout, "field 'circlePageSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.load_failed_imageview, "field 'loadFailedImageview'");
        target.loadFailedImageview = (ImageView) finder.castView(view, R.id.load_failed_imageview, "field 'loadFailedImageview'");
        view = (View) finder.findRequiredView(source, R.id.load_failed_text, "field 'loadFailedText'");
        target.loadFailedText = (TextView) finder.castView(view, R.id.load_failed_text, "field 'loadFailedText'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'text_title'");
        target.text_title = (TextView) finder.castView(view, R.id.text_title, "field 'text_title'");
        view = (View) finder.findRequiredView(source, R.id.button_backward, "field 'button_backward'");
        target.button_backward = (ImageView) finder.castView(view, R.id.button_backward, "field 'button_backward'");
        view = (View) finder.findRequiredView(source, R.id.button_forward, "field 'button_forward'");
        target.button_forward = (TextView) finder.castView(view, R.id.button_forward, "field 'button_forward'");
        view = (View) finder.findRequiredView(source, R.id.load_failed_view, "field 'loadFailedView'");
        target.loadFailedView = (LinearLayout) finder.castView(view, R.id.load_failed_view, "field 'loadFailedView'");
        view = (View) finder.findRequiredView(source, R.id.reload, "field 'reload'");
        target.reload = (Button) finder.castView(view, R.id.reload, "field 'reload'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned; after this, the activity sees null in each
        // of them.
        target.circlePageList = null;
        target.circlePageSwipeRefreshLayout = null;
        target.loadFailedImageview = null;
        target.loadFailedText = null;
        target.text_title = null;
        target.button_backward = null;
        target.button_forward = null;
        target.loadFailedView = null;
        target.reload = null;
    }
}
