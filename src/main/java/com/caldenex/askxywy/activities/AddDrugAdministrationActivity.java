/*
 * Screen for creating, viewing and modifying a medication reminder that can also be written to the
 * device calendar. A static mode, set by the launching helpers, picks the flow: mode 1 builds a
 * new entry, and mode 0 shows an existing entry read-only until the title's right button switches
 * it to mode 2 for editing. Picker dialogs opened from onClick fill shared string fields, while
 * updateTimeFields and buildTimeString keep the five time rows and the comma-joined remindTimes in
 * step. saveRemind validates, computes the end time, adds or replaces calendar events through
 * CalendarHelper and writes the whole list back through RemindManager.
 */
package com.caldenex.askxywy.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.RemindManager;
import com.caldenex.askxywy.model.entity.CalendarsBean;
import com.caldenex.askxywy.model.entity.MedicineRemindEntity;
import com.caldenex.askxywy.model.entity.RemindInfoModel;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.utils.CalendarHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.utils.ReminderTimeUtils;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.widget.dialog.DatePickerDialog;
import com.caldenex.askxywy.widget.dialog.DosagePickerDialog;
import com.caldenex.askxywy.widget.dialog.MedicationCountDialog;
import com.caldenex.askxywy.widget.dialog.OnMedicationCountChangedListener;
import com.caldenex.askxywy.widget.dialog.OnMedicationStartDateChangedListener;
import com.caldenex.askxywy.widget.dialog.OnMedicineWeightChangedListener;
import com.caldenex.askxywy.widget.dialog.OnRecycleSelectedListener;
import com.caldenex.askxywy.widget.dialog.OnTimerChangedListener;
import com.caldenex.askxywy.widget.dialog.PeriodPickerDialog;
import com.caldenex.askxywy.widget.dialog.TimePickerDialog;
import com.caldenex.oauth.widget.title.TitleBarActionListener;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import vendor.tools.permission.core.PermissionHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Row clicks and the switch arrive at onClick, which bindClickListeners registers on this activity
 * itself; the title bar uses a separate listener.
 */
