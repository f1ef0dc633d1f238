/*
 * Shows the doctors a question can be moved to, lets the user pick one and sends the change.
 * onCreate reads the question id and current doctor id from the intent, attaches an adapter over
 * the still-empty mDoctors and requests the list; ChangeDoctorListResponse converts the reply with
 * parseDoctors, gives the rows to DoctorListAdapter and picks a default doctor. selectDoctor marks
 * a row in the adapter and records its price and id in the RewardModel instance and in mDoctorId,
 * which the submit button sends together with mQid through changeDoctor.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nis.captcha.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.ChangeDoctorList1705Entity;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换医生
 */
public class ChangeDoctorList extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.lv_change_doc_list)
    ListView mDocLV;
    private DoctorListAdapter mDoctorAdapter;
    /**
     * Receives the parsed doctors: parseDoctors appends to this list and returns it, and
     * selectDefaultDoctor counts this list rather than the adapter's copy.
     */
    private List<DoctorBean> mDoctors = new ArrayList<DoctorBean>();
    @Bind(R.id.ask_title_bar)
    TitleViewWithBack mTitleBar;
    @Bind(R.id.change_doc_submit) View submitBtn;

    /**
     * Question id from the "qid" extra; it is sent with both the list request and the change
     * request.
     */
    String mQid;
    private TextView mEmptyTip;
    /**
     * Starts as the "did" extra and is replaced on each selectDoctor call; onClick sends whatever
     * it holds at that moment.
     */
    private String mDoctorId;

    public class ChangeDoctorListResponse implements ResponseCallback {

        @Override
        public void onResponse(BaseData response) {
            // Closes the loading dialog only if one is showing, on both the failure and the
            // success path.
            if ((loadingDialog != null) && (loadingDialog.isShowing())) {
                loadingDialog.dismiss();
            }
            // On a failed check, a non-empty message from the reply is toasted and the list is
            // left as it was.
            if (!RequestBuilder.checkResponse(ChangeDoctorList.this, response, true)) {
                String error = response.getMsg();
                if ((error != null) && (error.length() > 0)) {
                    IconToastUtils.showShortToast(ChangeDoctorList.this, error);
                }
            } else {
                ChangeDoctorList1705Entity entity = (ChangeDoctorList1705Entity) response.getData();
                List<DoctorBean> doctors = parseDoctors(entity);
                // A null or empty result shows the empty tip instead of filling the adapter; this
                // is the only place in the class that changes the tip's visibility.
                if ((doctors != null) && (doctors.size() > 0)) {
                    mDoctorAdapter.setItems(doctors);
                    // Runs again here because the call in onCreate ran while mDoctors was still
                    // empty and so selected nothing.
                    selectDefaultDoctor();
                } else {
                    mEmptyTip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 解析医生列表数据
     */
    private List<DoctorBean> parseDoctors(ChangeDoctorList1705Entity doctors) {

        // Each DataBean becomes a DoctorBean, with did and ask_amount turned into text through
        // String.valueOf; a null or empty data list adds nothing.
        List<ChangeDoctorList1705Entity.DataBean> data = doctors.getData();
        if (data != null && data.size() > 0) {
            for (ChangeDoctorList1705Entity.DataBean datum : data) {
                DoctorBean doctor = new DoctorBean();
                doctor.setName(datum.getName());
                doctor.setHospital(datum.getHsptName());
                doctor.setDoctor_id(String.valueOf(datum.getDid()));
                doctor.setPhoto(datum.getPhoto());
                doctor.setPrice(String.valueOf(datum.getAsk_amount()));
                doctor.setSubject(datum.getGood_at());
                doctor.setHospital_level(datum.getHsptRage());
                doctor.setDepartment(datum.getDepaPname());
                doctor.setJob(datum.getJobTitleName());
                doctor.setServiceNum(datum.getBuy_nums());
                mDoctors.add(doctor);
            }
        }
        // The returned list is mDoctors itself, which the adapter then copies in setItems.
        return mDoctors;
    }


    public class DoctorListAdapter extends BaseAdapter {

        /**
         * The adapter keeps its own copy of the rows, so changes to the caller's list do not show
         * until setItems is called again.
         */
        private ArrayList<DoctorBean> mItems = new ArrayList<DoctorBean>();

        /**
         * Index of the row marked selected, or -1 while none has been marked; setItems does not
         * reset it.
         */
        private int mSelectedPosition = -1;

        public DoctorListAdapter(List<DoctorBean> doctors) {
            mItems.clear();
            mItems.addAll(doctors);
        }

        /**
         * Replaces all rows with a copy of items and redraws the list.
         */
        public void setItems(List<DoctorBean> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public DoctorBean getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's position serves as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, so views are looked up
            // only when a row is first inflated; each field below is therefore set on every call,
            // otherwise it would keep the previous doctor's value.
            if (convertView == null) {
                convertView = View.inflate(ChangeDoctorList.this, R.layout.item_change_doctor, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DoctorBean doctorBean = getItem(position);
            holder.mName.setText(doctorBean.getName());
            holder.mTitle.setText(doctorBean.getJob());
            holder.mHospitalName.setText(doctorBean.getHospital());
            holder.mDepartName.setText(doctorBean.getDepartment());
            holder.mGoodAt.setText(doctorBean.getSubject());
            // The hospital-level badge shows only when the level equals "三级甲等"; an empty level,
            // "无" and any other value hide it.
            if (TextUtils.isEmpty(doctorBean.getHospital_level()) || doctorBean.getHospital_level().equals("无")) {
                holder.mHosLevel.setVisibility(View.GONE);
            } else {
                if ("三级甲等".equals(doctorBean.getHospital_level())) {
                    holder.mHosLevel.setText(doctorBean.getHospital_level());
                    holder.mHosLevel.setVisibility(View.VISIBLE);
                } else {
                    holder.mHosLevel.setVisibility(View.GONE);
                }
            }
            // Concatenating with "" turns the price, and below it the service count, into text for
            // setText.
            holder.mNowPrice.setText("" + doctorBean.getPrice());
            // The check icon follows the bean's selected flag, which setSelectedPosition sets and
            // clears.
            if (doctorBean.getIsselected()) {
                holder.checkImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_doctor_checked));
            } else {
                holder.checkImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_doctor_unchecked));
            }
            // The doctor-level view shows whenever the job text contains "主任", which also covers
            // any title containing "副主任"; any other title hides it.
            if (doctorBean.getJob().contains("主任") || doctorBean.getJob().contains("副主任")) {
                holder.mDocLevel.setVisibility(View.VISIBLE);
            } else {
                holder.mDocLevel.setVisibility(View.GONE);
            }
            holder.mShopCount.setText("" + doctorBean.getServiceNum());
            String photo = doctorBean.getPhoto();
            // An empty photo shows the loader's placeholder, so a reused row drops the previous
            // doctor's photo.
            ImageDisplayHelper.getInstance().displayDefault(photo, holder.head);
            return convertView;
        }

        /**
         * Moves the selection mark: the old row's flag is cleared and, for any pos other than -1,
         * pos becomes the selected row. For example, with row 1 selected, setSelectedPosition(3)
         * clears row 1, marks row 3 and redraws the list.
         */
        public void setSelectedPosition(int pos) {
            // Passing -1 only clears the current row's flag; mSelectedPosition itself is not
            // changed on this path.
            if (pos == -1) {
                if (mSelectedPosition != -1) {
                    mItems.get(mSelectedPosition).setIsselected(false);
                }
            } else {
                if (mSelectedPosition != -1) {
                    mItems.get(mSelectedPosition).setIsselected(false);
                }
                mSelectedPosition = pos;
                // pos must be a valid index into mItems, or get throws.
                mItems.get(mSelectedPosition).setIsselected(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one row's views; the constructor binds them from the inflated row, and getView keeps
     * the holder in the row's tag for reuse.
     */
    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.tv_hospital_level)
        TextView mHosLevel;
        @Bind(R.id.tv_hospital_level_doc_dialog)
        TextView mDocLevel;
        @Bind(R.id.tv_hospital_name)
        TextView mHospitalName;
        @Bind(R.id.tv_depart_name)
        TextView mDepartName;
        @Bind(R.id.tv_goodat)
        TextView mGoodAt;
        @Bind(R.id.tv_now_price)
        TextView mNowPrice;
        @Bind(R.id.price)
        TextView mPrice;
        @Bind(R.id.tv_shop_count)
        TextView mShopCount;
        @Bind(R.id.img_is_selected)
        ImageView checkImg;
        @Bind(R.id.img_head)
        ImageView head;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选中某个item
     *
     * @param position
     */
    final void selectDoctor(int position) {
        // The adapter is updated first and the chosen bean is then read back from it, so position
        // indexes the adapter's rows.
        mDoctorAdapter.setSelectedPosition(position);
        DoctorBean item = mDoctorAdapter.getItem(position);
        // The chosen price and id, with the source "pay_ques", are kept in the shared RewardModel
        // instance as well as in mDoctorId.
        RewardModel.getInstance().setRewardMoney(item.getPrice() + "");
        RewardModel.getInstance().setDoctorId(item.getDoctor_id() + "");
        RewardModel.getInstance().setQues_from("pay_ques");
        mDoctorId = item.getDoctor_id();
    }

    /**
     * 选中默认的医生：多于两个时选中第二个，只有一个医生时选中它
     */
    private void selectDefaultDoctor() {
        // Counts mDoctors: with three or more doctors the second (index 1) is chosen, with exactly
        // one that doctor is chosen, and with zero or two nothing is selected and mDoctorId keeps
        // its previous value.
        if (mDoctors.size() > 2) {
            selectDoctor(1);
        } else if (mDoctors.size() == 1) {
            selectDoctor(0);
        }
    }

    /**
     * Opens this screen with the "qid" and "did" extras that onCreate reads.
     */
    public static void start(Activity activity, String qid, String did) {
        Intent intent = new Intent();
        intent.putExtra("qid",qid);
        intent.putExtra("did",did);
        intent.setClass(activity,ChangeDoctorList.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Sends mQid with mDoctorId, which is still the intent's did unless a row has been
        // selected since; the reply goes to ChangeDoctorResponseCallback.
        if (v.getId() == R.id.change_doc_submit){
            AnalyticsHelper.trackEvent(this, "b_changedoc_confirm");
            ChangeDoctorResponseCallback changeDoctorResponseCallback = new ChangeDoctorResponseCallback(this);
            showDialog();
            XywyApiRequests.changeDoctor(mQid, mDoctorId, changeDoctorResponseCallback, "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_doctor_list);
        // Views must be bound here, before the title bar, list and button are used below.
        ButterKnife.bind(this);
        mEmptyTip = (TextView) findViewById(R.id.tv_emptytip);
        mTitleBar.setRightBtnVisibility(View.GONE);
        mTitleBar.setTitleText("选择医生");
        mTitleBar.setTitleViewListener(new ChangeDoctorTitleListener(this));
        mQid = getIntent().getStringExtra("qid");
        mDoctorId = getIntent().getStringExtra("did");
        // The adapter starts with a copy of the still-empty mDoctors, so this selectDefaultDoctor
        // call finds nothing; rows arrive later through setItems in ChangeDoctorListResponse.
        mDoctorAdapter = new DoctorListAdapter(mDoctors);
        mDocLV.setAdapter(mDoctorAdapter);
        selectDefaultDoctor();
        mDocLV.setOnItemClickListener(new ChangeDoctorItemClickListener(this));
        submitBtn.setOnClickListener(this);
        ChangeDoctorListResponse response = new ChangeDoctorListResponse();
        // The request is sent before showDialog; the callback closes the dialog only if it is
        // showing when the reply arrives.
        XywyApiRequests.getChangeDoctorList(mQid,response,null);
        showDialog();
    }

    @Override
    public void setStatistical() {
        // Names this page "p_changedoc" in the inherited statistical field.
        this.statistical = "p_changedoc";
    }
}
