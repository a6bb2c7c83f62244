/*
 * Stand-in for Google Mobile Ads' AdRequest (see MobileAds in this folder): an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
