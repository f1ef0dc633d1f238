/*
 * Shows the top level of medicine knowledge categories: eight touchable tiles, a search bar and a
 * back button. onCreate makes a CategoryPresenter, finds the views, attaches listeners and then
 * asks the presenter to load; the presenter answers through showList, showLoading and hideLoading.
 * showList fills up to seven tile labels in a fixed order, skipping the second tile. onTouch gives
 * each tile a pressed look and reports a release inside a tile to the presenter, and the second
 * tile opens the disease list instead of passing on its label.
 */
package com.caldenex.askxywy.domain.medicine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.medicine.category.CategoryPresenter;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.TouchUtils;
import com.caldenex.askxywy.widget.RoundRectDrawable;

import java.util.List;

/**
 * 药品知识分类首级页面
 */
public class MedicineActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, CategoryPresenter.CategoryView {

    /**
     * Tiles three to eight are RelativeLayouts whose pressed look swaps in a rounded background;
     * tiles one and two are LinearLayouts whose pressed look only recolors their label.
     */
    private RelativeLayout fourthItemLayout;
    private RelativeLayout fifthItemLayout;
    private RelativeLayout sixthItemLayout;
    private RelativeLayout seventhItemLayout;
    private RelativeLayout eighthItemLayout;
    /**
     * Label views: their trimmed text is what onTouch hands to onCategoryClicked, so each holds
     * the category name last set by showList.
     */
    private TextView thirdItemText;
    private TextView fourthItemText;
    private TextView fifthItemText;
    private TextView sixthItemText;
    private TextView seventhItemText;
    private TextView eighthItemText;
    /**
     * Created in onCreate before the views are found; every click, tap and load goes through it.
     */
    private CategoryPresenter presenter;
    /**
     * The search bar, found by the id btn_forum_title_search and given its rounded background in
     * initViews.
     */
    private LinearLayout topLayout;
    private LinearLayout firstItemLayout;
    private LinearLayout secondItemLayout;
    /**
     * Holds the rl_back view, whose clicks call presenter.goBack().
     */
    private RelativeLayout moreLayout;
    private TextView firstItemText;
    private TextView secondItemText;
    private RelativeLayout thirdItemLayout;

