// Stand-in for the ad network's banner view, which is not had here: it serves no ad, and every
// load is reported to the listener as failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /** No ad network answers here, so no ad can be filled. */
    private static final int NO_FILL = 3;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the failure after this returns, to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        // Unlike the Google Mobile Ads SDK, which throws when the ad size or unit ID is unset,
        // this stub checks neither.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    /** Drops the listener, so a load still pending reports to nobody. */
    public void destroy() {
        adListener = null;
    }
}
