/*
 * Adapts AdColony's interstitial SDK to the GNSAdaptee mediation base. setUpWorker reads the zone
 * and app ids from mOptions, configures AdColony and requests an ad, and the listener passes each
 * SDK event back to the mediator. The interstitialAd field is the shared state: it is set on fill
 * and cleared on no-fill and after show, and canShow, show and getStatus all read it. Only
 * onRequestFilled sets the field, so show does nothing until setUpWorker's request has been
 * filled.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.co.privonia.gnadsdk.rewardvideo.GNSVideoRewardException;

public class GNSAdapterAdColonyFullscreenInterstitialAd extends GNSAdaptee {

        public static final String TAG = "AdColonyFullscreen";

        public static final String AD_NAME = "AdColony";

        /**
         * Option keys read in setUpWorker: the first gives the zone id, the second the app id.
         */
        public static String EXTERNAL_LINK_ID       = "external_link_id";
        public static String EXTERNAL_LINK_MEDIA_ID = "external_link_media_id";

        /* 広告を表示するオブジェクト */
        private AdColonyInterstitial interstitialAd;

        /* アプリID、ゾーンID */
        private String appId;
        private String zoneId;

        /* GNSAdapterAdColony のバージョン */
        public static String ADAPTER_VERSION = "4.3.1";

        /* AdColony のインタースティシャル広告イベントを受け取るリスナ */
        private AdColonyInterstitialListener listener = new AdColonyInterstitialListener(){
                @Override
                public void onRequestFilled(AdColonyInterstitial ad) {
                        // Storing the ad before notifying makes canShow true by the time the
                        // mediator reacts to the fill.
                        interstitialAd = ad;
                        adapterDidReceiveAd(GNSAdapterAdColonyFullscreenInterstitialAd.this, null);
                }

                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                        interstitialAd = null;
                        // Clearing the field keeps canShow false after a failed request; the error
                        // carries the zone id and mAsid.
                        didFailToLoadAdwithError( new GNSVideoRewardException(AD_NAME, 80011, "onRequestNotFilled: " + zone.getZoneID(), mAsid) );
                }

                @Override
                public void onOpened(AdColonyInterstitial ad) {
                        adapterDidShownAd(GNSAdapterAdColonyFullscreenInterstitialAd.this, null);
                        requestImp();
                }

                @Override
                public void onClosed(AdColonyInterstitial ad) {
                        adapterDidCloseAd(GNSAdapterAdColonyFullscreenInterstitialAd.this, null);
                        mediatorResume();
                }

                /* 広告の有効期限切れ時に再リクエストする */
                @Override
                public void onExpiring(AdColonyInterstitial ad) {
                        // The field is not cleared here, so canShow stays true with the expiring
                        // ad until the new fill replaces it through onRequestFilled.
                        AdColony.requestInterstitial(zoneId,  this);
                }
        };

        @Override
        protected void setUpWorker() {
            super.mLog.debug(TAG, "GNSAdapterAdColonyFullscreenFullscreen Interstitial" + " version = " + ADAPTER_VERSION );

            /* バージョンを保存 */
            saveAdapterVersion(ADAPTER_VERSION);

            zoneId = super.mOptions.getString(EXTERNAL_LINK_ID);
            appId = super.mOptions.getString(EXTERNAL_LINK_MEDIA_ID);
            AdColonyAppOptions appOptions = new AdColonyAppOptions()
                    .setKeepScreenOn(true);
            // AdColony must be configured with the app and zone before the zone can be requested
            // on the next lines.
            AdColony.configure(super.mActivity, appOptions, appId, zoneId);
            AdColonyAdOptions adOption = new AdColonyAdOptions();
            AdColony.requestInterstitial(zoneId, listener, adOption);
        }

        @Override
    public boolean isEnable() {
            try
        {
            // Looking the class up by name lets isEnable report false, instead of failing, when
            // the AdColony library is absent.
            Class.forName("com.adcolony.sdk.AdColony");
        }
        catch (ClassNotFoundException e)
        {
            super.mLog.debug_e(TAG, "ClassNotFoundException AdColony");
            super.mLog.debug_e(TAG, e.getMessage());
            return false;
        }
            return true;
        }

        @Override
        public String getAdnetworkName() {
                return AD_NAME;
        }

        @Override
        public boolean canShow()
        {
            return interstitialAd != null;
        }

        @Override
        public void show()
        {
                if (canShow())
                {
                interstitialAd.show();
                // A shown ad is used up: canShow stays false until the next fill.
                interstitialAd = null;
                }
        }

    @Override
    public GNSAdapteeStatus getStatus() {
        // This only raises mStatus to EXISTS while an ad is held; otherwise the stored mStatus is
        // returned unchanged, since this class never resets it.
        if( canShow() ){
            mStatus = GNSAdapteeStatus.EXISTS;
        }
        return mStatus;
    }

}
