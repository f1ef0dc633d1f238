/*
 * Screen for submitting a question either as a paid reward or for free. onCreateView binds the
 * views and starts a request through ApiRequests behind a loading dialog, and the callback objects
 * receive the results. initView builds amount options in a RecyclerView and tappable tags in
 * rewardAutoView from moneyOptions, greys out entries listed in disabledOptions, and selects the
 * first tag. A submission combines the patient, doctor and department set by the host with the
 * amount stored in RewardModel, and sends them through submitAsk to a RewardTimestampCallback.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.model.AskQuestionPatientBean;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.reward.model.RewardModel;
import com.caldenex.askxywy.model.entity.FreeCount1877Entity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.AutoWrapView;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RewardCommitFragment extends RewardBaseFragment implements View.OnClickListener {
    @Bind(R.id.title_bar)
    TitleViewWithBack mTitleBar;//标题
    /**
     * Host activity cast to BaseActivity in onCreateView. submitReward shows its dialog, and the
     * agreement link is opened through it.
     */
    BaseActivity activity;
    @Bind(R.id.reward_autoview)
    AutoWrapView rewardAutoView;
    /**
     * Amount labels used for both the RecyclerView options and the rewardAutoView tags. It is
     * empty until assigned, and listToArray falls back to it for an empty list.
     */
    String[] moneyOptions = new String[]{};
    View rootView;
    @Bind(R.id.cb_agree)
    ImageView cbAgree;
    @Bind(R.id.btn_commit)
    RelativeLayout btnCommit;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Last tag passed to selectOption.
     */
    TextView selectedMoneyView;
    TextView tvStepOne;
    TextView tvStepTwo;
    TextView tvStepThree;
    private RecyclerView recyclerView;
    private OptionAdapter adapter;
    /**
     * Holds the last argument given to submitReward: true for the free submission, false for the
     * paid one. isSubmitting returns it.
     */
    private boolean isCommitting = false;
    /**
     * Toggled by the fl_cb_agree area; btn_commit refuses to submit while it is false.
     */
    private boolean agreeChecked = true; //默认同意
    private AskQuestionPatientBean patientBean;
    /**
     * Amounts to show greyed out and disabled in addOptionViews; null or empty disables none.
     */
    private String[] disabledOptions = null;
    /**
     * Passed unchanged to submitAsk. They stay null unless setDoctorId and setDeptId are called
     * first.
     */
    private String doctorId, deptId;

    /**
     * Builds both option views from moneyOptions, wires the title bar and click targets, checks
     * the agreement box and selects the first tag. moneyOptions and disabledOptions must be set
     * before this runs, and rewardAutoView must then have at least one child, because selectOption
     * dereferences getChildAt(0).
     */
    final void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_option_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new OptionAdapter();
        recyclerView.setAdapter(adapter);
        List<String> dataSource = new ArrayList<>();
        for(int i = 0; i < moneyOptions.length; i++) {
            dataSource.add(moneyOptions[i]);
        }
        adapter.setOptions(dataSource);
        adapter.notifyDataSetChanged();
        mTitleBar.setTitleText("悬赏问答");
        mTitleBar.setRightBtnVisibility(View.GONE);
        mTitleBar.setTitleViewListener(new TitleBarListener(this));
        addOptionViews();
        rootView.findViewById(R.id.iv_what_titem).setOnClickListener(this);
        rootView.findViewById(R.id.btn_submit_free).setOnClickListener(this);
        rootView.findViewById(R.id.fl_cb_agree).setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        setAgreeChecked(true);
        //默认选中第一项
        selectOption((TextView) rewardAutoView.getChildAt(0));
    }

    /**
     * Keeps agreeChecked and the checkbox image in step.
     */
    private void setAgreeChecked(boolean checked) {
        agreeChecked = checked;
        if(agreeChecked) {
            cbAgree.setImageResource(R.mipmap.reward_image_checked);
        } else {
            cbAgree.setImageResource(R.mipmap.reward_image_unchecked);
        }
    }

    final boolean isSubmitting() {
        return isCommitting;
    }

    private boolean isAgreeChecked() {
        return agreeChecked;
    }

    final void loadRewardConfig() {
        // The response goes to RewardPayCallback, which holds this fragment.
        XywyApiRequests.getRewardPayMoney(new RewardPayCallback(this), "");
    }

    private void loadRewardOptions() {
        // The loading dialog is shown before the request. The id and empty parameter map go
        // straight to ApiRequests.request, and the response is parsed as FreeCount1877Entity for
        // RewardCommitCountCallback.
        showLoadingDialog();
        RewardCommitCountCallback rewardCommitCountCallback = new RewardCommitCountCallback(this);
        ApiRequests.request(15, new HashMap<>(), null, FreeCount1877Entity.class, rewardCommitCountCallback, "");
    }

    /**
     * 添加悬赏金额选项
     */
    private void addOptionViews() {
        // One shared margin object gives every tag 16dp right and bottom margins.
        final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DensityUtil.dpToPx(16.0F);
        lp.bottomMargin = DensityUtil.dpToPx(16.0F);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        for(int i = 0; i < moneyOptions.length; i++) {
            TextView optionView = new TextView(getContext());
            // Each tag gets a quarter of the screen width after five 16dp gaps are removed; for
            // example, if dpToPx(16) is 48 on a 1080px screen, the width is (1080 - 240) / 4 =
            // 210px.
            optionView.setWidth((width - DensityUtil.dpToPx(16.0F) * 5) / 4);
            optionView.setHeight(DensityUtil.dpToPx(56.0F));
            optionView.setGravity(Gravity.CENTER);
            optionView.setText(moneyOptions[i]);
            optionView.setBackground(getResources().getDrawable(R.mipmap.reward_option_normal));
            optionView.setTextColor(getResources().getColor(R.color.blue_green));
            optionView.setTextSize(12.0F);
            // Tags whose label appears in disabledOptions turn grey and are disabled, so their
            // click listener is not invoked.
            if(disabledOptions != null && disabledOptions.length > 0 && Arrays.asList(disabledOptions).contains(moneyOptions[i])) {
                optionView.setTextColor(getResources().getColor(R.color.grayC));
                optionView.setEnabled(false);
            }
            optionView.setOnClickListener(new RewardCommitTagClickListener(this));
            rewardAutoView.addView(optionView, lp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reward_apply_ask,container,false);
        ButterKnife.bind(this,v);
        activity = (BaseActivity) getActivity();
        rootView = v;
        tvStepOne = (TextView) rootView.findViewById(R.id.tv_step_one);
        tvStepTwo = (TextView) rootView.findViewById(R.id.tv_step_two);
        tvStepThree = (TextView) rootView.findViewById(R.id.tv_step_three);
        loadRewardOptions();
        return v;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the loading dialog while the views are still bound.
        showContent();
        super.onDestroyView();
        // Nulls the five bound fields through the generated ViewBinder.
        ButterKnife.unbind(this);
    }
    @Override
    public void onClick(View v) {
        AlertDialog dialog;
        switch(v.getId()) {
            case R.id.iv_what_titem://悬赏步骤
                dialog = DialogFactory.showLayoutDialog(getActivity(), R.layout.dialog_reward_step, false);
                TextView tvClose = (TextView) dialog.findViewById(R.id.tv_close);
                // The close text in the step dialog dismisses that dialog through
                // DialogDismissClickListener.
                tvClose.setOnClickListener(new DialogDismissClickListener(this, dialog));
                break;
            case R.id.fl_cb_agree:
                setAgreeChecked(!isAgreeChecked());
                break;
            case R.id.btn_submit_free://免费
                submitReward(true);
                AnalyticsHelper.trackEvent(getContext(), "b_askquestion_question_xs_free");
                break;
            case R.id.btn_commit:
                if(rewardAutoView.getSelectView() == null) {
                    IconToastUtils.showShortToast(XywyApp.getAppContext(), "请选择悬赏金额");
                    return;
                }
                if(!isAgreeChecked()) {
                    IconToastUtils.showShortToast(XywyApp.getAppContext(), "请先阅读并同意协议内容");
                    return;
                }
                submitReward(false);
                AnalyticsHelper.trackEvent(getContext(), "b_askquestion_reward_tj");
                break;
            case R.id.tv_agreement:
                AppLinkRouter.openWebUrlWithTitle(activity, ApiUrls.clubStatementUrl, "免责声明");
                AnalyticsHelper.trackEvent(getContext(), "b_askquestion_reward_xy");
                break;
            default:
                break;
        }
    }

    @Override
    public void setPageName() {
        statPage = "p_askquestion_reward";
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Records one analytics event for each known label: 1元, 3元, 5元 or 免费. Any other label records
     * nothing. It is called from selectOption, so the default selection made in initView is
     * tracked too.
     */
    private void trackOptionClick(TextView view) {
        CharSequence price = view.getText();
        if("1元".equals(price)) {
            AnalyticsHelper.trackEvent(getContext(), "b_askquestion_reward_1y");
        } else if("3元".equals(price)) {
            AnalyticsHelper.trackEvent(getContext(), "b_askquestion_reward_3y");
        } else if("5元".equals(price)) {
            AnalyticsHelper.trackEvent(getContext(), "b_askquestion_reward_5y");
        } else if("免费".equals(price)) {
            AnalyticsHelper.trackEvent(getContext(), "b_askquestion_reward_mf");
        }
    }

    /**
     * true submits for free with type "1" and no amount; false submits type "2" with the amount
     * RewardModel holds. patientBean must be set first, because its phone, birthday, sex and name
     * are read without a check.
     */
    private void submitReward(boolean isCommitting) {
        this.isCommitting = isCommitting;
        activity.showDialog();
        String type;
        String doctor_num = null;
        String award = null;
        if(this.isCommitting) {
            type = "1";
        } else {
            doctor_num = RewardModel.getInstance().getRewardMoney();
            type = "2";
        }
        RewardTimestampCallback rewardTimestampCallback = new RewardTimestampCallback(this);
        // Maps the amount to the award code: "3" gives "1", "5" gives "2", "10" gives "3", and
        // anything else, including the free case's null, gives "1".
        if("3".equals(doctor_num)) {
            award = "1";
        } else if("5".equals(doctor_num)) {
            award = "2";
        } else if("10".equals(doctor_num)) {
            award = "3";
        } else {
            award = "1";
        }
        XywyApiRequests.submitAsk(doctorId, patientBean.getPhone(), type,
                deptId, patientBean.getBirthday(), patientBean.getSex(), patientBean.getName(), doctor_num, award,
                rewardTimestampCallback, null);
    }
    public void setPatientBean(AskQuestionPatientBean patientBean) {
        this.patientBean = patientBean;
    }

    /**
     * Marks a tag as selected with white text, records it in rewardAutoView and selectedMoneyView,
     * and then tracks the click.
     */
    void selectOption(TextView view) {
        view.setSelected(true);
        view.setTextColor(getResources().getColor(R.color.white));
        rewardAutoView.setSelectedView(view);
        selectedMoneyView = view;
        trackOptionClick(view);
    }

    /**
     * Lists amount options, with a check icon and highlight on selectedPosition, which starts at
     * 0.
     */
    class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {
        List<String> options = new ArrayList<>();
        OptionViewHolder selectedHolder;
        int selectedPosition = 0;

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = View.inflate(getContext(), R.layout.item_reward_money_option, null);
            return new OptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int i) {
            String item = null;
            if(options.size() > 0) {
                item = options.get(i);
                // Binding the selected row is what stores its amount in RewardModel, and
                // submitReward reads it later; for example, with options 3, 5 and 10 and
                // selectedPosition 0, binding row 0 stores "3".
                if(i == selectedPosition) {
                    RewardModel.getInstance().setRewardMoney(options.get(i));
                    holder.checkIcon.setImageResource(R.mipmap.level_selected_icon);
                    holder.itemLayout.setBackgroundColor(Color.parseColor("#f3fdff"));
                    selectedHolder = holder;
                } else {
                    holder.checkIcon.setImageResource(R.mipmap.level_unselected_icon);
                    holder.itemLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                }
            }
            if(item != null) {
                holder.priceText.setText(item);
                // Titles are set only for "10", "5" and "3"; "1" hides the free tag instead.
                if(item.equals("10")) {
                    holder.titleText.setText("三甲以上医生");
                } else if(item.equals("5")) {
                    holder.titleText.setText("二甲以上医生");
                } else if(item.equals("3")) {
                    Spannable spanStr = new SpannableString("系统为您分配义诊医生");
                    // Characters 6 to 10 are the last four of the ten-character text, and they are
                    // coloured and bolded.
                    spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2ebef3")), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr.setSpan(new StyleSpan(Typeface.BOLD), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.titleText.setText(spanStr);
                } else if(item.equals("1")) {
                    holder.freeTag.setVisibility(View.GONE);
                }
                // Each bind attaches a new RewardMoneyOptionClickListener carrying the adapter,
                // the position and the holder.
                holder.itemView.setOnClickListener(new RewardMoneyOptionClickListener(this, i, holder));
            }
        }

        /**
         * Replaces the options; a null or empty list clears them.
         */
        public void setOptions(List<String> options) {
            if(options != null && options.size() > 0) {
                this.options.clear();
                this.options.addAll(options);
                notifyDataSetChanged();
            } else {
                this.options.clear();
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleText;
        public TextView priceText;
        public ImageView checkIcon;
        public RelativeLayout itemLayout;
        public View freeTag;

        public OptionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = (TextView) this.itemView.findViewById(R.id.item_title_text);
            priceText = (TextView) this.itemView.findViewById(R.id.tv_price_num);
            checkIcon = (ImageView) this.itemView.findViewById(R.id.image_level_check);
            itemLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_container);
            freeTag = (View) this.itemView.findViewById(R.id.tv_mian_fei);
        }
    }
    /**
     * Copies a non-empty list into a new array of the same size. initSize is always 0 because
     * result starts empty, so the list 3, 5 becomes the array 3, 5. An empty list returns
     * moneyOptions itself.
     */
    String[] listToArray(List<String> list) {
        String[] result = new String[] {};
        if(list.size() > 0) {
            int initSize = result.length;
            result = new String[list.size() + initSize];
            for(int i = 0; i < list.size(); i++) {
                result[i+initSize] = list.get(i);
            }
        } else {
            result = moneyOptions;
        }
        return result;
    }

}
