/*
 * Medication reminder screen: it lists the stored medication reminders, showing a person header
 * above each run of rows for one person, and schedules phone reminders and calendar events from
 * time strings. onCreate binds the views and builds the adapter through initViews. onResume then
 * reloads the reminder model from the RemindManager singleton and calls refreshList, which
 * switches between the list and drugRl and hands the data to the inner adapter. The adapter builds
 * each row from a MedicineRemindEntity and lays out one to five daily times. scheduleReminders and
 * buildCalendarEvents turn a comma-separated time string into reminders through ReminderHelper.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.push.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.model.entity.CalendarsBean;
import com.caldenex.askxywy.model.entity.MedicineRemindEntity;
import com.caldenex.askxywy.model.entity.RemindInfoModel;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.ReminderHelper;
import com.caldenex.askxywy.util.RemindTimeUtil;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.oauth.widget.title.TitleViewWithBack;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class DrugAdministrationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Rows for the list. onResume replaces this with the model's data, and refreshList passes it
     * to the adapter only when it is non-empty.
     */
    List<MedicineRemindEntity> medicineList = new ArrayList<>();
    /**
     * Reminder model read from RemindManager on each resume; when none exists, a new empty one is
     * created and registered there.
     */
    RemindInfoModel remindInfo;
    @Bind(R.id.drug_lv)
    ListView DrugLv;
    @Bind(R.id.drug_add)
    TextView drugAdd;
    @Bind(R.id.drug_admin_title)
    TitleViewWithBack drugAdminTitle;
    @Bind(R.id.drug_rl)
    RelativeLayout drugRl;
    Handler uiHandler = new DrugAdministrationHandler(this);
    /**
     * Created in initViews during onCreate, so it already exists when onResume calls refreshList,
     * which uses it.
     */
    DrugMedicineAdapter adapter;
    /**
     * Static selection state that is reset on every resume: a fresh entity, and -1 for
     * selectedPosition, which is no valid list position.
     */
    public static MedicineRemindEntity currentEntity;
    public static int selectedPosition;
    /**
     * 提供各种提醒功能的辅助类
     */
    private ReminderHelper reminderHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_administration);
        ButterKnife.bind(this);
        reminderHelper = new ReminderHelper(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentEntity = new MedicineRemindEntity();
        selectedPosition = -1;
        remindInfo = RemindManager.getInstance().getRemindInfo();
        // Null means there is no reminder data yet. An empty model is registered so that later
        // reads from RemindManager get a model instead of null.
        if (remindInfo == null) {
            remindInfo = new RemindInfoModel();
            medicineList = new ArrayList<>();
            remindInfo.setData(medicineList);
            RemindManager.getInstance().setRemindInfo(remindInfo);
        } else {
            // When the model holds no list, medicineList keeps whatever it held before.
            if (remindInfo.getData() != null) {
                medicineList = remindInfo.getData();
            }
        }
        refreshList();
    }

    /**
     * Null or empty data shows drugRl and hides the list; otherwise the list is shown and the
     * adapter's copy is refilled before notifying. The empty path leaves the adapter untouched, so
     * it keeps its earlier rows while hidden.
     */
    public void refreshList() {
        if (medicineList == null || medicineList.isEmpty()) {
            drugRl.setVisibility(View.VISIBLE);
            DrugLv.setVisibility(View.GONE);
        } else {
            drugRl.setVisibility(View.GONE);
            DrugLv.setVisibility(View.VISIBLE);
            adapter.setMedicines(medicineList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setStatistical() {
        // Page key stored in the base class's statistical field.
        statistical = "p_medication";
    }

    public void initViews() {
        drugAdminTitle.setTitleText("用药管理");
        drugAdminTitle.setRightBtnText("添加");
        // Without a login model, the login page opens and this screen is finished, but the rest of
        // the setup below still runs in this call.
        if (UserSession.getInstance().getLoginModel() == null) {
            AppLinkRouter.openLoginPage(this, "navigator_activity_drug_admin");
            finish();
        }
        drugAdd.setOnClickListener(this);
        drugAdminTitle.setTitleViewListener(new DrugAdministrationTitleListener(this));
        adapter = new DrugMedicineAdapter(this);
        DrugLv.setAdapter(adapter);
        DrugLv.setDivider(null);
        // Long-press and tap handling live in separate listener classes that receive this
        // activity.
        DrugLv.setOnItemLongClickListener(new DrugAdministrationItemLongClickListener(this));
        DrugLv.setOnItemClickListener(new DrugAdministrationItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drug_add://跳转搜索界面
                AnalyticsHelper.trackEvent(this, "b_medication_wsjdjtjan");
                SearchMedicineActivity.start(this);
                break;
        }
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, DrugAdministrationActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * @param remindTimes  服药时间- 例如 9:00,12:00
     */
    public void scheduleReminders(final String remindTimes) {
        // A null or empty string, or a single time with no comma, goes to scheduleOne unchanged.
        // Otherwise each comma-separated part is collected; for example, "9:00,12:00" gives the
        // list [9:00, 12:00] for scheduleAll.
        if (TextUtils.isEmpty(remindTimes) || !remindTimes.contains(",")) {
            reminderHelper.scheduleOne(remindTimes);
            return;
        }
        String[] times = remindTimes.split(",");
        List<String> remindTimeList = new ArrayList<>();

        for (int i = 0; i < times.length; i++) {
            remindTimeList.add(times[i]);
        }
        reminderHelper.scheduleAll(remindTimeList);
    }


    /**
     * Builds one calendar event for every reminder moment, adds them all through ReminderHelper
     * and returns its result. remindId must parse as an int, or parseInt throws. It is combined
     * with userName into the numeric id that the events are filed under. For each time,
     * RemindTimeUtil.getRemindTimes returns timestamps for qixiao and that time, and all of them
     * are concatenated; two times that each yield 7 timestamps give 14 events.
     */
    public List<String> buildCalendarEvents(final String remindId, final String userName, String remindTimes, String qixiao, String medicineName) {
        int id = RemindTimeUtil.getRemindId(Integer.parseInt(remindId), userName);
        List<Long> longlist = new ArrayList<>();
        // Same comma rule as scheduleReminders: without a comma, the whole string counts as one
        // time.
        if (!TextUtils.isEmpty(remindTimes) && remindTimes.contains(",")) {
            String[] times = remindTimes.split(",");
            for (int i = 0; i < times.length; i++) {
                longlist.addAll(RemindTimeUtil.getRemindTimes(qixiao, times[i]));
            }
        } else {
            longlist.addAll(RemindTimeUtil.getRemindTimes(qixiao, remindTimes));
        }
        Log.d("SMILE", remindId + userName + remindTimes + qixiao + medicineName);
        List<CalendarsBean> CalendarsBeans = new ArrayList<>();
        for (int i = 0; i < longlist.size(); i++) {
            CalendarsBean bean = new CalendarsBean();
            // Every event gets the same title, made from the app name, and a description that
            // names the medicine.
            bean.setTitle(this.getResources().getString(R.string.app_name) + "服药提醒");
            bean.setDescription(medicineName + "您该吃药了哦~");
            bean.setStartDate_long(longlist.get(i));
            // Each event lasts ten minutes: 1000 * 60 * 10 = 600000 ms is added to its start.
            bean.setEndDate_long(longlist.get(i) + 1000 * 60 * 10);
            CalendarsBeans.add(bean);
        }
        return reminderHelper.addCalendarEvents(CalendarsBeans, Integer.toString(id));
    }


    /**
     * Row adapter that keeps its own copy of the reminders, filled by setMedicines. It reuses
     * inflated rows through the MedicineViewHolder stored in each row's tag.
     */
    class DrugMedicineAdapter extends BaseAdapter {
        final DrugAdministrationActivity activity = DrugAdministrationActivity.this;
        private Context context;
        private List<MedicineRemindEntity> medicines = new ArrayList<>();
        private LayoutInflater inflater;

        DrugMedicineAdapter(Context ctx) {
            this.context = ctx;
            this.inflater = LayoutInflater.from(ctx);
            // Taken once, when the adapter is created. Expiry in getView is judged against the
            // current time at each bind, not this moment.
            this.startTime = System.currentTimeMillis();
        }

        private Long startTime;

        /**
         * Refills the held rows by copying from the given list. Null or empty input leaves the
         * current rows as they are.
         */
        public void setMedicines(List<MedicineRemindEntity> medicines) {
            if (medicines != null && !medicines.isEmpty()) {
                this.medicines.clear();
                this.medicines.addAll(medicines);
            }
        }

        @Override
        public int getCount() {
            // The count comes from the activity's medicineList, while getItem and getView index
            // the adapter's own copy. refreshList copies medicineList in right before notifying,
            // so at that moment both lists have the same size.
            return medicineList.size();
        }

        @Override
        public Object getItem(int position) {
            return medicines.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MedicineViewHolder holder;
            // A new row is inflated and its child views are looked up once. A recycled row reuses
            // the holder from its tag, so every value set below must be set again on each bind, or
            // old values would show.
            if (convertView == null) {
                holder = new MedicineViewHolder();
                convertView = inflater.inflate(R.layout.item_medicine_layout, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.user_title_text);
                holder.medicineNameText = (TextView) convertView.findViewById(R.id.medicine_name_text);
                holder.detailText = (TextView) convertView.findViewById(R.id.medicine_info_text);
                holder.notifyToggle = (ToggleButton) convertView.findViewById(R.id.notify_toggle_btn);
                holder.overdueIcon = (ImageView) convertView.findViewById(R.id.overdue_icon);

                holder.timeText1 = (TextView) convertView.findViewById(R.id.time_text1);
                holder.timeText2 = (TextView) convertView.findViewById(R.id.time_text2);
                holder.timeText3 = (TextView) convertView.findViewById(R.id.time_text3);
                holder.timeText4 = (TextView) convertView.findViewById(R.id.time_text4);
                holder.timeText5 = (TextView) convertView.findViewById(R.id.time_text5);

                holder.timeRow1 = (LinearLayout) convertView.findViewById(R.id.time_row1);
                holder.timeRow2 = (LinearLayout) convertView.findViewById(R.id.time_row2);
                holder.timeRow3 = (LinearLayout) convertView.findViewById(R.id.time_row3);
                holder.timeRow4 = (LinearLayout) convertView.findViewById(R.id.time_row4);

                convertView.setTag(holder);

            } else {
                holder = (MedicineViewHolder) convertView.getTag();
            }

            final MedicineRemindEntity medicineRemindEntity = medicines.get(position);
            holder.titleText.setText(medicineRemindEntity.getRemind_person() + "的服药提醒");
            // The person header shows only on the first of consecutive rows for the same person.
            // For persons A, A, B it shows at positions 0 and 2 and is hidden at 1. This relies on
            // rows for one person being next to each other, and the previous row's person must be
            // non-null for equals.
            if (position > 0 && medicines.get(position - 1).getRemind_person().equals(medicineRemindEntity.getRemind_person())) {
                holder.titleText.setVisibility(View.GONE);
            } else {
                holder.titleText.setVisibility(View.VISIBLE);
            }
            holder.medicineNameText.setText(medicineRemindEntity.getMedicine_name());
            // The detail line reads 每天N次，, then 每次W， when a weight is set, then 服药周期 followed by
            // the cycle and its type. For example, 3 times, weight 2片, cycle 7 and type 天 give
            // 每天3次，每次2片，服药周期7天.
            StringBuffer detailBuffer = new StringBuffer();
            detailBuffer.append("每天");
            detailBuffer.append(medicineRemindEntity.getRemind_number());
            detailBuffer.append("次，");

            if (!TextUtils.isEmpty(medicineRemindEntity.getMedicine_weight())) {
                detailBuffer.append("每次");
                detailBuffer.append(medicineRemindEntity.getMedicine_weight());
                detailBuffer.append("，");
            }
            detailBuffer.append("服药周期" + medicineRemindEntity.getRemind_recycle() + medicineRemindEntity.getRemind_recycle_type());
            holder.detailText.setText(detailBuffer.toString());
            bindRemindTimes(medicineRemindEntity.getRemind_time(), holder);

            // The toggle is on only for a value of 1; any other value shows it off. This status,
            // the holder and the position are captured for the toggle's click listener, so it sees
            // the values as of this bind.
            final int switchStatus = medicineRemindEntity.getRemind_is_notify();
            if (switchStatus == 1) {
                holder.notifyToggle.setChecked(true);
            } else {
                holder.notifyToggle.setChecked(false);
            }
            // An entry whose over_time is not after the current time counts as expired.
            // The toggle is hidden and the overdue icon shown in its place.
            if (System.currentTimeMillis() < medicineRemindEntity.getOver_time()) {
                //没过期，显示开关
                holder.notifyToggle.setVisibility(View.VISIBLE);
                holder.overdueIcon.setVisibility(View.GONE);
            } else {
                //过期直接隐藏开关显示过期图标
                holder.notifyToggle.setVisibility(View.GONE);
                holder.overdueIcon.setVisibility(View.VISIBLE);
            }


            /**
             * 提醒开关
             */
            holder.notifyToggle.setOnClickListener(new MedicineRemindSwitchClickListener(this, holder, switchStatus, medicineRemindEntity, position));
            return convertView;
        }

        /**
         * Lays out a comma-separated time string. With no comma, all four rows are hidden with
         * GONE and the whole string goes into timeText1. With 2 to 5 parts, row k becomes visible
         * when there are more than k parts, and the other rows turn INVISIBLE, so they keep their
         * space. For example, "8:00,12:00,18:00" shows rows 1 and 2 and fills three texts. Unused
         * texts are cleared so a recycled row shows no old times.
         */
        public void bindRemindTimes(String remindTime, MedicineViewHolder holder) {
            if (TextUtils.isEmpty(remindTime) || !remindTime.contains(",")) {
                holder.timeRow1.setVisibility(View.GONE);
                holder.timeRow2.setVisibility(View.GONE);
                holder.timeRow3.setVisibility(View.GONE);
                holder.timeRow4.setVisibility(View.GONE);
                holder.timeText1.setText(remindTime);
                holder.timeText2.setText("");
                holder.timeText3.setText("");
                holder.timeText4.setText("");
                holder.timeText5.setText("");
                return;
            }
            // split drops trailing empty parts, so "8:00," yields one part. Lengths other than 2
            // to 5 match no case and leave the views as they were.
            String[] times = remindTime.split(",");

            switch (times.length) {
                case 2:
                    holder.timeRow1.setVisibility(View.VISIBLE);
                    holder.timeRow2.setVisibility(View.INVISIBLE);
                    holder.timeRow3.setVisibility(View.INVISIBLE);
                    holder.timeRow4.setVisibility(View.INVISIBLE);
                    holder.timeText1.setText(times[0]);
                    holder.timeText2.setText(times[1]);
                    holder.timeText3.setText("");
                    holder.timeText4.setText("");
                    holder.timeText5.setText("");
                    break;
                case 3:
                    holder.timeRow1.setVisibility(View.VISIBLE);
                    holder.timeRow2.setVisibility(View.VISIBLE);
                    holder.timeRow3.setVisibility(View.INVISIBLE);
                    holder.timeRow4.setVisibility(View.INVISIBLE);
                    holder.timeText1.setText(times[0]);
                    holder.timeText2.setText(times[1]);
                    holder.timeText3.setText(times[2]);
                    holder.timeText4.setText("");
                    holder.timeText5.setText("");
                    break;
                case 4:
                    holder.timeRow1.setVisibility(View.VISIBLE);
                    holder.timeRow2.setVisibility(View.VISIBLE);
                    holder.timeRow3.setVisibility(View.VISIBLE);
                    holder.timeRow4.setVisibility(View.INVISIBLE);
                    holder.timeText1.setText(times[0]);
                    holder.timeText2.setText(times[1]);
                    holder.timeText3.setText(times[2]);
                    holder.timeText4.setText(times[3]);
                    holder.timeText5.setText("");
                    break;
                case 5:
                    holder.timeRow1.setVisibility(View.VISIBLE);
                    holder.timeRow2.setVisibility(View.VISIBLE);
                    holder.timeRow3.setVisibility(View.VISIBLE);
                    holder.timeRow4.setVisibility(View.VISIBLE);
                    holder.timeText1.setText(times[0]);
                    holder.timeText2.setText(times[1]);
                    holder.timeText3.setText(times[2]);
                    holder.timeText4.setText(times[3]);
                    holder.timeText5.setText(times[4]);
                    break;
            }

        }

        /**
         * Caches a row's child views, so findViewById runs only when a row is first inflated.
         */
        class MedicineViewHolder {

            TextView titleText;
            TextView medicineNameText;
            TextView detailText;
            ToggleButton notifyToggle;
            ImageView overdueIcon;


            TextView timeText1;
            TextView timeText2;
            TextView timeText3;
            TextView timeText4;
            TextView timeText5;

            LinearLayout timeRow1;
            LinearLayout timeRow2;
            LinearLayout timeRow3;
            LinearLayout timeRow4;
        }


    }


}
