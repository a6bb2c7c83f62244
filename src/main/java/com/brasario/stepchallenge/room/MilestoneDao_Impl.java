/*
 * Runs Milestone reads and writes against the database passed in. Three prepared adapters bind a
 * Milestone's fields to insert, delete-by-id and update statements, and each write method wraps
 * its adapter call in its own transaction. getMilestonesByAchievementKey reads the rows of one
 * type, lowest value first, into new Milestone objects and turns their 1/0 columns into booleans.
 */
package com.brasario.stepchallenge.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MilestoneDao_Impl extends MilestoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Milestone> __insertionAdapterOfMilestone;

  private final EntityDeletionOrUpdateAdapter<Milestone> __deletionAdapterOfMilestone;

  private final EntityDeletionOrUpdateAdapter<Milestone> __updateAdapterOfMilestone;

  public MilestoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMilestone = new EntityInsertionAdapter<Milestone>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. A
        // nonzero id is inserted as given, and OR ABORT fails the statement if that id already
        // exists.
        return "INSERT OR ABORT INTO `Milestone` (`id`,`type`,`value`,`achieved`,`displayed`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Milestone value) {
        stmt.bindLong(1, value.id);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        stmt.bindLong(3, value.value);
        final int _tmp;
        // Booleans are stored as 1 or 0 in the INTEGER columns.
        _tmp = value.achieved ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.displayed ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfMilestone = new EntityDeletionOrUpdateAdapter<Milestone>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row. A Milestone whose id matches no row deletes nothing.
        return "DELETE FROM `Milestone` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Milestone value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfMilestone = new EntityDeletionOrUpdateAdapter<Milestone>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the key, so a row keeps its id. An object
        // with id 0 matches nothing, because autoincrement ids start at 1.
        return "UPDATE OR ABORT `Milestone` SET `id` = ?,`type` = ?,`value` = ?,`achieved` = ?,`displayed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Milestone value) {
        stmt.bindLong(1, value.id);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        stmt.bindLong(3, value.value);
        final int _tmp;
        _tmp = value.achieved ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.displayed ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public long insert(final Milestone milestone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, for example 51 when the 50 seeded milestones are the only rows
      // ever inserted.
      final long _result = __insertionAdapterOfMilestone.insertAndReturnId(milestone);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Milestone... milestones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfMilestone.insert(milestones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Milestone... milestones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per element, with the same all-or-nothing rollback
      // as insertAll.
      __deletionAdapterOfMilestone.handleMultiple(milestones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Milestone... milestones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMilestone.handleMultiple(milestones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Milestone> getMilestonesByAchievementKey(final String achievementKey) {
    final String _sql = "SELECT * FROM Milestone WHERE type = ? ORDER BY value ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and type = NULL is never true in SQL, so the result is empty rather
    // than the milestones whose type is null.
    if (achievementKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, achievementKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved");
      final int _cursorIndexOfDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed");
      // Sized from the row count. A type with no rows gives an empty list, never null.
      final List<Milestone> _result = new ArrayList<Milestone>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Milestone _item;
        _item = new Milestone();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.value = _cursor.getLong(_cursorIndexOfValue);
        final boolean _tmpAchieved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAchieved);
        // Any nonzero integer reads as true.
        _tmpAchieved = _tmp != 0;
        _item.achieved = _tmpAchieved;
        final boolean _tmpDisplayed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayed);
        _tmpDisplayed = _tmp_1 != 0;
        _item.displayed = _tmpDisplayed;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both steps sit in finally, so the cursor closes and the statement returns to Room's pool
      // even when mapping a row throws.
      _statement.release();
    }
  }
}
