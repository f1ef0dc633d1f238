package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.constant.RewardConstants;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.DoctorBean;
import com.caldenex.askxywy.model.entity.DoctorReward1771Entity;
import com.caldenex.askxywy.request.PagedRequest;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 谢意提交
 */
public class ThanksSubmitActivity extends BaseActivity implements View.OnClickListener{

    public static final String DEFAULT_KEY = RewardConstants.gratuityChannel;
    private TextView nameText;
    private ImageView doctorPhoto;
    private RelativeLayout option2Layout;
    private RelativeLayout option5Layout;
    private RelativeLayout option10Layout;
    private RelativeLayout option20Layout;
    private ImageView checkedOption2;
    private ImageView checkedOption5;
    private ImageView checkedOption10;
    private ImageView checkedOption20;
    private ImageView checkedOption50;
    private RelativeLayout payLayout;
    private RecyclerView recyclerView;
    /**
     * Package-private, like loadMoreAdapter, wordCountText, remarkEdit and rewardAmount, so other
     * classes in this package can reach them through the activity.
     */
    DoctorAdapter doctorAdapter;
    LoadMoreFooterAdapter loadMoreAdapter;
    private PagedRequest rewardRequest;
    private RelativeLayout backLayout;
    private final int TYPE_REWARD = 1;
    TextView wordCountText;
    NoMenuEditText remarkEdit;
    private RelativeLayout submitLayout;
    String doctorName = null;
    private String doctorPhotoUrl = null;
    private String questionId = null;
    private String doctorId = null;
    /**
     * rewardAmount and rewardMessage start at the 10 option's values because initViews leaves only
     * that option's check mark untouched; selectRewardOption keeps amount, message and check mark
     * in step.
     */
    int rewardAmount = 10;
    private String rewardMessage = "白衣天使";
    private final int DEFAULT_AMOUNT = 10;
    /**
     * Holds the currently shown check mark so the next selection can hide it; it must be non-null
     * before any option click, which initViews ensures by pointing it at checkedOption10.
     */
    private ImageView selectedCheck;
    int  pageIndex =1;


    /**
     * 提交心意
     */
    private void submitReward() {

        // The remark is trimmed before any check, so a box holding only spaces counts as empty and
        // the chosen option's preset message is sent instead; e.g. with the 20 option chosen and a
        // blank box, the request carries that option's message and amount "20".
        ThanksSubmitResponseCallback submitCallback = new ThanksSubmitResponseCallback(this);
        String rewardMsg = null;
        if(remarkEdit.getText().toString().trim().length()>0){
            rewardMsg = remarkEdit.getText().toString().trim();
            // The limit is counted in Java chars after trimming; 101 chars shows a toast and
            // returns before the loading view is shown or any request is made.
            if(rewardMsg.length()>100){
                IconToastUtils.showShortToast(this,"字数超出限制");
                return;
            }
        }else{
            rewardMsg = this.rewardMessage;
        }
        this.showLoadingView();
        // The amount goes out as a string, e.g. 5 becomes "5"; the last argument is passed as
        // null.
        XywyApiRequests.rewardQuestion(rewardMsg, String.valueOf(rewardAmount), questionId, submitCallback, null);
    }

    /**
     * 读取字段
     */
    private void readIntentExtras() {
        // Keys must match those written by start(); any extra that was not passed stays null.
        this.doctorName = getIntent().getStringExtra("name");
        this.doctorPhotoUrl = getIntent().getStringExtra("photo");
        this.questionId = getIntent().getStringExtra("qid");
        this.doctorId = getIntent().getStringExtra("did");
    }

    private void initViews() {

        payLayout = (RelativeLayout) findViewById(R.id.pay_layout);
        payLayout.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_default);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        doctorAdapter = new DoctorAdapter();
        // recyclerView is given loadMoreAdapter rather than doctorAdapter, so the footer wraps the
        // reward rows; its load-more listener is a ThanksSubmitCallback holding this activity.
        loadMoreAdapter = new LoadMoreFooterAdapter(doctorAdapter, recyclerView);
        loadMoreAdapter.setOnLoadMoreListener(new ThanksSubmitCallback(this));
        recyclerView.setAdapter(loadMoreAdapter);

