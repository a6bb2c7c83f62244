/*
 * Sends a share event to Firebase Analytics, with the share medium under the parameter name value.
 */
package com.brasario.stepchallenge;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    /**
     * Fetches the shared FirebaseAnalytics instance on every call.
     */
    public static void logShareEvent(Context context, String medium) {

        //logging
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        Bundle params =  new Bundle();
        params.putString("value", medium);
        firebaseAnalytics.logEvent("share", params);
    }
}
