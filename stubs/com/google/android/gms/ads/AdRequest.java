// Stand-in for the Google Mobile Ads SDK (not served by any registry): an empty ad request
// that nothing ever sends.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
