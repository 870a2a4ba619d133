/*
 * Room database implementation backing a single table, `achievement_table`, at schema version 1.
 * Room calls createOpenHelper to build the SQLite helper. Its delegate creates, drops and
 * validates the table. Its onOpen hook stores the opened database in mDatabase and starts the
 * InvalidationTracker, whose only tracked table is `achievement_table`. Each lifecycle hook passes
 * the event on to every callback registered in mCallbacks. achievementDao lazily builds one shared
 * DAO bound to this database, and clearAllTables wipes the table's rows.
 */
package com.netflix.games.achievements.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AchievementDatabase_Impl
  extends AchievementDatabase
{
  /**
   * Declared volatile so the double-checked locking in achievementDao publishes a fully
   * constructed DAO to other threads.
   */
  private volatile AchievementDao _achievementDao;
  
  /**
   * Reads the field once without locking. If it is null, it checks again under the lock, so two
   * racing threads cannot each build a DAO. Every later call returns the same instance.
   */
  public final AchievementDao achievementDao()
  {
    if (_achievementDao != null) {
      return _achievementDao;
    }
    synchronized (this)
    {
      if (_achievementDao == null) {
        _achievementDao = new AchievementDao_Impl(this);
      }
      AchievementDao localAchievementDao = _achievementDao;
      return localAchievementDao;
    }
  }
  
  /**
   * Refuses to run on the main thread, via assertNotMainThread. Deletes every row inside a
   * transaction, then cleans up in the finally block whether or not the delete succeeded.
   */
  public final void clearAllTables()
  {
    super.assertNotMainThread();
    SupportSQLiteDatabase localSupportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try
    {
      super.beginTransaction();
      localSupportSQLiteDatabase.execSQL("DELETE FROM `achievement_table`");
      super.setTransactionSuccessful();
      // This return still runs the finally block, so the transaction always ends.
      return;
    }
    finally
    {
      super.endTransaction();
      // A full WAL checkpoint moves the deleted pages into the main database file before any
      // VACUUM.
      localSupportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it runs only when none is still
      // active.
      if (!localSupportSQLiteDatabase.inTransaction()) {
        localSupportSQLiteDatabase.execSQL("VACUUM");
      }
    }
  }
  
  /**
   * Both maps are empty, so there are no shadow-table or view-to-table mappings, and observers are
   * notified only for changes to `achievement_table`.
   */
  protected final InvalidationTracker createInvalidationTracker()
  {
    HashMap localHashMap1 = new HashMap(0);
    HashMap localHashMap2 = new HashMap(0);
    return new InvalidationTracker(this, localHashMap1, localHashMap2, new String[] { "achievement_table" });
  }
  
  /**
   * The argument 1 given to the delegate is the schema version. On upgrade or downgrade, the
   * helper compares it against the version stored in the database file.
   */
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration)
  {
    RoomOpenHelper localRoomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new RoomOpenHelper.Delegate(1)
    {
      public void createAllTables(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        // The composite primary key (profile_guid, name) allows one row per name per profile.
        // Columns without NOT NULL may hold null.
        paramAnonymousSupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `name`))");
        // This row, at the fixed id 42, stores the schema identity hash. Later opens compare it
        // with the first hash passed to RoomOpenHelper below.
        paramAnonymousSupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        paramAnonymousSupportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7db3ef863c6eac50886518f90e4de27e')");
      }
      
      // Drops the table first, then reports the destructive migration to each registered callback.
      public void dropAllTables(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        paramAnonymousSupportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `achievement_table`");
        if (AchievementDatabase_Impl.this.mCallbacks != null)
        {
          int i = AchievementDatabase_Impl.this.mCallbacks.size();
          for (int j = 0; j < i; j++) {
            ((RoomDatabase.Callback)AchievementDatabase_Impl.this.mCallbacks.get(j)).onDestructiveMigration(paramAnonymousSupportSQLiteDatabase);
          }
        }
      }
      
      public void onCreate(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        if (AchievementDatabase_Impl.this.mCallbacks != null)
        {
          int i = AchievementDatabase_Impl.this.mCallbacks.size();
          for (int j = 0; j < i; j++) {
            ((RoomDatabase.Callback)AchievementDatabase_Impl.this.mCallbacks.get(j)).onCreate(paramAnonymousSupportSQLiteDatabase);
          }
        }
      }
      
      // mDatabase is set and the tracker initialized before any user callback runs, so callbacks
      // see a ready database.
      public void onOpen(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        AchievementDatabase_Impl.this.mDatabase = paramAnonymousSupportSQLiteDatabase;
        AchievementDatabase_Impl.this.internalInitInvalidationTracker(paramAnonymousSupportSQLiteDatabase);
        if (AchievementDatabase_Impl.this.mCallbacks != null)
        {
          int i = AchievementDatabase_Impl.this.mCallbacks.size();
          for (int j = 0; j < i; j++) {
            ((RoomDatabase.Callback)AchievementDatabase_Impl.this.mCallbacks.get(j)).onOpen(paramAnonymousSupportSQLiteDatabase);
          }
        }
      }
      
      public void onPostMigrate(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase) {}
      
      public void onPreMigrate(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        DBUtil.dropFtsSyncTriggers(paramAnonymousSupportSQLiteDatabase);
      }
      
      // Builds the expected table description. Each Column takes a name, a type, a not-null flag
      // and a primary-key position: 1 for profile_guid, 2 for name, and 0 for the others. The two
      // empty sets mean no foreign keys and no indices. This description is compared with what
      // TableInfo.read finds in the file.
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        HashMap localHashMap = new HashMap(16);
        localHashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        localHashMap.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
        localHashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        localHashMap.put("locked_description", new TableInfo.Column("locked_description", "TEXT", false, 0, null, 1));
        localHashMap.put("unlocked_description", new TableInfo.Column("unlocked_description", "TEXT", false, 0, null, 1));
        localHashMap.put("locked_icon_url", new TableInfo.Column("locked_icon_url", "TEXT", false, 0, null, 1));
        localHashMap.put("unlocked_icon_url", new TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, null, 1));
        localHashMap.put("unlock_timestamp", new TableInfo.Column("unlock_timestamp", "INTEGER", false, 0, null, 1));
        localHashMap.put("notification_timestamp", new TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null, 1));
        localHashMap.put("remote_create_timestamp", new TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null, 1));
        localHashMap.put("achievement_type", new TableInfo.Column("achievement_type", "INTEGER", true, 0, null, 1));
        localHashMap.put("stat_name", new TableInfo.Column("stat_name", "TEXT", false, 0, null, 1));
        localHashMap.put("stat_threshold_value", new TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null, 1));
        localHashMap.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        localHashMap.put("unlock_retry_count", new TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, null, 1));
        localHashMap.put("notify_retry_count", new TableInfo.Column("notify_retry_count", "INTEGER", true, 0, null, 1));
        TableInfo localTableInfo1 = new TableInfo("achievement_table", localHashMap, new HashSet(0), new HashSet(0));
        TableInfo localTableInfo2 = TableInfo.read(paramAnonymousSupportSQLiteDatabase, "achievement_table");
        // On any mismatch the open fails, and the message shows both the expected and the found
        // layouts.
        if (!localTableInfo1.equals(localTableInfo2)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.achievements.db.AchievementEntry).\n Expected:\n" + localTableInfo1 + "\n Found:\n" + localTableInfo2);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7db3ef863c6eac50886518f90e4de27e", "5dc4b9eb8893396508634cbceb39a0d2");
    // Opens the database under the configured name, with RoomOpenHelper as the callback so that
    // its lifecycle hooks run. The factory from the configuration creates the actual helper.
    SupportSQLiteOpenHelper.Configuration localConfiguration = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context).name(paramDatabaseConfiguration.name).callback(localRoomOpenHelper).build();
    return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(localConfiguration);
  }
  
  /**
   * No automatic migrations are declared, so the spec map is not consulted.
   */
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> paramMap)
  {
    return Arrays.asList(new Migration[0]);
  }
  
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
  {
    return new HashSet();
  }
  
  /**
   * Maps the DAO class to the type converters it requires, so Room can check that they were
   * supplied.
   */
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
    return localHashMap;
  }
}
