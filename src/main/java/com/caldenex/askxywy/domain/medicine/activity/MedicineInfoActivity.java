/*
 * Shows the details of one medicine: an optional image, the name, the company and seventeen
 * sections, each with a bracketed heading and a body text. onCreate creates the presenter and
 * passes it the intent. It then binds every view, wires the back button and calls loadDetail. The
 * presenter reports progress through showLoading and hideLoading and delivers the data to
 * showDetail. showDetail fills each view from the entity's data object and hides a heading or body
 * whose value is null. launch starts the screen with an id and a name, and the name becomes the
 * title.
 */
package com.caldenex.askxywy.domain.medicine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.medicine.category.MedicineDetailPresenter;
import com.caldenex.askxywy.model.entity.MedicineInfo1796Entity;
import com.caldenex.askxywy.util.TextUtil;

/**
 * Each interface is implemented by the activity itself, so the presenter drives the dialog and the
 * detail display by calling back into this object.
 */
public class MedicineInfoActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener,MedicineDetailPresenter.MedicineDetailView {
    /**
     * Created in onCreate before handleIntent and bindViews, which both call into it.
     */
    private MedicineDetailPresenter presenter;
    private RelativeLayout clickLayout;
    private TextView titleText;

    //详情项
    private TextView nameText,companyText,commonNameText,efficacyText,usageText,dosagesText,reactionText,tabooText
            ,attentionsText,elementsText,charactersText,womanText,childrenText,oldmanText,drugInteractionText,pharmacologyText
            ,overdoseText,pharmacokineticsText,storageText;
    /**
     * Heading views for the same seventeen sections; showDetail wraps each heading value in 【】
     * before showing it.
     */
    private TextView commonNameLabel,efficacyLabel
            ,usageLabel,dosagesLabel,reactionLabel,tabooLabel,attentionsLabel,elementsLabel,charactersLabel
            ,womanLabel,childrenLabel,oldmanLabel,drugInteractionLabel,pharmacologyLabel
            ,overdoseLabel,pharmacokineticsLabel,storageLabel;
    private ImageView imageView;
    /**
     * Hidden by showDetail when the entity has no main image, so the empty image area takes no
     * space.
     */
    private FrameLayout imageContainer;//图片容器

        // 提供外部调用的方法
    public static void launch(Context context,String illnessId,String illnessName){
        Intent intent=new Intent();
        intent.setClass(context,MedicineInfoActivity.class);
        // The receiving side looks up these extras by the keys "id" and "name"; both sides must
        // use the same keys.
        intent.putExtra("id", illnessId);
        intent.putExtra("name",illnessName);
        context.startActivity(intent);
    }

    private void handleIntent() {
        presenter.readIntent(getIntent());
    }

    @Override
    public void showLoading() {
        // showDialog and dismissLoadingDialog come from BaseActivity; the presenter decides when
        // each is called.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.title_bar_back_layout:
                // Closing goes through the presenter, as in the list screen, rather than calling
                // finish here.
                presenter.finishActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_info);
        // android 6.0以上，将状态栏设置为白色
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
		    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
        // The activity is passed as both context and view, so the presenter can read resources and
        // call showDetail.
        presenter = new MedicineDetailPresenter(this,this);
        // Reading the intent first lets bindViews use the stored name for the title.
        handleIntent();
        bindViews();
        // Must follow bindViews, because clickLayout is only assigned there.
        setListeners();
        // Called last: showDetail writes to every view field, and all of them must already be
        // bound.
        presenter.loadDetail();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setStatistical() {
        // Screen key stored in the statistical field inherited from BaseActivity.
        statistical = "p_ypzs_drug_instruction";
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the view with the checkup_guide_scrollView id is matched; any other view falls
        // through to return false.
        switch (v.getId()) {
            case R.id.checkup_guide_scrollView:
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        switch (v.getId()) {
                            case R.id.checkup_guide_scrollView:

                                break;
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                }
                // Every event on that view is consumed. When a touch listener returns true,
                // Android does not pass the event to the view's own onTouchEvent.
                return true;
        }
        return false;
    }

    public void setListeners() {
        clickLayout.setOnClickListener(this);
    }

