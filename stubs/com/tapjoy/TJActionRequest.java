/* Stand-in for a Tapjoy action request, which the app completes. */
package com.tapjoy;

public interface TJActionRequest {

    void completed();
}