public class AddDrugAdministrationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * All bound fields are filled by ButterKnife.bind in onCreate, and none may be used before
     * that call.
     */
    @Bind(R.id.add_drug_title)
    TitleViewWithBack addDrugTitle;
    @Bind(R.id.add_drug_name)
    TextView addDrugName;
    @Bind(R.id.add_drug_name_ll)
    RelativeLayout addDrugNameLl;
    @Bind(R.id.add_drug_person_name)
    TextView addDrugPersonName;
    @Bind(R.id.add_drug_person_ll)
    RelativeLayout addDrugPersonLl;
    @Bind(R.id.add_drug_cycle_name)
    TextView addDrugCycleName;
    @Bind(R.id.add_drug_cycle_ll)
    RelativeLayout addDrugCycleLl;
    @Bind(R.id.add_drug_number_name)
    TextView addDrugNumberName;
    /**
     * Summary row for the times, shown only while viewing in mode 0; the five numbered rows below
     * are the editable ones.
     */
    @Bind(R.id.add_drug_time_ll)
    RelativeLayout addDrugTimeLl;
    @Bind(R.id.add_drug_time_name)
    TextView addDrugTimeName;
    @Bind(R.id.add_drug_number_ll)
    RelativeLayout addDrugNumberLl;
    @Bind(R.id.add_drug_time_name_01)
    TextView addDrugTimeName01;
    @Bind(R.id.add_drug_time_ll_01)
    RelativeLayout addDrugTimeLl01;
    @Bind(R.id.add_drug_time_name_02)
    TextView addDrugTimeName02;
    @Bind(R.id.add_drug_time_ll_02)
    RelativeLayout addDrugTimeLl02;
    @Bind(R.id.add_drug_time_name_03)
    TextView addDrugTimeName03;
    @Bind(R.id.add_drug_time_ll_03)
    RelativeLayout addDrugTimeLl03;
    @Bind(R.id.add_drug_time_name_04)
    TextView addDrugTimeName04;
    @Bind(R.id.add_drug_time_ll_04)
    RelativeLayout addDrugTimeLl04;
    @Bind(R.id.add_drug_time_name_05)
    TextView addDrugTimeName05;
    @Bind(R.id.add_drug_time_ll_05)
    RelativeLayout addDrugTimeLl05;
    @Bind(R.id.add_drug_text)
    TextView addDrugText;
    @Bind(R.id.add_drug_meter_name)
    TextView addDrugMeterName;
    @Bind(R.id.add_drug_meter)
    RelativeLayout addDrugMeter;
    @Bind(R.id.add_drug_starttime_name)
    TextView addDrugStarttimeName;
    @Bind(R.id.add_drug_starttime_ll)
    RelativeLayout addDrugStarttimeLl;
    /**
     * Row holding the notification switch, shown in modes 1 and 2 and hidden while viewing.
     */
    @Bind(R.id.add_drug_admin_ll)
    RelativeLayout addDrugAdminLl;
    @Bind(R.id.add_drug_admin_tb)
    ToggleButton addDrugAdminTb;
    @Bind(R.id.add_drug_delete)
    TextView addDrugDelete;


    //  编辑时的用药提醒
    private MedicineRemindEntity remindEntity;
    /**
     * Created in initViews; inserts the calendar events whose ids end up in notifyId and deletes
     * them again.
     */
    private CalendarHelper calendarHelper;
    // 服药人  用药时间  当前选中的时间
    private String personName, remindTimes, selectedTime;
    // 用药名称
    private static String medicineName;
    // 服药次数  服药用量  开始时间
    String remindNumber, medicineWeight, startTime;
    /**
     * 1 asks for calendar notifications and 0 turns them off. New reminders start at 1, the switch
     * in onClick rewrites the value, and saveRemind forces 0 when the end time has already passed.
     */
    private int notifyFlag = 1;
    /**
     * Comma-joined ids of this reminder's calendar events, as built by joinIds;
     * cancelNotifications splits the value again to delete them.
     */
    private String notifyId;

    // 当前模式 0:为编辑  1:为新增  2:为修改
    public static int mode = 1;

    /**
     * The shared list from RemindManager, or a new empty list when none is stored. Entries are
     * inserted, changed in place or removed here, and the whole list is written back.
     */
    List<MedicineRemindEntity> remindList;
    /**
     * Holder of remindList; saveRemind and the delete dialog pass it back to RemindManager after
     * changing the list.
     */
    RemindInfoModel remindInfoModel;

    /**
     * ----------------------------修改提醒需要对比的原数据----------------------------------------
     */
    private String originalRecycle;
    private String originalRecycleType;
    private String originalNumber;
    private String originalStartTime;
    private String originalTime;
    /**
     * Copy of the loaded flag that saveRemind compares with the entity's final flag to detect a
     * switch-only change.
     */
    private int originalNotify;
    /**
     * Stays -1 until an existing entry is loaded; saveRemind checks it for 0 to detect a switch
     * turned from off to on.
     */
    private int originalNotifyFlag = -1;

    /**
     * Set once any time row is changed in the time picker. From then on, updateTimeFields stops
     * restoring the stored times and shows defaults when the count changes.
     */
    boolean timesModified = false;

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before initViews, which
     * dereferences the bound views right away.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_drug_administration);
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * Loads the current list, then fills the screen for the launch mode. In any mode other than 1,
     * it copies DrugAdministrationActivity.currentEntity into the working fields and snapshots
     * them as the original values that saveRemind compares against.
     */
    public void initViews() {
        calendarHelper = new CalendarHelper(this);
        remindInfoModel = RemindManager.getInstance().getRemindInfo();
        if (remindInfoModel != null && remindInfoModel.getData() != null && remindInfoModel.getData().size() > 0) {
            remindList = remindInfoModel.getData();
        } else {
            remindList = new ArrayList<MedicineRemindEntity>();
        }
        Log.d("SMILE", remindList.toString());
        // A new reminder starts empty except for the static medicineName passed to startActivity;
        // the time summary is hidden and the switch row is shown.
        if (mode == 1) {
//            一次新增
            addDrugTitle.setTitleText("");
            addDrugTitle.setRightBtnText("");
            addDrugName.setText(medicineName);
            addDrugTimeLl.setVisibility(View.GONE);
            addDrugAdminLl.setVisibility(View.VISIBLE);

        } else {
//            编辑模式
            addDrugTitle.setTitleText("");
            addDrugTitle.setRightBtnText("");
            // Any mode other than 1 needs currentEntity set by the list screen, because it is
            // dereferenced at once.
            remindEntity = DrugAdministrationActivity.currentEntity;
            addDrugTimeLl.setVisibility(View.VISIBLE);
            addDrugAdminLl.setVisibility(View.GONE);

            medicineName = remindEntity.getMedicine_name();
            addDrugName.setText(medicineName);
            personName = remindEntity.getRemind_person();
            addDrugPersonName.setText(personName);
            recycleCount = remindEntity.getRemind_recycle();
            recycleType = remindEntity.getRemind_recycle_type();
            // The period shows as count followed by unit with nothing between, for example "3" and
            // a unit U give "3U".
            addDrugCycleName.setText(recycleCount + recycleType);
            remindNumber = remindEntity.getRemind_number();
            addDrugNumberName.setText(remindNumber + "");
            remindTimes = remindEntity.getRemind_time();
            addDrugTimeName.setText(remindTimes);

            medicineWeight = remindEntity.getMedicine_weight();
            addDrugMeterName.setText(medicineWeight);
            startTime = remindEntity.getRemind_start_time();
            addDrugStarttimeName.setText(startTime);
            notifyFlag = remindEntity.getRemind_is_notify();
            // Both flags start equal; notifyFlag can change through the switch while
            // originalNotifyFlag keeps the loaded value.
            originalNotifyFlag = notifyFlag;
            notifyId = remindEntity.getNotify_Id();
            // The switch starts in the stored state; any flag value other than 1 shows as off.
            if (notifyFlag == 1) {
                addDrugAdminTb.setChecked(true);
            } else {
                addDrugAdminTb.setChecked(false);
            }

            // ----------------------------修改提醒需要对比的原数据----------------------------------------
            originalRecycle = recycleCount;
            // The snapshot is taken before any picker runs, so in mode 2 saveRemind can tell a
            // schedule change from a switch-only change.
            originalRecycleType = recycleType;
            originalNumber = remindNumber;
            originalStartTime = startTime;
            originalTime = remindTimes;
            originalNotify = originalNotifyFlag;
            // ----------------------------修改提醒需要对比的原数据----------------------------------------
            Log.d("SMILE", remindEntity.toString());
        }
        // The title's right button goes through saveRemind in every mode: in mode 0 that call only
        // switches the screen to editing, and in modes 1 and 2 it saves.
        bindClickListeners();
        addDrugTitle.setTitleViewListener(new TitleBarActionListener() {
            @Override
            public boolean onBackClick() {
                // Back closes without saving, and in mode 2 the list entry is changed only inside
                // saveRemind.
                finish();
                return true;
            }

            @Override
            public boolean onRightClick() {
                saveRemind();
                return true;
            }

            @Override
            public boolean onTitleClick() {
                return false;
            }

            @Override
            public boolean onRightSecondClick() {
                return false;
            }
        });
    }


    /**
     * The name row and the time summary row get no listener, so they do not react to taps.
     */
    public void bindClickListeners() {
        addDrugPersonLl.setOnClickListener(this);
        addDrugCycleLl.setOnClickListener(this);
        addDrugNumberLl.setOnClickListener(this);
        addDrugTimeLl01.setOnClickListener(this);
        addDrugTimeLl02.setOnClickListener(this);
        addDrugTimeLl03.setOnClickListener(this);
        addDrugTimeLl04.setOnClickListener(this);
        addDrugTimeLl05.setOnClickListener(this);
        addDrugStarttimeLl.setOnClickListener(this);
        addDrugAdminTb.setOnClickListener(this);
        addDrugMeter.setOnClickListener(this);
        addDrugDelete.setOnClickListener(this);
    }

    /**
     * Period count and unit from the period picker. The count starts as an empty string and the
     * unit as null until one is picked or loaded.
     */
    String recycleCount = "", recycleType;
    /**
     * The dosage picker's last count and unit, starting at "1" and empty. They only feed the
     * picker's preset and medicineWeight, and an edited entry does not load them.
     */
    String recycleCountInit = "1", recycleTypeInit = "";

    /**
     * Opens the period picker preset to the current period, and writes the chosen count and unit
     * back into the shared fields.
     */
    public void showRecyclePicker() {

        PeriodPickerDialog dialog = new PeriodPickerDialog(this);
        dialog.setSelectionListener(new OnRecycleSelectedListener() {
            @Override
            public void onRecycleSelected(String count, String unit) {
                recycleCount = count;
                recycleType = unit;
                addDrugCycleName.setText("每" + recycleCount + recycleType);
                // 周期变化后按服药次数重新显示服药时间, 还没选次数时等选了再显示
                if (!TextUtils.isEmpty(remindNumber)) {
                    updateTimeFields();
                }
            }
        });
        dialog.setSelection(recycleCount, recycleType);
        dialog.show();
    }

    /**
     * Every chosen count rebuilds the time rows through updateTimeFields, so the row count follows
     * at once; counts 1 to 5 show that many rows.
     */
    public void showNumberPicker() {
        MedicationCountDialog dialog = new MedicationCountDialog(this);
        dialog.setListener(new OnMedicationCountChangedListener() {
            @Override
            public void onMedicationCountChanged(String count) {

                remindNumber = count;
                addDrugNumberName.setText(remindNumber + "");
                updateTimeFields();
            }
        });
        dialog.setSelection(remindNumber, "");
        dialog.show();
    }


    /**
     * Which of the five time rows the time picker writes to; onClick sets it together with
     * selectedTime before calling showTimePicker.
     */
    int timeIndex = 1;

    /**
     * Shows remindNumber time rows, hides the rest and blanks their text so that buildTimeString
     * skips them. In mode 2, while no time has been edited, it reuses the stored remindTimes if
     * they hold enough entries; otherwise it fills fixed defaults. Example: stored "07:30,19:30"
     * with count 2 shows both, but count 3 finds only 2 entries and shows 08:00, 12:00 and 18:00.
     */
    public void updateTimeFields() {
        // remindNumber must hold a decimal integer, because null or non-numeric text makes
        // parseInt throw. A count outside 1 to 5 matches no case and leaves every row unchanged.
        int repeatCount = Integer.parseInt(remindNumber);
        String[] times = new String[0];
        // Without stored times the array stays empty, so every length check below fails and the
        // defaults are used.
        if (!TextUtils.isEmpty(remindTimes)) {
            times = remindTimes.split(",");
        }
        switch (repeatCount) {
            case 1:
                // The length check keeps every times[i] read below in range for this count.
                if (mode == 2 && !timesModified && times.length >= repeatCount) {
                    addDrugTimeName01.setText(times[0]);
                }  else {
                  // 新增、时间已改动或原有时间不够时显示默认时间
                    addDrugTimeName01.setText("09:00");
                }
                addDrugTimeName02.setText("");
                addDrugTimeName03.setText("");
                addDrugTimeName04.setText("");
                addDrugTimeName05.setText("");
                addDrugTimeLl01.setVisibility(View.VISIBLE);
                addDrugTimeLl02.setVisibility(View.GONE);
                addDrugTimeLl03.setVisibility(View.GONE);
                addDrugTimeLl04.setVisibility(View.GONE);
                addDrugTimeLl05.setVisibility(View.GONE);
                break;
            case 2:
                if (mode == 2 && !timesModified && times.length >= repeatCount) {
                    addDrugTimeName01.setText(times[0]);
                    addDrugTimeName02.setText(times[1]);
                } else {
                    addDrugTimeName01.setText("09:00");
                    addDrugTimeName02.setText("18:00");
                }
                addDrugTimeName03.setText("");
                addDrugTimeName04.setText("");
                addDrugTimeName05.setText("");
                addDrugTimeLl01.setVisibility(View.VISIBLE);
                addDrugTimeLl02.setVisibility(View.VISIBLE);
                addDrugTimeLl03.setVisibility(View.GONE);
                addDrugTimeLl04.setVisibility(View.GONE);
                addDrugTimeLl05.setVisibility(View.GONE);
                break;
            case 3:
                if (mode == 2 && !timesModified && times.length >= repeatCount) {
                    addDrugTimeName01.setText(times[0]);
                    addDrugTimeName02.setText(times[1]);
                    addDrugTimeName03.setText(times[2]);
                } else {
                    addDrugTimeName01.setText("08:00");
                    addDrugTimeName02.setText("12:00");
                    addDrugTimeName03.setText("18:00");
                }
                addDrugTimeName04.setText("");
                addDrugTimeName05.setText("");
                addDrugTimeLl01.setVisibility(View.VISIBLE);
                addDrugTimeLl02.setVisibility(View.VISIBLE);
                addDrugTimeLl03.setVisibility(View.VISIBLE);
                addDrugTimeLl04.setVisibility(View.GONE);
                addDrugTimeLl05.setVisibility(View.GONE);
                break;
            case 4:
                if (mode == 2 && !timesModified && times.length >= repeatCount) {
                    addDrugTimeName01.setText(times[0]);
                    addDrugTimeName02.setText(times[1]);
                    addDrugTimeName03.setText(times[2]);
                    addDrugTimeName04.setText(times[3]);
                } else {
                    addDrugTimeName01.setText("08:00");
                    addDrugTimeName02.setText("12:00");
                    addDrugTimeName03.setText("16:00");
                    addDrugTimeName04.setText("20:00");
                }
                addDrugTimeName05.setText("");
                addDrugTimeLl01.setVisibility(View.VISIBLE);
                addDrugTimeLl02.setVisibility(View.VISIBLE);
                addDrugTimeLl03.setVisibility(View.VISIBLE);
                addDrugTimeLl04.setVisibility(View.VISIBLE);
                addDrugTimeLl05.setVisibility(View.GONE);
                break;
            case 5:
                if (mode == 2 && !timesModified && times.length >= repeatCount) {
                    addDrugTimeName01.setText(times[0]);
                    addDrugTimeName02.setText(times[1]);
                    addDrugTimeName03.setText(times[2]);
                    addDrugTimeName04.setText(times[3]);
                    addDrugTimeName05.setText(times[4]);
                } else {
                    addDrugTimeName01.setText("08:00");
                    addDrugTimeName02.setText("11:00");
                    addDrugTimeName03.setText("14:00");
                    addDrugTimeName04.setText("18:00");
                    addDrugTimeName05.setText("21:00");
                }


                // All five rows are in use, so no text needs blanking in this case.
                addDrugTimeLl01.setVisibility(View.VISIBLE);
                addDrugTimeLl02.setVisibility(View.VISIBLE);
                addDrugTimeLl03.setVisibility(View.VISIBLE);
                addDrugTimeLl04.setVisibility(View.VISIBLE);
                addDrugTimeLl05.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Edits the row chosen by timeIndex and presets the dialog from selectedTime, which must be
     * the row's current text in hour:minute form.
     */
    public void showTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.setListener(new OnTimerChangedListener() {
            @Override
            public void onTimeChanged(String time) {
                // Marks the times as edited before writing, so a later count change makes
                // updateTimeFields fall back to defaults instead of the stored list.
                timesModified = true;
                switch (timeIndex) {
                    case 1:
                        addDrugTimeName01.setText(time);
                        break;
                    case 2:
                        addDrugTimeName02.setText(time);
                        break;
                    case 3:
                        addDrugTimeName03.setText(time);
                        break;
                    case 4:
                        addDrugTimeName04.setText(time);
                        break;
                    case 5:
                        addDrugTimeName05.setText(time);
                        break;
                }

            }
        });
        // Both parts of the split are read, so selectedTime needs a colon; the rows shown by
        // updateTimeFields always hold such text.
        String[] splits = selectedTime.split(":");
        dialog.setSelectedTime(splits[0], splits[1]);
        dialog.show();
    }

    /**
     * Combines the picked count and unit into medicineWeight with nothing between, for example "2"
     * and a unit U give "2U". The dialog is preset from the last values picked on this screen.
     */
    public void showMeterPicker() {
        DosagePickerDialog dialog = new DosagePickerDialog(this);
        dialog.setSelectionListener(new OnMedicineWeightChangedListener() {
            @Override
            public void onMedicineWeightSelected(String count, String unit) {
                recycleCountInit = count;
                recycleTypeInit = unit;
                medicineWeight = recycleCountInit + recycleTypeInit;
                addDrugMeterName.setText(medicineWeight);
            }
        });
        dialog.setSelection(recycleCountInit, recycleTypeInit);
        dialog.show();
    }

    /**
     * Presets the date dialog from startTime, or from today when no start date is set yet.
     */
    public void showStartDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setSelectionListener(new OnMedicationStartDateChangedListener() {
            @Override
            public void onMedicationStartDateChanged(String time) {
                startTime = time;
                addDrugStarttimeName.setText(startTime);
            }
        });
        int year, month, date;
        // A stored startTime must split on '-' into three numeric parts, read as year, month and
        // day.
        if (!TextUtils.isEmpty(startTime)) {
            String[] splits = startTime.split("-");
            year = Integer.parseInt(splits[0]);
            month = Integer.parseInt(splits[1]);
            date = Integer.parseInt(splits[2]);
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to match the 1-based month parsed from
            // startTime; March gives 2 + 1 = 3.
            month = 1 + calendar.get(Calendar.MONTH);
            date = calendar.get(Calendar.DAY_OF_MONTH);
        }
        dialog.setDate(year, month, date);
        dialog.show();
    }


    /**
     * In mode 0 this only switches the screen to editing. Otherwise it copies the working fields
     * into an entity, validates them, computes the end time and the notification flag, syncs
     * calendar events and saves the list. A failed check shows a toast and returns before anything
     * is saved.
     */
    public void saveRemind() {
        if (mode == 0) {
            AnalyticsHelper.trackEvent(this, "b_reminder_bj");
            addDrugTitle.setRightBtnText("");
            addDrugTimeLl.setVisibility(View.GONE);
            addDrugAdminLl.setVisibility(View.VISIBLE);
            addDrugDelete.setVisibility(View.VISIBLE);
            // The mode becomes 2 before updateTimeFields runs, so the rows are filled from the
            // stored times rather than the defaults.
            mode = 2;
            updateTimeFields();
        } else {

            AnalyticsHelper.trackEvent(this, "b_reminder_wc");
            MedicineRemindEntity entity = new MedicineRemindEntity();
            // 修改时取列表中原来的提醒
            if (mode != 1) {
                // In mode 2 the entity is the list element itself, so the setters below change it
                // in place and no re-insert is needed. selectedPosition must still point at it.
                entity = remindList.get(DrugAdministrationActivity.selectedPosition);
            }
            // The rows are joined into remindTimes first, because the entity and addCalendarEvents
            // read remindTimes, not the rows.
            buildTimeString();
            // The id becomes the current list size at save time, also for an edited entry.
            entity.set_id(remindList.size());
            entity.setMedicine_name(medicineName);
            entity.setRemind_person(personName);
            entity.setRemind_recycle(recycleCount);
            entity.setRemind_recycle_type(recycleType);
            entity.setRemind_number(remindNumber);
            entity.setRemind_time(remindTimes);

            entity.setMedicine_weight(medicineWeight);
            entity.setRemind_start_time(startTime);
            //校验数据
            if (TextUtils.isEmpty(entity.getRemind_person())) {
                ToastUtils.showLongText(this, "请选择服药人");
                return;
            }
            // These checks run before parseInt(recycleCount) below, and the picker sets unit and
            // count together, so a reminder without a period stops here.
            if (TextUtils.isEmpty(entity.getRemind_recycle_type())) {
                ToastUtils.showLongText(this, "");
                return;
            }
            if (TextUtils.isEmpty(entity.getRemind_number())) {
                ToastUtils.showLongText(this, "");
                return;
            }

            if (TextUtils.isEmpty(entity.getRemind_start_time())) {
                ToastUtils.showLongText(this, "请选择开始时间");
                return;
            }
            // 根据服药周期算出终止时间, 再用终止时间判断能不能写入日历
            int repeatCount = ReminderTimeUtils.getRepeatCount(Integer.parseInt(recycleCount), recycleType);
            // remindTime is compared below with System.currentTimeMillis, on the same
            // epoch-millisecond scale.
            long remindTime = ReminderTimeUtils.getRemindTime(startTime, repeatCount);
            entity.setOver_time(remindTime);

            // 如果终止时间早于当前 那么不管提醒是否打开 都不允许添加到日历

            if (remindTime < System.currentTimeMillis()) {
                notifyFlag = 0; // 如果终止日期早于当前的不提醒
            }
            // The flag is stored after the end-time check, so a course already over is saved with
            // 0 even if the switch is on.
            entity.setRemind_is_notify(notifyFlag);
            // The change time is the moment of this save.
            entity.setChang_time(System.currentTimeMillis());
            Log.d("SMILE", entity.toString());

            switch (mode) {
                case 1:
                    // Events are created only when the end lies ahead and notification is on;
                    // otherwise the new entity gets no notify id.
                    if (remindTime > System.currentTimeMillis() && entity.getRemind_is_notify() == 1) {
                        List<String> addCalendarEvents = addCalendarEvents();
                        Log.d("SMILE", addCalendarEvents.toString());
                        notifyId = joinIds(addCalendarEvents);
                        entity.setNotify_Id(notifyId);
                    }

                    // 插入到同一服药人的最后一条提醒之后
                    for (int i = remindList.size() - 1; i >= 0; i--) {
                        // The scan runs from the end, so the new entry lands after the last entry
                        // for the same person. For persons [A, B, A, C], a new entry for A is
                        // inserted at index 3. With no match, it is appended after the loop.
                        MedicineRemindEntity tmp = remindList.get(i);
                        if (tmp.getRemind_person().equals(personName)) {
                            remindList.add(i + 1, entity);
                            remindInfoModel.setData(remindList);
                            RemindManager.getInstance().setRemindInfo(remindInfoModel);
                            ToastUtils.showLongText(this, "添加提醒成功");
                            // Goes on to the list screen without finishing this activity.
                            DrugAdministrationActivity.start(AddDrugAdministrationActivity.this);
                            return;
                        }
                    }
                    remindList.add(entity);
                    remindInfoModel.setData(remindList);
                    RemindManager.getInstance().setRemindInfo(remindInfoModel);
                    ToastUtils.showLongText(this, "添加提醒成功");
                    DrugAdministrationActivity.start(AddDrugAdministrationActivity.this);

                    break;
                case 2:
                    // A change to the period, count, start date or times makes the old events
                    // invalid. They are deleted and, if the course is still running and
                    // notification is on, rebuilt from the new schedule.
                    if (
                            !originalRecycle.equals(entity.getRemind_recycle()) ||
                                    !originalRecycleType.equals(entity.getRemind_recycle_type()) ||
                                    !originalNumber.equals(entity.getRemind_number()) ||
                                    !originalStartTime.equals(entity.getRemind_start_time()) ||
                                    !originalTime.equals(remindTimes)) {
                        // 不一样把原来的 通知删除 然后添加到日历中
                        cancelNotifications();
                        // The entity's flag already reflects the end-time check, so only the
                        // notification state decides whether events are rebuilt.
                        if (remindTime > System.currentTimeMillis()) {
                            // 如果是打开通知的提醒 那么把终止时间放在当前之后的 都要添加到日历
                            if (entity.getRemind_is_notify() == 1) {
                                List<String> addCalendarEvents = addCalendarEvents();
                                notifyId = joinIds(addCalendarEvents);
                                entity.setNotify_Id(notifyId);
                            }
                        } else {
                            // 终止时间已过, 清空通知id
                            notifyId = null;
                            entity.setNotify_Id(notifyId);
                        }
                    } else {
                        // 这里是,用户就是想打开或者关闭日历的
                        if (originalNotify != entity.getRemind_is_notify()) {
                            // 这里是开关不同的处理逻辑
                            cancelNotifications();
                            // With the schedule unchanged, only a changed switch triggers work:
                            // the old events are deleted first, and new ones are added only when
                            // the end still lies ahead.
                            if (remindTime > System.currentTimeMillis()) {

                                //开状态,且 打开日历,并且原来是关的
                                if (originalNotifyFlag == 0 && notifyFlag == 1) {
                                    // Events are added only for an off-to-on change, judged by the
                                    // loaded flag and the current switch value.
                                    List<String> addCalendarEvents = addCalendarEvents();
                                    notifyId = joinIds(addCalendarEvents);
                                    entity.setNotify_Id(notifyId);
                                }

                            } else {
                                // 终止时间已过, 清空通知id
                                notifyId = null;
                                entity.setNotify_Id(notifyId);
                            }
                        } else {
                            // Nothing that affects events changed, so the loaded notifyId is kept.
                            entity.setNotify_Id(notifyId);
                        }
                    }
                    remindInfoModel.setData(remindList);
                    RemindManager.getInstance().setRemindInfo(remindInfoModel);
                    ToastUtils.showLongText(this, "修改提醒成功");
                    // Modify mode returns to the previous screen instead of starting the list
                    // screen.
                    finish();
                    break;
            }
        }
    }

    /**
     * Deletes the events named in notifyId. A comma-joined value is split and removed in one
     * deleteEvents call, and any other value, such as a single id, goes to deleteEvent. Example:
     * "41,42" becomes the list [41, 42].
     */
    public void cancelNotifications() {
        // Checking emptiness first keeps contains from running on a null value.
        if (!TextUtils.isEmpty(notifyId) && notifyId.contains(",")) {
            String[] ids = notifyId.split(",");
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                idList.add(ids[i]);
            }
            calendarHelper.deleteEvents(idList);
        } else {
            calendarHelper.deleteEvent(notifyId);
        }

    }

    /**
     * Expands every time in remindTimes into timestamps from startTime through ReminderTimeUtils
     * and creates one calendar event per timestamp. It returns the ids CalendarHelper reports,
     * which callers join into notifyId. repeatCount is derived as in saveRemind and passed on as
     * text.
     */
    public List<String> addCalendarEvents() {
        int repeatCount = ReminderTimeUtils.getRepeatCount(Integer.parseInt(recycleCount), recycleType);
        //获取全部时间段
        List<Long> timeStampList = new ArrayList<Long>();
        // A single time has no comma, so it goes straight to getTimestamps.
        if (!TextUtils.isEmpty(remindTimes) && remindTimes.contains(",")) {
            String[] timeList = remindTimes.split(",");

            for (int i = 0; i < timeList.length; i++) {
                timeStampList.addAll(ReminderTimeUtils.getTimestamps(startTime, timeList[i]));
            }
        } else {
            timeStampList.addAll(ReminderTimeUtils.getTimestamps(startTime, remindTimes));
        }
        // 每个时间点一条日历事件, 持续十分钟
        List<CalendarsBean> list = new ArrayList<CalendarsBean>();
        for (int i = 0; i < timeStampList.size(); i++) {
            CalendarsBean calendarsBean = new CalendarsBean();
            calendarsBean.setTitle(getResources().getString(R.string.app_name) + "");
            calendarsBean.setDescription(personName + "");
            calendarsBean.setStartDate_long(timeStampList.get(i));
            calendarsBean.setEndDate_long(timeStampList.get(i) + 10 * 60 * 1000);

            list.add(calendarsBean);
        }
        return calendarHelper.insertEvents(list, Integer.toString(repeatCount));
    }

    /**
     * Joins ids with commas and no trailing comma; null or empty input gives an empty string.
     * Example: ["7", "8"] gives "7,8".
     */
    public String joinIds(List<String> idList) {
        StringBuffer sb = new StringBuffer();
        if (idList != null && !idList.isEmpty()) {
            for (int i = 0; i < idList.size(); i++) {
                if (i == idList.size() - 1) {
                    sb.append(idList.get(i));
                } else {
                    sb.append(idList.get(i));
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Collects the five row texts in order into remindTimes, skipping blank rows. Because
     * updateTimeFields blanks the unused rows, only the shown times count. Example: "08:00" and
     * "12:00" followed by three blanks give "08:00,12:00".
     */
    public void buildTimeString() {
        StringBuffer sb = new StringBuffer();
        String time01 = addDrugTimeName01.getText().toString();
        String time02 = addDrugTimeName02.getText().toString();
        String time03 = addDrugTimeName03.getText().toString();
        String time04 = addDrugTimeName04.getText().toString();
        String time05 = addDrugTimeName05.getText().toString();
        if (!TextUtils.isEmpty(time01)) {
            sb.append(time01);
        }
        if (!TextUtils.isEmpty(time02)) {
            sb.append(",");
            sb.append(time02);
        }
        if (!TextUtils.isEmpty(time03)) {
            sb.append(",");
            sb.append(time03);
        }
        if (!TextUtils.isEmpty(time04)) {
            sb.append(",");
            sb.append(time04);
        }
        if (!TextUtils.isEmpty(time05)) {
            sb.append(",");
            sb.append(time05);
        }
        remindTimes = sb.toString();
    }

    @Override
    public void onClick(View view) {
        // Pickers open only when the mode is not 0, so the viewing screen stays read-only until
        // saveRemind switches to mode 2. The person can be changed only for a new reminder.
        switch (view.getId()) {
            case R.id.add_drug_delete:
//              删除当前这一条
                AnalyticsHelper.trackEvent(this, "b_reminder_sc");
                // The list change, the save and the event deletion all happen only after the
                // confirming button.
                DialogFactory.showNumberedDialog(this, R.string.delete_reminder_confirm, R.string.dialog_ok,
                        R.string.dialog_cancel,
                        true, new DialogFactory.OnDialogListener() {
                            @Override
                            public void onClick(boolean isPositive, Dialog dialog) {
                                if (isPositive) {
                                    // selectedPosition from the list screen picks the entry, which
                                    // is removed and the list saved before the events named in
                                    // notifyId are deleted.
                                    remindList.remove(DrugAdministrationActivity.selectedPosition);
                                    remindInfoModel.setData(remindList);
                                    RemindManager.getInstance().setRemindInfo(remindInfoModel);
                                    ToastUtils.showLongText(AddDrugAdministrationActivity.this, "删除提醒成功");
                                    DrugAdministrationActivity.start(AddDrugAdministrationActivity.this);
                                    cancelNotifications();
                                }

                            }
                        });

                break;
            case R.id.add_drug_admin_tb:
//               提醒开关
                if (addDrugAdminTb.isChecked()) {
                    // Only the flag changes here; calendar events are added or removed at save
                    // time.
                    notifyFlag = 1;
                } else {
                    notifyFlag = 0;
                }
                AnalyticsHelper.trackEvent(this, "b_reminder_txkg");

                break;
            case R.id.add_drug_person_ll:
//                服药人
                if (mode == 1) {
                    // The chosen person comes back through onActivityResult with result code 1000.
                    AddEatMedicineActivity.launch(this);
                }
                break;
            case R.id.add_drug_cycle_ll:
//                服药周期
                if (mode != 0) {
                    // Both period values are shared with saveRemind and addCalendarEvents, which
                    // parse recycleCount as an integer.
                    showRecyclePicker();
                }
                break;
            case R.id.add_drug_number_ll:
//                服药次数
                if (mode != 0) {
                    showNumberPicker();
                }
                break;
            case R.id.add_drug_time_ll_01:
//                服药时间
                if (mode != 0) {
                    // The row's current text presets the picker, and timeIndex tells the callback
                    // which row to overwrite.
                    selectedTime = addDrugTimeName01.getText().toString();
                    timeIndex = 1;
                    showTimePicker();
                }
                break;
            case R.id.add_drug_time_ll_02:
                if (mode != 0) {
                    selectedTime = addDrugTimeName02.getText().toString();
                    timeIndex = 2;
                    showTimePicker();
                }

                break;
            case R.id.add_drug_time_ll_03:
                if (mode != 0) {
                    selectedTime = addDrugTimeName03.getText().toString();
                    timeIndex = 3;
                    showTimePicker();
                }
                break;
            case R.id.add_drug_time_ll_04:
                if (mode != 0) {
                    selectedTime = addDrugTimeName04.getText().toString();
                    timeIndex = 4;
                    showTimePicker();
                }
                break;
            case R.id.add_drug_time_ll_05:
                if (mode != 0) {
                    selectedTime = addDrugTimeName05.getText().toString();
                    timeIndex = 5;
                    showTimePicker();
                }
                break;
            case R.id.add_drug_meter:
//                服药用量
                if (mode != 0) {
                    showMeterPicker();
                }
                break;
            case R.id.add_drug_starttime_ll:
//                服药开始时间
                if (mode != 0) {
                    showStartDatePicker();
                }
                break;
        }

    }

    /**
     * 一次用药时的,入口
     *
     * @param context
     * @param medicineName
     */
    public static void startActivity(Context context, String medicineName) {
        // The static fields are written after startActivity, which only queues the launch, so they
        // hold their values before the new activity's onCreate reads them. Being static, they also
        // carry over to later launches.
        Intent intent = new Intent(context, AddDrugAdministrationActivity.class);
        context.startActivity(intent);
        AddDrugAdministrationActivity.medicineName = medicineName;
        mode = 1;
    }

    /**
     * 编辑用药时的,入口
     *
     * @param context
     */
    public static void startEditMode(Context context) {
        Intent intent = new Intent(context, AddDrugAdministrationActivity.class);
        context.startActivity(intent);
        // Mode 0 opens the entry in DrugAdministrationActivity.currentEntity read-only, and
        // initViews takes medicineName from that entity.
        AddDrugAdministrationActivity.mode = 0;
    }

    /**
     * Only result code 1000 with data is handled, and it replaces the person name; every other
     * result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 1000:
                    personName = data.getStringExtra("eatmMedicineName");
                    addDrugPersonName.setText(personName);
                    break;
            }
        }
    }

    /**
     * Assigns the statistical name field inherited from BaseActivity for this page.
     */
    @Override
    public void setStatistical() {
        statistical = "p_reminder";
    }


    /**
     * 申请日历权限的请求码
     */

    private final static int REQUESTCODE_WRITE_CALENDAR = 10000;

    /**
     * Asks PermissionHelper for WRITE_CALENDAR under code 20000. Whenever the listener reports
     * that code, saveRemind runs, whatever the granted and denied flags say.
     */
    final void requestCalendarPermission() {
        PermissionHelper.getInstance().requestPermission(AddDrugAdministrationActivity.this,
                Manifest.permission.WRITE_CALENDAR,
                20000,
                new PermissionHelper.PermissionRequestListener() {
                    @Override
                    public void onPermission(int requestCode, boolean granted, boolean denied) {

                        if (requestCode == 20000) {
                            saveRemind();
                        }

                    }
                });


    }

    /**
     * Only grants lead anywhere: a grant for REQUESTCODE_WRITE_CALENDAR starts the helper request
     * above, and a grant for 20000 calls saveRemind directly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which can come from an interrupted request, is skipped so
        // grantResults[0] is never read out of range.
        if (grantResults.length > 0) {
            if (requestCode == REQUESTCODE_WRITE_CALENDAR) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCalendarPermission();
                }
            } else if (requestCode == 20000) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveRemind();
                }
            }
        }
    }
}