    public void bindViews() {
        clickLayout=(RelativeLayout)findViewById(R.id.title_bar_back_layout);
        titleText=(TextView)findViewById(R.id.title_bar_title_tv);
        // With no name, the title keeps the layout's default text.
        if (presenter.getName() != null) {
            titleText.setText(presenter.getName());
        }
        nameText=(TextView)findViewById(R.id.medicine_name_tv);//药品名称
        companyText=(TextView)findViewById(R.id.medicine_company_tv);
        commonNameText=(TextView)findViewById(R.id.medicine_common_name_et);//通用名
        efficacyText=(TextView)findViewById(R.id.medicine_efficacy_et);//功能主治
        usageText=(TextView)findViewById(R.id.medicine_use_et);//用法用量
        dosagesText=(TextView)findViewById(R.id.medicine_dosages_et);//剂量
        reactionText=(TextView)findViewById(R.id.medicine_reaction_et);//药品反应
        tabooText=(TextView)findViewById(R.id.medicine_taboo_et);//禁忌
        attentionsText=(TextView)findViewById(R.id.medicine_attention_et);//注意事项
        elementsText=(TextView)findViewById(R.id.medicine_elements_et);//成份
        charactersText=(TextView)findViewById(R.id.medicine_characters_et);//药品性状
        womanText=(TextView)findViewById(R.id.medicine_woman_et);//关于妇女
        childrenText=(TextView)findViewById(R.id.medicine_children_et);//关于儿童
        oldmanText=(TextView)findViewById(R.id.medicine_oldman_et);//关于老人
        drugInteractionText=(TextView)findViewById(R.id.medicine_drug_interaction_et);//药物相互作用
        pharmacologyText=(TextView)findViewById(R.id.medicine_pharmacology_et);//药理作用
        overdoseText=(TextView)findViewById(R.id.medicine_overdose_et);//药物过量
        pharmacokineticsText=(TextView)findViewById(R.id.medicine_pharmacokinetics_et);//药代动力学
        storageText=(TextView)findViewById(R.id.medicine_storage_et);//贮存

        // Heading lookups use the _tv ids and bodies use the _et ids, so each section pairs the
        // heading and body views with matching prefixes.
        commonNameLabel=(TextView)findViewById(R.id.medicine_common_name_tv);//通用名
        efficacyLabel=(TextView)findViewById(R.id.medicine_efficacy_tv);//功能主治
        usageLabel=(TextView)findViewById(R.id.medicine_use_tv);//用法用量
        dosagesLabel=(TextView)findViewById(R.id.medicine_dosages_tv);//剂量
        reactionLabel=(TextView)findViewById(R.id.medicine_reaction_tv);//药品反应
        tabooLabel=(TextView)findViewById(R.id.medicine_taboo_tv);//禁忌
        attentionsLabel=(TextView)findViewById(R.id.medicine_attention_tv);//注意事项
        elementsLabel=(TextView)findViewById(R.id.medicine_elements_tv);//成份
        charactersLabel=(TextView)findViewById(R.id.medicine_characters_tv);//药品性状
        womanLabel=(TextView)findViewById(R.id.medicine_woman_tv);//关于妇女
        childrenLabel=(TextView)findViewById(R.id.medicine_children_tv);//关于儿童
        oldmanLabel=(TextView)findViewById(R.id.medicine_oldman_tv);//关于老人
        drugInteractionLabel=(TextView)findViewById(R.id.medicine_drug_interaction_tv);//药物相互作用
        pharmacologyLabel=(TextView)findViewById(R.id.medicine_pharmacology_tv);//药理作用
        overdoseLabel=(TextView)findViewById(R.id.medicine_overdose_tv);//药物过量
        pharmacokineticsLabel=(TextView)findViewById(R.id.medicine_pharmacokinetics_tv);//药代动力学
        storageLabel=(TextView)findViewById(R.id.medicine_storage_tv);//贮存

        // The image view sits inside imageContainer, and the container, not the image view, is
        // what gets hidden.
        imageView=(ImageView)findViewById(R.id.medicine_image_view);
        imageContainer = (FrameLayout) findViewById(R.id.medicine_image_fl);
    }

