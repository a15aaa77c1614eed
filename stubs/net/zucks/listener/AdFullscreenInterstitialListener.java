/* Stand-in for the Zucks full-screen interstitial listener. */
package net.zucks.listener;

public interface AdFullscreenInterstitialListener {

    void onReceiveAd();

    void onLoadFailure(Exception e);

    void onShowAd();

    void onShowFailure(Exception e);

    void onCancelDisplayRate();

    void onTapAd();

    void onCloseAd();
}
