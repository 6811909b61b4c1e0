// Stand-in for the ad network's banner size, which is not had here: it keeps the width in dp
// that the screen asks for.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** The banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps no height; the SDK derives one.
        return new AdSize(width);
    }
}
