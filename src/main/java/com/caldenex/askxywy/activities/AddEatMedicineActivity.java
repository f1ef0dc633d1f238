/*
 * Shows a screen of tappable tags, one for each medication taker. onCreate binds the views and
 * calls initData, which shows the loading view, reads a stored set of names from shared
 * preferences and requests the address list. LoadCallback adds each linkman not yet stored to that
 * set, saves the set, copies it into persons and calls refreshView. refreshView then switches
 * which input is visible and adds one tag per name. SaveCallback adds currentPerson to the stored
 * set. The activity and both callbacks share savedPersons, persons and prefsEditor.
 */
package com.caldenex.askxywy.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.UserAddressInfoEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.views.AutoWrapView;
import com.caldenex.askxywy.views.NoMenuEditText;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Add person to eat medicine
 * <p/>
 * 用药人
 */
public class AddEatMedicineActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.add_eat_medicine_edit)
    NoMenuEditText addEatMedicineEdit;
    @Bind(R.id.add_eat_medicine_autoview)
    AutoWrapView addEatMedicineAutoview;
    @Bind(R.id.add_eat_medicine_ll)
    LinearLayout addEatMedicineLl;
    @Bind(R.id.add_eat_medicine_title)
    TitleViewWithBack addEatMedicineTitle;
    @Bind(R.id.add_eat_medicine_edit_nodata)
    NoMenuEditText addEatMedicineEditNodata;
    @Bind(R.id.eat_medicine_ll)
    LinearLayout eatMedicineLl;

    /**
     * Names shown as tags. A callback replaces it with a copy of savedPersons only when that set
     * is non-empty; otherwise it stays empty.
     */
    List<String> persons = new ArrayList<>();
    private LoadCallback loadCallback;
    SaveCallback saveCallback;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * A mutable copy of the stored name set. Both callbacks add names to it and write it back
     * under the person_set key.
     */
    private Set<String> savedPersons = new HashSet<>();
    /**
     * The name SaveCallback adds to the set when its response arrives. Whatever this holds at that
     * moment is what gets stored.
     */
    public String currentPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_eat_medicine);
        // Views must be bound before initData runs, because initData uses the bound title and edit
        // views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        showLoadingView();

        addEatMedicineTitle.setTitleText("服药人");
        addEatMedicineTitle.setRightBtnText("完成");

        //保存的用药数据
        prefs = getSharedPreferences("eat_medicine_person", MODE_PRIVATE);
        // The set instance returned by getStringSet must not be modified, which is why it is
        // copied next. A missing key gives the empty default set.
        savedPersons = prefs.getStringSet("person_set", new HashSet<String>());
        //保证能修改
        savedPersons = new HashSet<>(savedPersons);
        // A single editor is kept and reused for every later commit from both callbacks.
        prefsEditor = prefs.edit();

        loadCallback = new LoadCallback();
        saveCallback = new SaveCallback();

        // The request is asynchronous, and the loading view stays until LoadCallback calls
        // refreshView. Both callbacks are created just above so they exist before any response can
        // arrive.
        XywyApiRequests.getAddressList(loadCallback, false);
        addEatMedicineTitle.setTitleViewListener(new AddEatMedicineTitleListener(this));

        addEatMedicineEdit.setOnClickListener(this);
        addEatMedicineEditNodata.setOnClickListener(this);
    }

    public static void launch(Activity activity) {
        // The calling activity gets this screen's result back under request code 1000.
        activity.startActivityForResult(new Intent(activity, AddEatMedicineActivity.class), 1000);
    }

    /**
     * When persons is non-empty, the first edit is hidden and the no-data edit and tag container
     * are shown. When it is empty, the reverse happens. In both cases eatMedicineLl is made
     * visible and addPersonButtons runs.
     */
    private void refreshView() {
        showSuccessView();
        eatMedicineLl.setVisibility(View.VISIBLE);
        if (!persons.isEmpty()) {
            addEatMedicineEdit.setVisibility(View.GONE);
            addEatMedicineEditNodata.setVisibility(View.VISIBLE);
            addEatMedicineLl.setVisibility(View.VISIBLE);
        } else {
            addEatMedicineEdit.setVisibility(View.VISIBLE);
            addEatMedicineEditNodata.setVisibility(View.GONE);
            addEatMedicineLl.setVisibility(View.GONE);
        }
        addPersonButtons();
    }

    class LoadCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            // Every branch below ends in refreshView, so the loading view is replaced even when
            // the check fails or no addresses come back. In those cases the stored names are still
            // shown.
            if (RequestBuilder.checkResponse(AddEatMedicineActivity.this, data, false)) {
                UserAddressInfoEntity entity = (UserAddressInfoEntity) data.getData();
                List<String> tempPersons = new ArrayList<>();
                if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                    //添加数据，跟已保存的对比
                    for (int i = 0; i < entity.getData().size(); i++) {
                        // Example: stored set {A} and server linkmen A, B, B give tempPersons [B,
                        // B]. Adding them to the set keeps a single B, so the stored set becomes
                        // {A, B}.
                        if (!savedPersons.contains(entity.getData().get(i).getLinkman())) {
                            tempPersons.add(entity.getData().get(i).getLinkman());
                        }
                    }
                    if (!tempPersons.isEmpty()) {
                        for (int i = 0; i < tempPersons.size(); i++) {
                            savedPersons.add(tempPersons.get(i));
                        }
                        // The set is written only when something new was found. commit writes
                        // synchronously before the list is rebuilt.
                        prefsEditor.putStringSet("person_set", savedPersons);
                        prefsEditor.commit();
                    }

                    //判断数据是否为空
                    if (!savedPersons.isEmpty()) {
                        // The list follows HashSet iteration order, not server order or the order
                        // names were added.
                        persons = new ArrayList<>(savedPersons);
                    }
                    refreshView();

                } else {
                    if (!savedPersons.isEmpty()) {
                        persons = new ArrayList<>(savedPersons);
                    }
                    refreshView();
                }
            } else {
                if (!savedPersons.isEmpty()) {
                    persons = new ArrayList<>(savedPersons);
                }
                refreshView();
            }

        }
    }


    class SaveCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            // This runs for any response without checking it first, then saves the updated set
            // synchronously.
            savedPersons.add(currentPerson);
            prefsEditor.putStringSet("person_set", savedPersons);
            prefsEditor.commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Adds one TextView tag per name to the auto-wrap view. All tags share one layoutParams with a
     * margin of 10 pixels on each side. A null or empty persons adds nothing.
     */
    public void addPersonButtons() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.rightMargin = 10;
        layoutParams.topMargin = 10;
        layoutParams.bottomMargin = 10;

        if (persons != null && !persons.isEmpty()) {
            for (int i = 0; i < persons.size(); i++) {
                TextView textView = new TextView(this);
                textView.setCompoundDrawables(null, null, null, null);
                // Padding is in pixels: 40 on the left and right, 20 on the top and bottom.
                textView.setPadding(40, 20, 40, 20);
                textView.setText(persons.get(i));
                textView.setBackground(AddEatMedicineActivity.this.getResources().getDrawable(R.drawable.bg_medicine_time_tag));
                String person = persons.get(i);
                // Each listener captures its own person string, so tapping a tag passes that tag's
                // name.
                textView.setOnClickListener(new EatMedicineItemClickListener(AddEatMedicineActivity.this, person));

                AddEatMedicineActivity.this.addEatMedicineAutoview.addView(textView, layoutParams);
            }
        }
    }

    @Override
    public void setStatistical() {
        // no statistic
    }


}
