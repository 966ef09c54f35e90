// Stand-in for the AppLovin ads SDK: an interstitial that loads at once, with no network, and shows
// as a plain "Ad" dialog; closing the dialog reports the ad hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.AlertDialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private Activity activity;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        new AlertDialog.Builder(activity).setMessage("Ad")
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onAdHidden(ad);
                    }
                }).show();
        listener.onAdDisplayed(ad);
    }

    public void destroy() {
        listener = null;
        activity = null;
        ready = false;
    }
}
