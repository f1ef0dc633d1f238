/*
 * Renders the circle footer of a question detail list. onCreateView inflates the layout and binds
 * the view fields through ButterKnife, so it must run before onBindView, which fills those fields
 * from the first circle entry of the bean passed to the constructor. The enter button gets a
 * FooterLinkClickListener carrying that entry and the row view.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.views.CircleImageView;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import app.image.ImageLoaderHelper;

public class QuesDetailCircleFooter implements BaseRecyclerAdapter.ItemRenderer {

    @Bind(R.id.ivCircleHead)
    CircleImageView ivCircleHead;
    @Bind(R.id.tvCircleTitle)
    TextView tvCircleTitle;
    @Bind(R.id.tvCircleDescribe)
    TextView tvCircleDescribe;
    @Bind(R.id.btnEnter)
    FrameLayout btnEnter;
    private QuesDetailEntity.DataBean dataBean;

    public QuesDetailCircleFooter(QuesDetailEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_question_detail_circle, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBindView(View view) {
        // Only the first circle entry is shown; getQuanzi() must be non-empty or get(0) throws.
        QuesDetailEntity.DataBean.QuanziBean quanziBean = dataBean.getQuanzi().get(0);
        // Non-network icon URLs are skipped, so the image view keeps whatever it already shows.
        if (URLUtil.isNetworkUrl(quanziBean.getIcon_url())) {
            ImageLoaderHelper.getInstance().display(quanziBean.getIcon_url(), ivCircleHead);
        }
        tvCircleTitle.setText(quanziBean.getCircle_name());
        tvCircleDescribe.setText(quanziBean.getCircle_desc());

        btnEnter.setOnClickListener(new FooterLinkClickListener(this, view, quanziBean));
    }
}
