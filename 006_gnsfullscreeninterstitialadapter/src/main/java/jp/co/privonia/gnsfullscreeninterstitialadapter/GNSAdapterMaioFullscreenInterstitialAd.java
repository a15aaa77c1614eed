/*
 * Connects the maio video ad SDK to the GNS mediation base class. Setup reads a media id and an
 * optional spot id from the options. It initializes the SDK through static state shared by all
 * instances, then registers one lazily built listener. That listener turns SDK callbacks into the
 * base class's received, failed, shown and closed notifications. Each of canShow, show and
 * getStatus uses the spot-specific SDK call when a spot id is set and the default call otherwise.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.text.TextUtils;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListener;

public class GNSAdapterMaioFullscreenInterstitialAd extends GNSAdaptee{
    public static final String AD_NAME = "Maio";
    public static final String EXTERNAL_LINK_ID = "external_link_id";
    public static final String EXTERNAL_LINK_MEDIA_ID = "external_link_media_id";
    public static String ADAPTER_VERSION = "4.4.0";
    public static final String TAG = "Maio";
    private String mediaId;
    private String spotId;
    /**
     * These two static fields are shared by every instance in the process, so init runs on the
     * first setup and afterwards only when the media id differs from the last one used.
     */
    private static boolean initPending = true;
    private static String lastMediaId;

    private MaioAdsListener listener;

    /**
     * Built once per instance and then reused, so init and setMaioAdsListener both receive the
     * same listener object.
     */
    private MaioAdsListener getListener() {
        if(listener == null) {
            listener = new MaioAdsListener() {
                @Override
                public void onInitialized() {
                    mLog.debug(TAG, "onInitialized.");
                    // Finishing SDK initialization is reported to the mediator as a received ad.
                    adapterDidReceiveAd(GNSAdapterMaioFullscreenInterstitialAd.this, null);
                }

                @Override
                public void onChangedCanShow(String zoneId, boolean newValue) {
                    mLog.debug(TAG, "onChangedCanShow: zoneId= " + zoneId + " ,value: " + newValue);

                    // A zone that stops being showable is reported as a load failure with code
                    // 80011, and one that becomes showable is reported as a received ad.
                    if (!newValue) {
                        didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, null, mAsid));
                    } else {
                        adapterDidReceiveAd(GNSAdapterMaioFullscreenInterstitialAd.this, null);
                    }
                }

                @Override
                public void onOpenAd(String zoneId) {
                    mLog.debug(TAG, "onOpenAd: " + "zoneId=" + zoneId);
                    adapterDidShownAd(GNSAdapterMaioFullscreenInterstitialAd.this, null);
                    // The impression is requested after the shown notification, on open rather
                    // than when playback starts.
                    requestImp();
                }

                @Override
                public void onStartedAd(String zoneId) {
                    mLog.debug(TAG, "onStartedAd: " + "zoneId=" + zoneId);
                }

                @Override
                public void onFailed(FailNotificationReason reason, String zoneId) {
                    mLog.debug_e(TAG, "onFailed: " + "zoneId=" + zoneId);
                    // The failure reason's enum name is carried in the message, with code 80001.
                    didFailToLoadAdwithError(new GNSException(AD_NAME, 80001, "Maio onFailed load: "+reason.name(), mAsid));
                }

                @Override
                public void onFinishedAd(int playTime, boolean skipped, int duration, String zoneId) {
                    mLog.debug_e(TAG, "onFinishedAd: " + "playtime=" + playTime + " skipped=" + skipped + " duration=" + duration
                            + " zoneEid=" + zoneId);
                }

                @Override
                public void onClickedAd(String zoneId) {
                    mLog.debug(TAG, "onClickedAd: " + "zoneId=" + zoneId);
                }

                @Override
                public void onClosedAd(String zoneId) {
                    mLog.debug(TAG, "onClosedAd: " + "zoneId=" + zoneId);
                    adapterDidCloseAd(GNSAdapterMaioFullscreenInterstitialAd.this, null);
                    // The close is reported first, and then the mediator is resumed.
                    mediatorResume();
                }
            };
        }
        return listener;
    }

    @Override
    protected void setUpWorker() {
        mLog.debug(TAG, "GNSAdapterMaioFullscreenInterstitialAd version = " + ADAPTER_VERSION);

        mLog.debug(TAG, "setup " + MaioAds.getSdkVersion());

        mediaId = mOptions.getString(EXTERNAL_LINK_ID);
        spotId = mOptions.getString(EXTERNAL_LINK_MEDIA_ID);
        mLog.debug(TAG, "mediaId = " + mediaId + " spotId: " + spotId);

        // A spot id made only of whitespace, such as "  ", becomes null, so later calls fall back
        // to the default zone.
        if(spotId != null && TextUtils.isEmpty(spotId.trim())) {
            spotId = null;
        }

        MaioAds.setAdTestMode(mIsTestMode);

        // For example, a first setup with media id "A" runs init, a later setup with "A" skips it,
        // and one with "B" runs init again.
        if (initPending || !mediaId.equals(lastMediaId)) {
            mLog.debug(TAG, "MaioAds.init MediaId=" + mediaId);
            MaioAds.init(mActivity, mediaId, getListener());
            initPending = false;
            lastMediaId = mediaId;
        }

        // Set on every setup, even when init was skipped, so callbacks reach this instance's
        // listener.
        MaioAds.setMaioAdsListener(getListener());
        saveAdapterVersion(ADAPTER_VERSION);

    }

    /* ----------------------------------------------------------------------
     * Common Methods
     * ---------------------------------------------------------------------- */
    public boolean isEnable() {
        boolean isEnable;

        try {
            // Class.forName either returns the class or throws, so a missing SDK is handled in the
            // catch block and yields false.
            isEnable = (Class.forName("jp.maio.sdk.android.MaioAds") != null);
            if(!isEnable) {
                mLog.w(TAG, "sdk not enable.");
            }
            return isEnable;
        } catch ( ClassNotFoundException e ) {
            mLog.debug_e(TAG, "ClassNotFoundException " + TAG);
            mLog.debug_e(TAG, e.getMessage());
            return false;
        }
    }

    public String getAdnetworkName() {
        return AD_NAME;
    }

    @Override
    public boolean canShow() {
        if (spotId != null) {
            return MaioAds.canShow(spotId);
        } else {
            return MaioAds.canShow();
        }
    }

    @Override
    public void show() {
        // When nothing is showable this does nothing and sends no callback.
        if(canShow()) {
            if (spotId != null) {
                mLog.debug(TAG, "show with SpotId " + spotId);
                MaioAds.show(spotId);
            } else {
                mLog.debug(TAG, "show");
                MaioAds.show();
            }
        }
    }

    @Override
    public GNSAdapteeStatus getStatus() {
        // EXISTS is set only while an ad is showable; otherwise the status set elsewhere is
        // returned unchanged.
        if (canShow()) {
            mStatus = GNSAdapteeStatus.EXISTS;
        }

        return mStatus;
    }
}
