/*
 * Shows one doctor's details in a header and, below it, other family doctors from the same
 * departments. The doctor arrives as a Serializable extra in handleIntent. initFields fills the
 * header from it and sets up the RecyclerView, and sendInitRequest asks for page 1 of the family
 * doctor list filtered by the doctor's two department ids. onRefreshData converts the returned
 * entries into DoctorBean objects for DoctorListAdapter, and an empty result or a request error
 * shows the hint layout. The more button opens FamilyDoctorListActivity preset to the same
 * departments.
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
import com.caldenex.askxywy.model.entity.FamilyDocListEntity;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表推荐页面，以该医生为核心推荐给用户
 */
public class FamilyDoctorRecommendListActivity extends BaseActivityV1 implements View.OnClickListener {

    private RecyclerView recyclerView;
    private DoctorListAdapter doctorAdapter;
    private TextView titleView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView jobView;
    private TextView departmentView;
    private TextView hospitalLevelView;
    private TextView hospitalView;
    private RatingBar ratingBar;
    private RelativeLayout hospitalLevelLayout;
    private RelativeLayout backLayout;
    private RelativeLayout moreLayout;
    private RelativeLayout emptyLayout;

    /**
     * Starts as an empty bean so that the header code and the request do not hit a null doctor
     * when the extra is missing.
     */
    private DoctorBean doctor = new DoctorBean();

    private void initRecyclerView(){
        // The list uses a vertical LinearLayoutManager, and the adapter is attached empty. Rows
        // appear once onRefreshData hands it doctors.
        recyclerView = (RecyclerView)findViewById(R.id.rv_family_recommend_list_doctors);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        doctorAdapter = new DoctorListAdapter();
        recyclerView.setAdapter(doctorAdapter);
    }

    @Override
    public Dialog createLoadingDialog() {
        // The loading dialog this screen supplies is a full-screen one from DialogFactory.
        return DialogFactory.createFullScreenDialog(this);
    }

    @Override
    public void onRequestError(BaseData baseData) {
        // Shows the empty hint; the list keeps whatever it held before.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The key matches the one start puts the doctor under. A missing extra keeps the empty
        // default bean.
        DoctorBean doctorBean = (DoctorBean) intent.getSerializableExtra("DoctorBean");
        if (doctorBean != null) {
            doctor = doctorBean;
        }
    }

    @Override
    public void sendInitRequest(ResponseCallback initCallback) {
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("subject1",doctor.getDepartment_id_1());
        paramMap.put("subject2",doctor.getDepartment_id_2());
        // A single request for page 1 in the doctor's departments (first, then second), every
        // other filter empty or null. There is no load-more or refresh request, so this is the
        // whole list.
        XywyApiRequests.getFamilyDocList(doctor.getDepartment_id_1(),doctor.getDepartment_id_2(),"","",1,null,null,null,null,null,initCallback, DatabaseRequestType.TimedPromotions);
    }

    @Override
    public void onInitData(BaseData baseData) {

    }

