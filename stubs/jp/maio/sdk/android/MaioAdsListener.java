/* Stand-in for the maio SDK's listener. */
package jp.maio.sdk.android;

public interface MaioAdsListener {

    void onInitialized();

    void onChangedCanShow(String zoneId, boolean newValue);

    void onOpenAd(String zoneId);

    void onStartedAd(String zoneId);

    void onFailed(FailNotificationReason reason, String zoneId);

    void onFinishedAd(int playTime, boolean skipped, int duration, String zoneId);

    void onClickedAd(String zoneId);

    void onClosedAd(String zoneId);
}
