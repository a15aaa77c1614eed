/*
 * Stand-in for a Tapjoy placement: a request for an empty placement name fails; any other succeeds
 * with content, which becomes ready. Showing it shows the content, the user dismisses it at once,
 * and it is used up.
 */
package com.tapjoy;

import android.text.TextUtils;

public class TJPlacement {

    /** The code of the TJError for a placement name that is not set. */
    public static final int ERROR_PLACEMENT = 2;

    private final String name;
    private final TJPlacementListener listener;
    private TJEntryPoint entryPoint;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setEntryPoint(TJEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void requestContent() {
        if (TextUtils.isEmpty(name)) {
            listener.onRequestFailure(this, new TJError(ERROR_PLACEMENT, "placement name is empty"));
            return;
        }
        contentReady = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public boolean isContentAvailable() {
        return contentReady;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (contentReady) {
            contentReady = false;
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        }
    }
}
