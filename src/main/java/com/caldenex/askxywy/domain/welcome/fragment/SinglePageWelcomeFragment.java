/*
 * Runs the splash screen. It requests the current advertisement, stores its fields in preferences
 * and downloads its image into the disk cache. Meanwhile a one-second timer, started on each
 * resume, decides whether to show the stored ad or move on to the guide or main screen. The
 * network path only prepares data for the timer through preferences and the disk cache and never
 * shows an ad itself. AdCountDownTimer, AdImageLoadListener and WelcomeAdListener reach back into
 * this fragment's package-private fields and methods.
 */
package com.caldenex.askxywy.domain.welcome.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.welcome.activity.GuideActivity;
import com.caldenex.askxywy.advert.AdController;
import com.caldenex.askxywy.model.entity.AdvertisementEntity;
import com.caldenex.askxywy.model.entity.AdvertisementResultEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.ScreenUtils;
import com.caldenex.askxywy.util.SpUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

public class SinglePageWelcomeFragment extends Fragment {

    /**
     * Recreated on every resume and cancelled on pause, so returning to the screen restarts the
     * full second instead of continuing it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Captured in onAttach and used by the response check and analytics calls; null before
     * attachment.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_welcome, container, false);
        ButterKnife.bind(this, root);
        topImage = (ImageView) root.findViewById(R.id.welcome_top_ad);
        bottomImage = (ImageView) root.findViewById(R.id.welcome_bottom_ad);
        // Set before loadAd runs and before onResume starts the timer, so an ad shown by adManager
        // reports back to this fragment.
        adManager.setListener(new WelcomeAdListener(this));
        loadAd();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs under the same tag that loadAd's request used.
        XywyApiRequests.logResult("startAd");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A total of 1000 ms with a 1000 ms interval, so onFinish fires once after about a second.
        mCountDownTimer = new AdCountDownTimer(this, 1000, 1000);
        mCountDownTimer.start();
    }

    /**
     * Created lazily on the first loadAd and reused after that.
     */
    private AdResponseCallback adResponseListener;

    private void loadAd() {
        if (adResponseListener == null) {
            adResponseListener = new AdResponseCallback();
        }
        XywyApiRequests.getAds(ScreenUtils.getScreenWidth(getActivity()),
                ScreenUtils.getScreenHeight(getActivity()), adResponseListener, "startAd");
    }

    /**
     * Shared with the timer and WelcomeAdListener; the timer calls show on it with the two image
     * views below.
     */
    AdController adManager = new AdController();
    ImageView topImage;
    ImageView bottomImage;

    final void enterApp() {
        // The flag defaults to true, so with no stored value the guide screen opens.
        if ((boolean) SpUtils.getPref(PreferenceKeys.firstEnterFlag, true)) {
            GuideActivity.start(getActivity());
            closeWelcomePage();
        } else {
            // With no attached activity there is nothing to start or finish, so the call returns.
            if (getActivity() == null) {
                return;
            } else {

                Intent intent = new Intent(getActivity(),MainActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                closeWelcomePage();
            }
        }
    }

    private void saveAdInfo(AdvertisementEntity a) {
        // Each field goes under its own key, and getCachedAd reads the same keys back.
        SpUtils.putPref("ad_img_url", a.getImg_url());
        SpUtils.putPref("ad_url", a.getAd_url());
        SpUtils.putPref("ad_start_time", a.getStart_time());
        SpUtils.putPref("ad_end_time", a.getEnd_time());
        SpUtils.putPref("ad_is_skip", a.getIs_skip());
        SpUtils.putPref("ad_view_time", a.getView_time());
    }

    private void closeWelcomePage() {
        Window window = getActivity().getWindow();
        // setFlags changes only the bits in the mask, here FLAG_FULLSCREEN, so this clears
        // fullscreen before the activity finishes.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().finish();
    }

    boolean isImageCached(String url) {
        // An ad image counts as ready only when the disk cache has an entry for that exact URL.
        return ImageLoader.getInstance().getDiskCache().get(url) != null;
    }

    private void cacheAdImage(AdvertisementEntity adver) {
        // AdImageLoadListener writes the result to disk; until then isImageCached stays false for
        // this URL.
        ImageLoader.getInstance().loadImage(adver.getImg_url(), new AdImageLoadListener(this, adver));
    }

    final AdvertisementEntity getCachedAd() {
        // Missing keys give an empty URL and empty times, which fail the timer's emptiness checks,
        // so no ad can show before one has been saved.
        AdvertisementEntity entity = new AdvertisementEntity(
                (String) SpUtils.getPref("ad_img_url", ""),
                (String) SpUtils.getPref("ad_url", ""),
                (String) SpUtils.getPref("ad_start_time", ""),
                (String) SpUtils.getPref("ad_end_time", ""),
                (String) SpUtils.getPref("ad_is_skip", "1"),
                (String) SpUtils.getPref("ad_view_time", "3")
        );
        return entity;
    }

    private class AdResponseCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {
            // Null data or a failed response check leaves the previously saved ad in place.
            if (data==null){
                return;
            }
            if (!RequestBuilder.checkResponse(context,data,false)) {
                return;
            }
            AdvertisementResultEntity response = (AdvertisementResultEntity) data.getData();
            AdvertisementEntity entity = response.getData();
            // Saved before the image check, so the stored URL and times are current even if the
            // download later fails.
            saveAdInfo(entity);
            if (!TextUtils.isEmpty(entity.getImg_url())) {
                // The image is fetched only when it is not already on disk, avoiding a repeat
                // download for an unchanged ad.
                if (!isImageCached(entity.getImg_url())) {
                    cacheAdImage(entity);
                }
            }
        }
    }
}
