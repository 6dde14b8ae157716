// Stand-in for the Google Mobile Ads SDK (not served by any registry): an empty View
// that can sit in a layout XML; it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs, unlike the SDK, which requests an ad.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "stand-in: no ad is loaded");
    }
}
