/*
 * Shows one vaccine's details on a single scrolling page of four tabbed sections plus a footer.
 * onCreate reads the VaccineDetail passed under the "data" extra and fills the title and author
 * lines. It inflates each section into contentLayout, builds the custom tab views and attaches the
 * tab, touch, scroll and layout listeners. It then requests the full detail by id; the response
 * listener passes the result to fillDetail. highlightTab and selectTab keep the tab bar's styling
 * in step with the chosen section, and currentTab stops a repeated selection from restyling.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.VaccineDetail;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.ScreenUtils;
import com.caldenex.askxywy.widget.MyCustomScrollView;
import base.lib.util.DensityUtils;
import lib.base.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VaccineDetailActivity extends BaseActivity {

    private TextView introText;//简介
    private TextView aliasText;//别名
    private TextView typeText;//类型

    private TextView purposeText;//预防目标
    private TextView targetGroupText;//接种人群
    private TextView urgentGroupText;//紧急人群

    private TextView clinicalUseText;//临床应用
    private TextView dosageText;//用药用量
    private TextView routeText;//接种部位
    private TextView preparationText;//种前准备
    private TextView reactionText;//不良反应
    private TextView precautionText;//注意事项
    private TextView storageText;//运输存储

    private String vaccineId;


    TabLayout tabLayout;
    MyCustomScrollView scrollView;
    LinearLayout contentLayout;
    boolean userTouching = false;//默认是没有选中
    String[] tabTitles = {" 概述 ", "疫苗适用","临床接种","接种须知"};
    /**
     * One more layout than tabTitles: the last entry is the footer page, which has no tab.
     */
    private int[] tabLayoutIds = new int[]{
            R.layout.vaccine_page_overview,
            R.layout.vaccine_page_applicable,
            R.layout.vaccine_page_clinical,
            R.layout.vaccine_page_notice,
            R.layout.vaccine_page_footer
    };

    /**
     * Indexes match tabLayoutIds: 0 to 3 are the tabbed sections and 4 is the footer.
     */
    List<View> pageViews = new ArrayList<>();//内容界面的集合
    private int currentTab = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_detail);

        // The launching intent must carry a VaccineDetail under "data"; its id is what loadDetail
        // requests.
        VaccineDetail detail = (VaccineDetail)getIntent().getSerializableExtra("data");
        vaccineId = detail.id;

        String name = detail.title;
        TextView titlebar = (TextView) findView(R.id.tv_title);
        titlebar.setText(name);
        View backBtn = findView(R.id.back_layout);
        backBtn.setOnClickListener(new VaccineDetailBackListener(VaccineDetailActivity.this));

        TextView nameText = (TextView)findView(R.id.text_name);
        nameText.setText(name);
        TextView authorTv = (TextView)findViewById(R.id.text_doctor);
        authorTv.setText(detail.username + "  " + detail.userdanwei + "  " + detail.zhicheng);

        tabLayout=(TabLayout)findViewById(R.id.goodDoctorDetailTabLayout);
        scrollView = (MyCustomScrollView)findViewById(R.id.scrollView);
        contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
        LayoutInflater inflater = LayoutInflater.from(this);
        //动态生成内容
        for (int i=0;i<tabTitles.length;i++) {
            View pageView = inflater.inflate(tabLayoutIds[i], null);
            pageViews.add(pageView);
            this.contentLayout.addView(pageView);
        }
        //添加最后一个
        int lastPosition = tabLayoutIds.length - 1;
        View lastView = inflater.inflate(tabLayoutIds[lastPosition], null);
        pageViews.add(lastView);
        this.contentLayout.addView(lastView);

        // These ids live inside the inflated pages, so the lookups work only after the pages have
        // been added to contentLayout above.
        introText = (TextView)findViewById(R.id.item_text_introduction);
        aliasText = (TextView)findViewById(R.id.item_text_alias);
        typeText = (TextView)findViewById(R.id.text_type);

        purposeText = (TextView)findViewById(R.id.text_purpose);
        targetGroupText = (TextView)findViewById(R.id.text_targetgroup);
        urgentGroupText = (TextView)findViewById(R.id.text_urgentgroup);

        clinicalUseText = (TextView)findViewById(R.id.text_clinicaluse);
        dosageText = (TextView)findViewById(R.id.text_dosage);
        routeText = (TextView)findViewById(R.id.text_route);
        preparationText = (TextView)findViewById(R.id.text_preparation);
        reactionText = (TextView)findViewById(R.id.text_reaction);
        precautionText = (TextView)findViewById(R.id.text_precaution);
        storageText = (TextView)findViewById(R.id.text_storage);


        tabViews = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            View tabView = createTabView(VaccineDetailActivity.this,tabTitles[i]);//添加tab的视图
            tabViews.add(tabView);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }
        // Styles tab 0 as selected to match currentTab's starting value of 0.
        highlightTab(0);

        //内容布局完成后的监听
        layoutListener = new VaccineDetailLayoutListener(VaccineDetailActivity.this);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        /**
         * tab切换的事件监听
         */
        tabLayout.addOnTabSelectedListener(new VaccineDetailTabSelectListener(VaccineDetailActivity.this));
        scrollView.setOnTouchListener(new VaccineDetailTouchListener(VaccineDetailActivity.this));
        /**
         * 滚动监听
         */
        scrollView.setCallbacks(new VaccineDetailScrollListener(VaccineDetailActivity.this));

        loadDetail();
    }

    List<View> tabViews;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Colours the text and shows the underline of the tab at pos, and greys every other tab and
     * hides its underline. A null tab view stops the loop, leaving later tabs unchanged.
     */
    final void highlightTab(int pos){
        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            if (view == null) {
                return;
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            View line = (View) view.findViewById(R.id.v_line);
            if (i == pos) {//高亮 （选中的tab）
                textView.setTextColor(getResources().getColor(R.color.vaccine_tab_selected));
                line.setBackgroundColor(getResources().getColor(R.color.vaccine_tab_selected));
                line.setVisibility(View.VISIBLE);
            } else {//上次选中的标记消失
                textView.setTextColor(getResources().getColor(R.color.vaccine_tab_normal));
                line.setVisibility(View.INVISIBLE);
            }
        }
    }

    final void selectTab(int tab) {
        // The tab bar is scrolled and restyled only when the tab changes; currentTab is updated
        // either way.
        if (currentTab != tab) {
            tabLayout.setScrollPosition(tab, 0, true);
            highlightTab(tab);
        }
        currentTab = tab;
    }

    //返回屏幕高度
    final int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    private void loadDetail(){
        VaccineDetailResponseListener l = new VaccineDetailResponseListener(VaccineDetailActivity.this);
        XywyApiRequests.getVaccineDetail(vaccineId,l,"");
    }

    @Override
    public void setStatistical() {
    }



    /**
     * Turns each </p> into a newline plus four spaces, so later paragraphs get the same indent
     * that fillDetail gives the first, then deletes every remaining tag. Example:
     * "<p>A</p><p>B</p>" becomes "A\n    B\n    ". Null or empty input gives "".
     */
    private String stripHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Pattern p = Pattern.compile("</p>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        html = m.replaceAll("\n    ");
        p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        m = p.matcher(html);
        html = m.replaceAll("");
        return html;
    }

    private String indent() {
        return "    ";
    }
    /**
     * Each field is cleaned with stripHtml and prefixed with indent(), so the first paragraph
     * lines up with the indented ones that follow.
     */
    void fillDetail(VaccineDetail detail) {
        introText.setText(indent()+stripHtml(detail.jianjie));
        aliasText.setText(indent()+stripHtml(detail.bieming));
        typeText.setText(indent()+stripHtml(detail.leixing));
        purposeText.setText(indent()+stripHtml(detail.yufangmubiao));
        targetGroupText.setText(indent()+stripHtml(detail.jiezhongrenqun));
        urgentGroupText.setText(indent()+stripHtml(detail.jinjirenqun));
        clinicalUseText.setText(indent()+stripHtml(detail.linchuangyingyong));
        dosageText.setText(indent()+stripHtml(detail.yongyaoyongliang));
        routeText.setText(indent()+stripHtml(detail.jiezhongbuwei));
        preparationText.setText(indent()+stripHtml(detail.zhongqianzhunbei));
        reactionText.setText(indent()+stripHtml(detail.buliangfanying));
        precautionText.setText(indent()+stripHtml(detail.zhuyishixiang));
        storageText.setText(indent()+stripHtml(detail.yunshucunchu));
    }

    /**
     *  状态栏高度
     * @param context 上下文
     * @return  高度
     */
    public  int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //判断，只有大于0才有效
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public View createTabView(Context context, String tabName){
        View view = LayoutInflater.from(context).inflate(R.layout.item_vaccine_tab, null);
        View line = view.findViewById(R.id.vaccine_tab_line);
        ViewGroup.LayoutParams lineParams = line.getLayoutParams();

        // The underline is set to a quarter of the screen width, one share for each of the four
        // tabs; for example, 1080 px wide gives 270. tabWidth and dip2px are only logged.
        int tabWidth=ScreenUtils.getScreenWidth(VaccineDetailActivity.this)/ 4;
        int dip2px= DensityUtils.dip2px(tabWidth);
        int screenWidth = ScreenUtils.getScreenWidth(VaccineDetailActivity.this);
        LogUtils.log("screenWidth="+screenWidth+"     tabView的宽度    "+tabWidth+"        dip2px="+dip2px);
        lineParams.width = screenWidth / 4;//按照屏幕宽度来
        line.setLayoutParams(lineParams);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        textView.setText(tabName);
        return view;
    }

}
