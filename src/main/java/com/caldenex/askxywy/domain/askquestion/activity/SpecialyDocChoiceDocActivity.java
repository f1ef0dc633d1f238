/*
 * Lists recommended doctors for the two ids passed in, shown in groups of up to three, and stores
 * the chosen doctor in the shared RewardModel. onCreate reads its bundle and requests the list;
 * DoctorListCallback passes the response through parseDoctors and groupDoctorsByRank and shows the
 * first group. The change button cycles groups and the free option clears the selection, while
 * each selection writes price, doctor id and source into RewardModel. Submit branches on that
 * doctor id, uploads the pictures in both branches, and keeps the uploadTag key registered in
 * KeyedWaitManager until all uploads have answered.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.RecommendedDoctors1953Entity;
import com.caldenex.askxywy.model.entity.UploadImg1248Entity;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.KeyedWaitManager;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.widget.RoundRectDrawable;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择付费问诊医生的界面
 */
public class SpecialyDocChoiceDocActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.titleBar)
    TitleViewWithBack mTitleBar;

    @Bind(R.id.tvSubmit)
    View submitBtn;

    @Bind(R.id.iv_check_alipay)
    ImageView mIvCheckAlipay;
    @Bind(R.id.ll_free)
    LinearLayout mFreeLaout;
    @Bind(R.id.listDoctor)
    ListView mDocLV;
    DoctorAdapter adapter;
    @Bind(R.id.mTip)
    TextView mTip;
    @Bind(R.id.tipTv)
    TextView tipTv;

    /**
     * Found by hand in onCreate rather than bound; its clicks go to switchDoctorGroup.
     */
    private RelativeLayout payLayout;

    ResponseCallback listCallback;
    /**
     * Created on the first submit that has a doctor id and kept for later submits.
     */
    ResponseCallback payCallback;
    /**
     * Created alongside payCallback and passed to addPatientWithBirth as its response handler.
     */
    private ResponseCallback askCallback;

    @Bind(R.id.pull_refresh)
    PullToRefreshView mPullToRefresh;
    /**
     * subId and depaSid come from the intent bundle and are sent as depa_pid and depa_sid in the
     * doctor list request.
     */
    String subId;
    String depaSid;


    /**
     * Gives the phone, name, birthday and sex sent by addPatientWithBirth; it must be present for
     * a submit that has a doctor id.
     */
    AskQuestionPatientBean patient;

    /**
     * Registered in onCreate and on each submit, and released in onDestroy. It is removed once
     * every picture upload has answered, or at once when there are no pictures.
     */
    private final String uploadTag = "CONDITION_UPLOAD_PIC";

    //doctor list data
    private List<DoctorBean> doctors = new ArrayList<>();

    //已上传完成的图片数量
    private int uploadedCount = 0;
    //上传图片成功的 url
    List<String> uploadedUrls = new ArrayList<>();

    //当前显示的医生分组
    private int groupIndex = 0;

    //存储将医生列表按照分组的形式存储
    private List<List<DoctorBean>> doctorGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialsubjectactivity);

        // Must follow setContentView: binding looks the annotated views up in the content just
        // set, and each one is required, so binding earlier would fail.
        ButterKnife.bind(this);
        ((TextView)findViewById(R.id.tv_common)).setText("二级以上医院医生");
        ((TextView)findViewById(R.id.tv_recommend)).setText("系统为您分配医生");
        payLayout = (RelativeLayout) findViewById(R.id.btnTran);
        payLayout.setOnClickListener(this);
        mTitleBar.setRightBtnVisibility(View.GONE);
        mTitleBar.setTitleText("选择医生");
        mTitleBar.setTitleViewListener(new TitleBackListener(this));

        // Expects the "data" bundle built by start. getBundleExtra returns null without it, and
        // these lines then throw.
        subId = getIntent().getBundleExtra("data").getString("subid");
        depaSid = getIntent().getBundleExtra("data").getString("depa_sid");

        patient = (AskQuestionPatientBean) getIntent().getBundleExtra("data").getSerializable("key_patient");
        // The adapter copies the still empty doctors list, so refreshSelection below selects
        // nothing until DoctorListCallback supplies the first group.
        adapter = new DoctorAdapter(doctors);
        mDocLV.setAdapter(adapter);

        refreshSelection();

        mDocLV.setOnItemClickListener(new DocItemClickListener(this));


        submitBtn.setOnClickListener(this);
        mFreeLaout.setOnClickListener(this);
        mPullToRefresh.setOnRefreshListener(new DocListRefreshListener(this));
        // ORs in the strike-through flag so mTip's text is drawn crossed out while the paint's
        // other flags are kept.
        mTip.getPaint().setFlags(mTip.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mPullToRefresh.setEnabled(false);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("depa_pid", subId);
        params.put("depa_sid", depaSid);
        // Asks for the doctor list with the two ids; the answer arrives in DoctorListCallback,
        // which also dismisses loadingDialog if it is showing.
        ApiRequests.request(24, params, null, RecommendedDoctors1953Entity.class, new DoctorListCallback(), "");

        showDialog();
        KeyedWaitManager.getInstance().registerKey(uploadTag);
    }

    @Override
    public void onDestroy() {
        KeyedWaitManager.getInstance().releaseKey(uploadTag);
        super.onDestroy();
    }

    @Override
    public void setStatistical() {
        this.statistical = "p_askquestion_Selectdoc";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 提交问题
            case R.id.tvSubmit:
                AnalyticsHelper.trackEvent(this, "b_askquestion_Selectdoc_ask");
                // i is the 1-based position of the selected row across groups of three: groupIndex
                // 1 with row 2 selected gives 1*3+2+1 = 6 and logs b_payask_doctor_6. Positions
                // above 9, and 0 from group 0 with index -1, log no position event.
                int i = groupIndex * 3 + adapter.getSelectedIndex() + 1;
                if (i == 1) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_1");
                } else if (i == 2) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_2");
                } else if (i == 3) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_3");
                } else if (i == 4) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_4");
                } else if (i == 5) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_5");
                } else if (i == 6) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_6");
                } else if (i == 7) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_7");
                } else if (i == 8) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_8");
                } else if (i == 9) {
                    AnalyticsHelper.trackEvent(this, "b_payask_doctor_9");
                }
                showLoadingView();
                // Resets the tally before any upload is queued, since UploadPicCallback compares
                // the running count with the picture list size.
                uploadedCount = 0;
                uploadedUrls.clear();
                KeyedWaitManager.getInstance().registerKey(uploadTag);
                String doc_id = RewardModel.getInstance().getDoctorId();
                // An empty doctor id is what the free option writes into RewardModel, while
                // selectDoctor writes the chosen doctor's id.
                if (TextUtils.isEmpty(doc_id)) {
                    List<PhotoInfo> pictureList = RewardModel.getInstance().getPictureList();
                    if (pictureList != null && pictureList.size() > 0) {
                        // Each picture is sent in its own request under the key mypic with a fresh
                        // UploadPicCallback, so each answer is counted once.
                        for (PhotoInfo photoInfo : pictureList) {
                            UploadPicCallback callback = new UploadPicCallback();
                            Map<String, File> map = new HashMap<String, File>();
                            map.put("mypic", new File(photoInfo.getPhotoPath()));
                            XywyApiRequests.uploadImages(map, callback, "");
                        }
                    } else {
                        // With no pictures nothing will answer, so the key is removed at once
                        // instead of waiting on callbacks.
                        KeyedWaitManager.getInstance().removeKey(uploadTag);
                    }
                    // Started right after the uploads are queued, without waiting here for their
                    // callbacks.
                    new Thread(new StartRewardRunnable(SpecialyDocChoiceDocActivity.this)).start();
                }
                else {
                    AnalyticsHelper.trackEvent(this, "b_askquestion_ffwz_paypage");
                    if (payCallback == null) {
                        payCallback = new SpecialDocOrderResponseListener(this);
                    }
                    if (askCallback == null) {
                        askCallback = new UploadAfterOrderListener(this);
                    }

                    // Sends the patient's details with askCallback; patient comes from the intent,
                    // so a missing key_patient extra makes this line throw.
                    XywyApiRequests.addPatientWithBirth(patient.getPhone(),
                            patient.getName(),
                            patient.getBirthday(),
                            patient.getSex(),
                            askCallback, null);

                    // Pictures are uploaded the same way as in the other branch, with the same
                    // early key removal when there are none.
                    List<PhotoInfo> pictureList = RewardModel.getInstance().getPictureList();
                    if (pictureList != null && pictureList.size() > 0) {
                        for (PhotoInfo photoInfo : pictureList) {
                            UploadPicCallback callback = new UploadPicCallback();
                            Map<String, File> map = new HashMap<String, File>();
                            map.put("mypic", new File(photoInfo.getPhotoPath()));
                            XywyApiRequests.uploadImages(map, callback, "");
                        }
                    } else {
                        KeyedWaitManager.getInstance().removeKey(uploadTag);
                    }
                }
                break;
            case R.id.ll_free:
                AnalyticsHelper.trackEvent(this, "b_askquestion_Selectdoc_free");
                mIvCheckAlipay.setImageDrawable(getResources().getDrawable(R.drawable.select_pay));
                // Unmarks the current doctor row; the -1 also makes setSelectedIndex skip
                // resetting the free icon, which the line above has just set to selected.
                adapter.setSelectedIndex(-1);
                // RewardModel is reset to no doctor, a money of 0 and an empty source, which sends
                // the next submit down the empty doctor id branch.
                RewardModel.getInstance().setRewardMoney("0");
                RewardModel.getInstance().setDoctorId("");
                RewardModel.getInstance().setQues_from("");
                break;
            case R.id.btnTran:
                switchDoctorGroup();
                break;
        }
    }

    /**
     * 切换到下一组医生
     */
    private void switchDoctorGroup() {
        AnalyticsHelper.trackEvent(this, "b_payask_change_button");
        // With no groups yet, as before the list arrives, the view is left unchanged.
        int size = doctorGroups.size();
        if (size == 0) {
            return;
        }
        // Cycles through the groups: with 3 groups, index 2 wraps to 0.
        groupIndex = (groupIndex + 1) % size;
        // clearSelection unmarks the old row's bean before the list is replaced; the stored index
        // itself is kept, and setDoctors then redraws the rows.
        adapter.clearSelection();
        // doctors now refers to the shown group, so refreshSelection decides by the group's size.
        doctors = doctorGroups.get(groupIndex);
        adapter.setDoctors(doctorGroups.get(groupIndex));
        refreshSelection();
    }

    /**
     * Checks the doctors field: after the first load it holds every parsed doctor, after a switch
     * only the shown group. Three or more selects row 1, exactly one selects row 0, and two or
     * none selects nothing, leaving RewardModel unchanged; selectDoctor still ignores a row past
     * the adapter's count.
     */
    final void refreshSelection() {
        if (doctors.size() > 2) {
            //有至少3个医生时默认选中第二个
            selectDoctor(1);
        } else if (doctors.size() == 1) {
            selectDoctor(0);
        }
    }

    /**
     * Splits doctors into rank 1, 2 and 3 buckets, dropping any other rank, and appends groups to
     * doctorGroups without clearing it. Each group takes up to three doctors, one per slot, each
     * slot preferring a rank and falling back to the others. Example: ranks 1, 1, 2 give one group
     * holding the first rank 1, the rank 2, then the second rank 1.
     */
    private void groupDoctorsByRank(List<DoctorBean> doctors) {
        //按照医生rank进行分组
        List<DoctorBean> first = new ArrayList<>();
        List<DoctorBean> second = new ArrayList<>();
        List<DoctorBean> third = new ArrayList<>();

        if (doctors != null) {
            for (DoctorBean doctor : doctors) {
                if (doctor.getDoctor_rank() == 1) {
                    first.add(doctor);
                } else if (doctor.getDoctor_rank() == 2) {
                    second.add(doctor);
                } else if (doctor.getDoctor_rank() == 3) {
                    third.add(doctor);
                }
            }
        }

        //按照123123的方式插入数据到list中
        while (first.size() > 0 || second.size() > 0 || third.size() > 0) {
            // Every pass removes at least one doctor, since the loop runs only while a bucket is
            // non-empty and the first slot takes from any non-empty bucket, so the loop ends; only
            // the last group can hold fewer than three.
            List<DoctorBean> group = new ArrayList<>();

            // First slot: rank 1, else 2, else 3.
            if (first.size() > 0) {
                DoctorBean temp = first.get(0);
                group.add(temp);
                first.remove(temp);
            } else if (second.size() > 0) {
                DoctorBean temp = second.get(0);
                group.add(temp);
                second.remove(temp);
            } else if (third.size() > 0) {
                DoctorBean temp = third.get(0);
                group.add(temp);
                third.remove(temp);
            }

            // Second slot: rank 2, else 1, else 3.
            if (second.size() > 0) {
                DoctorBean temp = second.get(0);
                group.add(temp);
                second.remove(temp);
            } else if (first.size() > 0) {
                DoctorBean temp = first.get(0);
                group.add(temp);
                first.remove(temp);
            } else if (third.size() > 0) {
                DoctorBean temp = third.get(0);
                group.add(temp);
                third.remove(temp);

            }

            // Third slot: rank 3, else 2, else 1, so a full mix yields the order 1, 2, 3.
            if (third.size() > 0) {
                DoctorBean temp = third.get(0);
                group.add(temp);
                third.remove(temp);
            } else if (second.size() > 0) {
                DoctorBean temp = second.get(0);
                group.add(temp);
                second.remove(temp);
            } else if (first.size() > 0) {
                DoctorBean temp = first.get(0);
                group.add(temp);
                first.remove(temp);

            }
            doctorGroups.add(group);
        }
    }

    /**
     * Positions at or past the adapter's count are ignored. Otherwise the row is marked and its
     * price, doctor id and the source pay_ques are written to RewardModel as strings, which is
     * what submit later reads.
     */
    final void selectDoctor(int position) {
        if (position < adapter.getCount()) {
            adapter.setSelectedIndex(position);
            DoctorBean bean = adapter.getItem(position);
            RewardModel.getInstance().setRewardMoney(bean.getPrice()+ "");
            RewardModel.getInstance().setDoctorId(bean.getDoctor_id() + "");
            RewardModel.getInstance().setQues_from("pay_ques");
        }
    }

    /**
     * Appends one DoctorBean per list entry to the doctors field, then groups the whole field and
     * returns the first group, or a new empty list when nothing was grouped. An empty or null list
     * adds nothing, but the entity's data is read without a null check, so the response must carry
     * it.
     */
    final List<DoctorBean> parseDoctors(RecommendedDoctors1953Entity entity1953) {
        List<RecommendedDoctors1953Entity.DataBean.ListBean> list = entity1953.getData().getList();
        if (list != null && list.size() > 0) {
            for (RecommendedDoctors1953Entity.DataBean.ListBean org : list) {
                DoctorBean doctorBean = new DoctorBean();
                doctorBean.setName(org.getName());
                doctorBean.setHospital(org.getHsptName());
                doctorBean.setDoctor_id(String.valueOf(org.getDid()));
                doctorBean.setPhoto(org.getPhoto());
                doctorBean.setPrice(org.getAsk_amount());
                doctorBean.setSubject(org.getGood_at());
                doctorBean.setHospital_level(org.getHsptRage());
                doctorBean.setDepartment(org.getDepaPname());
                doctorBean.setJob(org.getJobTitleName());
                doctorBean.setServiceNum(org.getBuy_nums());
                // The rank copied here decides the doctor's bucket in groupDoctorsByRank.
                doctorBean.setDoctor_rank(org.getDoctor_rank());
                doctors.add(doctorBean);
            }
        }
        groupDoctorsByRank(doctors);
        if (doctorGroups.isEmpty()) {
            return new ArrayList<>();
        }
        return doctorGroups.get(0);
    }

    /**
     * Handles the doctor list answer: the loading dialog is closed whatever the result, a valid
     * response fills the adapter with the first group and then selects through refreshSelection,
     * and tipTv shows only when rows exist. A failed response only shows its message, when
     * non-empty, as a toast.
     */
    public class DoctorListCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData response) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (RequestBuilder.checkResponse(SpecialyDocChoiceDocActivity.this, response, true)) {
                RecommendedDoctors1953Entity entity1953 = (RecommendedDoctors1953Entity) response.getData();
                adapter.setDoctors(parseDoctors(entity1953));
                refreshSelection();
                if (adapter.getCount() > 0) {
                    tipTv.setVisibility(View.VISIBLE);
                } else {
                    tipTv.setVisibility(View.GONE);
                }
            } else {
                String msg = response.getMsg();
                if (msg != null && msg.length() > 0) {
                    IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
                }
            }
        }
    }

    /**
     * Counts every upload answer, success or failure; only successes that carry data add a url to
     * uploadedUrls. When the count reaches the picture list size the key is removed. Example:
     * three pictures with one failed upload remove the key on the third answer, with two urls
     * collected.
     */
    public class UploadPicCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData response) {
            if (RequestBuilder.checkResponse(SpecialyDocChoiceDocActivity.this, response, true)) {
                UploadImg1248Entity entity = (UploadImg1248Entity) response.getData();
                if (entity != null && entity.getData() != null) {
                    String url = entity.getData().getUrl();
                    uploadedUrls.add(url);
                }
            } else {
                String msg = response.getMsg();
                if (msg != null && msg.length() > 0) {
                    IconToastUtils.showShortToast(XywyApp.getAppContext(), msg);
                }
            }

            uploadedCount++;
            // The size is read from RewardModel at each answer rather than stored at submit time.
            if (uploadedCount >= RewardModel.getInstance().getPictureList().size()) {
                KeyedWaitManager.getInstance().removeKey(uploadTag);
            }
        }
    }

    /**
     * Shows its own copy of a doctor list; the DoctorBean objects are shared, so the isselected
     * flags set here stay on the beans held in doctors and doctorGroups.
     */
    public class DoctorAdapter extends BaseAdapter {
        private ArrayList<DoctorBean> items = new ArrayList<DoctorBean>();
        /**
         * -1 means nothing has been selected yet; only setSelectedIndex with a non-negative value
         * changes it.
         */
        private int selectedIndex = -1;

        public DoctorAdapter(List<DoctorBean> doctors) {
            this.items.clear();
            this.items.addAll(doctors);
        }

        public void setDoctors(List<DoctorBean> doctors) {
            this.items.clear();
            this.items.addAll(doctors);
            notifyDataSetChanged();
        }

        /**
         * With selectedIndex -1, or an index past the list, ArrayList.get throws
         * IndexOutOfBoundsException.
         */
        public DoctorBean getSelectedItem() {
            return this.items.get(selectedIndex);
        }

        public int getSelectedIndex() {
            return this.selectedIndex;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public DoctorBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no view to reuse; its background drawable
            // and ViewHolder are built once and kept in the tag, and reused rows take the holder
            // from the tag.
            if (convertView == null) {
                convertView = View.inflate(SpecialyDocChoiceDocActivity.this, R.layout.item_search_doctor, null);
                RoundRectDrawable drawable = new RoundRectDrawable(convertView);
                drawable.setStrokeColor("#eeeeee");
                drawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
                drawable.setFillColor("#fafafa");
                convertView.setBackground(drawable);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DoctorBean doctorBean = getItem(position);
            if (!TextUtils.isEmpty(doctorBean.getPhoto())) {
                ImageDisplayHelper.getInstance().displayDefault(
                        doctorBean.getPhoto(), holder.head);
            } else {
                holder.head.setImageResource(R.drawable.default_doc_90);
            }
            holder.mName.setText(doctorBean.getName());
            holder.mTitle.setText(doctorBean.getJob());
            holder.mHospitalName.setText(doctorBean.getHospital());
            holder.mDepartName.setText(doctorBean.getDepartment());
            holder.mGoodAt.setText("擅长：" + doctorBean.getSubject());
            // The hospital level shows only when it equals 三级甲等; empty, null or any other value
            // hides mHosLevel.
            if (!TextUtils.isEmpty(doctorBean.getHospital_level())
                    && !doctorBean.getHospital_level().equals("无")
                    && "三级甲等".equals(doctorBean.getHospital_level())) {
                holder.mHosLevel.setText(doctorBean.getHospital_level());
                holder.mHosLevel.setVisibility(View.VISIBLE);
            } else {
                holder.mHosLevel.setVisibility(View.GONE);
            }
            holder.mNowPrice.setText(doctorBean.getPrice() + "");
            // The check icon follows the bean's isselected flag, which setSelectedIndex and
            // clearSelection maintain.
            if (doctorBean.getIsselected()) {
                holder.checkImg.setImageDrawable(getResources().getDrawable(R.drawable.select_pay));
            } else {
                holder.checkImg.setImageDrawable(getResources().getDrawable(R.drawable.select_none_pay));
            }
            // Any job containing 主任 shows mDocLevel; getJob must not be null here.
            if (doctorBean.getJob().contains("主任")
                    || doctorBean.getJob().contains("副主任")) {
                holder.mDocLevel.setVisibility(View.VISIBLE);
            } else {
                holder.mDocLevel.setVisibility(View.GONE);
            }
            holder.mShopCount.setText("已购买" + doctorBean.getServiceNum() + "次");
            if (doctorBean.isStar()) {
                holder.mMingxing.setVisibility(View.VISIBLE);
            } else {
                holder.mMingxing.setVisibility(View.GONE);
            }
            // A null score or "0" hides the score block.
            if (doctorBean.getScore() == null
                    || "0".equals(doctorBean.getScore())) {
                holder.mScoreLayout.setVisibility(View.GONE);
            } else {
                holder.mScoreLayout.setVisibility(View.VISIBLE);
                holder.mScore.setText(doctorBean.getScore());
            }
            // The level badges get a new outlined drawable on every call, including reused rows.
            RoundRectDrawable drawable = new RoundRectDrawable(holder.mDocLevel);
            drawable.setStrokeColor("#ff9900");
            drawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
            holder.mDocLevel.setBackground(drawable);

            RoundRectDrawable hosLevelDrawable = new RoundRectDrawable(holder.mHosLevel);
            hosLevelDrawable.setStrokeColor("#ff9900");
            hosLevelDrawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
            holder.mHosLevel.setBackground(hosLevelDrawable);

            convertView.invalidate();
            return convertView;
        }

        /**
         * With -1 only the currently marked bean is unmarked and the stored index stays as it was.
         * Any other value unmarks the old bean, stores the new index, marks it when in range and
         * shows the free icon as unselected, so 1 then 2 leaves only row 2 marked. Both cases
         * redraw the list.
         */
        public void setSelectedIndex(int selectedIndex) {
            if (selectedIndex == -1) {
                if (this.selectedIndex != -1 && this.selectedIndex < items.size()) {
                    items.get(this.selectedIndex).setIsselected(false);
                }
            } else {
                mIvCheckAlipay.setImageDrawable(getResources().getDrawable(R.drawable.select_none_pay));
                if (this.selectedIndex != -1 && this.selectedIndex < items.size()) {
                    items.get(this.selectedIndex).setIsselected(false);
                }
                this.selectedIndex = selectedIndex;
                if (this.selectedIndex < items.size()) {
                    items.get(this.selectedIndex).setIsselected(true);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * 取消医生选择
         */
        public void clearSelection() {
            // Only unmarks the bean; the index is kept and the list is not redrawn here, so
            // callers follow with setDoctors or setSelectedIndex.
            if (this.selectedIndex != -1 && this.selectedIndex < items.size()) {
                items.get(this.selectedIndex).setIsselected(false);
            }
        }
    }

    /**
     * Builds the data bundle under the subid, depa_sid and key_patient keys that onCreate reads,
     * and starts the activity from mContext.
     */
    public static void start(Activity mContext, AskQuestionPatientBean patient, String subid, String depa_sid) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("subid", subid);
        bundle.putString("depa_sid", depa_sid);
        bundle.putSerializable("key_patient", patient);

        intent.putExtra("data", bundle);
        intent.setClass(mContext, SpecialyDocChoiceDocActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Holds one row's views, filled through ButterKnife when getView inflates a row and kept in
     * the row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTitle;
        @Bind(R.id.user_name)
        TextView mName;

        @Bind(R.id.hos_level)
        TextView mHosLevel;
        @Bind(R.id.doc_level)
        TextView mDocLevel;

        @Bind(R.id.hospital_name)
        TextView mHospitalName;
        @Bind(R.id.depart_name)
        TextView mDepartName;
        @Bind(R.id.goodAt)
        TextView mGoodAt;

        @Bind(R.id.nowPrice)
        TextView mNowPrice;
        @Bind(R.id.shopCount)
        TextView mShopCount;
        @Bind(R.id.check_img)
        ImageView checkImg;

        @Bind(R.id.icon_pic)
        ImageView head;
        @Bind(R.id.ic_mingxing)
        ImageView mMingxing;

        @Bind(R.id.uplabs_score)
        TextView mScore;
        @Bind(R.id.score_layout)
        LinearLayout mScoreLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
