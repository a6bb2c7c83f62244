/*
 * Implements AppDatabase on Room's runtime. createOpenHelper supplies a version-1 RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema. createInvalidationTracker watches
 * both tables, and the DAO getters lazily create one DAO per database object. On first creation
 * createAllTables runs before onCreate, which forwards to the callbacks from
 * AppDatabase.buildDatabase, so the Milestone seed rows go into a table that already exists.
 */
package com.brasario.stepchallenge.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unlocked first read in milestoneDao sees a fully built DAO that another
  // thread published.
  private volatile MilestoneDao _milestoneDao;

  private volatile StepEntryDao _stepEntryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both ids are AUTOINCREMENT, so SQLite never reuses the id of a deleted row. Only the
        // columns marked NOT NULL reject null, which leaves type, date, yearWeek and yearMonth
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Milestone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `value` INTEGER NOT NULL, `achieved` INTEGER NOT NULL, `displayed` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StepEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `steps` INTEGER NOT NULL, `targetSteps` INTEGER NOT NULL, `assessed` INTEGER NOT NULL, `continuousGroupId` INTEGER NOT NULL, `yearWeek` TEXT, `yearMonth` TEXT)");
        // The composite index leads with date, so lookups or ranges on date can use it. A filter
        // on yearWeek or yearMonth without date does not match its leading column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_StepEntry_date_yearWeek_yearMonth` ON `StepEntry` (`date`, `yearWeek`, `yearMonth`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string that RoomOpenHelper compares on later opens with the first
        // string passed at the end of createOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f86dd27895561fd672530fe1a8dc937')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Milestone`");
        _db.execSQL("DROP TABLE IF EXISTS `StepEntry`");
        // Callbacks hear of the destructive migration only after both tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the connection and starts the invalidation tracker before any user onOpen callback
        // runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. The first mismatch returns false with both descriptions, and RoomOpenHelper then
      // refuses to open the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMilestone = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, SQL type, not-null flag, position in the primary key (1 for id,
        // 0 for all others) and default value.
        _columnsMilestone.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("achieved", new TableInfo.Column("achieved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilestone.put("displayed", new TableInfo.Column("displayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMilestone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMilestone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMilestone = new TableInfo("Milestone", _columnsMilestone, _foreignKeysMilestone, _indicesMilestone);
        final TableInfo _existingMilestone = TableInfo.read(_db, "Milestone");
        // Milestone is checked first, so a file where both tables differ reports only Milestone.
        if (!_infoMilestone.equals(_existingMilestone)) {
          return new RoomOpenHelper.ValidationResult(false, "Milestone(com.brasario.stepchallenge.room.Milestone).\n"
                  + " Expected:\n" + _infoMilestone + "\n"
                  + " Found:\n" + _existingMilestone);
        }
        final HashMap<String, TableInfo.Column> _columnsStepEntry = new HashMap<String, TableInfo.Column>(8);
        _columnsStepEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepEntry.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepEntry.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepEntry.put("targetSteps", new TableInfo.Column("targetSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepEntry.put("assessed", new TableInfo.Column("assessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepEntry.put("continuousGroupId", new TableInfo.Column("continuousGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepEntry.put("yearWeek", new TableInfo.Column("yearWeek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepEntry.put("yearMonth", new TableInfo.Column("yearMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepEntry = new HashSet<TableInfo.Index>(1);
        // The index must match by name, non-unique flag and column order, or validation fails as
        // it would for a column mismatch.
        _indicesStepEntry.add(new TableInfo.Index("index_StepEntry_date_yearWeek_yearMonth", false, Arrays.asList("date", "yearWeek", "yearMonth")));
        final TableInfo _infoStepEntry = new TableInfo("StepEntry", _columnsStepEntry, _foreignKeysStepEntry, _indicesStepEntry);
        final TableInfo _existingStepEntry = TableInfo.read(_db, "StepEntry");
        if (!_infoStepEntry.equals(_existingStepEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "StepEntry(com.brasario.stepchallenge.room.StepEntry).\n"
                  + " Expected:\n" + _infoStepEntry + "\n"
                  + " Found:\n" + _existingStepEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1f86dd27895561fd672530fe1a8dc937", "5eba1e32de22dfc543e702625759fb2d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed. Observers such as the LiveData that StepEntryDao returns
    // learn of writes through this tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Milestone","StepEntry");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Milestone`");
      _db.execSQL("DELETE FROM `StepEntry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even when a delete fails. The WAL checkpoint first moves pending pages
      // into the main file. VACUUM, which SQLite refuses inside a transaction, runs only when no
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MilestoneDao milestoneDao() {
    // Double-checked locking: once the field is set, the volatile read skips the lock. The second
    // null check under the lock stops two threads from each creating a DAO.
    if (_milestoneDao != null) {
      return _milestoneDao;
    } else {
      synchronized(this) {
        if(_milestoneDao == null) {
          _milestoneDao = new MilestoneDao_Impl(this);
        }
        return _milestoneDao;
      }
    }
  }

  @Override
  public StepEntryDao stepEntryDao() {
    // Same pattern as milestoneDao, and it locks on the same monitor (this).
    if (_stepEntryDao != null) {
      return _stepEntryDao;
    } else {
      synchronized(this) {
        if(_stepEntryDao == null) {
          _stepEntryDao = new StepEntryDao_Impl(this);
        }
        return _stepEntryDao;
      }
    }
  }
}
