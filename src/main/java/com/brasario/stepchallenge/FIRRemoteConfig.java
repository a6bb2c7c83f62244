/*
 * Reads the ad flag from Firebase Remote Config. The injected single instance sets in-app defaults
 * and starts a fetch when it is constructed, and shouldShowAds reads the currently active value.
 */
package com.brasario.stepchallenge;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FIRRemoteConfig {
    public static final String KEY_SHOW_ADS = "show_ads";

    private final FirebaseRemoteConfig config;

    @Inject
    public FIRRemoteConfig() {
        config = FirebaseRemoteConfig.getInstance();
        // The XML defaults answer reads until fetched values are activated.
        config.setDefaultsAsync(R.xml.default_configs);
        // The returned task is not awaited, so a read made right after construction can still see
        // the default.
        config.fetchAndActivate();
    }

    public boolean shouldShowAds() {
        return config.getBoolean(KEY_SHOW_ADS);
    }
}
