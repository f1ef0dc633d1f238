/*
 * ButterKnife view binder that fills QuesDetailCircleFooter's four @Bind fields from the inflated
 * circle layout and clears them on unbind.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.CircleImageView;

public class QuesDetailCircleFooter$$ViewBinder<T extends QuesDetailCircleFooter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the id is missing from
        // the layout, and castView converts the view to the field's declared type, e.g.
        // ivCircleHead to CircleImageView.
        target.ivCircleHead = finder.castView((View) finder.findRequiredView(source, R.id.ivCircleHead, "field 'ivCircleHead'"), R.id.ivCircleHead, "field 'ivCircleHead'");
        target.tvCircleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvCircleTitle, "field 'tvCircleTitle'"), R.id.tvCircleTitle, "field 'tvCircleTitle'");
        target.tvCircleDescribe = finder.castView((View) finder.findRequiredView(source, R.id.tvCircleDescribe, "field 'tvCircleDescribe'"), R.id.tvCircleDescribe, "field 'tvCircleDescribe'");
        target.btnEnter = finder.castView((View) finder.findRequiredView(source, R.id.btnEnter, "field 'btnEnter'"), R.id.btnEnter, "field 'btnEnter'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the footer's references to the layout's views.
        target.ivCircleHead = null;
        target.tvCircleTitle = null;
        target.tvCircleDescribe = null;
        target.btnEnter = null;
    }
}
