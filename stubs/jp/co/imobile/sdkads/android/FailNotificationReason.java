/* Stand-in for the i-mobile SDK's failure reasons: PARAM is an empty id. */
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
    PARAM
}
