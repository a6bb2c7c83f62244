/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served here,
 * and its server is Google's). Written from FIRDatabase, its one caller: values are kept on the
 * device under their paths, in memory and, with persistence on, in the app's SharedPreferences file
 * "firebase_database" (one entry per path), so what was sent can be found afterwards.
 */
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> values = new ConcurrentHashMap<>();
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
        values.put(path, value);
        if (persistenceEnabled) {
            SharedPreferences disk = ActivityThread.currentApplication()
                    .getSharedPreferences("firebase_database", Context.MODE_PRIVATE);
            disk.edit().putString(path, String.valueOf(value)).apply();
        }
    }
}
