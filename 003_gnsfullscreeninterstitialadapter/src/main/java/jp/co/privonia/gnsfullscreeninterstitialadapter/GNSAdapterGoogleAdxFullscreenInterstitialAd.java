/*
 * Loads a Google Ad Manager interstitial for an ad unit id taken from the mediation options and
 * reports the outcome through the inherited adapter callbacks. setUpWorker starts the asynchronous
 * load. On success the ad is stored and given the shared full-screen callback, which passes show
 * and dismiss events back to the mediation layer. canShow, show and getStatus all depend on
 * whether a loaded ad is held, so show only does something after a successful load.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;

public class GNSAdapterGoogleAdxFullscreenInterstitialAd extends GNSAdaptee {
    public static final String AD_NAME = "GoogleAdx";
    public static final String TAG = "GoogleAdxFullscreen";

    public static String EXTERNAL_LINK_ID = "external_link_id";
    public static String EXTERNAL_LINK_MEDIA_ID = "external_link_media_id";
    public static String ADAPTER_VERSION = "4.4.2";

    private String adUnitId;

    private AdManagerInterstitialAd interstitialAd;

    /**
     * Attached to each ad in onAdLoaded. Only the show and dismiss events are passed on to the
     * mediation layer; a failure to show and an impression are just logged.
     */
    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            mLog.debug(TAG, "onAdFailedToShowFullScreenContent");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // The show is reported before requestImp is called.
            GNSAdapterGoogleAdxFullscreenInterstitialAd.this.adapterDidShownAd(GNSAdapterGoogleAdxFullscreenInterstitialAd.this, null);
            requestImp();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            mLog.debug(TAG,"onAdDismissedFullScreenContent");
            // The close is reported first, then mediatorResume is called.
            GNSAdapterGoogleAdxFullscreenInterstitialAd.this.adapterDidCloseAd(GNSAdapterGoogleAdxFullscreenInterstitialAd.this, null);
            mediatorResume();
        }

        @Override
        public void onAdImpression() {
            mLog.debug(TAG, "onAdImpression");
        }
    };

    @Override
    protected void setUpWorker() {
        super.mLog.debug(TAG,"GNSAdapterGoogleAdxFullscreenFullscreen Interstitial" + " version = " + ADAPTER_VERSION);
        super.mLog.debug(TAG,"Google Ad Manager" + " version = " + "20.0.0");
        saveAdapterVersion(ADAPTER_VERSION);

        // The ad unit id is read from the options under the external_link_id key, and this must
        // happen before the load call that uses it.
        adUnitId = super.mOptions.getString(EXTERNAL_LINK_ID);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // The load is asynchronous: the result arrives later in exactly one of the two callbacks
        // below.
        AdManagerInterstitialAd.load(super.mActivity, adUnitId, adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                        GNSAdapterGoogleAdxFullscreenInterstitialAd.this.adapterDidReceiveAd(GNSAdapterGoogleAdxFullscreenInterstitialAd.this, null);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes canShow return false, so show does nothing
                        // after a failed load.
                        interstitialAd = null;
                        // Every load failure is reported with the same code 80011 and mAsid;
                        // details from the LoadAdError are not passed on.
                        GNSAdapterGoogleAdxFullscreenInterstitialAd.this.didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, null, mAsid));
                    }
                }
        );
    }

    public boolean isEnable() {
        boolean ret = false;
        try {
            // Availability is checked by looking up the SDK class by name. Only
            // ClassNotFoundException is caught, and it yields false.
            Class.forName("com.google.android.gms.ads.MobileAds");
            ret = true;
        } catch (ClassNotFoundException e) {
            super.mLog.debug_e(TAG,"ClassNotFoundException GoogleAdx");
            super.mLog.debug_e(TAG,e.getMessage());
        }
        return ret;
    }

    public String getAdnetworkName() {
        return AD_NAME;
    }

    public boolean canShow() {
        return (interstitialAd != null);
    }

    public void show() {
        if(canShow()) {
            interstitialAd.show(super.mActivity);
            // A shown ad is used up: canShow stays false until the next load.
            interstitialAd = null;
        }
    }

    /**
     * While an ad is held, mStatus is set to EXISTS. Otherwise mStatus is returned as it was last
     * set.
     */
    public GNSAdapteeStatus getStatus() {
        if (canShow()) {
            super.mStatus = GNSAdapteeStatus.EXISTS;
        }
        return super.mStatus;
    }


}
