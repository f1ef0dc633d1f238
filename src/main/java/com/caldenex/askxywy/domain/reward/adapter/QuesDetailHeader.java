/*
 * Renders the header row of a question detail list: reward amount, title, body, any appended
 * description, the first question photo with a count badge, the answer count and the asking time.
 * The caller supplies the entity through setDetail, onCreateView inflates the layout and binds the
 * views, and onBindView copies the question fields into them. With no entity set, onBindView
 * returns early and the views stay as inflated. Tapping the photo area opens a preview built from
 * all question photos.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.domain.reward.widget.TagHorizontalScrollView;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import app.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class QuesDetailHeader implements BaseRecyclerAdapter.ItemRenderer {


    @Bind(R.id.tvWaitPay)
    TextView tvWaitPay;
    @Bind(R.id.tagContainer)
    TagHorizontalScrollView tagContainer;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvQuestionTitle)
    TextView tvQuestionTitle;
    @Bind(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @Bind(R.id.ivQuestion)
    ImageView ivQuestion;
    @Bind(R.id.tvPicNum)
    TextView tvPicNum;
    @Bind(R.id.pictureNum)
    FrameLayout pictureNum;
    @Bind(R.id.pictureContainer)
    FrameLayout pictureContainer;
    @Bind(R.id.tvAnswerCount)
    TextView tvAnswerCount;
    @Bind(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    @Bind(R.id.flMoney)
    FrameLayout flMoney;
    @Bind(R.id.tvQuestionAdd)
    TextView tvQuestionAdd;

    /**
     * Whole detail response; onBindView does nothing while this is null.
     */
    private QuesDetailEntity detail;

    /**
     * Used both to inflate the layout and to read the span colours.
     */
    Context context;

    public QuesDetailHeader(Context context) {
        this.context = context;
    }

    public void setDetail(QuesDetailEntity detail) {
        this.detail = detail;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_question_detail_header, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBindView(View v) {
        if (detail == null) {
            return;
        }
        final QuesDetailEntity.DataBean.QuestionBean bean = detail.getData().getQuestion();

        //问题类型
        if ("1".equals(bean.getQ_type())) {
            // q_type "1" hides the money box; any other value, null included, shows it with a yuan
            // sign, e.g. give 20 shows ¥20.
            flMoney.setVisibility(View.GONE);
        } else {
            flMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("¥" + bean.getGive());
        }

        //问题追加
        if (!TextUtils.isEmpty(bean.getSupply())) {
            tvQuestionAdd.setVisibility(View.VISIBLE);
            // The prefix 追加描述: is five characters; the first span colours indexes 0 to 4, the four
            // characters before the colon, and the second colours from index 4 to the end, so the
            // colon takes the supply text's colour.
            SpannableStringBuilder addStr = new SpannableStringBuilder("追加描述:" + bean.getSupply());
            addStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.solid_500)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            addStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.solid_less)), 4, addStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuestionAdd.setText(addStr);
        } else {
            tvQuestionAdd.setVisibility(View.GONE);
        }

        tvQuestionTitle.setText(bean.getTitle());
        tvQuestionContent.setText(bean.getDetail());


        //问题图片
        bindPictures(bean);

        //回答个数
        final List<QuesDetailEntity.DataBean.AnswerBean> answerBeen = detail.getData().getAnswer();
        // A null or empty answer list shows 0人回答; otherwise the size is used, e.g. three answers
        // give 3人回答.
        if (answerBeen != null && !answerBeen.isEmpty()) {
            tvAnswerCount.setText(answerBeen.size() + "人回答");
        } else {
            tvAnswerCount.setText("0人回答");
        }
        //提问时间
        tvQuestionTime.setText(bean.getNntime());
    }

    /**
     * Shows the first photo as the thumbnail and, when there are two or more, a badge with the
     * total, e.g. four photos show the first image and 4. Every URL is wrapped in a PhotoInfo so
     * the click listener can preview the whole set.
     */
    private void bindPictures(QuesDetailEntity.DataBean.QuestionBean bean) {
        final List<String> photos = bean.getPicture();
        if (photos != null && !photos.isEmpty()) {
            pictureContainer.setVisibility(View.VISIBLE);
            if (photos.size() > 1) {
                pictureNum.setVisibility(View.VISIBLE);
                tvPicNum.setText(photos.size() + "");
            } else {
                pictureNum.setVisibility(View.GONE);
            }
            ImageLoaderHelper.getInstance().display(photos.get(0), ivQuestion);

            ArrayList<PhotoInfo> previewPhotos = new ArrayList<>();
            for (String photo : photos) {
                PhotoInfo info = new PhotoInfo();
                info.setNetWorkUrl(photo);
                previewPhotos.add(info);
            }
            pictureContainer.setOnClickListener(new PhotoPreviewClickListener(this, previewPhotos));

        } else {
            // No photos hides the whole picture area, so it cannot be tapped.
            pictureContainer.setVisibility(View.GONE);
        }
    }
}