    @Override
    public void showDetail(MedicineInfo1796Entity entity) {
        // An image needs a non-null, non-empty getImagesMain value; for example, an empty string
        // has length 0 and the container is hidden. The value is handed to ImageDisplayHelper as
        // it stands.
        if (entity != null && entity.getData() != null && entity.getData().getImagesMain() != null && entity.getData().getImagesMain().length() > 0) {
            ImageDisplayHelper.getInstance().displayPlain(entity.getData().getImagesMain(), imageView);
        } else {
            // 无图时，隐藏图片容器
            imageContainer.setVisibility(View.GONE);
        }
        // Every check repeats the entity and getData() null tests, so a null entity only empties
        // or hides views and never throws.
        if (entity != null && entity.getData() != null && entity.getData().getName() != null) {
            nameText.setText(TextUtil.formatText(entity.getData().getName()));
        } else {
            // Name and company get empty text instead of being hidden, so their views keep their
            // place in the layout.
            nameText.setText("");
        }
        if (entity != null && entity.getData() != null && entity.getData().getNameCompany() != null) {
            companyText.setText(TextUtil.formatText(entity.getData().getNameCompany()));
        } else {
            companyText.setText("");
        }
        // Body views from here on are hidden when their value is null; showDetail only ever sets
        // GONE and never sets VISIBLE again.
        if (entity != null && entity.getData() != null && entity.getData().getNameCommon() != null) {
            commonNameText.setText(TextUtil.formatText(entity.getData().getNameCommon()));
        } else {
            commonNameText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getEfficacy() != null) {
            efficacyText.setText(TextUtil.formatText(entity.getData().getEfficacy()));
        } else {
            efficacyText.setVisibility(View.GONE);
        }
        // The usage body is fed by getUseage, the getter name as the entity defines it.
        if (entity != null && entity.getData() != null && entity.getData().getUseage() != null) {
            usageText.setText(TextUtil.formatText(entity.getData().getUseage()));
        } else {
            usageText.setVisibility(View.GONE);
        }
        // The dosage body reads getDosages_str, the string form the entity provides.
        if (entity != null && entity.getData() != null && entity.getData().getDosages_str() != null) {
            dosagesText.setText(TextUtil.formatText(entity.getData().getDosages_str()));
        } else {
            dosagesText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getReaction() != null) {
            reactionText.setText(TextUtil.formatText(entity.getData().getReaction()));
        } else {
            reactionText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getTaboo() != null) {
            tabooText.setText(TextUtil.formatText(entity.getData().getTaboo()));
        } else {
            tabooText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getAttentions() != null) {
            attentionsText.setText(TextUtil.formatText(entity.getData().getAttentions()));
        } else {
            attentionsText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getElements() != null) {
            elementsText.setText(TextUtil.formatText(entity.getData().getElements()));
        } else {
            elementsText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getCharacters() != null) {
            charactersText.setText(TextUtil.formatText(entity.getData().getCharacters()));
        } else {
            charactersText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getWoman() != null) {
            womanText.setText(TextUtil.formatText(entity.getData().getWoman()));
        } else {
            womanText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getChildren() != null) {
            childrenText.setText(TextUtil.formatText(entity.getData().getChildren()));
        } else {
            childrenText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getOldman() != null) {
            oldmanText.setText(TextUtil.formatText(entity.getData().getOldman()));
        } else {
            oldmanText.setVisibility(View.GONE);
        }
        // The drug-interaction body reads getDruginteration, spelled as the entity defines it.
        if (entity != null && entity.getData() != null && entity.getData().getDruginteration() != null) {
            drugInteractionText.setText(TextUtil.formatText(entity.getData().getDruginteration()));
        } else {
            drugInteractionText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getPharmacology() != null) {
            pharmacologyText.setText(TextUtil.formatText(entity.getData().getPharmacology()));
        } else {
            pharmacologyText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getOverdose() != null) {
            overdoseText.setText(TextUtil.formatText(entity.getData().getOverdose()));
        } else {
            overdoseText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getPharmacokinetics() != null) {
            pharmacokineticsText.setText(TextUtil.formatText(entity.getData().getPharmacokinetics()));
        } else {
            pharmacokineticsText.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getStorage() != null) {
            storageText.setText(TextUtil.formatText(entity.getData().getStorage()));
        } else {
            storageText.setVisibility(View.GONE);
        }

        // Headings are checked apart from their bodies, so a section can show a heading with no
        // body, or a body with no heading.
        if (entity != null && entity.getData() != null && entity.getData().getNameCommon_name() != null) {
            // The heading value is wrapped before formatting; for example, a heading value "Usage"
            // becomes "【Usage】" and is then passed to TextUtil.formatText.
            commonNameLabel.setText(TextUtil.formatText("【" + entity.getData().getNameCommon_name() + "】"));
        } else {
            commonNameLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getEfficacy_name() != null) {
            efficacyLabel.setText(TextUtil.formatText("【" + entity.getData().getEfficacy_name() + "】"));
        } else {
            efficacyLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getUseage_name() != null) {
            usageLabel.setText(TextUtil.formatText("【" + entity.getData().getUseage_name() + "】"));
        } else {
            usageLabel.setVisibility(View.GONE);
        }
        // The dosage heading comes from getDosages_str_name, the partner of the getDosages_str
        // body above.
        if (entity != null && entity.getData() != null && entity.getData().getDosages_str_name() != null) {
            dosagesLabel.setText(TextUtil.formatText("【" + entity.getData().getDosages_str_name() + "】"));
        } else {
            dosagesLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getReaction_name() != null) {
            reactionLabel.setText(TextUtil.formatText("【" + entity.getData().getReaction_name() + "】"));
        } else {
            reactionLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getTaboo_name() != null) {
            tabooLabel.setText(TextUtil.formatText("【" + entity.getData().getTaboo_name() + "】"));
        } else {
            tabooLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getAttentions_name() != null) {
            attentionsLabel.setText(TextUtil.formatText("【" + entity.getData().getAttentions_name() + "】"));
        } else {
            attentionsLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getElements_name() != null) {
            elementsLabel.setText(TextUtil.formatText("【" + entity.getData().getElements_name() + "】"));
        } else {
            elementsLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getCharacters_name() != null) {
            charactersLabel.setText(TextUtil.formatText("【" + entity.getData().getCharacters_name() + "】"));
        } else {
            charactersLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getWoman_name() != null) {
            womanLabel.setText(TextUtil.formatText("【" + entity.getData().getWoman_name() + "】"));
        } else {
            womanLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getChildren_name() != null) {
            childrenLabel.setText(TextUtil.formatText("【" + entity.getData().getChildren_name() + "】"));
        } else {
            childrenLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getOldman_name() != null) {
            oldmanLabel.setText(TextUtil.formatText("【" + entity.getData().getOldman_name() + "】"));
        } else {
            oldmanLabel.setVisibility(View.GONE);
        }
        // The drug-interaction heading reads getDruginteration_name, which matches its body
        // getter's spelling.
        if (entity != null && entity.getData() != null && entity.getData().getDruginteration_name() != null) {
            drugInteractionLabel.setText(TextUtil.formatText("【" + entity.getData().getDruginteration_name() + "】"));
        } else {
            drugInteractionLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getPharmacology_name() != null) {
            pharmacologyLabel.setText(TextUtil.formatText("【" + entity.getData().getPharmacology_name() + "】"));
        } else {
            pharmacologyLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getOverdose_name() != null) {
            overdoseLabel.setText(TextUtil.formatText("【" + entity.getData().getOverdose_name() + "】"));
        } else {
            overdoseLabel.setVisibility(View.GONE);
        }
        if (entity != null && entity.getData() != null && entity.getData().getPharmacokinetics_name() != null) {
            pharmacokineticsLabel.setText(TextUtil.formatText("【" + entity.getData().getPharmacokinetics_name() + "】"));
        } else {
            pharmacokineticsLabel.setVisibility(View.GONE);
        }
        // Storage is the last of the seventeen heading and body pairs; each pair repeats the same
        // null test and 【】 wrapping.
        if (entity != null && entity.getData() != null && entity.getData().getStorage_name() != null) {
            storageLabel.setText(TextUtil.formatText("【" + entity.getData().getStorage_name() + "】"));
        } else {
            storageLabel.setVisibility(View.GONE);
        }
    }
}
