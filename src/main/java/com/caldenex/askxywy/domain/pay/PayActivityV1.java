/*
 * Payment screen that shows a doctor, a service and a price from launch extras and lets the user
 * pick WeChat or Alipay before paying. start packs the extras, onCreate reads them with readExtras
 * and builds the views with initViews, and onClick changes the channel selection or calls pay. The
 * chosen channel is kept as a PayChannel ordinal in selectedChannel and mirrored by the two
 * selection icons. Unlike the V2 and V3 screens, it does not use PayActivityControl and calls
 * PaymentApi directly.
 */
package com.caldenex.askxywy.domain.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.wxapi.PayResultView;

import app.pay.PaymentApi;

public  class PayActivityV1 extends BaseActivity implements View.OnClickListener{

    private String price;

    private String orderId;

    private String docName;

    private String docPhoto;

    private String serviceType;

    private ImageView weixinIcon;

    private ImageView alipayIcon;

    private String serviceNameText;

    private RelativeLayout payButton;

    private String serviceCode;

    /**
     * Starts on WeChat; both initViews and onClick keep the two icons in step with this value.
     */
    private int selectedChannel=PayChannel.TYPE_WEIXIN.ordinal();

    private enum  PayChannel{
        TYPE_WEIXIN,TYPE_ALIPAY
    }

    /**
     * The extra keys written here (price, order_id, service_code and the rest) must match the ones
     * readExtras reads; they differ from the keys PayActivityV2 uses.
     */
    public static void start(Context context,String price,String orderId,String serviceCode,String docName,String docPhoto,String serviceType,String serviceName){
        Intent intent=new Intent();
        intent.putExtra("price",price);
        intent.putExtra("order_id",orderId);
        intent.putExtra("service_code",serviceCode);
        intent.putExtra("doc_name",docName);
        intent.putExtra("doc_photo", docPhoto);
        intent.putExtra("service_type",serviceType);
        intent.putExtra("service_name",serviceName);
        intent.setClass(context,PayActivityV1.class);
        context.startActivity(intent);
    }

    /**
     * A missing extra leaves its field null, and initViews handles that case field by field.
     */
    private void readExtras(){
        Intent intent=this.getIntent();
        price=intent.getStringExtra("price");
        serviceCode=intent.getStringExtra("service_code");
        orderId=intent.getStringExtra("order_id");
        docName=intent.getStringExtra("doc_name");
        docPhoto=intent.getStringExtra("doc_photo");
        serviceType=intent.getStringExtra("service_type");
        serviceNameText=intent.getStringExtra("service_name");
    }

    /**
     * Needs readExtras to have run. A null text field shows an empty string, a null price hides
     * the order_money_text view, and the doctor photo is loaded only for a non-empty URL.
     */
    private void initViews(){
        payButton=(RelativeLayout)findViewById(R.id.pay_button);
        weixinIcon=(ImageView)findViewById(R.id.iv_weixin);
        alipayIcon=(ImageView)findViewById(R.id.iv_alipay);
        if(selectedChannel== PayChannel.TYPE_WEIXIN.ordinal()){
            weixinIcon.setImageResource(R.drawable.pay_icon_selected);
            alipayIcon.setImageResource(R.drawable.pay_icon_unselected);
        }else if(selectedChannel==PayChannel.TYPE_ALIPAY.ordinal()){
            weixinIcon.setImageResource(R.drawable.pay_icon_unselected);
            alipayIcon.setImageResource(R.drawable.pay_icon_selected);
        }
        if(docName!=null){
            TextView docNameView=(TextView)findViewById(R.id.doc_name);
            docNameView.setText(docName);
        }else{
            TextView docNameView=(TextView)findViewById(R.id.doc_name);
            docNameView.setText("");
        }
        if(docPhoto!=null&&docPhoto.length()>0){
            ImageView docPhotoView=(ImageView)findViewById(R.id.doc_photo);
            ImageDisplayHelper.getInstance().displayDefault(docPhoto, docPhotoView);
        }
        if(serviceType!=null){
            TextView serviceTypeView=(TextView)findViewById(R.id.service_type);
            serviceTypeView.setText(serviceType);
        }else{
            TextView serviceTypeView=(TextView)findViewById(R.id.service_type);
            serviceTypeView.setText("");
        }
        if(serviceNameText!=null){
            TextView serviceNameView=(TextView)findViewById(R.id.service_name);
            serviceNameView.setText(serviceNameText);
        }else{
            TextView serviceNameView=(TextView)findViewById(R.id.service_name);
            serviceNameView.setText("");
        }
        if(price!=null){
            TextView priceView=(TextView)findViewById(R.id.order_money);
            priceView.setText(price);
        }else{
            findViewById(R.id.order_money_text).setVisibility(View.GONE);
        }
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.weixin_select).setOnClickListener(this);
        findViewById(R.id.alipay_select).setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    /**
     * The WeChat-installed check comes first and returns early with a toast. The WeChat route uses
     * a PayV1Listener and marks a payment as in progress on PayResultView before authorizing. The
     * Alipay route uses a PayCallbackImpl bound to this activity, which on success opens
     * PayResultActivity and finishes this screen.
     */
    private void pay(){
        if (!WXAPIFactory.createWXAPI(XywyApp.getAppContext(),
                            "YOUR_WECHAT_APP_ID").isWXAppInstalled()){
                        IconToastUtils.showShortToast(PayActivityV1.this,"微信未安装");
                        return;
                    }
        if(selectedChannel==PayChannel.TYPE_WEIXIN.ordinal()){
            PayV1Listener callback=new PayV1Listener(this);
            PayResultView.setPayInProgress(true);
            PaymentApi.authorize(callback,"YOUR_WECHAT_APP_ID",serviceCode,orderId);
        }else if(selectedChannel==PayChannel.TYPE_ALIPAY.ordinal()){
            PayCallbackImpl callback=new PayCallbackImpl(PayActivityV1.this);
            PaymentApi.pay(callback,PayActivityV1.this,serviceCode,orderId);
        }
    }

    /**
     * Each view id matches at most one branch, so the separate ifs act as a switch. The channel
     * rows only change the selection; payment starts only from the pay button.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.back_button){
           finish();
        }
        if(v.getId()==R.id.weixin_select){
            selectedChannel=PayChannel.TYPE_WEIXIN.ordinal();
            weixinIcon.setImageResource(R.drawable.pay_icon_selected);
            alipayIcon.setImageResource(R.drawable.pay_icon_unselected);
        }

        if(v.getId()==R.id.alipay_select){
            selectedChannel=PayChannel.TYPE_ALIPAY.ordinal();
            weixinIcon.setImageResource(R.drawable.pay_icon_unselected);
            alipayIcon.setImageResource(R.drawable.pay_icon_selected);
        }
        if(v.getId()==R.id.pay_button){
            pay();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_v1);
        // From Android M on, the status bar is drawn white with dark icons and the layout extends
        // under it.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // readExtras must come before initViews, which reads the fields it fills.
        readExtras();
        initViews();
    }

    @Override
    public void setStatistical() {

    }
}
