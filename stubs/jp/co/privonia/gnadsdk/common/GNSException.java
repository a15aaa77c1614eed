/* Stand-in for the mediation SDK's error type: an ad network's name, an error code, a message and the ad spot id. */
package jp.co.privonia.gnadsdk.common;

public class GNSException extends Exception {

    private final int code;

    public GNSException(String adName, int code, String message, String asid) {
        super(adName + " " + code + ": " + message + " (asid " + asid + ")");
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
