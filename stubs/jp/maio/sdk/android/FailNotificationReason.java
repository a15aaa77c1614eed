/* Stand-in for the maio SDK's failure reasons: PARAM is an empty media id. */
package jp.maio.sdk.android;

public enum FailNotificationReason {
    PARAM
}
