// Stand-in for the ad SDK's AdListener: does nothing by itself.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
