/*
 * Makes the AppDatabase available in the singleton component by obtaining it from
 * AppDatabase.getInstance with the application context.
 */
package com.brasario.stepchallenge.di;

import android.content.Context;

import com.brasario.stepchallenge.room.AppDatabase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module
public class HiltModule {
    @Provides
    public static AppDatabase providesAppDatabase(@ApplicationContext Context context) {
        return AppDatabase.getInstance(context);
    }
}
