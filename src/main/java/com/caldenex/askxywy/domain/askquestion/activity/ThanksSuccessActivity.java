/*
 * Shows a confirmation after a thank-you payment, naming the doctor passed in the "doc_name" extra
 * at two places on the screen and offering back and share buttons. Sharing opens a ShareDialog
 * whose message text embeds that name and reports to a ThanksShareListener built with this
 * activity.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.share.ShareDialog;
import com.caldenex.askxywy.util.AnalyticsHelper;

/**
 * 谢意提交成功
 */
public class ThanksSuccessActivity extends BaseActivity implements View.OnClickListener{


    private TextView docNameText;
    private RelativeLayout backLayout;
    private String docName = null;
    private RelativeLayout shareLayout;
    private TextView docNameBottomText;

    /**
     * 启动activity
     */
    public static void start(Context context, String docName) {

        final Intent it = new Intent();
        it.setClass(context, ThanksSuccessActivity.class);

        // The key must match the one readIntentExtras reads; callers use start() instead of
        // building the Intent themselves.
        it.putExtra("doc_name",docName);

        context.startActivity(it);
    }

    /**
     * 分享医生
     */
    private void shareDoctor(){


        // The share text concatenates docName between two fixed phrases; the boolean flags are
        // passed to ShareDialog as they stand and the listener is attached right after
        // construction.
        new ShareDialog(this,"我给医生送心意","我给康问"+docName+"医生送了心意,好医生值得你关注!","","http://app.download.example/app/app_down.html",true,true,false,true).setListener(new ThanksShareListener(this));

    }

    /**
     * 读取字段
     */
    private void readIntentExtras() {
        this.docName = getIntent().getStringExtra("doc_name");


    }

    private void initViews(){
        docNameText = (TextView)findViewById(R.id.thanks_success_doc_name_text);
        // A null name leaves the layout's text in place in both the top and bottom name views.
        if(this.docName != null){
            docNameText.setText(docName);
        }

        //返回
        backLayout = (RelativeLayout)findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);

        //分享
        shareLayout = (RelativeLayout)findViewById(R.id.thanks_success_share_layout);
        shareLayout.setOnClickListener(this);

        //底部医生名字
        docNameBottomText = (TextView)findViewById(R.id.thanks_success_share_doc_name_text);
        if(docName != null){
            docNameBottomText.setText(docName);
        }


    }




    @Override
    public void onClick(View view) {


        // Back and share are tested in separate ifs; a click matches at most one of them.
        if(view.getId() == R.id.back_layout){
            //返回
            finish();
        }

        if(view.getId() == R.id.thanks_success_share_layout){
            AnalyticsHelper.trackEvent(this,"b_rewardask_mind_share_button");
            //分享
            shareDoctor();

        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, which looks up its views, and the extras are
        // read before the views are filled.
        setContentView(R.layout.activity_thanks_success);

        //读取传入参数
        readIntentExtras();

        //初始化界面
        initViews();




    }

    @Override
    public void onResume() {



        super.onResume();
    }

    @Override
    public void setStatistical() {
        // Sets the page identifier kept in the inherited statistical field.
        statistical = "p_rewardask_mind_share";
    }


}
