/* Stand-in for the i-mobile SDK's ad listener. */
package jp.co.imobile.sdkads.android;

import android.graphics.Bitmap;

import java.util.List;

public interface ImobileSdkAdListener {

    void onAdReadyCompleted();

    void onAdShowCompleted();

    /**
     * Never called here; i-mobile calls it on clicks.
     */
    void onAdCliclkCompleted();

    void onAdCloseCompleted();

    void onFailed(FailNotificationReason reason);

    void onDismissAdScreen();

    void onNativeAdDataReciveCompleted(List<ImobileSdkAdsNativeAdData> adList);

    void onNativeAdImageReciveCompleted(Bitmap bmp);
}
