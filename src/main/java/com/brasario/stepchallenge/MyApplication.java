/*
 * Application class that roots the Hilt dependency graph; onCreate only defers to its superclass,
 * which sets up injection.
 */
package com.brasario.stepchallenge;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