    /**
     * Starts this screen with an explicit intent and no extras; the screen loads its own data
     * through the presenter.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MedicineActivity.class);
        context.startActivity(intent);
    }

    /*
    展示数据加载状态
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    /*
     * 隐藏数据加载状态，与 showLoading() 配对使用
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Two separate ifs rather than else-if; the ids differ, so at most one presenter call runs per
     * click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_forum_title_search) {
            presenter.openSearch();
        }
        if (v.getId() == R.id.rl_back) {
            presenter.goBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medicine_layout);
        // 设置状态栏颜色为白色，同时字体黑色，仅适用6.0以上手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            // LAYOUT_FULLSCREEN also lets the content draw beneath the status bar, while
            // LIGHT_STATUS_BAR gives it dark icons on the white background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The presenter comes first so that setListeners never wires views to a null presenter.
        presenter = new CategoryPresenter(this,this);
        initViews();
        setListeners();
        // Loading comes last because showList writes to the text views, which stay null until
        // initViews has run.
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all eight tiles: DOWN shows the pressed look, UP or CANCEL restores it,
     * and an UP still inside the tile counts as a tap. Returning true for a tile consumes the
     * gesture, which is what keeps the later events of that gesture coming here; any other view
     * gets false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.first_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Pressing tile one or two turns its label from #333333 to #666666, and the
                // release branch below turns it back.
                firstItemText.setTextColor(Color.parseColor("#666666"));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                firstItemText.setTextColor(Color.parseColor("#333333"));
            }
            // Only an UP that TouchUtils.isTouchInside accepts for this tile reaches the
            // presenter; a CANCEL only restores the color.
            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(firstItemLayout, event)) {
                // The trimmed label is the category key, so the tap carries whatever text showList
                // last set here.
                presenter.onCategoryClicked(firstItemText.getText().toString().trim());
            }
        } else if (v.getId() == R.id.second_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                secondItemText.setTextColor(Color.parseColor("#666666"));
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                secondItemText.setTextColor(Color.parseColor("#333333"));
            }
            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(secondItemLayout, event)) {
                // The second tile's label is never set by showList and never passed on; a tap on
                // it always opens the disease list.
                presenter.openDiseaseList();
            }
        } else if (v.getId() == R.id.third_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Tiles three to eight build a new RoundRectDrawable on each event: #fafafa while
                // pressed, #ffffff once released or cancelled.
                RoundRectDrawable drawable = new RoundRectDrawable(thirdItemLayout);
                drawable.setFillColor("#fafafa");
                thirdItemLayout.setBackground(drawable);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                RoundRectDrawable drawable = new RoundRectDrawable(thirdItemLayout);
                drawable.setFillColor("#ffffff");
                thirdItemLayout.setBackground(drawable);
            }
            // Same rule as tile one: an UP outside the tile restores the background but sends
            // nothing to the presenter.
            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(thirdItemLayout, event)) {
                presenter.onCategoryClicked(thirdItemText.getText().toString().trim());
            }
        } else if (v.getId() == R.id.fourth_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RoundRectDrawable drawable = new RoundRectDrawable(fourthItemLayout);
                drawable.setFillColor("#fafafa");
                fourthItemLayout.setBackground(drawable);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                RoundRectDrawable drawable = new RoundRectDrawable(fourthItemLayout);
                drawable.setFillColor("#ffffff");
                fourthItemLayout.setBackground(drawable);
            }
            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(fourthItemLayout, event)) {
                presenter.onCategoryClicked(fourthItemText.getText().toString().trim());
            }
        } else if (v.getId() == R.id.fifth_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RoundRectDrawable drawable = new RoundRectDrawable(fifthItemLayout);
                drawable.setFillColor("#fafafa");
                fifthItemLayout.setBackground(drawable);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                RoundRectDrawable drawable = new RoundRectDrawable(fifthItemLayout);
                drawable.setFillColor("#ffffff");
                fifthItemLayout.setBackground(drawable);
            }
            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(fifthItemLayout, event)) {
                presenter.onCategoryClicked(fifthItemText.getText().toString().trim());
            }
        } else if (v.getId() == R.id.sixth_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RoundRectDrawable drawable = new RoundRectDrawable(sixthItemLayout);
                drawable.setFillColor("#fafafa");
                sixthItemLayout.setBackground(drawable);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                RoundRectDrawable drawable = new RoundRectDrawable(sixthItemLayout);
                drawable.setFillColor("#ffffff");
                sixthItemLayout.setBackground(drawable);
            }
            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(sixthItemLayout, event)) {
                presenter.onCategoryClicked(sixthItemText.getText().toString().trim());
            }
        } else if (v.getId() == R.id.seventh_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RoundRectDrawable drawable = new RoundRectDrawable(seventhItemLayout);
                drawable.setFillColor("#fafafa");
                seventhItemLayout.setBackground(drawable);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                RoundRectDrawable drawable = new RoundRectDrawable(seventhItemLayout);
                drawable.setFillColor("#ffffff");
                seventhItemLayout.setBackground(drawable);
            }
            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(seventhItemLayout, event)) {
                presenter.onCategoryClicked(seventhItemText.getText().toString().trim());
            }
        } else if (v.getId() == R.id.eighth_item) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                RoundRectDrawable drawable = new RoundRectDrawable(eighthItemLayout);
                drawable.setFillColor("#fafafa");
                eighthItemLayout.setBackground(drawable);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                RoundRectDrawable drawable = new RoundRectDrawable(eighthItemLayout);
                drawable.setFillColor("#ffffff");
                eighthItemLayout.setBackground(drawable);
            }

            if (event.getAction() == MotionEvent.ACTION_UP && TouchUtils.isTouchInside(eighthItemLayout, event)) {
                presenter.onCategoryClicked(eighthItemText.getText().toString().trim());
            }
        } else {
            // Views other than the eight tiles are not consumed, so their normal touch handling
            // still runs.
            return false;
        }
        return true;
    }

    /**
     * Sets the inherited statistical field to this screen's fixed page code.
     */
    @Override
    public void setStatistical() {
        statistical = "p_ypzs";
    }

