/*
 * Wraps the Vungle interstitial SDK as a mediation adaptee. setUpWorker reads the app id and
 * placement id from the options, initializes the SDK when needed, and then calls loadAd. loadAd
 * creates the InterstitialAd, attaches a listener and starts loading. The listener forwards the
 * load, start, end and failure events to the base-class callbacks. canShow, show and getStatus all
 * read the interstitialAd field, which stays null until loadAd runs, so none of them reports a
 * playable ad before loading has started.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.co.privonia.gnadsdk.rewardvideo.GNSVideoRewardException;

public class GNSAdapterVungleFullscreenInterstitialAd extends GNSAdaptee {

    public static final String AD_NAME = "Vungle";
    public static final String TAG = "Vungle";
    public static String EXTERNAL_LINK_ID_COLUMN_NAME = "external_link_id";
    public static String EXTERNAL_LINK_MEDIA_ID_COLUMN_NAME = "external_link_media_id";
    public static String ADAPTER_VERSION = "4.4.2";

    private String appId;
    private String placementReferenceId;

    private InterstitialAd interstitialAd;


    // 広告読み込み
    private void loadAd() {

        // 動画の読み込み
        AdConfig adConfig = new AdConfig();

        // Each call replaces the stored ad object, so canShow and show only see the most recently
        // created ad.
        interstitialAd = new InterstitialAd(mActivity, placementReferenceId, adConfig);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            // 広告が正常に読み込まれた時
            @Override
            public void onAdLoaded(@NonNull BaseAd baseAd) {
                adapterDidReceiveAd(GNSAdapterVungleFullscreenInterstitialAd.this, null);
            }

            //広告が開始された時
            @Override
            public void onAdStart(@NonNull BaseAd baseAd) {
                // The impression request is sent before the mediator is told the ad is shown.
                requestImp();
                adapterDidShownAd(GNSAdapterVungleFullscreenInterstitialAd.this, null);
            }

            // 広告が閲覧可能になった時
            @Override
            public void onAdImpression(@NonNull BaseAd baseAd) {

            }

            // 広告が終了した時
            @Override
            public void onAdEnd(@NonNull BaseAd baseAd) {
                // On end, the code reports finished, then reports the close, then resumes the
                // mediator.
                requestFinished();
                adapterDidCloseAd(GNSAdapterVungleFullscreenInterstitialAd.this, null);
                mediatorResume();
            }

            // 広告がクリックされた時
            @Override
            public void onAdClicked(@NonNull BaseAd baseAd) {

            }

            // 広告からアプリを離れた時
            @Override
            public void onAdLeftApplication(@NonNull BaseAd baseAd) {

            }

            // 広告の読み込みに失敗した時
            @Override
            public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, "Error in loading an ad: " + vungleError.getLocalizedMessage(), mAsid));
            }

            // 広告の開始に失敗した時
            @Override
            public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                // A play failure goes through the same load-failure callback with the same code
                // 80011; only the message prefix tells it apart from a load failure.
                didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, "Error in playing an ad: " + vungleError.getLocalizedMessage(), mAsid));
            }
        });

        interstitialAd.load(null);

    }


    @Override
    protected void setUpWorker() {

        mLog.debug(TAG, "GNSAdapterVungleFullscreen Interstitial version = " + ADAPTER_VERSION);
        mLog.debug(TAG, "setUp Vungle");

        // The external link id is used as the SDK app id, and the media id is used as the
        // placement for the ad object.
        appId = mOptions.getString(EXTERNAL_LINK_ID_COLUMN_NAME);
        placementReferenceId = mOptions.getString(EXTERNAL_LINK_MEDIA_ID_COLUMN_NAME);
        mLog.debug(TAG, "AppId=" + appId);
        mLog.debug(TAG, "placementReferenceId=" + placementReferenceId);

        // The SDK is initialized only if it is not initialized yet; otherwise loading starts
        // directly from this method.
        if (!VungleAds.isInitialized()) {
            VungleAds.init(mActivity, appId, new InitializationListener() {
                @Override
                public void onSuccess() {
                    // 初期化が正常に完了したら、広告の読み込みを行う。
                    loadAd();
                }

                @Override
                public void onError(@NonNull VungleError vungleError) {
                    // 初期化に失敗したら、エラーを返す
                    Log.d(TAG, "onError():" + vungleError.getErrorMessage());
                    // A failed initialization is reported with code 80001, and no ad object is
                    // created, so canShow keeps returning false.
                    didFailToLoadAdwithError(new GNSVideoRewardException(AD_NAME, 80001, "Error in initializing Vungle SDK: " + vungleError.getLocalizedMessage(), mAsid));
                }
            });
        } else {
            loadAd();
        }

        // This runs in both branches without waiting for the initialization listener, so the
        // version is saved even if initialization later fails.
        saveAdapterVersion(ADAPTER_VERSION);
    }


    // SDK組み込み確認
    @Override
    public boolean isEnable() {

        try {
            // The class lookup lets the adapter report false when the Vungle SDK is absent,
            // instead of failing at first use.
            Class.forName("com.vungle.ads.VungleAds");
        } catch (ClassNotFoundException e) {
            mLog.debug_e(TAG, "ClassNotFoundException Vungle");
            mLog.debug_e(TAG, e.getMessage());
            return false;
        }

        return true;
    }


    // adaptee名の取得
    @Override
    public String getAdnetworkName() {
        return AD_NAME;
    }


    // 動画再生確認
    @Override
    public boolean canShow() {
        // The null check covers calls made before loadAd has created the ad.
        if (interstitialAd != null && interstitialAd.canPlayAd()) {
            return true;
        }
        return false;
    }


    // 動画再生
    @Override
    public void show() {
        if (canShow()) {
            interstitialAd.play();
        }
    }


    // 広告在庫状態の取得
    @Override
    public GNSAdaptee.GNSAdapteeStatus getStatus() {
        if (canShow()) {
            // When no ad can be played, the previously stored mStatus is returned unchanged rather
            // than reset.
            mStatus = GNSAdapteeStatus.EXISTS;
        }
        return mStatus;
    }
}
