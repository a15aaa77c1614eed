/*
 * Wraps a Google Ad Manager interstitial as a mediation adaptee. setUpWorker reads the ad unit id
 * from the options and starts an asynchronous load. The load callback stores the ad and reports
 * success or failure through the inherited mediation hooks. The interstitialAd field is the shared
 * state: canShow, show and getStatus all depend on it being non-null, so show has an effect only
 * after a successful load.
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

public class GNSAdapterGoogleAdxFullscreenInterstitial extends GNSAdaptee {
  public static final String TAG		                            = "GoogleAdxFullscreen";
  public static final String AD_NAME                             = "GoogleAdx";

  public static String EXTERNAL_LINK_ID                   = "external_link_id";
  public static String EXTERNAL_LINK_MEDIA_ID             = "external_link_media_id";
  public static String ADAPTER_VERSION                    = "4.3.0";

  private String adUnitId;
  private AdManagerInterstitialAd interstitialAd;

  /**
   * Attached to each ad in onAdLoaded, this callback passes show and dismiss events on to the
   * mediation hooks.
   */
  private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback () {
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
      // Only logs; show() has already let go of the ad, so canShow returns false.
      mLog.debug(TAG, "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
      GNSAdapterGoogleAdxFullscreenInterstitial.this.adapterDidShownAd(GNSAdapterGoogleAdxFullscreenInterstitial.this, null);
      GNSAdapterGoogleAdxFullscreenInterstitial.this.requestImp();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
      mLog.debug(TAG, "onAdDismissedFullScreenContent");
      GNSAdapterGoogleAdxFullscreenInterstitial.this.adapterDidCloseAd(GNSAdapterGoogleAdxFullscreenInterstitial.this, null);
      // mediatorResume is called only after the close has been reported.
      GNSAdapterGoogleAdxFullscreenInterstitial.this.mediatorResume();
    }

    @Override
    public void onAdImpression() {
      mLog.debug(TAG, "onAdImpression");
    }
  };

  @Override
  protected void setUpWorker() {

    // バージョン出力
    mLog.debug(TAG, "GNSAdapterGoogleAdxFullscreenFullscreen Interstitial version = " + ADAPTER_VERSION);
    mLog.debug(TAG, "Google Ad Manager version = 20.0.0");

    this.saveAdapterVersion(ADAPTER_VERSION);

    // The load below starts straight away, so mOptions and mActivity must already be set when
    // setUpWorker runs.
    adUnitId = mOptions.getString(EXTERNAL_LINK_ID);

    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
    // The load is asynchronous: this method returns at once, and interstitialAd stays null until
    // onAdLoaded fires, so canShow is false until then.
    AdManagerInterstitialAd.load (mActivity,  adUnitId, adRequest, new AdManagerInterstitialAdLoadCallback () {
      @Override
      public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
        interstitialAd = ad;
        // The content callback is attached before success is reported, so a show triggered from
        // adapterDidReceiveAd already has its events wired.
        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
        GNSAdapterGoogleAdxFullscreenInterstitial.this.adapterDidReceiveAd(GNSAdapterGoogleAdxFullscreenInterstitial.this, null);
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing the field keeps canShow false after a failed load, even if an earlier ad was
        // still held.
        interstitialAd = null;
        GNSAdapterGoogleAdxFullscreenInterstitial.this.didFailToLoadAdwithError(new GNSException(AD_NAME, 80011, null, mAsid));
      }
    });
  }

  @Override
  public boolean isEnable() {
    try {
      // Looks up the SDK entry class by name, so a missing library gives false here instead of
      // failing later during the load.
      Class.forName("com.google.android.gms.ads.MobileAds");
      return true;
    } catch (ClassNotFoundException e) {
      mLog.debug_e(TAG, "ClassNotFoundException " + AD_NAME);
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
    return interstitialAd != null;
  }

  @Override
  public void show() {
    if (this.canShow()) {
      interstitialAd.show(this.mActivity);
      // A shown ad is used up: canShow stays false until the next load.
      interstitialAd = null;
    }
  }

  @Override
  public GNSAdaptee.GNSAdapteeStatus getStatus() {
    // Status is set to EXISTS only while an ad is held. Otherwise mStatus is returned as it stood,
    // and nothing here resets it.
    if (this.canShow()) {
      mStatus = GNSAdaptee.GNSAdapteeStatus.EXISTS;
    }
    return mStatus;
  }


}
