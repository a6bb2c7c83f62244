/*
 * Writes user feedback to the Firebase Realtime Database. The static block turns on disk
 * persistence once, when the class is first loaded, before any reference is taken.
 */
package com.brasario.stepchallenge;

import com.google.firebase.database.FirebaseDatabase;

public class FIRDatabase {
    static {
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }

    /** Push Feedback content under feedback/48c7c41/{uid} */
    public static void newFeedback(String uid, String feedback) {
        // push() creates a child with a new unique key, so each call adds a separate feedback
        // entry under the uid rather than overwriting earlier ones.
        FirebaseDatabase.getInstance().getReference("feedback/48c7c41").child(uid).push().setValue(feedback);
    }
}
