/*
 * Bridges a Nend interstitial video ad into the GNSAdaptee mediation base class. setUpWorker reads
 * the spot id and API key from mOptions and builds the video ad, resume attaches the listener and
 * starts a load, and show plays the ad only once it has loaded. Listener callbacks forward load,
 * show, close and failure events to the base class's reporting methods. setUpWorker must run
 * before resume, show, canShow, getStatus or destroy, because each of them uses videoAd.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.app.Activity;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;

import net.nend.android.NendAdInterstitialVideo;
import net.nend.android.NendAdVideo;
import net.nend.android.NendAdVideoListener;

public class GNSAdapterNendFullscreenInterstitialAd extends GNSAdaptee {
    private String apiKey;
    private int spotId;

    public static String EXTERNAL_LINK_ID_COLUMN_NAME = "external_link_id";
    public static String EXTERNAL_LINK_MEDIA_ID_COLUMN_NAME = "external_link_media_id";

    public static String ADAPTER_VERSION = "2.2.1";

    public static final String TAG = "Nend";
    private NendAdInterstitialVideo videoAd;
    private NendAdVideoListener adListener;

    public static final String AD_NAME = "Nend";
    public static final String MEDIATION_NAME = "privonia";

    /**
     * Builds the listener once and reuses it, so repeated resume calls attach the same instance.
     */
    private NendAdVideoListener getAdListener() {
        if (adListener == null) {
            adListener = new NendAdVideoListener() {
                @Override
                public void onLoaded(NendAdVideo nendAdVideo) {
                    adapterDidReceiveAd(GNSAdapterNendFullscreenInterstitialAd.this, null);
                }

                @Override
                public void onFailedToLoad (NendAdVideo nendAdVideo, int errorCode) {
                    // The Nend error code goes only into the message text, so code 204 yields
                    // "Nend: onFailedToLoad = 204", while 80001 is the fixed code passed to the
                    // exception.
                    didFailToLoadAdwithError(new GNSException(AD_NAME, 80001,AD_NAME + ": onFailedToLoad = " + errorCode, mAsid));
                }

                @Override
                public void onFailedToPlay(NendAdVideo nendAdVideo) {
                    // A playback failure is reported through the same load-failure method, with
                    // its own code 80021.
                    didFailToLoadAdwithError(new GNSException(AD_NAME, 80021,AD_NAME + ": onFailedToPlay", mAsid));
                }

                @Override
                public void onShown(NendAdVideo nendAdVideo) {
                    adapterDidShownAd(GNSAdapterNendFullscreenInterstitialAd.this, null);
                }

                @Override
                public void onClosed(NendAdVideo nendAdVideo) {
                    adapterDidCloseAd(GNSAdapterNendFullscreenInterstitialAd.this, null);

                    // After the close is reported, mediatorResume is called on the base class.
                    mediatorResume();
                }

                @Override
                public void onStarted(NendAdVideo nendAdVideo) {
                    // The impression is requested when playback starts, not in onShown.
                    requestImp();
                }

                @Override
                public void onStopped(NendAdVideo nendAdVideo) {
                }

                @Override
                public void onCompleted(NendAdVideo nendAdVideo) {
                }

                @Override
                public void onAdClicked(NendAdVideo nendAdVideo) {
                }

                @Override
                public void onInformationClicked(NendAdVideo nendAdVideo) {
                }
            };
        }

        return adListener;
    }

    public void resume(Activity activity) {
        mLog.e(TAG, "Gaid = " + mGaid);
        videoAd.setMediationName(MEDIATION_NAME);
        videoAd.setUserId(mGaid);
        videoAd.setAdListener(getAdListener());
        videoAd.loadAd();
    }

    protected void setUpWorker() {
        mLog.debug(TAG, "GNSAdapterNendFullscreenInterstitialAd version = " + ADAPTER_VERSION);
        mLog.debug(TAG, "setUp");

        // Integer.parseInt throws NumberFormatException if external_link_id is not a decimal
        // integer; the spot id and API key both go to the NendAdInterstitialVideo constructor.
        spotId = Integer.parseInt(mOptions.getString(EXTERNAL_LINK_ID_COLUMN_NAME));
        apiKey = mOptions.getString(EXTERNAL_LINK_MEDIA_ID_COLUMN_NAME);

        mLog.debug(TAG, "SportId = " + spotId);
        mLog.debug(TAG, "ApiKey = " + apiKey);

        videoAd = new NendAdInterstitialVideo(mActivity, spotId, apiKey);
        saveAdapterVersion(ADAPTER_VERSION);
    }

    public void destroy() {
        videoAd.releaseAd();
    }

    public boolean isEnable() {
        boolean isEnable = false;

        try {
            // isEnable becomes true once the class loads; a ClassNotFoundException jumps to the
            // catch and leaves it false.
            if (Class.forName("net.nend.android.NendAdInterstitialVideo") != null) isEnable = true;
            if (!isEnable)
                mLog.w(TAG, "sdk not enable.");
        }
        catch(ClassNotFoundException e) {
            mLog.debug_e(TAG, "ClassNotFoundException Nend");
            mLog.debug_e(TAG, e.getMessage());
        }

        return isEnable;
    }

    public String getAdnetworkName() {
        return AD_NAME;
    }

    public boolean canShow() {
        return videoAd.isLoaded();
    }

    public void show() {
        mLog.debug(TAG, "show");
        // Calling show before a load completes does nothing.
        if(canShow()) {
            videoAd.showAd(mActivity);
        }
    }

    public GNSAdapteeStatus getStatus(){
        // Status becomes EXISTS whenever an ad is loaded; otherwise the last stored mStatus is
        // returned unchanged.
        if(canShow()){
            mStatus = GNSAdapteeStatus.EXISTS;
        }
        return mStatus;
    }

}
