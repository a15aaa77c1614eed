/*
 * Adapts the Zucks fullscreen interstitial SDK to the GNSAdaptee mediation base class. setUpWorker
 * reads the frame ID from the options, builds the SDK ad with a lazily created listener and starts
 * loading it. The listener then turns each SDK event into the matching base-class callback
 * (received, shown, closed or failed), so results arrive asynchronously. canShow, show and
 * getStatus all ask the SDK ad whether it is loaded, so setUpWorker must run before any of them.
 */
package jp.co.privonia.gnsfullscreeninterstitialadapter;

import android.app.Activity;

import jp.co.privonia.gnadsdk.common.GNSException;
import jp.co.privonia.gnadsdk.internal.mediation.GNSAdaptee;

import net.zucks.listener.AdFullscreenInterstitialListener;
import net.zucks.view.AdFullscreenInterstitial;

/**
 * Zucks用アダプタークラス
 */
public class GNSAdapterZucksFullscreenInterstitialAd extends GNSAdaptee {

	// ---------------------------------------------------------
	// 定数
	// ---------------------------------------------------------

	/**
	 * ログプレフィックス
	 */
	public static final String TAG = "Zucks";

	/**
	 * 広告ネットワーク名
	 */
	public static final String AD_NAME = "Zucks";

	/**
	 * 外部ID.パラメータ名
	 */
	public static final String EXTERNAL_LINK_ID = "external_link_id";

	/** バージョン */
	public static String ADAPTER_VERSION = "4.6.1";


	// ---------------------------------------------------------
	// 変数
	// ---------------------------------------------------------

	private String frameId = "";
	/**
	 * Assigned only in setUpWorker; every method that reads it depends on setup having run first.
	 */
	private AdFullscreenInterstitial fullscreenAd;
	private AdFullscreenInterstitialListener listener;

	// ---------------------------------------------------------
	// Listener
	// ---------------------------------------------------------

	private AdFullscreenInterstitialListener getListener() {
		// Built once on first use, so later setups pass the same listener instance to the SDK.
		if (listener == null) {
			listener  = new AdFullscreenInterstitialListener() {

				/**
				 * 広告の取得処理に成功した際に呼ばれます．
				 */
				@Override
				public void onReceiveAd() {
					// 広告の読み込み完了時に呼ばれる
					GNSAdapterZucksFullscreenInterstitialAd.this.adapterDidReceiveAd(GNSAdapterZucksFullscreenInterstitialAd.this,null);
				}

				/**
				 * 広告の取得処理に失敗した際に呼ばれます．
				 */
				@Override
				public void onLoadFailure(Exception e) {
					// 広告の読み込み失敗時に呼ばれる
					GNSAdapterZucksFullscreenInterstitialAd.this.didFailToLoadAdwithError(new GNSException(AD_NAME,80001,AD_NAME + ": onFailedToLoad",mAsid));
				}

				/**
				 * 広告が表示される際に呼ばれます．
				 */
				@Override
				public void onShowAd() {
					// 広告の表示開始時に呼ばれる
					GNSAdapterZucksFullscreenInterstitialAd.this.adapterDidShownAd(GNSAdapterZucksFullscreenInterstitialAd.this,null);
					// The impression is requested only when the SDK reports the ad actually on
					// screen, not when show() is called.
					GNSAdapterZucksFullscreenInterstitialAd.this.requestImp();
				}

				/**
				 * 広告の表示に失敗した場合に呼ばれます．
				 */
				@Override
				public void onShowFailure(Exception e) {
					// 広告が表示できない時に呼ばれる
					GNSAdapterZucksFullscreenInterstitialAd.this.didFailToLoadAdwithError(new GNSException(AD_NAME,80021,AD_NAME + ": onFailedToShow",mAsid));
				}

				/**
				 * アプリ評価ポップアップで評価画面のキャンセルを押した際に呼ばれます．
				 */
				@Override
				public void onCancelDisplayRate() {
				}

				/**
				 * 広告がタップされた際に呼ばれます．
				 */
				@Override
				public void onTapAd() {
					// 広告がタップされた時に呼ばれる
				}

				/**
				 * フルスクリーン広告が閉じられた際に呼ばれます．
				 */
				@Override
				public void onCloseAd() {
					// 広告が閉じる際に呼ばれる
					GNSAdapterZucksFullscreenInterstitialAd.this.adapterDidCloseAd(GNSAdapterZucksFullscreenInterstitialAd.this,null);
					// After reporting the close, control is handed back to the mediation flow
					// through mediatorResume.
					GNSAdapterZucksFullscreenInterstitialAd.this.mediatorResume();
				}
			};
		}
		return listener;
	}

	// ---------------------------------------------------------
	// overrides
	// ---------------------------------------------------------

	/**
	 * 再開
	 */
	@Override
	public void resume(Activity activity) {
	}

	protected void setUpWorker() {

		super.mLog.debug(TAG,"GNSAdapterZucksFullscreenInterstitialAd version = " + ADAPTER_VERSION);
		super.mLog.debug(TAG,"setup");

		// The external_link_id option is passed unchanged to the SDK as the frame ID.
		frameId = super.mOptions.getString(EXTERNAL_LINK_ID);

		super.mLog.debug(TAG,"frameId = " + frameId);

		// Uses the activity held by the base class; load starts right away and its outcome comes
		// back only through the listener.
		fullscreenAd = new AdFullscreenInterstitial(super.mActivity , frameId, getListener());

		// 広告取得
		fullscreenAd.load();
		// アダプターバージョンを保存
		this.saveAdapterVersion(ADAPTER_VERSION);
	}

	/**
	 * 有効か調べる
	 */
	public boolean isEnable() {
		boolean result;
		try {

			// Availability depends on whether the SDK class resolves; a missing SDK is handled in
			// the catch block below, which reports false.
			result = Class.forName("net.zucks.view.AdFullscreenInterstitial") != null;

			if (!result) {
				super.mLog.w(TAG,"sdk not enable.");
			}
		} catch (ClassNotFoundException e) {
			super.mLog.debug_e(TAG,"ClassNotFoundException "+AD_NAME);
			super.mLog.debug_e(TAG,e.getMessage());
			result = false;
		}
		return result;
	}

	/**
	 * 広告ネットワーク名取得
	 */
	public String getAdnetworkName() {
		return AD_NAME;
	}

	/**
	 * 表示する広告があるか
	 */
	public boolean canShow() {
		return fullscreenAd.isLoaded();
	}

	/**
	 * 広告を表示する
	 */
	public void show() {
		super.mLog.debug(TAG,"show");
		// When nothing is loaded this does nothing, and no listener callback follows.
		if (canShow()) fullscreenAd.show();
	}

	/**
	 * 現在の状態を取得する
	 */
	public GNSAdapteeStatus getStatus() {
		if (canShow()) {
			// Status is only ever raised to EXISTS here; otherwise the value already held in
			// mStatus is returned unchanged.
			mStatus = GNSAdapteeStatus.EXISTS;
		}
		return mStatus;
	}

}
