package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.DoctorRecommendListAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.hotdoc.activity.PopularDepartmentActivity;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.api.IndexHomeRequest;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.request.ApiEndpoints;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import vendor.base.request.context.AppContext;

public class ExpertDoctorOrderActivity extends BaseActivity
	implements PullToRefreshView.OnRefreshListener, View.OnClickListener{
	
	private RelativeLayout mTopContentView;
	PullToRefreshView refreshView;
	private int requestTimeout = 3000;

	private RecyclerView doctorRecycler;
	/**
	 * Package-private, so other classes in this package can reach it, including the callbacks that
	 * are handed this activity.
	 */
	List<DoctorBean> doctors = new ArrayList<>();

	DoctorRecommendListAdapter doctorAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_expert_doctor_order);
		initViews();
	}

	@Override
	public void setStatistical() {
		// Sets the page name kept in BaseActivity's statistical field.
		statistical = "p_yue_expert";
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logged every time the screen returns to the front, not only when it is first created.
		AnalyticsHelper.trackEvent(this, "b_yue_expert_hotzz_list");
	}

	private void initViews() {
		// The requests are started before the views below are looked up, so doctorAdapter is still
		// null at this point; it is only created further down in this method.
		loadDoctorList();

		mTopContentView = (RelativeLayout) findViewById(R.id.title_bar);

		TextView txt = (TextView)this.findViewById(R.id.txt_center);
		txt.setText("找专家");
		

		refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
		refreshView.setOnRefreshListener(this);
		refreshView.setEnabled(true);

		doctorRecycler = (RecyclerView) findViewById(R.id.rv_doctor_list);
		LinearLayoutManager layout = new LinearLayoutManager(this);
		doctorRecycler.setLayoutManager(layout);
		doctorAdapter = new DoctorRecommendListAdapter(this);
		doctorRecycler.setAdapter(doctorAdapter);

		// Only three views are registered here. onClick also matches further ids, and those reach
		// it only when their views are given this activity as listener.
		bindClickListeners();
	}

	@Override
	public void onRefresh() {
		requestHotDoctors();
	}

	private void bindClickListeners() {

		findViewById(R.id.txt_left_action_bt).setOnClickListener(this);
		findViewById(R.id.txt_left).setOnClickListener(this);
		findViewById(R.id.ed_key_word).setOnClickListener(this);

	}

	private void loadDoctorList() {
		showDialog();
		// The first load and a refresh send identical arguments. Only the index-home callback
		// differs: ExpertDoctorDataCallback here, and ExpertDoctorRefreshCallback on refresh. The
		// hot-doctor call uses ExpertDoctorOrderCallback in both.
		ExpertDoctorDataCallback listener = new ExpertDoctorDataCallback(this);
		new IndexHomeRequest(AppContext.getDefault(), null, listener,100,1,0,0,1).execute();
		ApiEndpoints.getHotDoctors("", 1, 1000, null, new ExpertDoctorOrderCallback(this), "");
	}

	/**
	 * Pull-to-refresh repeats the index-home request, with the same arguments as the first
	 * load, and requests the hot-doctor list again.
	 */
	private void requestHotDoctors() {
		ExpertDoctorRefreshCallback response = new ExpertDoctorRefreshCallback(this);
		new IndexHomeRequest(AppContext.getDefault(), null, response,100,1,0,0,1).execute();
		ApiEndpoints.getHotDoctors("", 1, 1000, null, new ExpertDoctorOrderCallback(this), "");
	}

	@Override
	public void onClick(View v) {
		// Each branch logs its analytics event, where it has one, before launching the next
		// screen. The department label passed to PopularDepartmentActivity is a fixed literal per
		// branch, and the dept_7 branch logs no event.
		if(v.getId() == R.id.dept_2 || v.getId() == R.id.txt_left_action) {
			AnalyticsHelper.trackEvent(this, "b_yue_expert_dpt_nk");
			PopularDepartmentActivity.startWithDepartment(this, "内科");
		} else if(v.getId() == R.id.txt_left) {


			finish();
		} else if(v.getId() == R.id.ed_key_word) {
			AnalyticsHelper.trackEvent(this, "b_yue_expert_so");
			SearchActivity.start(this, SearchActivity.EnterType.MainType);
		} else if(v.getId() == R.id.press_phone_expert_doctor_btn) {
			AnalyticsHelper.trackEvent(this, "b_yue_expert_guahao");
			OrderPhoneDocListActivityV1.startWithType(this, OrderPhoneDocListActivityV1.SelectType.normal);
		} else if(v.getId() == R.id.press_phone_expert_knowledge_btn) {

			AnalyticsHelper.trackEvent(this, "b_yue_expert_hotzz");

			PopularDepartmentActivity.startWithDepartment(this, "热门科室");
		} else
		if(v.getId() == R.id.dept_3 || v.getId() == R.id.txt_left_action3) {

			AnalyticsHelper.trackEvent(this, "b_yue_expert_dpt_fk");

			PopularDepartmentActivity.startWithDepartment(this, "妇产科");

			
		} else
		if(v.getId() == R.id.dept_4 || v.getId() == R.id.txt_left_action4) {
			AnalyticsHelper.trackEvent(this, "b_yue_expert_dpt_wk");


			PopularDepartmentActivity.startWithDepartment(this, "外科");
			
		} else
		if(v.getId() == R.id.dept_7 || v.getId() == R.id.txt_left_action7) {
			PopularDepartmentActivity.startWithDepartment(this, "儿科");
			
		} else
			if(v.getId() == R.id.expert_dept_more_text || v.getId() == R.id.expert_dept_more) {
			AnalyticsHelper.trackEvent(this, "b_yue_expert_dpt_more");
				
				PopularDepartmentActivity.startWithDepartment(this, "热门科室");

		} else
			if(v.getId() == R.id.txt_left_action_bt || v.getId() == R.id.txt_left_action_bt2) {
				AnalyticsHelper.trackEvent(this, "b_yue_expert_hotzz_more");


				PopularDepartmentActivity.startWithDepartment(this, "热门科室");
		}
	}

	/**
	 * Uses an explicit intent with no flags. Starting from a Context that is not an Activity needs
	 * FLAG_ACTIVITY_NEW_TASK on Android, so callers should pass an Activity.
	 */
	public static void start(Context ct) {
		Intent i = new Intent();
		i.setClass(ct, ExpertDoctorOrderActivity.class);
		ct.startActivity(i);
	}
	
	/**
	 * Every callback is empty, so attaching this listener to a ViewPager has no effect.
	 */
	public class AutoBannerOnPageChangeListener implements ViewPager.OnPageChangeListener {
		public AutoBannerOnPageChangeListener() {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		}
	}
	
	/**
	 * 数据转化成列表显示的样式
	 */
	List<DoctorBean> toDoctorBeans(DoctorHot1765Entity doctorEntity) {
		List<DoctorBean> converted = new ArrayList<>();
		List<DoctorHot1765Entity.DataBean.ListBean> doctors = doctorEntity.getData().getList();
		for (DoctorHot1765Entity.DataBean.ListBean doctor : doctors) {
			DoctorBean doctorItem = new DoctorBean();
			if (doctor.getAmount() != null){
				// Parsed as a float, then truncated toward zero: "120.9" becomes 120 and "-0.5"
				// becomes 0. An empty or non-numeric amount leaves the price unset.
				try {
					int amount = (int) Float.parseFloat(doctor.getAmount());
					doctorItem.setHot_doctor_price(amount);
				} catch (NumberFormatException ignored) {
				}
			}
			if (doctor.getDid() != null){
				// The numeric did is stored as its decimal text, so 42 becomes "42".
				doctorItem.setDoctor_id(String.valueOf(doctor.getDid()));
			}
			if (doctor.getH_num() != null){
				doctorItem.setServiceNum(doctor.getH_num());
			}
			doctorItem.setHospital_level(doctor.getHosp_level());
			if (CommonUtil.isNotEmpty(doctor.getHospital())){
				doctorItem.setHospital(doctor.getHospital());
			}
			if (CommonUtil.isNotEmpty(doctor.getJob())){
				doctorItem.setJob(doctor.getJob());
			}
			// 医生头像
			doctorItem.setPhoto(doctor.getPhoto());
			if (CommonUtil.isNotEmpty(doctor.getRealname())){
				doctorItem.setName(doctor.getRealname());
			}
			if (CommonUtil.isNotEmpty(doctor.getSpeciality())){
				// 医生擅长
				doctorItem.setSubject(doctor.getSpeciality());
			}
			// 医生所在科室
			if (CommonUtil.isNotEmpty(doctor.getSubject())){
				doctorItem.setDepartment(doctor.getSubject());
			}
			// 现价
			doctorItem.setHot_doctor_discount_price(String.valueOf(doctor.getPaper()));
			// 降价
			doctorItem.setHot_doctor_diff_price(doctor.getDiff());
			// 是否加v
			if ("1".equals(doctor.getIs_star())){
				doctorItem.setStar(true);
			}else {
				doctorItem.setStar(false);
			}
			// 评分
			if (doctor.getScore() != null){
				doctorItem.setScore(String.valueOf(doctor.getScore()));
			}
			// Entries whose amount fails to parse are still added, just without a price.
			converted.add(doctorItem);
		}
		return converted;
	}
}
