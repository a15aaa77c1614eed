/*
 * Wraps an InMobi interstitial in the mediation adaptee contract. setUpWorker reads the site and
 * placement IDs from the options and initializes the InMobi SDK. Only when that initialization
 * succeeds does it create and load the interstitial. The listener callbacks report load, failure,
 * display and dismissal back to the base class and keep the adLoaded flag in step; canShow, show
 * and getStatus all read that flag.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.co.privonia.gnadsdk.rewardvideo.GNSVideoRewardException;

import org.json.JSONObject;

public class GNSAdapterInMobiFullscreenInterstitialAd extends GNSAdaptee {

	public static final String TAG = "InMobiFullscreen";
	public static final String AD_NAME = "InMobi";
	public static String EXTERNAL_LINK_ID = "external_link_id";
	public static String EXTERNAL_LINK_MEDIA_ID = "external_link_media_id";

	public static String ADAPTER_VERSION = "4.4.2";

	private String siteId ;
	private long placementId;

	/**
	 * Set true only by onAdLoadSucceeded and cleared on setup, load failure and dismissal, so a
	 * dismissed ad cannot be shown again until a new load succeeds.
	 */
	private boolean adLoaded = false;

	private InMobiInterstitial interstitial;



	@Override
	protected void setUpWorker() {
		super.mLog.debug(TAG,"GNSAdapterInMobiFullscreenFullscreen Interstitial version = " + ADAPTER_VERSION);

		siteId = super.mOptions.getString(EXTERNAL_LINK_MEDIA_ID);
		try {
			placementId = Long.parseLong(super.mOptions.getString(EXTERNAL_LINK_ID));
		} catch(Exception e) {
			didFailToLoadAdwithError(new GNSVideoRewardException(
					AD_NAME, 89001, "external_link_media_id must be number format", super.mAsid));
		}


		super.mLog.debug(TAG,"mSiteId=" + siteId);
		super.mLog.debug(TAG,"PlacementId="+placementId);

		// Resets the flag so a repeated setup does not report the previous ad as showable while
		// the new load is pending.
		adLoaded = false;

		// The interstitial is created and loaded once the SDK has finished initializing
		InMobiSdk.init(mActivity, siteId, new JSONObject(), new SdkInitializationListener() {
			@Override
			public void onInitializationComplete(@Nullable Error error) {
				if(error != null) {
					Log.e(TAG, "InMobi Init failed -"+error.getMessage());
					didFailToLoadAdwithError(new GNSVideoRewardException(
							AD_NAME, 80001, error.getLocalizedMessage(), mAsid));

				} else {
					Log.d(TAG, "InMobi Init Successful");
					interstitial = new InMobiInterstitial(mActivity, placementId, adEventListener);
					interstitial.load();
				}

			}
		});

		saveAdapterVersion(ADAPTER_VERSION);
	}

	/**
	 * As a field initializer this runs at construction, before setUpWorker, so the listener
	 * already exists when the init callback builds the interstitial.
	 */
	private final InterstitialAdEventListener adEventListener = new InterstitialAdEventListener() {

		@Override
		public void onAdLoadSucceeded(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
			adLoaded = true;
			adapterDidReceiveAd(GNSAdapterInMobiFullscreenInterstitialAd.this,null);
		}

		@Override
		public void onAdLoadFailed(@NonNull InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
			adLoaded = false;
			didFailToLoadAdwithError(new GNSVideoRewardException(
					AD_NAME, 80011,inMobiAdRequestStatus.getMessage(),
					mAsid));
			mLog.debug(TAG, "onAdLoadFailed: " + inMobiAdRequestStatus.getMessage());
		}

		@Override
		public void onAdDisplayed(@NonNull InMobiInterstitial inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
			adapterDidShownAd(GNSAdapterInMobiFullscreenInterstitialAd.this,null);
			requestImp();

		}

		@Override
		public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
			adapterDidCloseAd(GNSAdapterInMobiFullscreenInterstitialAd.this,null);
			mediatorResume();
			adLoaded = false;
		}
	};

	@Override
	public boolean isEnable() {

		try {
			Class.forName("com.inmobi.sdk.InMobiSdk");
			return true;
		} catch (ClassNotFoundException e) {
			super.mLog.debug_e(TAG,"ClassNotFoundException InMobi");
			super.mLog.debug_e(TAG,e.getMessage());
		}
		return false;
	}

	@Override
	public String getAdnetworkName() {
		return AD_NAME;
	}

	@Override
	public boolean canShow() {
		return adLoaded;
	}

	@Override
	public void show() {
		// adLoaded can only be true after the init callback has created the interstitial, so this
		// guard keeps show from touching it before then.
		if(canShow()) {
			interstitial.show();
		}
	}

	@Override
	public GNSAdapteeStatus getStatus() {
		if(canShow()) {
			mStatus = GNSAdapteeStatus.EXISTS;
		}

		return mStatus;
	}



}
