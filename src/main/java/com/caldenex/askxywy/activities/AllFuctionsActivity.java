/*
 * Shows a screen of function tiles together with daily widgets for steps, water intake and
 * medicine reminders. onCreate binds the layout, fills three GridLayouts with tiles whose views
 * carry string tags, shows the step count once and registers this activity as click listener for
 * the fixed widgets. onResume calls loadDailyData, which resets the water count when the stored
 * day has passed, reloads the count from SharedPreferences and picks the reminder to show. It also
 * creates the preferences editor that the water buttons write through. onClick routes tagged tiles
 * by tag and untagged widgets by view id.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.session.UserSession;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.hotdoc.activity.PopularDepartmentActivity;
import com.caldenex.askxywy.domain.search.hospital.SearchHospitalActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.model.entity.MedicineRemindEntity;
import com.caldenex.askxywy.model.entity.RemindInfoModel;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import step.StepCountActivity;
import step.StepFormatter;
import step.StepSensorManager;

public class AllFuctionsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.all_func_mine_container)
    GridLayout mMineContainer;

    @Bind(R.id.all_func_doc_container)
    GridLayout mDocContainer;

    @Bind(R.id.all_func_function_container)
    GridLayout mFunctionContainer;

    @Bind(R.id.my_titlebar)
    TitleViewWithBack mTitlebarTimedPromotions;

    @Bind(R.id.step_count_text)
    TextView mStepCount;

    @Bind(R.id.calories_count)
    TextView mCaloriesCount;

    @Bind(R.id.movement_distance)
    TextView mMovementDistance;

    @Bind(R.id.step_container)
    View mStepContainer;//步行信息

    @Bind(R.id.remind_name)
    TextView mRemindName;

    @Bind(R.id.remind_drug_name)
    TextView mRemindDrugName;

    @Bind(R.id.remind_drug_time)
    TextView mRemindDrugTime;

    @Bind(R.id.remind_drug_ll)
    RelativeLayout mRemindDrugLl;

    @Bind(R.id.remind_drug_add)
    LinearLayout mRemindDrugAdd;

    @Bind(R.id.eight_water_delete)
    ImageView mEightWaterDelete;

    @Bind(R.id.eight_water_add)
    ImageView mEightWaterAdd;

    @Bind(R.id.eight_water_number)
    TextView mEightWaterNumber;

    @Bind(R.id.eight_water_cup)
    RelativeLayout mEightWaterCup;


    /**
     * Keys stored as each tile's view tag by addFunctionItems and matched with equals in onClick.
     * Each must be distinct and non-empty, because an empty tag sends the click to the id switch
     * instead.
     */
    private final String quickConsultTag = "kuaisuzixun";
    private final String appointmentTag = "yuyuezhuanzhen";
    private final String phoneExpertTag = "dianhuawenzhuanjia";
    private final String quickMedicineTag = "kuaisumaiyao";
    private final String onlineConsultTag = "zaixianwenzhen";
    private final String familyDoctorTag = "qianyuejiatingyisheng";
    private final String healthEncyclopediaTag = "jiankangbaike";
    private final String timedPromotionTag = "xianshicuixiao";
    private final String bountyDoctorTag = "xueshangwenyisheng";
    private final String popularExpertTag = "renmenzhuanjia";
    private final String departmentDoctorTag = "keshizhaoyisheng";
    private final String hospitalDoctorTag = "yiyuanzhaoyisheng";
    private final String diseaseSelfCheckTag = "jibingzicha";
    private final String popularConsultTag = "remenzixun";
    private final String bountyQaTag = "xuanshangwenda";
    private final String nearbyHospitalTag = "fujinyiyuan";


    /**
     * Editor for the "all_fuction" preferences. It is created in loadDailyData and used by the
     * water buttons, so it is null until onResume has run.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Glasses counted today, kept between 0 and 99 and mirrored under the "eight_water_num" key.
     */
    private int waterCount;
    /**
     * Picked with nextInt(3), so this array must hold at least three entries.
     */
    public String[] waterTips = new String[]{"适度饮水，有益健康", "每天8杯水，健康好生活", "少量多次，更健康~"};


    /**
     * Opens this screen from any activity with an explicit intent that carries no extras.
     */
    public static void start(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, AllFuctionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout. Every bound field is null until bind returns.
        setContentView(R.layout.activity_all_functions);
        ButterKnife.bind(this);

        mTitlebarTimedPromotions.setTitleText("全部功能");

        mTitlebarTimedPromotions.setRightBtnVisibility(View.INVISIBLE);

        populateFunctionLists();

        // Steps are read only here, so the figures stay as they were when the screen was created.
        // onResume refreshes water and reminders but not steps.
        updateStepDisplay();

        setClickListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the water count rolls over to a new day and the
        // reminder card reflects logins or edits made elsewhere.
        loadDailyData(this);
    }

    @Override
    public void setStatistical() {
    }

    /**
     * None of these five widgets has a tag, so onClick routes them through the id switch. The grid
     * tiles get their listener in addFunctionItems.
     */
    private void setClickListeners() {
        mEightWaterAdd.setOnClickListener(this);
        mStepContainer.setOnClickListener(this);
        mEightWaterDelete.setOnClickListener(this);
        mRemindDrugLl.setOnClickListener(this);
        mRemindDrugAdd.setOnClickListener(this);
    }

    /**
     * Builds three tile groups in display order and hands each to addFunctionItems. FunctionItem
     * takes its arguments as tag, label, icon. Adding a tile needs a tag field, an entry here and
     * a matching branch in onClick, otherwise tapping it does nothing.
     */
    private void populateFunctionLists() {
        final ArrayList<FunctionItem> mineList = new ArrayList<FunctionItem>();
        mineList.add(new FunctionItem(quickConsultTag, "快速咨询", R.drawable.ic_func_quick_consult));
        mineList.add(new FunctionItem(appointmentTag, "预约挂号", R.drawable.ic_func_appointment));
        mineList.add(new FunctionItem(phoneExpertTag, "电话问专家", R.drawable.ic_func_phone_expert));
        mineList.add(new FunctionItem(quickMedicineTag, "快速买药", R.drawable.ic_func_quick_medicine));
        mineList.add(new FunctionItem(onlineConsultTag, "在线问诊", R.drawable.ic_func_online_consult));
        mineList.add(new FunctionItem(familyDoctorTag, "签约私人医生", R.drawable.ic_func_family_doctor));
        mineList.add(new FunctionItem(healthEncyclopediaTag, "健康百科", R.drawable.ic_func_health_encyclopedia));
        addFunctionItems(mMineContainer, mineList);

        final ArrayList<FunctionItem> doctorList = new ArrayList<FunctionItem>();
        doctorList.add(new FunctionItem(timedPromotionTag, "限时促销", R.drawable.ic_func_timed_promotion));
        doctorList.add(new FunctionItem(bountyDoctorTag, "悬赏问答医生", R.drawable.ic_func_bounty_doctor));
        doctorList.add(new FunctionItem(popularExpertTag, "热门专家", R.drawable.ic_func_popular_expert));
        doctorList.add(new FunctionItem(departmentDoctorTag, "科室找医生", R.drawable.ic_func_department_doctor));
        doctorList.add(new FunctionItem(hospitalDoctorTag, "医院找医生", R.drawable.ic_func_hospital_doctor));
        addFunctionItems(mDocContainer, doctorList);

        final ArrayList<FunctionItem> functionList = new ArrayList<FunctionItem>();
        functionList.add(new FunctionItem(diseaseSelfCheckTag, "疾病自查", R.drawable.ic_func_disease_self_check));
        functionList.add(new FunctionItem(popularConsultTag, "热门咨询", R.drawable.ic_func_popular_consult));
        functionList.add(new FunctionItem(bountyQaTag, "悬赏问答", R.drawable.ic_func_bounty_qa));
        functionList.add(new FunctionItem(nearbyHospitalTag, "附近医院", R.drawable.ic_func_nearby_hospital));
        addFunctionItems(mFunctionContainer, functionList);
    }

    /**
     * GridLayout中添加元素
     */
    private void addFunctionItems(GridLayout gridLayout, ArrayList<FunctionItem> functionList) {
        LayoutInflater mInflater = this.getLayoutInflater();
        for (FunctionItem functionItem : functionList) {
            // Inflated without a parent, so the layout params built below fully replace any from
            // the item layout's root.
            View view = mInflater.inflate(R.layout.item_function, null);
            ViewHolder holder = new ViewHolder(view);
            holder.mName.setText(functionItem.getName());
            holder.mLogo.setImageResource(functionItem.getIconRes());
            // The tag is the only link between a tile and its action in onClick.
            view.setTag(functionItem.getTag());
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Integer.MIN_VALUE is GridLayout's undefined index, which lets the grid place tiles
            // in order. A weight of 1 on both axes shares spare space equally among the cells.
            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1f);
            layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE, 1f);
            // Margins are in pixels: 20 above each tile and none on the other sides.
            layoutParams.setMargins(0, 20, 0, 0);
            gridLayout.addView(view, layoutParams);
            view.setOnClickListener(this);
        }
    }


    /**
     * Immutable description of one tile: a tag for click routing, the visible label and a drawable
     * resource for the icon.
     */
    static class FunctionItem {
        private String name;
        private String tag;
        private int iconRes;

        public FunctionItem(String tag, String name, int iconRes) {
            this.tag = tag;
            this.name = name;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

    }


    /**
     * Holds the name and logo views of one inflated tile. It is created per tile and only used
     * while that tile is filled.
     */
    static class ViewHolder {
        @Bind(R.id.append_name)
        TextView mName;
        @Bind(R.id.append_logo)
        ImageView mLogo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onClick(View v) {
        // Tiles carry String tags and the fixed widgets carry none, so a null or empty tag sends
        // the click to the id switch below. A tagged view whose tag matches no branch does
        // nothing, and any clicked view must have a String or null tag for this cast.
        final String functionTag = (String) v.getTag();
        if (!TextUtils.isEmpty(functionTag)) {
            // 我的医生
            if (functionTag.equals(quickConsultTag)) {
                //快速咨询
                SpecialDocVisitActivity.start(AllFuctionsActivity.this);
            } else if (functionTag.equals(appointmentTag)) {
                //预约转诊
                OrderPhoneDocListActivityV1.startWithType(AllFuctionsActivity.this,
                        OrderPhoneDocListActivityV1.SelectType.normal);
            } else if (functionTag.equals(phoneExpertTag)) {
                //电话问专家
                PhoneDocListActivity.startBySelectType(AllFuctionsActivity.this,
                        PhoneDocListActivity.SelectType.normal);
            } else if (functionTag.equals(quickMedicineTag)) {
                //快速买药
                AppLinkRouter.openWebUrl(this, ApiUrls.yaoPageUrl);
            } else if (functionTag.equals(onlineConsultTag)) {
                //在线问诊
                FamilyDoctorListActivity.start(AllFuctionsActivity.this);
            } else if (functionTag.equals(familyDoctorTag)) {
                //签约私人医生
                FamilyDoctorListActivity.start(AllFuctionsActivity.this);
            } else if (functionTag.equals(healthEncyclopediaTag)) {
                //健康百科
                WebActivity.startActivity(this, ApiUrls.healthShareHomeUrl);

                // 医生指南
            } else if (functionTag.equals(timedPromotionTag)) {
                //限时促销
                TimedPromotionsActivity.start(AllFuctionsActivity.this);
            } else if (functionTag.equals(bountyDoctorTag)) {
                //悬赏问答医生
                PopularDepartmentActivity.start(this);
            } else if (functionTag.equals(popularExpertTag)) {
                //热门专家
                PhoneDocListActivity.startBySelectType(AllFuctionsActivity.this,
                        PhoneDocListActivity.SelectType.normal);
            } else if (functionTag.equals(departmentDoctorTag)) {
                //科室找医生
                PhoneDocListActivity.startBySelectType(AllFuctionsActivity.this,
                        PhoneDocListActivity.SelectType.normal);
            } else if (functionTag.equals(hospitalDoctorTag)) {
                //医院找医生
                PhoneDocListActivity.startBySelectType(AllFuctionsActivity.this,
                        PhoneDocListActivity.SelectType.normal);
            }
            // 更多服务
            else if (functionTag.equals(diseaseSelfCheckTag)) {
                //疾病自查
                AppLinkRouter.openWebUrl(AllFuctionsActivity.this,
                        ApiUrls.igIndexUrl);
            } else if (functionTag.equals(popularConsultTag)) {
                //热门咨询
                HotProblemActivity.launch(AllFuctionsActivity.this);
            } else if (functionTag.equals(bountyQaTag)) {
                //悬赏问答
                SpecialDocVisitActivity.start(AllFuctionsActivity.this);
            } else if (functionTag.equals(nearbyHospitalTag)) {
                //附近医院
                SearchHospitalActivity.start(this);

            }
        } else {
            switch (v.getId()) {
                case R.id.step_container:
                    StepCountActivity.launch(this);
                    break;

                case R.id.eight_water_add:  // 饮水+1
                    // The count stays within 0 to 99, and at 99 the add button only shows a
                    // warning toast. From 8 upward each add also shows one of the waterTips at
                    // random; for example, tapping at 8 shows a tip and moves the count to 9.
                    if (waterCount < 99) {
                        if (waterCount >= 8) {
                            Random random = new Random();  // 设置提示信息，落下水杯
                            int num = random.nextInt(3);
                            ToastUtils.showLongText(AllFuctionsActivity.this, waterTips[num]);
                            mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_full);
                        }
                        waterCount++;
                        // The new count is committed synchronously so it survives leaving the
                        // screen. This relies on prefsEditor already existing from loadDailyData.
                        prefsEditor.putInt("eight_water_num", waterCount);
                        mEightWaterNumber.setText(waterCount + "");
                        prefsEditor.commit();
                        updateWaterCup();
                    } else {
                        ToastUtils.showLongText(AllFuctionsActivity.this, "喝水不是越多越好哦~");
                    }
                    break;

                case R.id.eight_water_delete:  // 饮水-1
                    // Decrement stops at 0, and the cup is redrawn even when the count did not
                    // change.
                    if (waterCount > 0) {
                        waterCount--;
                        prefsEditor.putInt("eight_water_num", waterCount);
                        mEightWaterNumber.setText(waterCount + "");
                        prefsEditor.commit();
                    }
                    updateWaterCup();
                    break;
                case R.id.remind_drug_ll:
                    //用药提醒
                    openDrugReminder();
                    break;
                case R.id.remind_drug_add:
                    //添加用药提醒
                    openDrugReminder();
                    break;
            }

        }

    }

    /**
     * Without a login model this opens the login page with a navigator key. A logged-in user goes
     * straight to DrugAdministrationActivity. Both the reminder card and the add button come here.
     */
    private void openDrugReminder() {
        if (UserSession.getInstance().getLoginModel() == null) {
            AppLinkRouter.openLoginPage(AllFuctionsActivity.this, "navigator_activity_booking");
        } else {
            DrugAdministrationActivity.start(AllFuctionsActivity.this);
        }
    }

    /**
     * 更新水图标状况
     */

    public void updateWaterCup() {
        // Counts 0 to 7 each have their own cup image. Every count from 8 to 99 shows the full
        // cup.
        switch (waterCount) {
            case 0:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_0);
                break;
            case 1:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_1);
                break;
            case 2:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_2);
                break;
            case 3:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_3);
                break;
            case 4:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_4);
                break;
            case 5:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_5);
                break;
            case 6:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_6);
                break;
            case 7:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_7);
                break;
            default:
                mEightWaterCup.setBackgroundResource(R.drawable.ic_water_cup_full);
                break;
        }
    }

    private void updateStepDisplay() {
        final int steps = StepSensorManager.getInstance().getStepCount();
        mStepCount.setText(steps + "");
        mCaloriesCount.setText(StepFormatter.formatCalories(steps));
        mMovementDistance.setText(StepFormatter.formatDistance(steps));

    }

    /**
     * 初始化饮水情况
     */
    public void loadDailyData(Context context) {
        // The default stored day lies in the past, so a first run always resets the count.
        SharedPreferences prefs = context.getSharedPreferences("all_fuction", Context.MODE_PRIVATE);
        String date;
        String savedDateText = prefs.getString("eight_water_date", "2016-07-04");
        prefsEditor = prefs.edit();
        Date currentDt = new Date();
        // The stored date has day precision, so parsing yields midnight of the saved day in the
        // device's time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date savedDate = null;
        try {
            savedDate = dateFormat.parse(savedDateText);

            long diff = currentDt.getTime() - savedDate.getTime();
            // The count resets once more than 24 hours have passed since midnight of the saved
            // day, and today becomes the stored day. For example, with saved day D, D+1 at 09:00
            // is 33 hours later and resets, while D at 23:00 is 23 hours later and keeps the
            // count.
            if (diff > 24 * 60 * 60 * 1000) {
                date = dateFormat.format(currentDt);
                prefsEditor.putString("eight_water_date", date);
                prefsEditor.putInt("eight_water_num", 0);
                prefsEditor.commit();
            }
            // Read after the possible reset, so a new day shows 0. The synchronous commit above is
            // already visible through the same prefs object.
            waterCount = prefs.getInt("eight_water_num", 0);
            mEightWaterNumber.setText(waterCount + "");
            updateWaterCup();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When logged out, the add button replaces the reminder card regardless of any stored
        // reminders.
        if (UserSession.getInstance().getLoginModel() == null) {
            mRemindDrugLl.setVisibility(View.GONE);
            mRemindDrugAdd.setVisibility(View.VISIBLE);
        } else {
            RemindInfoModel remindInfo = RemindManager.getInstance().getRemindInfo();
            // A missing model, a missing list or an empty list all show the add button instead of
            // the card.
            if (remindInfo == null || remindInfo.getData() == null || remindInfo.getData().size() <= 0) {
                mRemindDrugLl.setVisibility(View.GONE);
                mRemindDrugAdd.setVisibility(View.VISIBLE);
            } else {
                mRemindDrugLl.setVisibility(View.VISIBLE);
                mRemindDrugAdd.setVisibility(View.GONE);
                MedicineRemindEntity mre = new MedicineRemindEntity();
                // Keeps the entry with the greatest change time. The starting placeholder is
                // replaced by the first entry if it has no change time, then by any later entry
                // with a larger one; for example, change times 5, 9, 7 keep the entry with 9. The
                // labels are rewritten on every pass, so after the loop they show the kept entry.
                for (int i = 0; i < remindInfo.getData().size(); i++) {
                    if (mre.getChang_time() == null) {
                        mre = remindInfo.getData().get(i);
                    } else if (mre.getChang_time() < remindInfo.getData().get(i).getChang_time()) {
                        mre = remindInfo.getData().get(i);
                    }
                    mRemindName.setText(mre.getRemind_person() + "的服药提醒");
                    mRemindDrugName.setText(mre.getMedicine_name());
                    // Builds the times-per-day text from remind_number, then appends a comma and
                    // the per-dose amount only when the medicine weight is non-empty.
                    StringBuffer sb = new StringBuffer();
                    sb.append("每天");
                    sb.append(mre.getRemind_number() + "次");
                    if (!TextUtils.isEmpty(mre.getMedicine_weight())) {
                        sb.append(",");
                        sb.append("每次");
                        sb.append(mre.getMedicine_weight());
                    }
                    mRemindDrugTime.setText(sb.toString());
                }
            }
        }
    }

}
