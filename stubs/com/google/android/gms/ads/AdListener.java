// Stand-in for the Google Mobile Ads SDK (not served by any registry): a listener whose
// callbacks are never called, since no ad ever loads.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
