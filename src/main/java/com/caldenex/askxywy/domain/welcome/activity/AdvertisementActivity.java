/*
 * Splash advertisement screen that reads an AdvertisementEntity from the launching intent and
 * shows its image. It falls back to a bundled drawable when the image URL is not a network URL,
 * optionally shows a skip button, and starts a countdown whose length the entity can override.
 * Skipping goes through enterNextScreen, which routes a first launch to GuideActivity and later
 * launches to MainActivity. Tapping an image that has an ad URL opens MainActivity and then that
 * URL. onCreate must bind views before showAdvertisement, because that method uses them.
 */
package com.caldenex.askxywy.domain.welcome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.AdvertisementEntity;
import com.caldenex.askxywy.util.SpUtils;
import com.caldenex.askxywy.web.AppLinkRouter;

public class AdvertisementActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.advertisement_imageview)
    ImageView advertisementImageview;

    @Bind(R.id.advertisement_skip)
    TextView advertisementSkip;

    //默认广告显示时间
    public int durationMillis=3000;
    //减少时间
    public int tickMillis=1000;

    /**
     * Assigned in showAdvertisement. onClick cancels it without a null check, so it relies on
     * onCreate having run showAdvertisement first.
     */
    private CountDownTimer countDownTimer;
    private AdvertisementEntity advertisement;

    /**
     * firstEnterFlag defaults to true when unset, so a fresh install goes to GuideActivity, which
     * clears the flag itself. This screen finishes in both branches.
     */
    final void enterNextScreen(){
        if ((boolean) SpUtils.getPref(PreferenceKeys.firstEnterFlag, true)) {
            GuideActivity.start(this);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.pop_in,R.anim.pop_out);
        }
        finish();
    }

    private void showAdvertisement(){
        Intent intent=getIntent();
        if (intent != null){
            advertisement=(AdvertisementEntity) intent.getSerializableExtra("advertisement");
            if (advertisement != null) {
                // A null, empty or local URL fails this check and shows R.drawable.advertisement
                // instead.
                if (URLUtil.isNetworkUrl(advertisement.getImg_url())){
                    ImageDisplayHelper.getInstance().displayPlain(advertisement.getImg_url(), advertisementImageview);
                } else {
                    advertisementImageview.setImageResource(R.drawable.advertisement);
                }
                // Only the literal "1" shows skip. Any other value, including null, hides it.
                if ("1".equals(advertisement.getIs_skip())) {
                    advertisementSkip.setVisibility(View.VISIBLE);
                } else {
                    advertisementSkip.setVisibility(View.GONE);
                }
                // view_time is in seconds, so "5" gives 5000 ms, while 0 or a negative value keeps
                // the 3000 ms default.
                int time=Integer.valueOf(advertisement.getView_time());
                if (time > 0) {
                    durationMillis=time*1000;
                }
            }
        }else{
            enterNextScreen();
        }
        // Starts whether or not an entity was found, using the default duration when none was.
        countDownTimer = new AdCountDownTimer(this,durationMillis,tickMillis).start();
    }

    private void bindClickListeners() {
        advertisementImageview.setOnClickListener(this);
        advertisementSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advertisement_imageview:
                // Image taps do nothing without a non-empty ad_url. When there is one, the
                // countdown is cancelled first, and MainActivity is started directly, bypassing
                // the first-launch guide check.
                if(advertisement != null && !TextUtils.isEmpty(advertisement.getAd_url())) {
                    countDownTimer.cancel();
                    Intent mainIntent=new Intent(this, MainActivity.class);
                    startActivity(mainIntent);
                    AppLinkRouter.openWebUrl(this, advertisement.getAd_url());
                    finish();
                }
                break;
            case R.id.advertisement_skip:
                // Cancel before routing, then use the same routing as the normal path.
                countDownTimer.cancel();
                enterNextScreen();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advertisement_image);
        ButterKnife.bind(this);
        showAdvertisement();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before showAdvertisement created the timer.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setStatistical() {

    }
}
