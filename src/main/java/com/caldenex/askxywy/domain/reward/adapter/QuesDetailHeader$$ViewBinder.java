/*
 * ButterKnife view binder for QuesDetailHeader. bind looks up each of the header's thirteen @Bind
 * views in the inflated header layout and assigns it to the matching field. unbind sets every one
 * of those thirteen fields back to null. QuesDetailHeader.onCreateView starts bind through
 * ButterKnife.bind, so the fields can only be used in onBindView after that call has run on the
 * same header.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.widget.TagHorizontalScrollView;

/**
 * The type parameter lets this binder serve QuesDetailHeader or any subclass of it.
 */
public class QuesDetailHeader$$ViewBinder<T extends QuesDetailHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line pairs findRequiredView, which fails with an error naming the quoted field when
        // the id is absent from the layout, with castView, which converts the found view to the
        // field's declared type; for example tagContainer becomes a TagHorizontalScrollView and
        // pictureNum a FrameLayout.
        target.tvWaitPay = finder.castView((View) finder.findRequiredView(source, R.id.tvWaitPay, "field 'tvWaitPay'"), R.id.tvWaitPay, "field 'tvWaitPay'");
        target.tagContainer = finder.castView((View) finder.findRequiredView(source, R.id.tagContainer, "field 'tagContainer'"), R.id.tagContainer, "field 'tagContainer'");
        target.tvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'");
        target.tvQuestionTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'"), R.id.tvQuestionTitle, "field 'tvQuestionTitle'");
        target.tvQuestionContent = finder.castView((View) finder.findRequiredView(source, R.id.tvQuestionContent, "field 'tvQuestionContent'"), R.id.tvQuestionContent, "field 'tvQuestionContent'");
        target.ivQuestion = finder.castView((View) finder.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion'"), R.id.ivQuestion, "field 'ivQuestion'");
        target.tvPicNum = finder.castView((View) finder.findRequiredView(source, R.id.tvPicNum, "field 'tvPicNum'"), R.id.tvPicNum, "field 'tvPicNum'");
        target.pictureNum = finder.castView((View) finder.findRequiredView(source, R.id.pictureNum, "field 'pictureNum'"), R.id.pictureNum, "field 'pictureNum'");
        target.pictureContainer = finder.castView((View) finder.findRequiredView(source, R.id.pictureContainer, "field 'pictureContainer'"), R.id.pictureContainer, "field 'pictureContainer'");
        target.tvAnswerCount = finder.castView((View) finder.findRequiredView(source, R.id.tvAnswerCount, "field 'tvAnswerCount'"), R.id.tvAnswerCount, "field 'tvAnswerCount'");
        target.tvQuestionTime = finder.castView((View) finder.findRequiredView(source, R.id.tvQuestionTime, "field 'tvQuestionTime'"), R.id.tvQuestionTime, "field 'tvQuestionTime'");
        target.flMoney = finder.castView((View) finder.findRequiredView(source, R.id.flMoney, "field 'flMoney'"), R.id.flMoney, "field 'flMoney'");
        target.tvQuestionAdd = finder.castView((View) finder.findRequiredView(source, R.id.tvQuestionAdd, "field 'tvQuestionAdd'"), R.id.tvQuestionAdd, "field 'tvQuestionAdd'");
    }

    @Override
    public void unbind(T target) {
        // This list must cover the same fields as bind; a field left out here would keep pointing
        // at its view after unbind.
        target.tvWaitPay = null;
        target.tagContainer = null;
        target.tvMoney = null;
        target.tvQuestionTitle = null;
        target.tvQuestionContent = null;
        target.ivQuestion = null;
        target.tvPicNum = null;
        target.pictureNum = null;
        target.pictureContainer = null;
        target.tvAnswerCount = null;
        target.tvQuestionTime = null;
        target.flMoney = null;
        target.tvQuestionAdd = null;
    }
}
