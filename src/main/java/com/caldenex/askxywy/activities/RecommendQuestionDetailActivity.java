/*
 * Shows a recommended question: its title, the patient's sex and age, the description and ask
 * time, plus the first doctor reply. onCreate reads the question id from the "qid" extra, binds
 * views, sets the button listeners and calls loadDetail. loadDetail sends the detail request with
 * this activity as the ResponseCallback. onResponse stores the parsed QueryDetail and calls
 * showSuccessView, which fills the views from it, so queryDetail must be set before that call.
 * showLoadingView, showSuccessView and showErrorView each toggle the content, the help-me button
 * and the failure panel.
 */
package com.caldenex.askxywy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.QueryDetail;
import com.caldenex.askxywy.model.entity.QueryDetailResultEntity;
import com.caldenex.askxywy.model.entity.QueryQuestion;
import com.caldenex.askxywy.model.entity.QueryReply;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.views.NewOverScrollView;
import com.caldenex.askxywy.views.TitleBar;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

/**
 * 推荐提问详情
 */
public class RecommendQuestionDetailActivity extends BaseActivity implements
		ResponseCallback {
	// 调用接口传入的问题id

	private String questionId;

	/**
	 * This is set only by a response whose code is 10000. fillViews reads it, so it stays null
	 * until then.
	 */
	private QueryDetail queryDetail;

	// 标题栏
	@Bind(R.id.title_bar)
	TitleBar titleBar;

	// 加载失败展示的图片
	@Bind(R.id.progressImageview)
	ImageView loadFailedImageview;

	// 加载失败展示的文字
	@Bind(R.id.textView)
	TextView loadFailedText;

	// 重新加载
	@Bind(R.id.reload)
	Button reload;

	// 加载失败
	@Bind(R.id.llay_loadFailedView)
	LinearLayout loadFailedView;

	// 性别
	@Bind(R.id.recommend_question_detail_sex)
	TextView recommendQuestionDetailSex;

	// 年龄
	@Bind(R.id.recommend_question_detail_age)
	TextView recommendQuestionDetailAge;

	// 疾病描述
	@Bind(R.id.recommend_question_detail_disease_description)
	TextView recommendQuestionDetailDiseaseDescription;

	// 提问时间
	@Bind(R.id.recommend_question_detail_ask_date)
	TextView recommendQuestionDetailAskDate;

	// 回复的医生姓名
	@Bind(R.id.recommend_question_detail_doctor_name)
	TextView recommendQuestionDetailDoctorName;

	// 回复时间
	@Bind(R.id.recommend_question_detail_reply_date)
	TextView recommendQuestionDetailReplyDate;

	// 整体内容
	@Bind(R.id.whole_content)
	NewOverScrollView wholeContent;

	// 帮我回答
	@Bind(R.id.recommend_question_detail_help_me)
	TextView recommendQuestionDetailHelpMe;

	// 问题标题
	@Bind(R.id.recommend_question_detail_title)
	TextView recommendQuestionDetailTitle;

	// 回复的医生职称
	@Bind(R.id.recommend_question_detail_doctor_job)
	TextView recommendQuestionDetailDoctorJob;

	// 回复详情
	@Bind(R.id.recommend_question_detail_detail)
	TextView recommendQuestionDetailDetail;

	// 回复的医生的图片
	@Bind(R.id.recommend_question_detail_doctor_photo)
	ImageView recommendQuestionDetailDoctorPhoto;

	/**
	 * 加载数据
	 */
	final void loadDetail() {
		// With no network, no request is sent and the error view shows the no-network message at
		// once.
		if (CookieHelper.isNetworkAvailable(this)) {
			// 显示加载
			showLoadingView();
			// 调用发起请求
			XywyApiRequests.getQueryDetail(questionId, this,
					DatabaseRequestType.Recommend_Question_Detail);

		} else {
			// 显示错误信息
			showErrorView();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before ButterKnife.bind, which looks up the bound views inside
		// it.
		setContentView(R.layout.activity_recommend_questtion_detail);

		// 绑定控件
		ButterKnife.bind(this);

		Intent intent = getIntent();

		// questionId stays null when there is no intent or no "qid" extra, and loadDetail then
		// passes null as the id.
		if (intent != null) {
			questionId = intent.getStringExtra("qid");
		}

		// 标题栏返回按钮监听
		titleBar.setBackOnClickListener(new RecommendBackClickListener(this));

		// 重新加载按钮监听
		reload.setOnClickListener(new RecommendQuestionDetailBackListener(this));

		// 帮我回答按钮监听
		recommendQuestionDetailHelpMe
				.setOnClickListener(new RecommendQuestionDetailHomeListener(
						this));

		// 加载网络数据
		loadDetail();
	}

	private void fillViews() {

		// The question's fields are shown as returned, with no formatting.
		QueryQuestion question = queryDetail.getQuestion();
		recommendQuestionDetailTitle.setText(question.getTitle());
		recommendQuestionDetailSex.setText(question.getSex());
		recommendQuestionDetailAge.setText(question.getAge());
		recommendQuestionDetailDiseaseDescription
				.setText(question.getDetail());
		recommendQuestionDetailAskDate.setText(question.getCreatetime());

		List<QueryReply> answerdatas = queryDetail.getAnswerdata();

		// Only the first reply is shown. With an empty list the doctor views keep whatever the
		// layout gives them.
		if (!answerdatas.isEmpty()) {
			QueryReply reply = answerdatas.get(0);
			recommendQuestionDetailDetail.setText(reply.getDetail());

			// 对医生头像进行加载
			ImageDisplayHelper.getInstance().displayDefault(reply.getPhoto(),
					recommendQuestionDetailDoctorPhoto);
			recommendQuestionDetailDoctorName.setText(reply.getNickname());
			recommendQuestionDetailDoctorJob.setText(reply.getJob());
			recommendQuestionDetailReplyDate.setText(reply.getCreatetime());
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setStatistical() {
	}

	/**
	 * A null baseData is ignored. A failed check shows the error view. A passing check with a code
	 * other than 10000 also shows the error view.
	 */
	@Override
	public void onResponse(BaseData baseData) {

		if (baseData != null) {
			if (RequestBuilder.checkResponse(this, baseData, false)) {
				QueryDetailResultEntity queryDetailResultEntity = (QueryDetailResultEntity) baseData
						.getData();

				// 10000 is the only code accepted. The data is stored before showSuccessView
				// because that method fills the views from queryDetail.
				if (queryDetailResultEntity.getCode() == 10000) {
					queryDetail = queryDetailResultEntity.getData();
					// 显示成功
					showSuccessView();
				} else {
					// 显示错误
					showErrorView();
				}
			} else {
				// 显示错误
				showErrorView();
			}
		}
	}

	@Override
	public void showErrorView() {
		super.showErrorView();
		// super.showErrorView still runs, but this class's view changes are skipped when a
		// response arrives after the activity began finishing.
		if (isFinishing()) {
			return;
		}
		// Hiding the content and the help button leaves the failure panel as the only visible
		// part.
		wholeContent.setVisibility(View.GONE);
		recommendQuestionDetailHelpMe.setVisibility(View.GONE);
		// 找到textView的id
		TextView tv = (TextView) loadFailedView.findViewById(R.id.textView);

		// 找到progressImageview 的id
		ImageView iv = (ImageView) loadFailedView
				.findViewById(R.id.progressImageview);

		// 如果网络可用 则显示加载失败
		if (CookieHelper.isNetworkAvailable(this)) {
			// The network is checked again here to pick between the load-failed and no-network
			// messages. This method is reached both from loadDetail without a network and from a
			// failed response.
			iv.setBackgroundResource(R.drawable.progress_failed);
			tv.setText(R.string.load_data_failed_wifi);
		} else {
			iv.setBackgroundResource(R.drawable.network_error_icon);
			tv.setText(R.string.load_data_failed_nowifi);
		}
		// 显示
		loadFailedView.setVisibility(View.VISIBLE);

	}

	@Override
	public void showLoadingView() {
		// This hides all three areas. Unlike the success and error states, it has no isFinishing
		// check.
		super.showLoadingView();
		wholeContent.setVisibility(View.GONE);
		recommendQuestionDetailHelpMe.setVisibility(View.GONE);
		loadFailedView.setVisibility(View.GONE);
	}

	@Override
	public void showSuccessView() {
		super.showSuccessView();
		// Like the error state, this skips its own view work when the activity is finishing.
		if (isFinishing()) {
			return;
		}

		// 填写页面
		fillViews();
		// The views are filled before the content and the help button become visible, and the
		// failure panel is hidden last.
		wholeContent.setVisibility(View.VISIBLE);
		recommendQuestionDetailHelpMe.setVisibility(View.VISIBLE);
		loadFailedView.setVisibility(View.GONE);

	}

}
