/*
 * Room's concrete database for the slot_table schema: it hands out one shared SlotDao, wipes the
 * table on request, and builds the open helper that creates, validates and opens the file. Opening
 * goes through the open-helper factory set on the builder; in the database class that follows,
 * that factory is SQLCipher's, so the delegate's callbacks run against the encrypted file. On
 * creation the delegate writes the schema and an identity hash, and on open it checks the live
 * table against the expected columns. Invalidation tracking covers slot_table only.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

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

public final class CloudSaveDatabase_Impl
  extends CloudSaveDatabase
{
  /**
   * Volatile so that a DAO published inside the lock is seen fully built by threads that read it
   * on the unlocked fast path.
   */
  private volatile SlotDao _slotDao;

  /**
   * Double-checked locking: the unlocked read serves every call after the first, and the second
   * check under the lock stops two racing first calls from building two SlotDaoImpl instances.
   */
  public final SlotDao slotDao()
  {
    if (_slotDao != null) {
      return _slotDao;
    }
    synchronized (this)
    {
      if (_slotDao == null) {
        _slotDao = new SlotDaoImpl(this);
      }
      return _slotDao;
    }
  }

  public final void clearAllTables()
  {
    // Room rejects this call on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    SupportSQLiteDatabase localSupportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try
    {
      super.beginTransaction();
      localSupportSQLiteDatabase.execSQL("DELETE FROM `slot_table`");
      super.setTransactionSuccessful();
    }
    finally
    {
      // Runs whether or not the delete succeeded; without setTransactionSuccessful the delete is
      // rolled back. The WAL checkpoint then moves the change into the main file, and VACUUM,
      // which SQLite refuses inside a transaction, runs only when no outer transaction is still
      // open.
      super.endTransaction();
      localSupportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!localSupportSQLiteDatabase.inTransaction()) {
        localSupportSQLiteDatabase.execSQL("VACUUM");
      }
    }
  }

  protected final InvalidationTracker createInvalidationTracker()
  {
    // There are no shadow tables or views; observers registered on slot_table are told when writes
    // touch it.
    return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[] { "slot_table" });
  }

  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration paramDatabaseConfiguration)
  {
    // One row per profile, slot and state, so inserting a slot's REMOTE row replaces the one before it.
    RoomOpenHelper localRoomOpenHelper = new RoomOpenHelper(paramDatabaseConfiguration, new RoomOpenHelper.Delegate(1)
    {
      public void createAllTables(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        // content, last_snapshot_id, request_uuid and remote_timestamp may be null, while the
        // three key columns may not.
        paramAnonymousSupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
        paramAnonymousSupportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the two hashes passed to RoomOpenHelper at the end of this
        // method, or Room will not open the file as this schema.
        paramAnonymousSupportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7508e5f0513f35e4afd80e70a6e6135b')");
      }

      public void dropAllTables(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        paramAnonymousSupportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `slot_table`");
        // Called when Room drops the schema instead of migrating it; the callbacks learn that the
        // data is gone.
        if (CloudSaveDatabase_Impl.this.mCallbacks != null)
        {
          for (RoomDatabase.Callback callback : CloudSaveDatabase_Impl.this.mCallbacks) {
            callback.onDestructiveMigration(paramAnonymousSupportSQLiteDatabase);
          }
        }
      }

      public void onCreate(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        if (CloudSaveDatabase_Impl.this.mCallbacks != null)
        {
          for (RoomDatabase.Callback callback : CloudSaveDatabase_Impl.this.mCallbacks) {
            callback.onCreate(paramAnonymousSupportSQLiteDatabase);
          }
        }
      }

      public void onOpen(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        // The handle is stored and the invalidation tracker set up before user callbacks run, so a
        // callback that queries finds a ready database.
        CloudSaveDatabase_Impl.this.mDatabase = paramAnonymousSupportSQLiteDatabase;
        CloudSaveDatabase_Impl.this.internalInitInvalidationTracker(paramAnonymousSupportSQLiteDatabase);
        if (CloudSaveDatabase_Impl.this.mCallbacks != null)
        {
          for (RoomDatabase.Callback callback : CloudSaveDatabase_Impl.this.mCallbacks) {
            callback.onOpen(paramAnonymousSupportSQLiteDatabase);
          }
        }
      }

      public void onPostMigrate(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase) {}

      public void onPreMigrate(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        DBUtil.dropFtsSyncTriggers(paramAnonymousSupportSQLiteDatabase);
      }

      // Each Column gives its name, SQL type, NOT NULL flag, position in the primary key (0 when
      // outside it) and default. Positions 1, 2 and 3 fix the key order as profile_guid, slot_id,
      // state. The two empty sets mean no foreign keys and no indices are expected.
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase paramAnonymousSupportSQLiteDatabase)
      {
        HashMap localHashMap = new HashMap(7);
        localHashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
        localHashMap.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, null, 1));
        localHashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        localHashMap.put("state", new TableInfo.Column("state", "INTEGER", true, 3, null, 1));
        localHashMap.put("last_snapshot_id", new TableInfo.Column("last_snapshot_id", "TEXT", false, 0, null, 1));
        localHashMap.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", false, 0, null, 1));
        localHashMap.put("remote_timestamp", new TableInfo.Column("remote_timestamp", "TEXT", false, 0, null, 1));
        TableInfo localTableInfo1 = new TableInfo("slot_table", localHashMap, new HashSet(0), new HashSet(0));
        TableInfo localTableInfo2 = TableInfo.read(paramAnonymousSupportSQLiteDatabase, "slot_table");
        // Any difference, such as a missing column or a changed key order, fails validation, and
        // the message carries both table descriptions.
        if (!localTableInfo1.equals(localTableInfo2)) {
          return new RoomOpenHelper.ValidationResult(false, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n Expected:\n" + localTableInfo1 + "\n Found:\n" + localTableInfo2);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7508e5f0513f35e4afd80e70a6e6135b", "7508e5f0513f35e4afd80e70a6e6135b");
    SupportSQLiteOpenHelper.Configuration localConfiguration = SupportSQLiteOpenHelper.Configuration.builder(paramDatabaseConfiguration.context).name(paramDatabaseConfiguration.name).callback(localRoomOpenHelper).build();
    return paramDatabaseConfiguration.sqliteOpenHelperFactory.create(localConfiguration);
  }

  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> paramMap)
  {
    return Arrays.asList(new Migration[0]);
  }

  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
  {
    return new HashSet();
  }

  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put(SlotDao.class, SlotDaoImpl.getRequiredConverters());
    return localHashMap;
  }
}