    @Override
    public void onRefreshData(BaseData baseData) {
        // Rows are built fresh from the response and replace the adapter contents. A response with
        // no entries leaves the list as it was and shows the hint.
        List<FamilyDocListEntity.DataEntity.ListEntity> items = ((FamilyDocListEntity) baseData.getData()).getData().getList();
        if (items.size() > 0) {
            // Mapping per entry: realname becomes the name, hosp_level the hospital level,
            // speciality the subject, and id the doctor id.
            List<DoctorBean> doctors = new ArrayList<>();
            for (FamilyDocListEntity.DataEntity.ListEntity item:items) {
                DoctorBean doctorBean = new DoctorBean();
                doctorBean.setPhoto(item.getPhoto());
                doctorBean.setName(item.getRealname());
                doctorBean.setHospital(item.getHospital());
                doctorBean.setDepartment(item.getDepartment());
                doctorBean.setHospital_level(item.getHosp_level());
                doctorBean.setServiceNum(item.getOrdernum());
                doctorBean.setSubject(item.getSpeciality());//擅长
                doctorBean.setDoctor_id(item.getId());
                doctorBean.setJob(item.getJob());
                // The service count shown is the getH_num value, because it is set after the
                // getOrdernum value.
                doctorBean.setServiceNum(String.valueOf(item.getH_num()));
                // The star score is parsed only when present: for example, "4.5" gives 4.5f. A
                // non-numeric score would throw NumberFormatException, and a missing one leaves
                // the bean's default rating.
                if(item.getStarscore()!=null&&item.getStarscore().length()>0){
                    doctorBean.setRating(Float.parseFloat(item.getStarscore()));
                }
                doctors.add(doctorBean);
            }
            doctorAdapter.setDoctors(doctors);
            doctorAdapter.notifyDataSetChanged();
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreData(BaseData baseData) {

    }

    @Override
    public void sendLoadMoreRequest(ResponseCallback loadMoreCallback) {

    }

    @Override
    public void sendRefreshRequest(ResponseCallback refreshCallback) {

    }

    @Override
    public PullToRefreshView createRefreshView() {
        return null;
    }

    @Override
    public void bindViews() {
        // backLayout and moreLayout are assigned in initFields, so initFields has to run before
        // this method.
        backLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    @Override
    public void initFields() {
        initRecyclerView();
        titleView = (TextView)findViewById(R.id.tv_family_doctor_recommend_list_title);
        titleView.setText("家庭医生");
        avatarView = (ImageView)findViewById(R.id.iv_family_doctor_recommend_list_doc_photo);
        nameView = (TextView)findViewById(R.id.tv_family_doctor_recommend_list_doc_name);
        jobView = (TextView)findViewById(R.id.tv_family_doctor_recommend_list_doc_job);
        departmentView = (TextView)findViewById(R.id.tv_family_doctor_recommend_list_doc_department);
        hospitalLevelView = (TextView)findViewById(R.id.tv_family_doctor_recommend_list_doc_hospital_level);
        hospitalView = (TextView)findViewById(R.id.tv_family_doctor_recommend_list_doc_hospital);
        ratingBar = (RatingBar)findViewById(R.id.rb_family_doctor_recommend_list_doc_rate);
        hospitalLevelLayout = (RelativeLayout)findViewById(R.id.rl_family_doctor_recommend_list_doc_hospital_level);
        backLayout = (RelativeLayout)findViewById(R.id.rl_family_doctor_recommend_list_title_back);
        moreLayout = (RelativeLayout)findViewById(R.id.rl_family_doctor_recommend_list_title_more);
        emptyLayout = (RelativeLayout)findViewById(R.id.rl_family_doctor_recommend_list_hint);

        // Header fields depend on doctor, so handleIntent has to have run first. An empty name
        // leaves the layout's text unchanged, while an empty hospital level hides its whole row.
        if(doctor.getPhoto()!=null&&doctor.getPhoto().length()>0){
            ImageDisplayHelper.getInstance().displayDefault(doctor.getPhoto(),avatarView);
        }
        if(doctor.getName()!=null&&doctor.getName().length()>0){
            nameView.setText(doctor.getName());
        }
        if(doctor.getJob()!=null&&doctor.getJob().length()>0){
            jobView.setText(doctor.getJob());
        }else{
            jobView.setText("");
        }
        if(doctor.getDepartment()!=null&&doctor.getDepartment().length()>0){
            departmentView.setText(doctor.getDepartment());
        }else{
            departmentView.setText("");
        }
        if(doctor.getHospital_level()!=null&&doctor.getHospital_level().length()>0) {
            hospitalLevelView.setText(doctor.getHospital_level());
        }else{
            hospitalLevelLayout.setVisibility(View.GONE);
        }
        if(doctor.getHospital()!=null&&doctor.getHospital().length()>0) {
            hospitalView.setText(doctor.getHospital());
        }else{
            hospitalView.setText("");
        }
        float doctorRate = doctor.getRating();
        ratingBar.setRating(doctorRate);
    }

    @Override
    public String getPageName() {
        return "p_jtystjlist";
    }

    @Override
    public void onClick(View v) {
        // Only the back and more layouts use this listener. Back just finishes; more logs an
        // analytics event before opening the full list.
        if(v.getId() == R.id.rl_family_doctor_recommend_list_title_back) { //返回键
            finish();
        }else if(v.getId() == R.id.rl_family_doctor_recommend_list_title_more) { //更多
            AnalyticsHelper.trackEvent(this,"b_jtystjlist_more");
            // Passes the doctor's department ids as level_id_1 and level_id_2, which the list
            // screen uses to preselect its department tab.
            FamilyDoctorListActivity.startWithLevels(this,doctor.getDepartment_id_1(),doctor.getDepartment_id_2());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_doctor_recommend_list);
        initPage();
    }

    public static void start(Context context, DoctorBean doctor){
        // The doctor is passed as a Serializable extra under the key that handleIntent reads.
        Intent intent = new Intent();
        intent.setClass(context,FamilyDoctorRecommendListActivity.class);
        intent.putExtra("DoctorBean",doctor);
        context.startActivity(intent);
    }

    /**
     * Looks up all row views once per inflated row, so binding avoids repeated findViewById calls.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView photoView;
        public TextView serviceNumView;
        public TextView itemNameView;
        public TextView itemJobView;
        public TextView itemDepartmentView;
        public TextView itemHospitalLevelView;
        public RelativeLayout itemLayout;
        public TextView itemHospitalView;
        public TextView itemSubjectView;
        public RatingBar itemRatingBar;
        public DoctorViewHolder(View v) {
            super(v);
            itemView = v;
            photoView = (ImageView)v.findViewById(R.id.iv_item_doc_photo);
            serviceNumView = (TextView)v.findViewById(R.id.tv_item_doc_service_num);
            itemNameView = (TextView)v.findViewById(R.id.tv_item_doc_name);
            itemJobView = (TextView)v.findViewById(R.id.tv_item_doc_job);
            itemDepartmentView = (TextView)v.findViewById(R.id.tv_item_doc_department);
            itemHospitalLevelView = (TextView)v.findViewById(R.id.tv_item_doc_hospital_level);
            itemLayout = (RelativeLayout)v.findViewById(R.id.rl_item_doc_hospital_level);
            itemHospitalView = (TextView)v.findViewById(R.id.tv_item_doc_hospital);
            itemSubjectView = (TextView)v.findViewById(R.id.tv_item_doc_subject);
            itemRatingBar = (RatingBar)v.findViewById(R.id.rb_item_doc_rate);
        }
    }

    class DoctorListAdapter extends RecyclerView.Adapter<DoctorViewHolder> {
        final FamilyDoctorRecommendListActivity activity = FamilyDoctorRecommendListActivity.this;
        private List<DoctorBean> doctors = new ArrayList<>();

        @Override
        public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the RecyclerView.
            View v = View.inflate(FamilyDoctorRecommendListActivity.this, R.layout.doctor_list_item,null);
            return new DoctorViewHolder(v);
        }
        @Override
        public void onBindViewHolder(DoctorViewHolder holder, int position) {
            // Every field is written or cleared on each bind because holders are reused. Without
            // the else branches, a recycled row would keep the previous doctor's text, photo or
            // hospital level row.
            if(doctors.size()<=0){
                return;
            }
            DoctorBean doctor = doctors.get(position);
            if(doctor!=null){
                if(doctor.getPhoto()!=null&&doctor.getPhoto().length()>0){
                    ImageDisplayHelper.getInstance().displayDefault(doctor.getPhoto(),holder.photoView);
                }else{
                    holder.photoView.setImageResource(R.drawable.default_doctor);
                }
                holder.itemRatingBar.setRating(doctor.getRating());
                if(doctor.getName()!=null) {
                    holder.itemNameView.setText(doctor.getName());
                }else{
                    holder.itemNameView.setText("");
                }
                if(doctor.getServiceNum()!=null&&doctor.getServiceNum().length()>0){
                    holder.serviceNumView.setText(doctor.getServiceNum());
                }else{
                    holder.serviceNumView.setText("");
                }
                if(doctor.getJob()!=null&&doctor.getJob().length()>0){
                    holder.itemJobView.setText(doctor.getJob());
                }else{
                    holder.itemJobView.setText("");
                }
                if(doctor.getDepartment()!=null) {
                    holder.itemDepartmentView.setText(doctor.getDepartment());
                }else{
                    holder.itemDepartmentView.setText("");
                }
                // The hospital level row is hidden when the level is empty and made visible
                // otherwise, so a recycled row that was hidden shows it again.
                if(doctor.getHospital_level()!=null&&doctor.getHospital_level().length()>0) {
                    holder.itemHospitalLevelView.setText(doctor.getHospital_level());
                    holder.itemLayout.setVisibility(View.VISIBLE);
                }else{
                    holder.itemLayout.setVisibility(View.GONE);
                }
                if(doctor.getHospital()!=null) {
                    holder.itemHospitalView.setText(doctor.getHospital());
                }else{
                    holder.itemHospitalView.setText("");
                }
                if(doctor.getSubject()!=null) {
                    // The specialty is shown after the 擅长 label prefix; a null specialty clears
                    // the text.
                    holder.itemSubjectView.setText("擅长: "+doctor.getSubject());
                }else{
                    holder.itemSubjectView.setText("");
                }
                // Each bind creates a new click listener carrying the adapter and this row's
                // doctor.
                holder.itemView.setOnClickListener(new FamilyDoctorRecommendClickListener(this,doctor));
            }
        }

        @Override
        public int getItemCount() {
            return doctors.size();
        }

        /**
         * Copies the given items into the adapter's own list and redraws. Null or empty input
         * clears the list.
         */
        public void setDoctors(List<DoctorBean> docotrs){
            if(docotrs!=null&&docotrs.size()>0) {
                this.doctors.clear();
                this.doctors.addAll(docotrs);
                notifyDataSetChanged();
            }else {
                this.doctors.clear();
                notifyDataSetChanged();
            }
        }
    }
}
