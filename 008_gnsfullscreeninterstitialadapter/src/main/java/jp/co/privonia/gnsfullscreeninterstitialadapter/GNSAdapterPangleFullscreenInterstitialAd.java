/*
 * Adapts Pangle interstitial ads to the GNSAdaptee mediation base class. setUpWorker reads the app
 * and placement ids from the options. It initialises the Pangle SDK if that hasn't succeeded yet,
 * otherwise it loads straight away. A successful load stores the ad, attaches the interaction
 * listener and reports receipt; show then displays it, and dismissal clears it and resumes the
 * mediator. The initialized flag and interstitialAd field are shared between these asynchronous
 * callbacks and the public methods.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.co.privonia.gnadsdk.rewardvideo.GNSVideoRewardException;

public class GNSAdapterPangleFullscreenInterstitialAd extends GNSAdaptee {

    public static final String AD_NAME = "Pangle";
    public static final String TAG = "GNSPangle";

    // 拡張パラメータ
    public static String EXTERNAL_LINK_ID = "external_link_id"; // Pangle AppId
    public static String EXTERNAL_LINK_MEDIA_ID = "external_link_media_id"; // Pangle PlacementId
    public static String ADAPTER_VERSION = "4.4.2";

    // Pangle Settings
    private String appId = "";
    private String placementId = "";
    private PAGInterstitialAd interstitialAd;
    /**
     * Set only by a successful init callback, so after a failed init the next setUpWorker call
     * tries init again.
     */
    private boolean initialized = false;

    private final PAGSdk.PAGInitCallback initCallback = new PAGSdk.PAGInitCallback() {
        @Override
        public void success() {
            Log.d(TAG, "pangle init success: ");
            // Marked before loading so later setUpWorker calls skip init and load directly.
            initialized = true;
            loadInterstitialAd();
        }

        @Override
        public void fail(int code, String msg) {
            Log.d(TAG, "pangle init fail: " + code);
            // An init failure is reported as a load failure with code 80001, and no load is
            // attempted.
            didFailToLoadAdwithError(new GNSVideoRewardException(AD_NAME, 80001, msg, mAsid));
        }
    };

    protected void setUpWorker() {
        super.mLog.debug(TAG, "GNSAdapterGNSPangleFullscreen Interstitial version = " + ADAPTER_VERSION);
        saveAdapterVersion(ADAPTER_VERSION);

        // Both ids come from the mediation options; placementId must be set here before any
        // loadInterstitialAd call.
        appId = super.mOptions.getString(EXTERNAL_LINK_ID);
        placementId = super.mOptions.getString(EXTERNAL_LINK_MEDIA_ID);
        Log.d(TAG, "mPangleAppId: " + appId);
        Log.d(TAG, "mPanglePlacementId: " + placementId);
        if (!initialized) {
            final PAGConfig config = new PAGConfig.Builder().appId(appId).debugLog(true).build();
            // Loading continues in initCallback, not here, because init completes asynchronously.
            PAGSdk.init(super.mActivity, config, initCallback);
        } else {
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // The outcome arrives later through loadListener.
        PAGInterstitialAd.loadAd(placementId, request, loadListener);
    }

    private final PAGInterstitialAdLoadListener loadListener = new PAGInterstitialAdLoadListener() {
        @Override
        public void onAdLoaded(PAGInterstitialAd ad) {
            interstitialAd = ad;
            // The listener is attached before receipt is reported, so show-time callbacks reach
            // this adapter.
            interstitialAd.setAdInteractionListener(interactionListener);
            adapterDidReceiveAd(GNSAdapterPangleFullscreenInterstitialAd.this, null);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Load errors use code 80011, which tells them apart from init failures (80001).
            didFailToLoadAdwithError(new GNSVideoRewardException(AD_NAME, 80011, errorMessage, mAsid));
        }
    };

    private final PAGInterstitialAdInteractionListener interactionListener = new PAGInterstitialAdInteractionCallback() {

        @Override
        public void onAdShowed() {
            adapterDidShownAd(GNSAdapterPangleFullscreenInterstitialAd.this, null);
            // The impression is requested only after the mediator has been told the ad is shown.
            requestImp();
        }

        @Override
        public void onAdClicked() {
            // 何もしない
        }

        @Override
        public void onAdDismissed() {
            // Clearing the ad makes canShow false, so a dismissed ad can't be shown twice and
            // getStatus stops reporting EXISTS.
            interstitialAd = null;
            adapterDidCloseAd(GNSAdapterPangleFullscreenInterstitialAd.this, null);
            mediatorResume();
        }

        @Override
        public void onAdShowFailed(@NonNull PAGErrorModel model) {
            // 何もしない
        }

    };

    /**
     * Checks by reflection whether the Pangle SDK class is on the classpath; if it is missing, the
     * method logs and returns false.
     */
    public boolean isEnable() {
        boolean result = true;

        try {
            Class.forName("com.bytedance.sdk.openadsdk.api.init.PAGSdk");
        } catch (ClassNotFoundException e) {
            result = false;
            super.mLog.debug_e(TAG, "ClassNotFoundException Pangle");
            super.mLog.debug_e(TAG, e.getMessage());
        }
        return result;
    }

    public String getAdnetworkName() {
        return AD_NAME;
    }

    public boolean canShow() {
        return interstitialAd != null;
    }

    public void show() {

        // Does nothing when no ad is loaded.
        if (canShow()) {
            interstitialAd.show(super.mActivity);
        }

    }

    /**
     * Only raises the status to EXISTS while an ad is held; otherwise it returns mStatus unchanged
     * rather than resetting it.
     */
    public GNSAdaptee.GNSAdapteeStatus getStatus() {
        if (canShow()) {
            mStatus = GNSAdaptee.GNSAdapteeStatus.EXISTS;
        }
        return mStatus;
    }


    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }
}
