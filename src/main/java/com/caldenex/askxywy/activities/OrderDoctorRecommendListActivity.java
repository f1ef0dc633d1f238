/*
 * Shows one doctor, passed in the launching intent, in a header, and lists recommended doctors
 * fetched for that doctor's id below it. start stores the DoctorBean under the "DoctorBean" extra,
 * and handleIntent reads it back into doctor. initFields fills the header from that bean, and
 * sendInitRequest asks XywyApiRequests.getRecommendOrderDoctors for that id. onRefreshData
 * converts each response entry into a new DoctorBean and hands the list to DoctorListAdapter,
 * whose holders show one row per doctor. An empty response or a request error reveals emptyLayout;
 * the title-bar layout closes the screen and the "more" layout opens OrderPhoneDocListActivityV1
 * with the doctor's department ids, province and hospital.
 */
package com.caldenex.askxywy.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivityV1;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.RecommendOrderDoctorEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDoctorRecommendListActivity extends BaseActivityV1 implements View.OnClickListener {

    /**
     * Created in initRecyclerView; onRefreshData pushes converted doctors into it.
     */
    private DoctorListAdapter adapter;
    private RecyclerView recyclerView;
    private TextView titleText;
    private ImageView photoView;
    private TextView nameView;
    private TextView jobView;
    private TextView departmentView;
    private TextView hospitalView;
    private TextView hospitalLevelView;
    private RatingBar ratingBar;
    private RelativeLayout levelLayout;
    private RelativeLayout backLayout;
    private RelativeLayout moreLayout;
    /**
     * Shown only when the response has no doctors or the request fails; it is never hidden again
     * here.
     */
    private RelativeLayout emptyLayout;

    /**
     * Starts as an empty bean, so the header and the request still run when the intent carries no
     * "DoctorBean" extra.
     */
    private DoctorBean doctor = new DoctorBean();

    /**
     * Sets a vertical linear list with an adapter that is empty until onRefreshData fills it.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recommend_doctor_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DoctorListAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * The extra key must stay equal to the one handleIntent reads back with getSerializableExtra.
     */
    public static void start(Context context, DoctorBean leftBean) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDoctorRecommendListActivity.class);
        intent.putExtra("DoctorBean", leftBean);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "p_yyghtjlist";
    }

    @Override
    public Dialog createLoadingDialog() {
        return DialogFactory.createFullScreenDialog(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // When the extra is missing, doctor keeps the empty default bean.
        Serializable serializable = intent.getSerializableExtra("DoctorBean");
        if (serializable != null) {
            doctor = (DoctorBean) serializable;
        }
    }

    @Override
    public PullToRefreshView createRefreshView() {
        // No pull-to-refresh view is supplied, and the refresh and load-more request hooks below
        // have empty bodies.
        return null;
    }

    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        return null;
    }

    @Override
    public void initFields() {
        // The list is set up before the header views are looked up, so the adapter exists before
        // any response arrives.
        initRecyclerView();

        titleText = (TextView) findViewById(R.id.common_title_text_tv);
        titleText.setText("预约挂号");
        photoView = (ImageView) findViewById(R.id.recommend_doctor_photo_iv);
        nameView = (TextView) findViewById(R.id.recommend_doctor_name_tv);
        jobView = (TextView) findViewById(R.id.recommend_doctor_job_tv);
        departmentView = (TextView) findViewById(R.id.recommend_doctor_department_tv);
        hospitalLevelView = (TextView) findViewById(R.id.recommend_doctor_hospital_level_tv);
        hospitalView = (TextView) findViewById(R.id.recommend_doctor_hospital_tv);
        ratingBar = (RatingBar) findViewById(R.id.recommend_doctor_rating);
        levelLayout = (RelativeLayout) findViewById(R.id.recommend_doctor_hospital_level_rl);
        backLayout = (RelativeLayout) findViewById(R.id.commond_title_right_more_layout);
        moreLayout = (RelativeLayout) findViewById(R.id.recommend_doctor_more_rl);
        emptyLayout = (RelativeLayout) findViewById(R.id.common_recommend_emp_rl);

        // The photo is only requested for a non-empty URL; otherwise the ImageView keeps whatever
        // the layout gives it.
        if (doctor.getPhoto() != null && doctor.getPhoto().length() > 0) {
            ImageDisplayHelper.getInstance().displayDefault(doctor.getPhoto(), photoView);
        }
        // An empty name leaves the layout's own text, while job, department and hospital are
        // cleared to "" instead.
        if (doctor.getName() != null && doctor.getName().length() > 0) {
            nameView.setText(doctor.getName());
        }
        if (doctor.getJob() != null && doctor.getJob().length() > 0) {
            jobView.setText(doctor.getJob());
        } else {
            jobView.setText("");
        }
        if (doctor.getDepartment() != null && doctor.getDepartment().length() > 0) {
            departmentView.setText(doctor.getDepartment());
        } else {
            departmentView.setText("");
        }
        // A missing hospital level hides the whole level layout rather than showing an empty
        // label.
        if (doctor.getHospital_level() != null && doctor.getHospital_level().length() > 0) {
            hospitalLevelView.setText(doctor.getHospital_level());
        } else {
            levelLayout.setVisibility(View.GONE);
        }
        if (doctor.getHospital() != null && doctor.getHospital().length() > 0) {
            hospitalView.setText(doctor.getHospital());
        } else {
            hospitalView.setText("");
        }
        // The header shows half the stored rating, e.g. a stored 8 appears as 4 stars.
        float rating = doctor.getRating() / 2;
        ratingBar.setRating(rating);
    }

    @Override
    public void sendRefreshRequest(ResponseCallback callback) {

    }

    @Override
    public void sendInitRequest(ResponseCallback callback) {
        // A null or empty doctor id is sent as "" rather than null.
        if (doctor.getDoctor_id() != null && doctor.getDoctor_id().length() > 0) {
            XywyApiRequests.getRecommendOrderDoctors(doctor.getDoctor_id(), callback, "");
        } else {
            XywyApiRequests.getRecommendOrderDoctors("", callback, "");
        }
    }

    @Override
    public void sendLoadMoreRequest(ResponseCallback callback) {

    }

    @Override
    public void onInitData(BaseData da) {

    }

    @Override
    public void onRefreshData(BaseData da) {
        // The cast assumes the response payload is a RecommendOrderDoctorEntity.
        RecommendOrderDoctorEntity doctorEntity = (RecommendOrderDoctorEntity) da.getData();
        List<RecommendOrderDoctorEntity.DataBean> data = doctorEntity.getData();
        // With no entries the adapter is left unchanged and only the empty layout is shown.
        if (data.size() > 0) {
            List<DoctorBean> doctors = new ArrayList<DoctorBean>();
            for (RecommendOrderDoctorEntity.DataBean dataBean : data) {
                DoctorBean doctorBean = new DoctorBean();
                doctorBean.setPhoto(dataBean.getPhoto());
                doctorBean.setName(dataBean.getName());
                doctorBean.setHospital(dataBean.getHospital());
                // Response field names differ from the bean's: depart becomes department, level
                // becomes hospital_level, help_num becomes serviceNum, goodat becomes subject, id
                // becomes doctor_id, title becomes job and userid becomes user_id.
                doctorBean.setDepartment(dataBean.getDepart());
                doctorBean.setHospital_level(dataBean.getLevel());
                doctorBean.setServiceNum(dataBean.getHelp_num());
                doctorBean.setSubject(dataBean.getGoodat());
                doctorBean.setDoctor_id(dataBean.getId());
                doctorBean.setJob(dataBean.getTitle());
                doctorBean.setExpert_id(dataBean.getExpert_id());
                doctorBean.setUser_id(dataBean.getUserid());
                // Evaluation is parsed only when non-empty, so missing values keep the bean's
                // default rating. Text that is not a number makes Float.parseFloat throw
                // NumberFormatException.
                if (dataBean.getEvaluation() != null && dataBean.getEvaluation().length() > 0) {
                    doctorBean.setRating(Float.parseFloat(dataBean.getEvaluation()));
                }
                doctors.add(doctorBean);
            }
            adapter.setDoctors(doctors);
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreData(BaseData da) {

    }

    @Override
    public void onRequestError(BaseData baseData) {
        // The list keeps any rows it already shows; only the empty layout is revealed.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindViews() {
        // Both layouts share this activity's onClick, which tells them apart by view id.
        backLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initPage, so any view lookups it triggers can find their views.
        setContentView(R.layout.activity_order_doctor_recommend_list);
        initPage();
    }

    @Override
    public void onClick(View v) {
        // The view with id commond_title_right_more_layout acts as back and simply finishes this
        // screen.
        if (v.getId() == R.id.commond_title_right_more_layout) {
            finish();
        } else if (v.getId() == R.id.recommend_doctor_more_rl) {
            AnalyticsHelper.trackEvent(this, "b_yyghtjlist_more");
            // The analytics event is logged before navigation. The same literal
            // "TAG_FROM_RECOMMEND_LIST" is what OrderPhoneDocListActivity.loadFilterData checks to
            // leave the hospital unselected.
            OrderPhoneDocListActivityV1.startWithLevels(OrderDoctorRecommendListActivity.this, doctor.getDepartment_id_1(), doctor.getDepartment_id_2(), doctor.getProvince(), doctor.getHospital(), "TAG_FROM_RECOMMEND_LIST");
        }
    }

    /**
     * Holds its own list, which setDoctors replaces wholesale; it never keeps a reference to the
     * caller's list.
     */
    class DoctorListAdapter extends RecyclerView.Adapter<DoctorViewHolder> {
        final OrderDoctorRecommendListActivity activity = OrderDoctorRecommendListActivity.this;
        List<DoctorBean> doctors = new ArrayList<>();

        @Override
        public void onBindViewHolder(DoctorViewHolder holder, final int position) {
            // Guards the empty case; otherwise position comes from getItemCount, so it is within
            // the list.
            DoctorBean doctorBean = null;
            if (doctors.size() > 0) {
                doctorBean = doctors.get(position);
            }
            if (doctorBean != null) {
                if (doctorBean.getPhoto() != null && doctorBean.getPhoto().length() > 0) {
                    ImageDisplayHelper.getInstance().displayDefault(doctorBean.getPhoto(), holder.photoView);
                }
                // Unlike the header, list rows apply the rating as stored, without halving it.
                holder.ratingBar.setRating(doctorBean.getRating());
                // Each text field is set on both branches because holders are recycled, and a
                // previous row's text would otherwise remain.
                if (doctorBean.getName() != null) {
                    holder.nameView.setText(doctorBean.getName());
                } else {
                    holder.nameView.setText("");
                }
                if (doctorBean.getServiceNum() != null && doctorBean.getServiceNum().length() > 0) {
                    holder.serviceNumView.setText(doctorBean.getServiceNum());
                } else {
                    holder.serviceNumView.setText("");
                }
                if (doctorBean.getJob() != null && doctorBean.getJob().length() > 0) {
                    holder.jobView.setText(doctorBean.getJob());
                } else {
                    holder.jobView.setText("");
                }
                if (doctorBean.getDepartment() != null) {
                    holder.departmentView.setText(doctorBean.getDepartment());
                } else {
                    holder.departmentView.setText("");
                }
                // The level layout is made visible again explicitly, since a recycled holder may
                // have hidden it for an earlier row.
                if (doctorBean.getHospital_level() != null && doctorBean.getHospital_level().length() > 0) {
                    holder.levelLayout.setVisibility(View.VISIBLE);
                    holder.hospitalLevelView.setText(doctorBean.getHospital_level());
                } else {
                    holder.levelLayout.setVisibility(View.GONE);
                }
                if (doctorBean.getHospital() != null) {
                    holder.hospitalView.setText(doctorBean.getHospital());
                } else {
                    holder.hospitalView.setText("");
                }
                if (doctorBean.getSubject() != null) {
                    // The subject gets the fixed prefix "擅长: " followed by the doctor's subject
                    // text.
                    holder.subjectView.setText("擅长: " + doctorBean.getSubject());
                } else {
                    holder.subjectView.setText("");
                }

                // A new listener is built on every bind with this adapter and the bound position,
                // so a recycled row always reports its current position.
                holder.itemView.setOnClickListener(new OrderDoctorRecommendItemClickListener(this, position));

            }

        }

        @Override
        public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DoctorViewHolder(View.inflate(OrderDoctorRecommendListActivity.this, R.layout.doctor_list_item, null));
        }

        @Override
        public int getItemCount() {
            return doctors.size();
        }

        /**
         * Null or empty input clears the rows. Otherwise the contents are replaced by a copy of
         * the new entries. Both paths notify the RecyclerView.
         */
        public void setDoctors(List<DoctorBean> doctorsNews) {
            if (null != doctorsNews && doctorsNews.size() > 0) {
                doctors.clear();
                doctors.addAll(doctorsNews);
                notifyDataSetChanged();
            } else {
                doctors.clear();
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Looks up the doctor_list_item views once per holder so binding does no lookups.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Declared again here and assigned the same view the superclass stores.
         */
        public View itemView;
        public ImageView photoView;
        public TextView nameView;
        public TextView jobView;
        public TextView departmentView;
        public TextView hospitalView;
        public TextView hospitalLevelView;
        public RatingBar ratingBar;
        public RelativeLayout levelLayout;
        public TextView subjectView;
        public TextView serviceNumView;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            photoView = (ImageView) itemView.findViewById(R.id.iv_item_doc_photo);
            serviceNumView = (TextView) itemView.findViewById(R.id.tv_item_doc_service_num);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_doc_name);
            jobView = (TextView) itemView.findViewById(R.id.tv_item_doc_job);
            departmentView = (TextView) itemView.findViewById(R.id.tv_item_doc_department);
            hospitalLevelView = (TextView) itemView.findViewById(R.id.tv_item_doc_hospital_level);
            levelLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_doc_hospital_level);
            hospitalView = (TextView) itemView.findViewById(R.id.tv_item_doc_hospital);
            subjectView = (TextView) itemView.findViewById(R.id.tv_item_doc_subject);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rb_item_doc_rate);
        }
    }
}
