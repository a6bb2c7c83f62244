/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here,
 * and its server is Google's). Written from FIRDatabase, its one caller: there is no server, so with
 * persistence on, values are kept on the device under their paths, in the app's SharedPreferences
 * file "firebase_database" (one entry per path), where what was sent can be found afterwards.
 */
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void write(String path, Object value) {
        if (persistenceEnabled) {
            SharedPreferences disk = ActivityThread.currentApplication()
                    .getSharedPreferences("firebase_database", Context.MODE_PRIVATE);
            disk.edit().putString(path, String.valueOf(value)).apply();
        }
    }
}
