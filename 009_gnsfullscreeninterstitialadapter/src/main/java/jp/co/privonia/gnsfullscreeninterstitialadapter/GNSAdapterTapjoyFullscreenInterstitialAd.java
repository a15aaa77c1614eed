/*
 * Connects Tapjoy fullscreen placements to the mediation base class. setUpWorker reads the SDK key
 * and placement name from mOptions, connects Tapjoy if it is not connected yet, and then requests
 * content for the placement. The placement listener reports load failures, stores the placement
 * once its content is ready and signals that an ad was received, then passes show and close events
 * back to the mediator. canShow, show and getStatus all depend on readyPlacement, which stays null
 * until onContentReady succeeds.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEntryPoint;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.co.privonia.gnadsdk.rewardvideo.GNSVideoRewardException;

public class GNSAdapterTapjoyFullscreenInterstitialAd extends GNSAdaptee {

    public static final String TAG = "GNSAdapterTapjoyFSI";
    public static final String AD_NAME = "Tapjoy";

    /**
     * Option keys read in setUpWorker: the first gives the Tapjoy SDK key and the second the
     * placement name.
     */
    public static String EXTERNAL_LINK_ID = "external_link_id";
    public static String EXTERNAL_LINK_MEDIA_ID = "external_link_media_id";

    public static String ADAPTER_VERSION = "4.4.2";

    //[SDK Key] Tapjoy
    private String sdkKey = "";

    //[Placement] Tapjoy
    private String placementName = "";

    // 表示可能になったプレースメント
    private TJPlacement readyPlacement;
    /**
     * Replaced on every requestPlacement call, while readyPlacement is set only by the listener
     * once content is ready.
     */
    private TJPlacement placement = null;

    /**
     * Passed to Tapjoy.connect; a second put on the same key simply overwrites the value, so
     * repeated setup adds nothing new.
     */
    Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();

    //------------------------------------------------
    // 全画面広告
    //------------------------------------------------


    @Override
    protected void setUpWorker() {
        mLog.debug(TAG, "GNSAdapterGNSAdapterTapjoyFSIFullscreen Interstitial version = " + ADAPTER_VERSION);
        mLog.debug(TAG, "Tapjoy version = " + Tapjoy.getVersion());

        saveAdapterVersion(ADAPTER_VERSION);

        // Read Tapjoy settings
        sdkKey   = mOptions.getString(EXTERNAL_LINK_ID);
        placementName = mOptions.getString(EXTERNAL_LINK_MEDIA_ID);

        // Connect flags
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

        // The connect step runs only when Tapjoy is not yet connected. On the already-connected
        // path Tapjoy.setActivity is not called here before the request.
        if (!Tapjoy.isConnected()) {
            // Tapjoy SDKの初期化
            Tapjoy.connect(mActivity.getApplicationContext(), sdkKey, connectFlags, new TJConnectListener()
            {
                // Sets the activity before requesting content, so the placement is requested with
                // the activity already in place.
                public void onConnectSuccess()
                {
                    // Set activity context
                    Tapjoy.setActivity(mActivity);
                    requestPlacement();
                }
                public void onConnectFailure(int code, String message)
                {
                    // A connect failure reports code 80001 and no placement is requested.
                    didFailToLoadAdwithError(new GNSException(AD_NAME, 80001, "Error in playing an ad: " + message, mAsid));
                }
            });
        }
        else {
            requestPlacement();
        }
    }

    // Request Placement
    private void requestPlacement() {
        // placementListener is a field initializer, so it is set before any method of this object
        // runs.
        placement = Tapjoy.getPlacement(placementName, placementListener);
        placement.setEntryPoint(TJEntryPoint.ENTRY_POINT_OTHER);

        // 広告のリクエスト
        if (!Tapjoy.isConnected()) {
            // Uses the same 80001 code as a connect failure and skips requestContent.
            didFailToLoadAdwithError(new GNSException(AD_NAME, 80001, "Tapjoy SDK must finish connecting before requesting content.", mAsid));
        } else {
            placement.requestContent();
        }
    }

    /**
     * Get ad network name.
     * @return String -> ad network name.
     */
    public String getAdnetworkName() {
        return AD_NAME;
    }

    /**
     * 広告が表示できるか？
     * @return boolean -> true:広告あり, false:広告表示不可
     */
    public boolean canShow() {
        // Stays false until onContentReady has stored a placement, and also needs Tapjoy to still
        // report that placement's content as ready.
        if(readyPlacement != null && readyPlacement.isContentReady()) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * 広告を表示する
     */
    public void show() {
        // When nothing is ready, no error or callback is raised.
        if(canShow()) {
            // 広告表示
            readyPlacement.showContent();
        }
    }

    /**
     * 広告表示できるかどうかのチェック
     * @return Status EXISTS: 表示可能, それ以外: 現在のステータス
     */
    public GNSAdapteeStatus getStatus() {
        // Only ever raises mStatus to EXISTS. When canShow is false it returns whatever mStatus
        // already held, which may be EXISTS from an earlier call.
        if (canShow())
            mStatus = GNSAdapteeStatus.EXISTS;
        return mStatus;
    }

    public boolean isEnable() {
        // Tapjoy のクラスが存在するか？
        try {
            // Reflective probe: true whenever the Tapjoy SDK class is on the classpath, with no
            // connection needed.
            Class.forName("com.tapjoy.Tapjoy");
            return  true;
        }catch(ClassNotFoundException e){
            mLog.debug_e(TAG, "ClassNotFoundException Tapjoy");
            mLog.debug_e(TAG, e.getMessage());
            return false;
        }
    }

    //-----------------------------------------------
    // Tapjoy delegate methods
    //-----------------------------------------------
    private final TJPlacementListener placementListener = new TJPlacementListener() {
        @Override
        public void onRequestSuccess(TJPlacement placement) {
            // 非表示だった場合
            if (!placement.isContentAvailable()) {
                // A successful request with no available content counts as a load failure (80011).
                // Otherwise the ad is signalled later, in onContentReady.
                didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, "Tapjoy content is not available", mAsid));
            }
        }

        @Override
        public void onRequestFailure(TJPlacement placement, TJError error) {
            // placement request failed
            didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, "Tapjoy onFailed load: " + error.message, mAsid));
        }

        @Override
        public void onContentReady(TJPlacement placement) {
            // content is ready
            if (placement.isContentReady()) {
                mLog.debug(TAG, "There is some content for this placement");

                // canShow and show read this placement.
                readyPlacement = placement;
                adapterDidReceiveAd(GNSAdapterTapjoyFullscreenInterstitialAd.this, null);
            } else {
                mLog.debug(TAG, "There is no content for this placement");
                // Unlike the other failures, this one uses GNSVideoRewardException and passes a
                // null message.
                didFailToLoadAdwithError(new GNSVideoRewardException(AD_NAME, 80011, null, mAsid));
            }
        }

        @Override
        public void onContentShow(TJPlacement placement) {
            // 実表示された

            // 表示完了通知
            adapterDidShownAd(GNSAdapterTapjoyFullscreenInterstitialAd.this, null);
            // The shown notification goes out first, and the impression is recorded after it.
            requestImp();
        }

        @Override
        public void onContentDismiss(TJPlacement placement) {
            // 閉じるボタンが押された
            mLog.debug(TAG, "onContentDismiss");

            // 広告クローズ通知
            adapterDidCloseAd(GNSAdapterTapjoyFullscreenInterstitialAd.this, null);

            // The close is reported before the mediator is resumed.
            mediatorResume();
        }

        @Override
        public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
            // placement requested a purchase
            request.completed();
        }

        // Reward requests are left empty, so nothing is granted through this interstitial path.
        @Override
        public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        }

        @Override
        public void onClick(TJPlacement placement) {
            // placement was clicked
        }
    };

}
