/* Stand-in for the Vungle SDK's initialisation listener. */
package com.vungle.ads;

public interface InitializationListener {

    void onSuccess();

    void onError(VungleError error);
}
