/*
 * Shows one doctor, passed in through the intent, at the top of the screen and lists recommended
 * phone doctors below it in a RecyclerView. handleIntent takes the DoctorBean extra, initFields
 * fills the header from it, and bindViews wires the back and more buttons. sendInitRequest asks
 * XywyApiRequests for recommendations by that doctor's id. onRefreshData maps each returned
 * DataBean into a DoctorBean for DoctorListAdapter. The load-more and pull-to-refresh hooks send
 * nothing, and tapping a row goes through DoctorRecommendClickListener.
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
import com.caldenex.askxywy.model.entity.RecommendPhoneDoctorEntity;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class PhoneDoctorRecommendListActivity extends BaseActivityV1 implements View.OnClickListener {

    private ImageView doctorPhoto;
    private TextView nameText, jobText, hospitalLevelText, departmentText, hospitalText;
    private RatingBar ratingBar;
    private RelativeLayout backLayout, moreLayout, emptyLayout;
    private RecyclerView recyclerView;
    private DoctorListAdapter adapter;
    private RelativeLayout hospitalLevelLayout;

    /**
     * Starts as an empty DoctorBean so the header and request code can call getters even without
     * an intent extra; handleIntent replaces it only when the extra is present.
     */
    private DoctorBean doctor = new DoctorBean();

    /**
     * Sets up the list with a vertical LinearLayoutManager and an empty DoctorListAdapter;
     * initFields calls this first, so adapter is non-null once initFields has run.
     */
    private void initRecyclerView() {

        recyclerView = (RecyclerView) findViewById(R.id.lv_doctor);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoctorListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Dialog createLoadingDialog() {
        return DialogFactory.createFullScreenDialog(this);
    }

    /**
     * Any failed request reveals the empty-state layout; no message or retry is offered here.
     */
    @Override
    public void onRequestError(final BaseData data) {
        emptyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Relies on initFields having already looked up backLayout and moreLayout; if this ran
     * earlier, those fields would still be null.
     */
    @Override
    public void bindViews() {
        backLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * Fills the header from doctor, which handleIntent must already have set. Empty text fields
     * are blanked, but a missing hospital level hides its whole container instead. A missing photo
     * or name leaves the layout's default in place.
     */
    @Override
    public void initFields() {
        initRecyclerView();
        doctorPhoto = (ImageView) findViewById(R.id.doctor_photo);
        nameText = (TextView) findViewById(R.id.doctor_name);
        jobText = (TextView) findViewById(R.id.doctor_job);
        departmentText = (TextView) findViewById(R.id.doctor_department);
        hospitalLevelText = (TextView) findViewById(R.id.doctor_hospital_level);
        hospitalText = (TextView) findViewById(R.id.doctor_hospital);
        ratingBar = (RatingBar) findViewById(R.id.doctor_rating);
        hospitalLevelLayout = (RelativeLayout) findViewById(R.id.doctor_hospital_level_container);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_more);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);

        if (doctor.getPhoto() != null && doctor.getPhoto().length() > 0) {
            ImageDisplayHelper.getInstance().displayDefault(doctor.getPhoto(), doctorPhoto);
        }
        if (doctor.getName() != null && doctor.getName().length() > 0) {
            nameText.setText(doctor.getName());
        }
        if (doctor.getJob() != null && doctor.getJob().length() > 0) {
            jobText.setText(doctor.getJob());
        } else {
            jobText.setText("");
        }
        if (doctor.getDepartment() != null && doctor.getDepartment().length() > 0) {
            departmentText.setText(doctor.getDepartment());
        } else {
            departmentText.setText("");
        }
        if (doctor.getHospital_level() != null && doctor.getHospital_level().length() > 0) {
            hospitalLevelText.setText(doctor.getHospital_level());
        } else {
            hospitalLevelLayout.setVisibility(View.GONE);
        }
        if (doctor.getHospital() != null && doctor.getHospital().length() > 0) {
            hospitalText.setText(doctor.getHospital());
        } else {
            hospitalText.setText("");
        }
        // the rating bar shows half of the doctor's rating
        float rating = doctor.getRating() / 2.0f;
        // For example, a stored rating of 9.0 shows as 4.5; the list rows below set their rating
        // undivided.
        ratingBar.setRating(rating);
    }


    /**
     * Back closes this screen; more logs b_dhystjlist_more and opens PhoneDocListActivity with the
     * header doctor's two department ids.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.rl_back) {
            this.finish();
        } else if (v.getId() == R.id.rl_more) {
            AnalyticsHelper.trackEvent(this, "b_dhystjlist_more");
            PhoneDocListActivity.startByLevels(this, doctor.getDepartment_id_1(), doctor.getDepartment_id_2());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_doctor_recommend_list);
        initPage();
    }

    /**
     * Launch helper: the bean travels as an extra under the key DoctorBean, the same key
     * handleIntent reads back with getSerializableExtra.
     */
    public static void start(Context context, DoctorBean doctor) {
        Intent intent = new Intent();
        intent.setClass(context, PhoneDoctorRecommendListActivity.class);
        intent.putExtra("DoctorBean", doctor);
        context.startActivity(intent);
    }

    /**
     * Converts each recommendation into a DoctorBean, copying its id, title, expert id and display
     * fields, then hands the whole list to the adapter. An empty result shows the empty layout
     * instead.
     */
    @Override
    public void onRefreshData(BaseData mData) {
        RecommendPhoneDoctorEntity recommendDoctorEntity = (RecommendPhoneDoctorEntity) mData.getData();

        List<RecommendPhoneDoctorEntity.DataBean> recommendDoctors = recommendDoctorEntity.getData();

        if (recommendDoctors.size() > 0) {
            List<DoctorBean> doctors = new ArrayList<DoctorBean>();
            for (RecommendPhoneDoctorEntity.DataBean sencondDoctor : recommendDoctors) {
                DoctorBean doctor = new DoctorBean();
                doctor.setPhoto(sencondDoctor.getPhoto());
                doctor.setName(sencondDoctor.getName());
                doctor.setHospital(sencondDoctor.getHospital());
                doctor.setDepartment(sencondDoctor.getDepart());
                doctor.setHospital_level(sencondDoctor.getLevel());
                doctor.setServiceNum(sencondDoctor.getHelp_num());
                doctor.setSubject(sencondDoctor.getGoodat());

                doctor.setDoctor_id(sencondDoctor.getId());
                doctor.setJob(sencondDoctor.getTitle());

                doctor.setExpert_id(sencondDoctor.getExpert_id());

                // Evaluation is parsed only when non-empty, so "4.5" becomes rating 4.5 and a
                // blank one keeps the bean's default. A non-numeric value would throw
                // NumberFormatException out of this callback.
                if (sencondDoctor.getEvaluation() != null && sencondDoctor.getEvaluation().length() > 0) {
                    doctor.setRating(Float.parseFloat(sencondDoctor.getEvaluation()));
                }
                doctors.add(doctor);
            }
            // setDoctors copies the entries into the adapter's own list, so this local list is not
            // kept by the adapter.
            adapter.setDoctors(doctors);
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the empty default doctor when the intent has no DoctorBean extra, so later getters run
     * on a bean rather than on null.
     */
    @Override
    public void handleIntent(Intent intent) {
        DoctorBean intentDoctor = (DoctorBean) intent.getSerializableExtra("DoctorBean");

        if (intentDoctor != null) {
            doctor = intentDoctor;
        }
    }

    /**
     * Asks for recommendations by the shown doctor's id and sends an empty id when the doctor has
     * none; the third argument is always empty here.
     */
    @Override
    public void sendInitRequest(ResponseCallback mCallback) {

        if (doctor.getDoctor_id() != null && doctor.getDoctor_id().length() > 0) {
            XywyApiRequests.getRecommendPhoneDoctors(doctor.getDoctor_id(), mCallback, "");
        } else {
            XywyApiRequests.getRecommendPhoneDoctors("", mCallback, "");
        }
    }

    @Override
    public void onInitData(BaseData mData) {
    }

    /**
     * Returning null here and from createRefreshView supplies no footer or pull-to-refresh view;
     * together with the empty send hooks, this screen requests no further pages itself.
     */
    @Override
    public LoadMoreFooterAdapter createEmptyView() {
        return null;
    }

    @Override
    public void onLoadMoreData(BaseData mData) {

    }

    @Override
    public void sendLoadMoreRequest(ResponseCallback mCallback) {
    }

    @Override
    public void sendRefreshRequest(ResponseCallback mCallback) {

    }

    @Override
    public PullToRefreshView createRefreshView() {
        return null;
    }


    /**
     * RecyclerView adapter over its own list of DoctorBeans. Rows inflate item_doctor_phone_list,
     * and each row's click goes to DoctorRecommendClickListener with that row's position.
     */
    class DoctorListAdapter extends RecyclerView.Adapter<DoctorViewHolder> {
        final PhoneDoctorRecommendListActivity activity = PhoneDoctorRecommendListActivity.this;

        /**
         * Changed only through setDoctors; getItemCount reads its size.
         */
        List<DoctorBean> doctors = new ArrayList<DoctorBean>();

        @Override
        public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = View.inflate(PhoneDoctorRecommendListActivity.this, R.layout.item_doctor_phone_list, null);
            return new DoctorViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(DoctorViewHolder holder, int position) {

            DoctorBean doctorBean = null;
            if (doctors.size() > 0) {
                doctorBean = doctors.get(position);
            }

            if (doctorBean != null) {
                if (doctorBean.getPhoto() != null && doctorBean.getPhoto().length() > 0) {
                    ImageDisplayHelper.getInstance().displayDefault(doctorBean.getPhoto(), holder.photoImage);
                }
                // The rating is set as stored here, unlike the halved header rating.
                holder.ratingBar.setRating(doctorBean.getRating());
                if (doctorBean.getName() != null) {
                    holder.nameText.setText(doctorBean.getName());
                } else {
                    holder.nameText.setText("");
                }
                if (doctorBean.getServiceNum() != null && doctorBean.getServiceNum().length() > 0) {
                    holder.serviceNumText.setText(doctorBean.getServiceNum());
                } else {
                    holder.serviceNumText.setText("");
                }
                if (doctorBean.getJob() != null && doctorBean.getJob().length() > 0) {
                    holder.jobText.setText(doctorBean.getJob());
                } else {
                    holder.jobText.setText("");
                }
                if (doctorBean.getDepartment() != null) {
                    holder.departmentText.setText(doctorBean.getDepartment());
                } else {
                    holder.departmentText.setText("");
                }
                if (doctorBean.getHospital_level() != null && doctorBean.getHospital_level().length() > 0) {
                    holder.hospitalLevelText.setText(doctorBean.getHospital_level());
                    holder.containerLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.containerLayout.setVisibility(View.GONE);
                }
                if (doctorBean.getHospital() != null) {
                    holder.hospitalText.setText(doctorBean.getHospital());
                } else {
                    holder.hospitalText.setText("");
                }
                if (doctorBean.getSubject() != null) {
                    // The subject is shown after a fixed label and is blanked when null.
                    holder.subjectText.setText("擅长: " + doctorBean.getSubject());
                } else {
                    holder.subjectText.setText("");
                }
                // A new listener is made on each bind and captures this adapter and the position
                // being bound.
                holder.rootView.setOnClickListener(new DoctorRecommendClickListener(this, position));
            }
        }

        @Override
        public int getItemCount() {
            return doctors.size();
        }

        /**
         * Replaces the contents rather than appending. A null or empty argument simply clears the
         * rows, and both branches end with a full redraw.
         */
        public void setDoctors(List<DoctorBean> doctors) {

            if (doctors != null && doctors.size() > 0) {
                this.doctors.clear();
                this.doctors.addAll(doctors);
                notifyDataSetChanged();
            } else {
                this.doctors.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up every row view once, when the holder is created, so onBindViewHolder only sets
     * values; rootView is the whole row and receives the click listener.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder  {

        public View rootView;
        public ImageView photoImage;
        public TextView nameText, jobText, hospitalLevelText, departmentText, hospitalText, subjectText, serviceNumText;
        public RatingBar ratingBar;
        public RelativeLayout containerLayout;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.photoImage = (ImageView) itemView.findViewById(R.id.doctor_pic);
            this.serviceNumText = (TextView) itemView.findViewById(R.id.service_num);
            this.nameText = (TextView) itemView.findViewById(R.id.item_doctor_name);
            this.jobText = (TextView) itemView.findViewById(R.id.item_doctor_job);
            this.departmentText = (TextView) itemView.findViewById(R.id.item_doctor_department);
            this.hospitalLevelText = (TextView) itemView.findViewById(R.id.item_doctor_hospital_level);
            this.containerLayout = (RelativeLayout) itemView.findViewById(R.id.item_doctor_hospital_level_container);
            this.hospitalText = (TextView) itemView.findViewById(R.id.item_doctor_hospital);
            this.subjectText = (TextView) itemView.findViewById(R.id.tv_subject);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
        }
    }

    @Override
    public String getPageName() {
        // Fixed page identifier this activity reports through getPageName.
        return "p_dhystjlist";
    }
}
