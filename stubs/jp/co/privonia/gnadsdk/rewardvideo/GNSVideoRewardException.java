/* Stand-in for the mediation SDK's video ad error: a GNSException. */
package jp.co.privonia.gnadsdk.rewardvideo;

import jp.co.privonia.gnadsdk.common.GNSException;

public class GNSVideoRewardException extends GNSException {

    public GNSVideoRewardException(String adName, int code, String message, String asid) {
        super(adName, code, message, asid);
    }
}
