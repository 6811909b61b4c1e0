// Stand-in for the ad network's banner listener, which is not had here.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
