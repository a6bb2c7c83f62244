/*
 * Keeps one shared Room database, "steps.db", that hands out the milestone and step-entry DAOs.
 * getInstance builds it on first use through buildDatabase and returns the same object afterwards.
 * buildDatabase allows queries on the main thread and adds a creation callback that fills the
 * Milestone table from Milestone.populateMilestones.
 */
package com.brasario.stepchallenge.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract MilestoneDao milestoneDao();
    public abstract StepEntryDao stepEntryDao();
    public static final String DATABASE_NAME = "steps.db";
    /**
     * Set only inside the synchronized getInstance. A direct call to buildDatabase yields a
     * separate database object that this field never holds.
     */
    private static AppDatabase INSTANCE;

    /**
     * Only the first caller's context is used. Later contexts are ignored once INSTANCE is set.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase(context);
        }
        return INSTANCE;
    }

    public static AppDatabase buildDatabase(final Context context) {
        return Room.databaseBuilder(context,
                AppDatabase.class,
                DATABASE_NAME)
                .allowMainThreadQueries()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Seed the milestone table once, when the database file is first created,
                        // on the opening connection, so that the read that opened it sees them
                        for (Milestone milestone : Milestone.populateMilestones()) {
                            ContentValues values = new ContentValues();
                            values.put("type", milestone.type);
                            values.put("value", milestone.value);
                            values.put("achieved", milestone.achieved);
                            values.put("displayed", milestone.displayed);
                            // No id is put, so SQLite gives each of the 50 seeded rows a new
                            // autoincrement id.
                            db.insert("Milestone", SQLiteDatabase.CONFLICT_ABORT, values);
                        }
                    }
                }).build();
    }
}
