/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), an ad service that
 * needs an ad unit id and Google's servers: a plain stand-in that lets MainActivity run. It fetches
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
