/*
 * Stores, changes and reads StepEntry rows in SQLite through Room, behind the operations
 * StepEntryDao declares. The constructor builds reusable statement adapters for insert, delete,
 * update and delete-by-id, and every write method wraps its adapter call in a transaction on the
 * shared RoomDatabase. Single-row and list reads bind their arguments, run one query and copy each
 * cursor row into a new StepEntry by looking up columns by name. Paged reads return
 * DataSource.Factory objects that re-query the table a page at a time. The totals and daily
 * maximum are returned as LiveData that Room's invalidation tracker re-runs whenever StepEntry
 * changes.
 */
package com.brasario.stepchallenge.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method uses the one RoomDatabase passed to the constructor, and the statement adapters
 * built there are reused across calls rather than rebuilt per call.
 */
public final class StepEntryDao_Impl extends StepEntryDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binding; insert and insertAll both go through it.
   */
  private final EntityInsertionAdapter<StepEntry> __insertionAdapterOfStepEntry;

  /**
   * Deletes by primary key only, so the other fields of the entries passed to delete are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<StepEntry> __deletionAdapterOfStepEntry;

  /**
   * Rewrites every column of the row whose id matches the entry, so the entry must carry all of
   * its current values and not just the changed ones.
   */
  private final EntityDeletionOrUpdateAdapter<StepEntry> __updateAdapterOfStepEntry;

  /**
   * Reused by deleteById, which must acquire it before binding and release it afterwards so later
   * calls can get it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public StepEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepEntry = new EntityInsertionAdapter<StepEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entry that has not been saved yet is stored
        // without claiming id 0 as its key; OR ABORT makes a constraint conflict stop the
        // statement and throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `StepEntry` (`id`,`date`,`steps`,`targetSteps`,`assessed`,`continuousGroupId`,`yearWeek`,`yearMonth`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepEntry value) {
        // Parameter order must match the column list in createQuery: id, date, steps, targetSteps,
        // assessed, continuousGroupId, yearWeek, yearMonth.
        stmt.bindLong(1, value.id);
        final Long _tmp = Converters.fromCalendar(value.date);
        // The date is stored as the Long returned by Converters.fromCalendar; if that value is
        // null, unboxing it here throws NullPointerException before anything is written.
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.steps);
        stmt.bindLong(4, value.targetSteps);
        // The boolean is stored as 1 or 0, and the read paths below turn any nonzero value back
        // into true.
        final int _tmp_1 = value.assessed ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.continuousGroupId);
        // Null strings are bound as SQL NULL because bindString cannot take null.
        if (value.yearWeek == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.yearWeek);
        }
        if (value.yearMonth == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.yearMonth);
        }
      }
    };
    this.__deletionAdapterOfStepEntry = new EntityDeletionOrUpdateAdapter<StepEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StepEntry` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfStepEntry = new EntityDeletionOrUpdateAdapter<StepEntry>(__db) {
      @Override
      public String createQuery() {
        // The key column is both set and matched, so the row keeps its id; the ninth parameter
        // repeats value.id for the WHERE clause.
        return "UPDATE OR ABORT `StepEntry` SET `id` = ?,`date` = ?,`steps` = ?,`targetSteps` = ?,`assessed` = ?,`continuousGroupId` = ?,`yearWeek` = ?,`yearMonth` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepEntry value) {
        stmt.bindLong(1, value.id);
        final Long _tmp = Converters.fromCalendar(value.date);
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.steps);
        stmt.bindLong(4, value.targetSteps);
        final int _tmp_1 = value.assessed ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.continuousGroupId);
        if (value.yearWeek == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.yearWeek);
        }
        if (value.yearMonth == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.yearMonth);
        }
        // Binding the same id into SET and WHERE means this update cannot move a row to a
        // different key.
        stmt.bindLong(9, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes a bare id, so callers do not need a
        // StepEntry object to remove a row.
        final String _query = "DELETE FROM StepEntry WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite assigned to the new row; when nothing is written, the insert throws
   * and the transaction is rolled back.
   */
  @Override
  public long insert(StepEntry entry) {
    // Blocking transactions are rejected inside a suspending one, so this check runs before
    // beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStepEntry.insertAndReturnId(entry);
      // Only marks the transaction as successful once the insert returns; if it throws,
      // endTransaction in finally rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(StepEntry... entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StepEntry... entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entry is deleted by its id; an entry whose id matches no row changes nothing and
      // raises no error.
      __deletionAdapterOfStepEntry.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(StepEntry... entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one UPDATE per entry inside a single transaction; an entry whose id matches no row is
      // skipped without error.
      __updateAdapterOfStepEntry.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens; release happens in
    // finally after endTransaction, so it goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that does not exist affects zero rows and is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, StepEntry> getAll() {
    // Newest first by stored date value; the factory's data sources page through this query a
    // limited number of rows at a time.
    final String _sql = "SELECT * FROM StepEntry ORDER BY date DESC";
    // This one query object is shared by every data source the factory creates, so each
    // invalidation-driven reload reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, StepEntry>() {
      @Override
      public LimitOffsetDataSource<StepEntry> create() {
        // Naming the StepEntry table lets the data source be invalidated whenever that table
        // changes, which makes the paged list reload.
        return new LimitOffsetDataSource<StepEntry>(__db, _statement, false, "StepEntry") {
          @Override
          protected List<StepEntry> convertRows(Cursor cursor) {
            // Columns are found by name once per page, so the column order of SELECT * does not
            // matter, but a renamed or missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(cursor, "steps");
            final int _cursorIndexOfTargetSteps = CursorUtil.getColumnIndexOrThrow(cursor, "targetSteps");
            final int _cursorIndexOfAssessed = CursorUtil.getColumnIndexOrThrow(cursor, "assessed");
            final int _cursorIndexOfContinuousGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "continuousGroupId");
            final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(cursor, "yearWeek");
            final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(cursor, "yearMonth");
            // Sized from the row count of this page only, not the whole table.
            final List<StepEntry> _result = new ArrayList<StepEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StepEntry _item;
              _item = new StepEntry();
              _item.id = cursor.getLong(_cursorIndexOfId);
              final Long _tmp;
              _tmp = cursor.getLong(_cursorIndexOfDate);
              // The stored long is turned back into a Calendar by Converters.fromLong, the inverse
              // of the conversion used when binding.
              _item.date = Converters.fromLong(_tmp);
              _item.steps = cursor.getLong(_cursorIndexOfSteps);
              _item.targetSteps = cursor.getLong(_cursorIndexOfTargetSteps);
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfAssessed);
              _item.assessed = _tmp_1 != 0;
              _item.continuousGroupId = cursor.getLong(_cursorIndexOfContinuousGroupId);
              _item.yearWeek = cursor.getString(_cursorIndexOfYearWeek);
              _item.yearMonth = cursor.getString(_cursorIndexOfYearMonth);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, StepEntry.AggregatedStepEntry> getAllWeekly() {
    // Sums each yearWeek group into one row; three rows sharing a yearWeek with steps 4000, 6000
    // and 5000 and targets of 5000 each give totalSteps 15000, totalTarget 15000 and noOfDays 3.
    // The type column is a fixed literal, yearMonth is a constant rather than a per-group value,
    // and the ordering compares yearWeek as text.
    final String _sql = "SELECT 'WEEKLY' as type, yearWeek, 0 as yearMonth, sum(steps) as totalSteps, sum(targetSteps) as totalTarget, count(date) as noOfDays FROM stepentry GROUP BY yearWeek ORDER BY yearWeek DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, StepEntry.AggregatedStepEntry>() {
      @Override
      public LimitOffsetDataSource<StepEntry.AggregatedStepEntry> create() {
        return new LimitOffsetDataSource<StepEntry.AggregatedStepEntry>(__db, _statement, false, "stepentry") {
          @Override
          protected List<StepEntry.AggregatedStepEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(cursor, "yearWeek");
            final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(cursor, "yearMonth");
            final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(cursor, "totalSteps");
            final int _cursorIndexOfTotalTarget = CursorUtil.getColumnIndexOrThrow(cursor, "totalTarget");
            final int _cursorIndexOfNoOfDays = CursorUtil.getColumnIndexOrThrow(cursor, "noOfDays");
            final List<StepEntry.AggregatedStepEntry> _result = new ArrayList<StepEntry.AggregatedStepEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StepEntry.AggregatedStepEntry _item;
              _item = new StepEntry.AggregatedStepEntry();
              _item.type = cursor.getString(_cursorIndexOfType);
              _item.yearWeek = cursor.getString(_cursorIndexOfYearWeek);
              // The SELECT fixes this column to the integer 0, which SQLite hands back through
              // getString as text.
              _item.yearMonth = cursor.getString(_cursorIndexOfYearMonth);
              _item.totalSteps = cursor.getLong(_cursorIndexOfTotalSteps);
              _item.totalTarget = cursor.getLong(_cursorIndexOfTotalTarget);
              // count(date) counts only rows whose date is not NULL in the group.
              _item.noOfDays = cursor.getInt(_cursorIndexOfNoOfDays);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, StepEntry.AggregatedStepEntry> getAllMonthly() {
    // Same shape as getAllWeekly but grouped and ordered by yearMonth, with the type literal set
    // to MONTHLY and yearWeek filled with a constant, so one class can hold either kind of row.
    final String _sql = "SELECT'MONTHLY' as type, '' as yearWeek, yearMonth, sum(steps) as totalSteps, sum(targetSteps) as totalTarget, count(date) as noOfDays FROM stepentry GROUP BY yearMonth ORDER BY yearMonth DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, StepEntry.AggregatedStepEntry>() {
      @Override
      public LimitOffsetDataSource<StepEntry.AggregatedStepEntry> create() {
        return new LimitOffsetDataSource<StepEntry.AggregatedStepEntry>(__db, _statement, false, "stepentry") {
          @Override
          protected List<StepEntry.AggregatedStepEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(cursor, "yearWeek");
            final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(cursor, "yearMonth");
            final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(cursor, "totalSteps");
            final int _cursorIndexOfTotalTarget = CursorUtil.getColumnIndexOrThrow(cursor, "totalTarget");
            final int _cursorIndexOfNoOfDays = CursorUtil.getColumnIndexOrThrow(cursor, "noOfDays");
            final List<StepEntry.AggregatedStepEntry> _result = new ArrayList<StepEntry.AggregatedStepEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StepEntry.AggregatedStepEntry _item;
              _item = new StepEntry.AggregatedStepEntry();
              _item.type = cursor.getString(_cursorIndexOfType);
              // Holds the constant from the SELECT, not the week of any entry.
              _item.yearWeek = cursor.getString(_cursorIndexOfYearWeek);
              _item.yearMonth = cursor.getString(_cursorIndexOfYearMonth);
              _item.totalSteps = cursor.getLong(_cursorIndexOfTotalSteps);
              _item.totalTarget = cursor.getLong(_cursorIndexOfTotalTarget);
              _item.noOfDays = cursor.getInt(_cursorIndexOfNoOfDays);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<StepEntry> getStepEntryByYearWeek(String yearWeek) {
    // Equality with NULL never matches in SQL, so a null yearWeek returns an empty list rather
    // than the rows with a NULL yearWeek.
    final String _sql = "SELECT * FROM StepEntry WHERE yearWeek = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yearWeek == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearWeek);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until the cursor is ready, so callers must stay off
    // the main thread if Room is set to forbid main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTargetSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSteps");
      final int _cursorIndexOfAssessed = CursorUtil.getColumnIndexOrThrow(_cursor, "assessed");
      final int _cursorIndexOfContinuousGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousGroupId");
      final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "yearWeek");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
      final List<StepEntry> _result = new ArrayList<StepEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepEntry _item;
        _item = new StepEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _item.date = Converters.fromLong(_tmp);
        _item.steps = _cursor.getLong(_cursorIndexOfSteps);
        _item.targetSteps = _cursor.getLong(_cursorIndexOfTargetSteps);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssessed);
        _item.assessed = _tmp_1 != 0;
        _item.continuousGroupId = _cursor.getLong(_cursorIndexOfContinuousGroupId);
        _item.yearWeek = _cursor.getString(_cursorIndexOfYearWeek);
        _item.yearMonth = _cursor.getString(_cursorIndexOfYearMonth);
        _result.add(_item);
      }
      // An empty list, not null, is returned when no row matches.
      return _result;
    } finally {
      // The cursor is closed and the query object is returned to Room's pool even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StepEntry> getStepEntryByYearMonth(String yearMonth) {
    // Matches yearMonth exactly as text; as with getStepEntryByYearWeek, a null argument matches
    // no rows.
    final String _sql = "SELECT * FROM StepEntry WHERE yearMonth = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTargetSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSteps");
      final int _cursorIndexOfAssessed = CursorUtil.getColumnIndexOrThrow(_cursor, "assessed");
      final int _cursorIndexOfContinuousGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousGroupId");
      final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "yearWeek");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
      final List<StepEntry> _result = new ArrayList<StepEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepEntry _item;
        _item = new StepEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfDate);
        _item.date = Converters.fromLong(_tmp);
        _item.steps = _cursor.getLong(_cursorIndexOfSteps);
        _item.targetSteps = _cursor.getLong(_cursorIndexOfTargetSteps);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAssessed);
        _item.assessed = _tmp_1 != 0;
        _item.continuousGroupId = _cursor.getLong(_cursorIndexOfContinuousGroupId);
        _item.yearWeek = _cursor.getString(_cursorIndexOfYearWeek);
        _item.yearMonth = _cursor.getString(_cursorIndexOfYearMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StepEntry getStepEntryByCalenderDate(Calendar date) {
    // Matches the stored value exactly, so a Calendar that differs only in its time-of-day fields
    // converts to a different number and finds nothing.
    final String _sql = "SELECT * FROM StepEntry WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = Converters.fromCalendar(date);
    // A null result from Converters.fromCalendar throws on unboxing here, before the query runs.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTargetSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSteps");
      final int _cursorIndexOfAssessed = CursorUtil.getColumnIndexOrThrow(_cursor, "assessed");
      final int _cursorIndexOfContinuousGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousGroupId");
      final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "yearWeek");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
      final StepEntry _result;
      // Only the first matching row is read; any other rows with the same date are ignored, and
      // null is returned when none match.
      if(_cursor.moveToFirst()) {
        _result = new StepEntry();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        _result.date = Converters.fromLong(_tmp_1);
        _result.steps = _cursor.getLong(_cursorIndexOfSteps);
        _result.targetSteps = _cursor.getLong(_cursorIndexOfTargetSteps);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAssessed);
        _result.assessed = _tmp_2 != 0;
        _result.continuousGroupId = _cursor.getLong(_cursorIndexOfContinuousGroupId);
        _result.yearWeek = _cursor.getString(_cursorIndexOfYearWeek);
        _result.yearMonth = _cursor.getString(_cursorIndexOfYearMonth);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StepEntry getLastOneBefore(Calendar date) {
    // Strictly earlier than the given date, newest of those first, so a row on exactly that date
    // is excluded; LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM StepEntry WHERE date < ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = Converters.fromCalendar(date);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTargetSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSteps");
      final int _cursorIndexOfAssessed = CursorUtil.getColumnIndexOrThrow(_cursor, "assessed");
      final int _cursorIndexOfContinuousGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousGroupId");
      final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "yearWeek");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
      final StepEntry _result;
      if(_cursor.moveToFirst()) {
        _result = new StepEntry();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        _result.date = Converters.fromLong(_tmp_1);
        _result.steps = _cursor.getLong(_cursorIndexOfSteps);
        _result.targetSteps = _cursor.getLong(_cursorIndexOfTargetSteps);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAssessed);
        _result.assessed = _tmp_2 != 0;
        _result.continuousGroupId = _cursor.getLong(_cursorIndexOfContinuousGroupId);
        _result.yearWeek = _cursor.getString(_cursorIndexOfYearWeek);
        _result.yearMonth = _cursor.getString(_cursorIndexOfYearMonth);
      } else {
        // Null means there is no entry before the given date, for example when the date is earlier
        // than every stored row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StepEntry> getInBetweenDates(Calendar from, Calendar to) {
    // BETWEEN includes both ends, so rows stored at exactly from or exactly to are returned; if
    // from converts to a larger number than to, the list is empty.
    final String _sql = "SELECT * FROM StepEntry WHERE date BETWEEN ? AND ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = Converters.fromCalendar(from);
    _statement.bindLong(_argIndex, _tmp);
    // The second placeholder is bound separately, with to converted the same way as from.
    _argIndex = 2;
    final Long _tmp_1 = Converters.fromCalendar(to);
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfTargetSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSteps");
      final int _cursorIndexOfAssessed = CursorUtil.getColumnIndexOrThrow(_cursor, "assessed");
      final int _cursorIndexOfContinuousGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "continuousGroupId");
      final int _cursorIndexOfYearWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "yearWeek");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
      final List<StepEntry> _result = new ArrayList<StepEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepEntry _item;
        _item = new StepEntry();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        _item.date = Converters.fromLong(_tmp_2);
        _item.steps = _cursor.getLong(_cursorIndexOfSteps);
        _item.targetSteps = _cursor.getLong(_cursorIndexOfTargetSteps);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAssessed);
        _item.assessed = _tmp_3 != 0;
        _item.continuousGroupId = _cursor.getLong(_cursorIndexOfContinuousGroupId);
        _item.yearWeek = _cursor.getString(_cursorIndexOfYearWeek);
        _item.yearMonth = _cursor.getString(_cursorIndexOfYearMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getPreviousTarget() {
    // Picks the row with the highest id, which is the most recently inserted row only if ids
    // increase with each insert; it is not ordered by date.
    final String _sql = "SELECT targetSteps FROM StepEntry ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table gives no row, so the method returns 0 rather than null.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getMaxContDays() {
    // Counts rows per continuousGroupId and returns the largest count; groups 1, 2 and 3 holding
    // 3, 5 and 2 rows give 5. An aggregate without GROUP BY always yields one row, so an empty
    // table arrives as a NULL cell.
    final String _sql = "SELECT MAX(c) FROM (SELECT COUNT(continuousGroupId) AS c FROM StepEntry GROUP BY continuousGroupId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        // MAX over no groups is NULL, which is returned as null rather than 0, so callers must
        // handle null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getWeeklyMax() {
    // Adds up steps per yearWeek and keeps the largest total; weeks totalling 30000 and 42000 give
    // 42000. Rows whose yearWeek is NULL form one group together.
    final String _sql = "SELECT MAX(s) FROM (SELECT SUM(steps) AS s FROM StepEntry GROUP BY yearWeek)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getMonthlyMax() {
    // Same as getWeeklyMax but grouped by yearMonth; monthly totals of 120000 and 95000 give
    // 120000, and an empty table gives null.
    final String _sql = "SELECT MAX(s) FROM (SELECT SUM(steps) AS s FROM StepEntry GROUP BY yearMonth)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Long> getTotalSteps() {
    // SUM over an empty table is NULL, so the LiveData emits null rather than 0 until a row
    // exists.
    final String _sql = "SELECT SUM(steps) FROM StepEntry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the StepEntry table is invalidated by a write; the false
    // flag means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"StepEntry"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Each run opens and closes its own cursor but reuses the one query object acquired above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as the callable, so it is returned to Room's pool only when
      // the callable is garbage collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Long> getDailyMax() {
    // Emits the largest steps value of any single row, re-queried after each change to StepEntry,
    // and null while the table is empty.
    final String _sql = "SELECT MAX(steps) FROM StepEntry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"StepEntry"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query object once this callable is collected, as in getTotalSteps.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
