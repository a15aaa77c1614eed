/*
 * Adapts the imobile full-screen SDK to the GNSAdaptee mediation base class. setUpWorker reads the
 * media and spot ids from the options, then registers the spot, attaches a listener and starts
 * loading. The listener turns SDK events into the base class's received, shown, closed and failed
 * callbacks. canShow, show and getStatus all query readiness by the spotId field, so they rely on
 * setUpWorker having stored it.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.graphics.Bitmap;

import java.util.List;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;
import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.co.imobile.sdkads.android.ImobileSdkAdsNativeAdData;

public class GNSAdapterImobileFullscreenInterstitialAd extends GNSAdaptee {
  public static final String TAG = "Imobile";
  public static final String AD_NAME = "Imobile";
  public static String EXTERNAL_LINK_ID_COLUMN_NAME = "external_link_id";
  public static String EXTERNAL_LINK_MEDIA_ID_COLUMN_NAME = "external_link_media_id";

  public static String ADAPTER_VERSION = "4.4.2";

  private final String publisherId = "YOUR_IMOBILE_PUBLISHER_ID";
  private String mediaId = "";
  private String spotId = "";

  @Override
  protected void setUpWorker() {
    super.mLog.debug(TAG, "GNSAdapterImobileFullscreenInterstitialAd version = " + ADAPTER_VERSION);
    super.mLog.debug(TAG, "setUp");
    // Both ids are read from the options once, here; mediaId comes from external_link_id and
    // spotId from external_link_media_id.
    mediaId = super.mOptions.getString(EXTERNAL_LINK_ID_COLUMN_NAME);
    spotId = super.mOptions.getString(EXTERNAL_LINK_MEDIA_ID_COLUMN_NAME);
    super.mLog.debug(TAG, "PublisherId = " + spotId);
    super.mLog.debug(TAG, "MediaId = " + mediaId);
    super.mLog.debug(TAG, "SportId = " + spotId);

    // Test mode takes no spot argument, so it is set for the whole SDK rather than for this spot.
    ImobileSdkAd.setTestMode(super.mIsTestMode);
    // The spotId value is the key for the listener, start, isShowAd and showAd, so all four
    // calls must receive the same string.
    ImobileSdkAd.registerSpotFullScreen(super.mActivity, publisherId, mediaId, spotId);
    // The listener is attached before start, so ready or failure events from the load begun on the
    // next line reach this adapter.
    ImobileSdkAd.setImobileSdkAdListener(spotId, getAdListener());
    ImobileSdkAd.start(spotId);

    this.saveAdapterVersion(ADAPTER_VERSION);
  }

  @Override
  public void destroy() {
    ImobileSdkAd.activityDestory();
  }

  @Override
  public boolean isEnable() {
    try {
      // The SDK class is looked up by reflection, so a missing library yields false here instead
      // of an error at first use.
      Class.forName("jp.co.imobile.sdkads.android.ImobileSdkAd");
      return true;
    } catch (ClassNotFoundException e) {
      super.mLog.debug_e(TAG, "ClassNotFoundException "+AD_NAME);
      super.mLog.debug_e(TAG, e.getMessage());
      return false;
    }
  }

  @Override
  public String getAdnetworkName() {
    return AD_NAME;
  }

  @Override
  public boolean canShow() {
    return ImobileSdkAd.isShowAd(spotId);
  }

  @Override
  public void show() {
    super.mLog.debug(TAG, "show");
    // When no ad is ready, show does nothing and no callback follows.
    if (canShow()) {
      ImobileSdkAd.showAd(super.mActivity, spotId);
    }
  }

  private ImobileSdkAdListener adListener;

  private ImobileSdkAdListener getAdListener() {
    // The listener is built on first use and cached, so later calls attach the same instance.
    if(adListener == null) {
      adListener = new ImobileSdkAdListener() {
        @Override
        public void onAdReadyCompleted() {
          mLog.debug(TAG, "onAdReadyCompleted");
          adapterDidReceiveAd(GNSAdapterImobileFullscreenInterstitialAd.this, null);
        }

        @Override
        public void onAdShowCompleted() {
          mLog.debug(TAG, "onAdShowCompleted");
          adapterDidShownAd(GNSAdapterImobileFullscreenInterstitialAd.this, null);
          // The impression is requested only after the shown callback has been reported.
          requestImp();
        }

        @Override
        public void onAdCliclkCompleted() {
          mLog.debug(TAG, "onAdCliclkCompleted");
        }

        @Override
        public void onAdCloseCompleted() {
          mLog.debug(TAG, "onAdCloseCompleted");
          adapterDidCloseAd(GNSAdapterImobileFullscreenInterstitialAd.this, null);
          // The mediator resumes only after the close has been reported.
          mediatorResume();
        }

        @Override
        public void onFailed(FailNotificationReason failNotificationReason) {
          mLog.debug(TAG, "onFailed: " + failNotificationReason.name());
          // Every failure reason maps to the same error code; the reason itself appears only in
          // the log.
          didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, null, mAsid));
        }

        @Override
        public void onDismissAdScreen() {
          mLog.debug(TAG, "onDismissAdScreen");
        }

        @Override
        public void onNativeAdDataReciveCompleted(List<ImobileSdkAdsNativeAdData> ad_list) {}

        @Override
        public void onNativeAdImageReciveCompleted(Bitmap bmp) {}
      };
    }

    return adListener;
  }

  @Override
  public GNSAdapteeStatus getStatus() {
    // A ready ad raises the status to EXISTS; otherwise the stored status is returned unchanged.
    if(canShow()) {
      mStatus = GNSAdapteeStatus.EXISTS;
    }
    return mStatus;
  }
}
