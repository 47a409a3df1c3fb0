// Stand-in for the ad SDK's banner: a plain strip with the word "Ad", keeping the request it is
// given; no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
