/*
 * Holds and fills one answer row on the question detail screen. The constructor binds the row
 * views and keeps the shared data bean and question id. bindData or bindAnswer then show the
 * doctor's avatar, name, title, answer text, counts and time, plus two optional parts: a follow-up
 * prompt whose last four characters are a link, and accept controls that depend on payment,
 * question type and any reward already given. Confirming an adoption goes through showAdoptDialog,
 * which creates the response callback on first use.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.photo.PhotoRefreshListener;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.CircleImageView;
import com.caldenex.askxywy.views.recyclerView.BaseViewHolder;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import app.image.ImageLoaderHelper;

public class QuesDetailHolder extends BaseViewHolder {
    @Bind(R.id.doctorHead)
    CircleImageView doctorHead;
    @Bind(R.id.tvDoctorName)
    TextView tvDoctorName;
    @Bind(R.id.tvDoctorLevel)
    TextView tvDoctorLevel;
    @Bind(R.id.tvQuestionSuggest)
    TextView tvQuestionSuggest;
    @Bind(R.id.tvUseful)
    TextView tvUseful;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvAskNum)
    TextView tvAskNum;
    @Bind(R.id.tvAskTime)
    TextView tvAskTime;
    @Bind(R.id.tvAskTip)
    TextView tvAskTip;
    @Bind(R.id.flAskTip)
    FrameLayout flAskTip;
    @Bind(R.id.flAccept)
    FrameLayout flAccept;
    @Bind(R.id.ivAcquire)
    ImageView ivAcquire;
    @Bind(R.id.root)
    LinearLayout root;

    /**
     * Created on the first showAdoptDialog call and reused after that.
     */
    ResponseCallback responseCallback;
    PhotoRefreshListener refreshListener;

    QuesDetailEntity.DataBean dataBean;
    Context context;

    /**
     * Computed once in the constructor from the bean given there; setDataBean does not refresh it.
     */
    String questionId;


    public QuesDetailHolder(View itemView, QuesDetailEntity.DataBean dataBean) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

        questionId = "" + dataBean.getQuestion().getId();
        this.dataBean = dataBean;
    }


    private void bindAskTip(final QuesDetailEntity.DataBean.AnswerBean bean) {
        // is_zw equal to 1 shows the follow-up prompt; any other value hides it.
        if (bean.getIs_zw() == 1) {
            flAskTip.setVisibility(View.VISIBLE);

            String tip = "3天内您还可以继续向【" + bean.getRealname() + "】医生追加提问";
            SpannableStringBuilder addStr = new SpannableStringBuilder(tip);
            // The span covers the last four characters, 追加提问; e.g. with a three-character name the
            // tip has 21 characters and the span runs from 17 to 21.
            addStr.setSpan(new AskAgainSpan(this, bean), tip.length() - 4, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAskTip.setText(addStr);
            // LinkMovementMethod is what lets the clickable span receive taps.
            tvAskTip.setMovementMethod(LinkMovementMethod.getInstance());


        } else {
            flAskTip.setVisibility(View.GONE);
        }
    }

    private void bindAcceptState(QuesDetailEntity.DataBean.AnswerBean bean) {
        //只有已支付的悬赏问题才能采纳
        if (dataBean.isPay() && !"3".equals(dataBean.getQuestion().getQ_type())) {
            // When is_xs is 1 the accept frame is hidden and the ivAcquire image is shown instead.
            if (bean.getIs_xs() == 1) {
                flAccept.setVisibility(View.GONE);
                ivAcquire.setVisibility(View.VISIBLE);
            } else {
                bindAcceptButton(bean);
            }
        } else {
            // Besides requiring payment, the check above also excludes q_type "3"; in either case
            // neither the button nor the image is shown.
            flAccept.setVisibility(View.GONE);
            ivAcquire.setVisibility(View.GONE);
        }
    }


    /**
     * context must be an Activity because it is cast for the dialog; cancel dismisses through
     * DialogDismissClickListener, and confirm is handed to AdoptConfirmClickListener with this
     * answer and the dialog.
     */
    final void showAdoptDialog(final QuesDetailEntity.DataBean.AnswerBean bean) {

        if (responseCallback == null) {
            responseCallback = new AdoptResponseCallback(this);
        }

        final AlertDialog dialog = DialogFactory.showLayoutDialog((Activity) context, R.layout.layout_dialog_adoption, false);
        TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
        tvDesc.setText("确认把赏金给" + bean.getRealname() + "医生?");
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tvConfirm);

        tvCancel.setOnClickListener(new DialogDismissClickListener(this, dialog));

        tvConfirm.setOnClickListener(new AdoptConfirmClickListener(this, bean, dialog));

    }

    @Override
    public void bindData(Object o) {
        // Anything other than an AnswerBean throws ClassCastException here.
        bindAnswer((QuesDetailEntity.DataBean.AnswerBean) o);
    }

    /**
     * Reached only for answers without is_xs 1: if the question already has a reward, both
     * controls stay hidden; otherwise the accept frame shows and a tap goes to
     * ExpandAnswerClickListener for this answer.
     */
    private void bindAcceptButton(QuesDetailEntity.DataBean.AnswerBean bean) {
        if (dataBean.hasReward()) {//已经被采纳
            flAccept.setVisibility(View.GONE);
            ivAcquire.setVisibility(View.GONE);
        } else {
            flAccept.setVisibility(View.VISIBLE);
            ivAcquire.setVisibility(View.GONE);

            flAccept.setOnClickListener(new ExpandAnswerClickListener(this, bean));
        }
    }

    public void setDataBean(QuesDetailEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public void bindAnswer(QuesDetailEntity.DataBean.AnswerBean bean) {
        // A non-network photo URL falls back to the bundled default avatar, which also replaces a
        // recycled row's old image.
        if (URLUtil.isNetworkUrl(bean.getPhoto())) {
            ImageLoaderHelper.getInstance().display(bean.getPhoto(), doctorHead);
        } else {
            doctorHead.setImageResource(R.drawable.defaultuserfemale);
        }

        doctorHead.setOnClickListener(new OriginalImageClickListener(this));

        tvDoctorName.setText(bean.getRealname());
        tvDoctorLevel.setText(bean.getJob());

        // Answer content is parsed as HTML, so its tags are rendered as formatting.
        tvQuestionSuggest.setText(Html.fromHtml(bean.getContent()));
        tvUseful.setText("有用(" + CommonUtil.formatCountFromString(bean.getThanks()) + ")");
        tvAskNum.setText("追问(" + CommonUtil.formatCountFromString(bean.getZws()) + ")");
        tvAskTime.setText(bean.getNntime());

        // Both helpers set visibility in every branch, so a recycled row never keeps the previous
        // answer's state.
        bindAskTip(bean);
        bindAcceptState(bean);
    }


    public void setRefreshListener(PhotoRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
