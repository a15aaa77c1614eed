/*
 * Adapts the UnityAds SDK to the mediator's GNSAdaptee contract as a full-screen interstitial.
 * setUpWorker reads the game and placement ids from mOptions, initializes UnityAds and starts one
 * load. The load listener sets the shared adLoaded flag and reports success or failure to the
 * mediator. canShow, getStatus and show all depend on that flag, so show does nothing until a load
 * succeeds; show then clears the flag and passes later events to showListener. setUpWorker must
 * therefore run before show.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.co.privonia.gnadsdk.rewardvideo.GNSVideoRewardException;

public class GNSAdapterUnityAdsFullscreenInterstitialAd extends GNSAdaptee {
    /** Ad network name */
    public static final String AD_NAME = "UnityAds";
    /** TAG for debug log */
    public static final String TAG = "UnityAds";

    /** Option key for the UnityAds game id */
    public static String EXTERNAL_LINK_ID = "external_link_id";
    /** Option key for the UnityAds placement id */
    public static String EXTERNAL_LINK_MEDIA_ID = "external_link_media_id";
	public static String	ADAPTER_VERSION 				= "4.4.0";

    // unity game id
    private String gameId = "";
    private String placementId = "";
    /**
     * Becomes true as soon as the load success callback fires, and false on load failure or after
     * show.
     */
    private boolean adLoaded = false;

    @Override
    protected void setUpWorker()
    {
        mLog.debug(TAG, "GNSAdapterUnityAdsFullscreen Interstitial version = " + ADAPTER_VERSION);
        mLog.debug(TAG, "setup: " + UnityAds.getVersion());

		saveAdapterVersion(ADAPTER_VERSION);

        gameId = mOptions.getString(EXTERNAL_LINK_ID);
        placementId = mOptions.getString(EXTERNAL_LINK_MEDIA_ID);

        mLog.debug(TAG, "mGameId = " + gameId);
        mLog.debug(TAG, "mPlacementId = " + placementId);

        // Clearing the flag before a new load keeps a stale true from an earlier setup from
        // letting show run before this load finishes.
        adLoaded = false;

        // Initialization comes before load, and load reads the placementId field just set above;
        // the listener below is called back later, not during this call.
        UnityAds.initialize(mActivity.getApplicationContext(), gameId);
        UnityAds.load(placementId, new IUnityAdsLoadListener()
        {
            @Override
            public void onUnityAdsAdLoaded(String placementId)
            {
                adLoaded = true;
                mLog.debug(TAG, "onUnityAdsAdLoaded placementId=" + placementId);
                // Only a callback for the configured placement tells the mediator an ad was
                // received; adLoaded is already true in both branches.
                if (GNSAdapterUnityAdsFullscreenInterstitialAd.this.placementId.equals(placementId))
                {
                    adapterDidReceiveAd(GNSAdapterUnityAdsFullscreenInterstitialAd.this, null);
                }
                else
                {
                    mLog.debug(TAG, "onUnityAdsAdLoaded placement Mismatch");
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message)
            {
                adLoaded = false;
                mLog.e(TAG, "onUnityAdsFailedToLoad: message=" + message);
                // The failure goes to the mediator with code 81001 and the SDK's message, tagged
                // with mAsid.
                didFailToLoadAdwithError(new GNSVideoRewardException(AD_NAME, 81001, message, mAsid));
            }
        });
    }

    @Override
    public boolean isEnable() {

        boolean result = false;

        try {
            // Class.forName throws instead of returning null when the class is absent, so a false
            // result comes from the catch branch below.
            result = (Class.forName("com.unity3d.ads.UnityAds") != null);
            if( !result ) {
                mLog.w(TAG, "sdk not enable.");
            }
        }
        catch (ClassNotFoundException e) {
            mLog.debug_e(TAG, "ClassNotFoundException UnityAds");
            mLog.debug_e(TAG, e.getMessage());
        }
        return result;
    }

    @Override
    public String getAdnetworkName() {
        return AD_NAME;
    }

    public boolean canShow()
    {
        return adLoaded;
    }

    public void show()
    {
        if (canShow()) {
            // The null check guards the show call; with the field's empty-string default, show is
            // still attempted.
            if (placementId != null) {
                UnityAds.show(mActivity, placementId, showListener);
                // A shown ad is used up: canShow stays false until the next load succeeds.
                adLoaded = false;
                // The shown event is reported right after the show request, before showListener
                // receives any start or completion callback.
                adapterDidShownAd(this, null);
            }
        }
    }

    @Override
    public GNSAdapteeStatus getStatus() {
        // EXISTS is set only while an ad is loaded; otherwise mStatus is returned as it stands,
        // without being changed here.
        if (canShow()) {
            mStatus = GNSAdapteeStatus.EXISTS;
        }
        return mStatus;
    }

    /**
     * The listener for the show call in show(); it ignores callbacks whose placement id differs
     * from the configured one.
     */
    private final IUnityAdsShowListener showListener = new IUnityAdsShowListener()
    {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message)
        {
            mLog.e(TAG, "onUnityAdsShowFailure: placementId=" + placementId + message);
            // A show failure is reported through the same failure call as a load failure, with
            // code 80031.
            didFailToLoadAdwithError(new GNSVideoRewardException(AD_NAME, 80031, "onUnityAdsFinish: placementId=" + placementId + message, mAsid));
        }

        @Override
        public void onUnityAdsShowStart(String placementId)
        {
            if (GNSAdapterUnityAdsFullscreenInterstitialAd.this.placementId.equals(placementId))
            {
                mLog.debug(TAG, "onUnityAdsShowStart placementId=" + placementId);
                // An impression is requested only when the start callback matches the configured
                // placement.
                requestImp();
            }
        }

        @Override
        public void onUnityAdsShowClick(String placementId)
        {
            // Clicks are logged only; nothing is sent to the mediator.
            mLog.debug(TAG, "onUnityAdsShowClick placementId=" + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState finishState)
        {
            if (GNSAdapterUnityAdsFullscreenInterstitialAd.this.placementId.equals(placementId))
            {
                mLog.debug(TAG, "onUnityAdsFinish: placementId=" + placementId + " FinishState: " + finishState);
                // COMPLETED and SKIPPED both close the ad and resume the mediator. Any other state
                // sends nothing to the mediator.
                if (finishState == UnityAds.UnityAdsShowCompletionState.COMPLETED
                        || finishState == UnityAds.UnityAdsShowCompletionState.SKIPPED)
                {
                    adapterDidCloseAd(GNSAdapterUnityAdsFullscreenInterstitialAd.this, null);
                    mediatorResume();
                }
            }
        }
    };
}
