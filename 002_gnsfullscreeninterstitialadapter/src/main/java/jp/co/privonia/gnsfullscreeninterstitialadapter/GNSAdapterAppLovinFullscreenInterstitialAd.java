/*
 * Wraps an AppLovin MAX interstitial so the GNS mediation layer can load, check and show it. Setup
 * reads the zone id from the options and initializes the AppLovin SDK with the "max" provider if
 * the flag says it has not been initialized yet; then it builds and loads an ad. Load and display
 * results arrive through the MaxAdListener callbacks, which report receipt, display and close back
 * to the mediator. Failed loads are retried through createAndLoadAd, and a shared retry counter is
 * reset on every successful load.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;

public class GNSAdapterAppLovinFullscreenInterstitialAd extends GNSAdaptee implements MaxAdListener {
    public static final String AD_NAME = "AppLovin";
    public static String EXTERNAL_LINK_ID_COLUMN_NAME = "external_link_id";
    public static final String TAG = "GNSAdapterAppLovin";
    public static String ADAPTER_VERSION = "4.4.2";

    private String zoneId = "";

    private MaxInterstitialAd interstitialAd;
    private int loadRetryCount;
    private final int maxRetryCount = 5;
    private boolean sdkInitialized = false;

    private void createAndLoadAd() {
        // Each attempt builds a fresh ad object; the one it replaces is destroyed first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(zoneId, this.mActivity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    @Override
    protected void setUpWorker() {
        mLog.debug(TAG, "GNSAdapterGNSAdapterAppLovinFullscreenInterstitialAd version = " + ADAPTER_VERSION);
        mLog.debug(TAG, "setup: " + AppLovinSdk.VERSION_CODE);
        zoneId = mOptions.getString(EXTERNAL_LINK_ID_COLUMN_NAME);
        mLog.debug(TAG, "setUp Applovin zone Id: " + zoneId);
        // The flag is only set inside the init callback, so on this path loading starts only after
        // the SDK reports it is initialized.
        if(!sdkInitialized) {
            AppLovinSdk.getInstance(mActivity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(mActivity, configuration -> {
                sdkInitialized = true;
                this.createAndLoadAd();
            });
        } else {
            this.createAndLoadAd();
        }
        saveAdapterVersion(ADAPTER_VERSION);
    }

    @Override
    public boolean isEnable() {
        try {
            Class.forName("com.applovin.sdk.AppLovinSdk");
            return true;
        } catch (ClassNotFoundException e) {
            mLog.debug_e(TAG, "ClassNotFoundException AppLovin");
            mLog.debug_e(TAG, e.getMessage());
            return false;
        }
    }

    @Override
    public String getAdnetworkName() {
        return AD_NAME;
    }

    @Override
    public boolean canShow() {
        // The ad stays null until the first load attempt runs, which can be after setup returns
        // while the SDK is still initializing.
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void show() {
        if(canShow()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public GNSAdapteeStatus getStatus() {
        // This only raises the status to EXISTS; when no ad is ready it returns whatever status
        // was last stored.
        if(canShow()) {
            mStatus = GNSAdapteeStatus.EXISTS;
        }
        return mStatus;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting the counter gives each new load cycle the full set of retries.
        loadRetryCount = 0;
        adapterDidReceiveAd(this, null);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        adapterDidShownAd(this, null);
        requestImp();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        adapterDidCloseAd(this, null);
        mediatorResume();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // With a limit of 5, one initial attempt plus five retries means the error is reported on
        // the sixth consecutive failure.
        if (loadRetryCount >= maxRetryCount) {
            didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, null, mAsid));
        } else {
            // Retry loading until the retry limit is reached
            ++loadRetryCount;
            // Posting defers the reload until this callback returns, so the failed ad object is
            // destroyed outside its own listener call.
            new Handler().post(new Runnable() {
                public void run() {
                    createAndLoadAd();
                }
            });
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        didFailToLoadAdwithError(new GNSException(AD_NAME, 10511, null, mAsid));
    }
}