    /**
     * Must run after initViews, since each field it uses is assigned there. Tiles get the touch
     * handler and the rl_back layout the click handler; the search bar's click listener is set in
     * initViews instead.
     */
    public void setListeners() {
        firstItemLayout.setOnTouchListener(this);
        secondItemLayout.setOnTouchListener(this);
        fourthItemLayout.setOnTouchListener(this);
        thirdItemLayout.setOnTouchListener(this);
        fifthItemLayout.setOnTouchListener(this);
        sixthItemLayout.setOnTouchListener(this);
        seventhItemLayout.setOnTouchListener(this);
        eighthItemLayout.setOnTouchListener(this);
        moreLayout.setOnClickListener(this);
    }

    /**
     * Finds every view and styles the search bar as a rounded pill: #fafafa fill, 20dp corners and
     * a 0.5dp #eeeeee outline, sizes turned into pixels by DensityUtil.
     */
    public void initViews() {
        topLayout = (LinearLayout) findViewById(R.id.btn_forum_title_search);
        RoundRectDrawable drawable = new RoundRectDrawable(topLayout);
        drawable.setFillColor("#fafafa");
        drawable.setCornerRadius(DensityUtil.dpToPx(20.0f));
        drawable.setStrokeColor("#eeeeee");
        drawable.setStrokeWidth(DensityUtil.dpToPx(0.5f));
        topLayout.setBackground(drawable);
        // Search bar clicks reach onClick, which matches btn_forum_title_search and calls
        // presenter.openSearch().
        topLayout.setOnClickListener(this);
        firstItemLayout = (LinearLayout) findViewById(R.id.first_item);
        secondItemLayout = (LinearLayout) findViewById(R.id.second_item);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_back);
        secondItemText = (TextView) findViewById(R.id.second_item_text);
        firstItemText = (TextView) findViewById(R.id.first_item_text);
        thirdItemText = (TextView) findViewById(R.id.third_item_text);
        fourthItemText = (TextView) findViewById(R.id.fourth_item_text);
        fifthItemText = (TextView) findViewById(R.id.fifth_item_text);
        sixthItemText = (TextView) findViewById(R.id.sixth_item_text);
        seventhItemText = (TextView) findViewById(R.id.seventh_item_text);
        eighthItemText = (TextView) findViewById(R.id.eighth_item_text);
        fourthItemLayout = (RelativeLayout) findViewById(R.id.fourth_item);
        thirdItemLayout = (RelativeLayout) findViewById(R.id.third_item);
        fifthItemLayout = (RelativeLayout) findViewById(R.id.fifth_item);
        sixthItemLayout = (RelativeLayout) findViewById(R.id.sixth_item);
        seventhItemLayout = (RelativeLayout) findViewById(R.id.seventh_item);
        eighthItemLayout = (RelativeLayout) findViewById(R.id.eighth_item);
    }


    /**
     * Takes the category names as an untyped list and puts them in order on tiles one, three, four
     * and so on up to eight, skipping tile two. Each size check guards one index: a list of three
     * fills tiles one, three and four and leaves the rest with their layout text, and entries past
     * the seventh are ignored. Every element used must be a CharSequence or the cast throws, and
     * the list itself must not be null.
     */
    @Override
    public void showList(Object data) {
        List classesList = (List) data;
        if (classesList.size() > 0) {
            firstItemText.setText((CharSequence) classesList.get(0));
        }
        if (classesList.size() > 1) {
            thirdItemText.setText((CharSequence) classesList.get(1));
        }
        if (classesList.size() > 2) {
            fourthItemText.setText((CharSequence) classesList.get(2));
        }
        if (classesList.size() > 3) {
            fifthItemText.setText((CharSequence) classesList.get(3));
        }
        if (classesList.size() > 4) {
            sixthItemText.setText((CharSequence) classesList.get(4));
        }
        if (classesList.size() > 5) {
            seventhItemText.setText((CharSequence) classesList.get(5));
        }
        if (classesList.size() > 6) {
            eighthItemText.setText((CharSequence) classesList.get(6));
        }
    }
}