        //返回
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);

        nameText = (TextView) findViewById(R.id.doctor_name_text);
        doctorPhoto = (ImageView) findViewById(R.id.doctor_photo_img);

        // A null name leaves the layout's text in place, and a null or empty photo URL skips the
        // image load entirely.
        if (this.doctorName != null) {
            nameText.setText(doctorName);
        }
        if (this.doctorPhotoUrl != null && doctorPhotoUrl.length() > 0) {
            ImageDisplayHelper.getInstance().displayDefault(doctorPhotoUrl, doctorPhoto);
        }

        //选项，2元
        option2Layout = (RelativeLayout) findViewById(R.id.option_2_layout);
        option2Layout.setOnClickListener(this);
        // 5元
        option5Layout = (RelativeLayout) findViewById(R.id.option_5_layout);
        option5Layout.setOnClickListener(this);
        //10元
        option10Layout = (RelativeLayout) findViewById(R.id.option_10_layout);
        option10Layout.setOnClickListener(this);
        //20元
        option20Layout = (RelativeLayout) findViewById(R.id.option_20_layout);
        option20Layout.setOnClickListener(this);


        //选中的标志
        checkedOption2 = (ImageView) findViewById(R.id.checked_option_2_img);
        // Every check mark except the 10 option's is hidden here, which makes 10 the preselected
        // amount and matches rewardAmount's default.
        checkedOption2.setVisibility(View.GONE);

        checkedOption5 = (ImageView) findViewById(R.id.checked_option_5_img);
        checkedOption5.setVisibility(View.GONE);

        // checkedOption10 is left as the layout sets it because it is the default selection.
        checkedOption10 = (ImageView) findViewById(R.id.checked_option_10_img);

        checkedOption20 = (ImageView) findViewById(R.id.checked_option_20_img);
        checkedOption20.setVisibility(View.GONE);

        checkedOption50 = (ImageView) findViewById(R.id.checked_option_50_img);
        checkedOption50.setVisibility(View.GONE);

        selectedCheck = checkedOption10;


        //文字数量
        wordCountText = (TextView) findViewById(R.id.message_word_count_text);

        //留言
        remarkEdit = (NoMenuEditText) findViewById(R.id.message_input);
        remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));


        //提交
        submitLayout = (RelativeLayout) findViewById(R.id.pay_submit_layout);
        submitLayout.setOnClickListener(this);
    }



    /**
     * 加载医生的打赏记录
     */
    private void loadDoctorRewards() {

        // The PagedRequest is built once and reused; a later call only replaces its params and
        // restarts from the first page, ten records per page.
        if (rewardRequest == null) {
            ThanksSubmitDataCallback dataCallback = new ThanksSubmitDataCallback(this);
            rewardRequest = new PagedRequest(this, dataCallback, 2, DoctorReward1771Entity.class);
        }

        HashMap<String, String> requestDataParams = new HashMap<>();
        // doctorId comes from the "did" extra and is null if the launcher did not pass one.
        requestDataParams.put("doctor_id", this.doctorId);
        requestDataParams.put("order_type", "3");
        requestDataParams.put("pagesize", String.valueOf(10));
        rewardRequest.setParams(requestDataParams);
        rewardRequest.requestFirstPage();
    }

    /**
     * 请求下一页
     */
    final void cancelDoctorRequest() {
        // Asks the same PagedRequest for its following page; before loadDoctorRewards has run it
        // does nothing because rewardRequest is still null.
        if (rewardRequest != null) {
            rewardRequest.requestNextPage();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回结果为2时关闭当前页面
        if (requestCode == 1 && resultCode != 1 && resultCode == 2) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {


        // The ids are tested in independent ifs rather than else-ifs; each view matches at most
        // one branch.
        if (view.getId() == R.id.pay_layout) {
            AnalyticsHelper.trackEvent(this,"b_rewardask_reward_mind_other");
            // A non-empty remark is forwarded trimmed along with the current amount as a string;
            // otherwise null is passed as the message.
            if(remarkEdit.getText().toString().trim() !=null && remarkEdit.getText().length()>0){
                ThanksMoneyInput.launch(this, questionId, remarkEdit.getText().toString().trim(), String.valueOf(rewardAmount), doctorName, 1);
            }else{
                ThanksMoneyInput.launch(this, questionId, null, String.valueOf(rewardAmount), doctorName, 1);
            }

        }

        if (view.getId() == R.id.back_layout) {
            finish();
        }



        // All four preset-amount layouts share one handler that switches on the clicked id.
        if (view.getId() == R.id.option_2_layout || view.getId() == R.id.option_5_layout ||
                view.getId() == R.id.option_10_layout || view.getId() == R.id.option_20_layout) {

            selectRewardOption(view.getId());
        }

        if (view.getId() == R.id.pay_submit_layout) {
            AnalyticsHelper.trackEvent(this,"b_rewardask_reward_mind_submit");
            submitReward();

        }

        }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thanks_submit);

        // Extras must be read first: initViews fills the name and photo from them, and
        // loadDoctorRewards sends doctorId.
        readIntentExtras();

        initViews();


        loadDoctorRewards();

    }

    @Override
    public void onResume() {



        super.onResume();
    }

    @Override
    public void setStatistical() {
        // Sets the page identifier kept in the inherited statistical field.
        statistical = "p_rewardask_reward_mind";
    }


    /**
     * 心意选项选择
     */
    private void selectRewardOption(int selectedOptionId) {
        // Each branch logs its own event, sets the amount and its preset message, then hides the
        // old check mark and shows the new one; re-selecting the current option hides and reshows
        // the same image, and an unknown id changes nothing.
        if (selectedOptionId == R.id.option_2_layout) {
            AnalyticsHelper.trackEvent(this,"b_rewardask_reward_mind_2");
            this.rewardAmount = 2;
            rewardMessage = "仁心仁术";

            selectedCheck.setVisibility(View.GONE);
            selectedCheck = checkedOption2;
            selectedCheck.setVisibility(View.VISIBLE);

        } else if (selectedOptionId == R.id.option_5_layout) {
            AnalyticsHelper.trackEvent(this,"b_rewardask_reward_mind_5");
            this.rewardAmount = 5;
            rewardMessage = "妙手回春";

            selectedCheck.setVisibility(View.GONE);
            selectedCheck = checkedOption5;
            selectedCheck.setVisibility(View.VISIBLE);

        } else if (selectedOptionId == R.id.option_10_layout) {
            AnalyticsHelper.trackEvent(this,"b_rewardask_reward_mind_10");
            this.rewardAmount = 10;
            rewardMessage = "白衣天使";

            selectedCheck.setVisibility(View.GONE);
            selectedCheck = checkedOption10;
            selectedCheck.setVisibility(View.VISIBLE);
        } else if (selectedOptionId == R.id.option_20_layout) {
            AnalyticsHelper.trackEvent(this,"b_rewardask_reward_mind_20");

            this.rewardAmount = 20;
            rewardMessage = "救死扶伤";

            selectedCheck.setVisibility(View.GONE);
            selectedCheck = checkedOption20;
            selectedCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 启动谢意提交Activity
     */
    public static void start(Context context, String doctorName, String doctorPhoto, String questionId, String did) {

        // Started without a request code, so no result returns to the caller; the four extras are
        // read back by readIntentExtras.
        final Intent it = new Intent();
        it.setClass(context, ThanksSubmitActivity.class);


        it.putExtra("name", doctorName);
        it.putExtra("photo", doctorPhoto);
        it.putExtra("qid", questionId);
        it.putExtra("did", did);
        context.startActivity(it);
    }

    /**
     * 转换为Adapter需要的数组类型
     */
    final List<DoctorBean> toDoctorBeans(DoctorReward1771Entity data) {
        //存储数据容器
        List<DoctorBean> doctorBeans = new ArrayList<DoctorBean>();

        //数据为空，直接返回
        if (data.getData() != null && data.getData().getDoctorinfo() != null) {
        } else {
            // The data argument must be non-null. If the data block or its doctorinfo is missing,
            // the result is empty even when a list is present; otherwise each list item becomes a
            // DoctorBean with name, amount and photo copied and note set only when non-null, and
            // the method never returns null.
            return doctorBeans;
        }
        //医生打赏名单
        if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {

            List<DoctorReward1771Entity.DataBean.ListBean> list = data.getData().getList();
            //迭代
            for (DoctorReward1771Entity.DataBean.ListBean item : list) {

                DoctorBean doctorBean = new DoctorBean();
                doctorBean.setName(item.getUsername());
                doctorBean.setPrice(item.getAmount());
                doctorBean.setPhoto(item.getPhoto());
                if (item.getNote() != null) {
                    doctorBean.setNote(item.getNote());
                }
                //存入容器
                doctorBeans.add(doctorBean);
            }


        }

        return doctorBeans;
    }


    /**
     * 数据适配器
     */
    class DoctorAdapter extends RecyclerView.Adapter<DoctorViewHolder> {

        //数据实体
        private List<DoctorBean> doctorList = new ArrayList<>();

        /**
         * Binds one DoctorBean into a possibly recycled row; each null text field is written as
         * empty so the row does not keep a previous record's text, and the price and its unit
         * label are cleared together.
         */
        @Override
        public void onBindViewHolder(DoctorViewHolder doctorViewHolder, int position) {
            //数据为空，直接返回
            if (doctorList.size() <= 0) {
                return;
            }

            //获取数据
            DoctorBean bean = doctorList.get(position);
            if (bean == null) {
                // A null entry returns early and leaves the row showing whatever it was bound to
                // before.
                return;
            }
            //头像 (an empty photo shows the loader's placeholder, so a reused row drops the previous one)
            ImageDisplayHelper.getInstance().displayDefault(bean.getPhoto(), doctorViewHolder.photoView);
            //名字
            if (bean.getName() != null) {
                ((DoctorViewHolder) doctorViewHolder).nameText.setText(bean.getName());
            } else {
                ((DoctorViewHolder) doctorViewHolder).nameText.setText("");
            }
            //留言
            if (bean.getNote() != null) {
                ((DoctorViewHolder) doctorViewHolder).noteText.setText(bean.getNote());
            } else {
                ((DoctorViewHolder) doctorViewHolder).noteText.setText("");
            }
            //价格
            if (bean.getPrice() != null) {
                ((DoctorViewHolder) doctorViewHolder).priceText.setText(bean.getPrice());
                ((DoctorViewHolder) doctorViewHolder).unitText.setText("元");
            } else {
                ((DoctorViewHolder) doctorViewHolder).priceText.setText("");
                ((DoctorViewHolder) doctorViewHolder).unitText.setText("");
            }


        }

        @Override
        public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row view gets no layout params from the
            // RecyclerView.
            return new DoctorViewHolder(View.inflate(ThanksSubmitActivity.this, R.layout.item_thanks_submit_reward_list, null));
        }

        /**
         * 设置数据项
         */
        public void setData(List<DoctorBean> dataList) {
            // setData replaces the whole list, and null or empty input clears it; both paths
            // trigger a full refresh.
            if (dataList != null && dataList.size() > 0) {
                doctorList.clear();
                doctorList.addAll(dataList);
                notifyDataSetChanged();
            } else {
                doctorList.clear();
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return doctorList.size();
        }

        /**
         * addData appends, as for a later page; null or empty input changes nothing and sends no
         * notification.
         */
        public void addData(List<DoctorBean> doctorBeans) {
            if (doctorBeans != null && doctorBeans.size() > 0) {
                doctorList.addAll(doctorBeans);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 项目ViewHolder
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {

        //根视图
        public View rootView;
        //姓名
        public TextView nameText;
        //头像
        public ImageView photoView;
        //描述
        public TextView noteText;
        //价格
        public TextView priceText;
        //单位
        public TextView unitText;


        /**
         * Each child view is looked up once here at creation, so binding does not search the view
         * tree again.
         */
        public DoctorViewHolder(View view) {
            super(view);
            rootView = view;
            nameText = (TextView) rootView.findViewById(R.id.doctor_name_text);
            photoView = (ImageView) rootView.findViewById(R.id.thanks_reward_record_photo_img);
            noteText = (TextView) rootView.findViewById(R.id.doctor_desc_name_note);
            priceText = (TextView) rootView.findViewById(R.id.doctor_desc_price_text);
            unitText = (TextView) rootView.findViewById(R.id.doctor_desc_price_unit_text);

        }
    }
}
