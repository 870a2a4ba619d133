/*
 * Maps rows of the SQLite table slot_table to Slot objects and back through Room. It offers
 * suspend-style calls that insert or replace one row, delete rows of one profile and slot matched
 * by state, by not-state or by request UUID, and read single rows, row lists or lone columns.
 * Every call hands its work to CoroutinesRoom.execute, which completes the given Continuation.
 * Writes ask Room for a transaction and open one themselves, while reads run outside a
 * transaction. Write statements are built once in the constructor and shared across calls, while
 * each read takes its own pooled query.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room-backed access to the {@code slot_table}. */
public final class SlotDaoImpl implements SlotDao {
    /**
     * Database that every statement, query and transaction here runs against; the shared
     * statements below are all tied to it.
     */
    private final RoomDatabase db;
    /**
     * Binds one Slot into the seven-parameter INSERT OR REPLACE statement; only insert uses it.
     */
    private final EntityInsertionAdapter<Slot> insertionAdapterOfSlot;
    /**
     * Each shared statement is compiled on its first acquire and then reused, so a caller must
     * release it after executing for the next call to take the same compiled statement.
     */
    private final SharedSQLiteStatement deleteNotStateStatement;
    private final SharedSQLiteStatement deleteByRequestUuidStatement;
    /**
     * Deletes on state equality; deleteNotState has its own statement with the opposite
     * comparison, so the two never share a compiled statement.
     */
    private final SharedSQLiteStatement deleteByStateStatement;

    /**
     * Returns an empty list because every column here is read and written as a plain String or
     * int, so Room needs no type converters for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only supplies SQL text; each statement is compiled later, when it is first acquired, so
     * building this object does not touch the database file.
     */
    public SlotDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapterOfSlot = new EntityInsertionAdapter<Slot>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Slot slot) {
                // Parameter positions follow the column list in createQuery: 1 profile_guid, 2
                // slot_id, 3 content, 4 state, 5 last_snapshot_id, 6 request_uuid, 7
                // remote_timestamp. A null String is bound as SQL NULL because Android's
                // bindString rejects null.
                if (slot.JSONException() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, slot.JSONException());
                }
                if (slot.NoConnectionError() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, slot.NoConnectionError());
                }
                if (slot.ParseError() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, slot.ParseError());
                }
                // The fourth value is an int bound as a long with no null branch, so the state
                // column is always written as a number.
                supportSQLiteStatement.bindLong(4, slot.AuthFailureError());
                if (slot.NetworkError() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, slot.NetworkError());
                }
                if (slot.ServerError() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, slot.ServerError());
                }
                if (slot.Request$ResourceLocationType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, slot.Request$ResourceLocationType());
                }
            }

            @Override
            public String createQuery() {
                // When the new row clashes with a primary key or unique constraint, SQLite deletes
                // the old row and inserts this one, so inserting a slot again overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Created but never kept; no method deletes by profile and slot alone.
        new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
            }
        };
        this.deleteByStateStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes only rows of one profile and slot whose state equals the bound number;
                // rows of that slot in other states stay.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
            }
        };
        this.deleteByRequestUuidStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
            }
        };
        this.deleteNotStateStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Opposite of the state delete: with profile p, slot s and state 2 bound, rows of
                // p and s with state 0, 1 or 3 are removed and a row with state 2 is kept.
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
            }
        };
    }

    @Override
    public Object insert(final Slot slot, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable on its transaction executor; the returned
        // Object is either the result or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Because the insert runs inside this transaction, an exception from it skips
                // setTransactionSuccessful, and endTransaction then rolls the write back.
                SlotDaoImpl.this.db.beginTransaction();
                try {
                    SlotDaoImpl.this.insertionAdapterOfSlot.insert(slot);
                    SlotDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByState(final String profileGuid, final String slotId, final int state, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired inside the callable, on the thread that runs
                // it, and bound afresh on every call, so values from an earlier call are replaced.
                SupportSQLiteStatement acquire = SlotDaoImpl.this.deleteByStateStatement.acquire();
                String boundProfileGuid = profileGuid;
                // A null profile binds SQL NULL; since profile_guid = NULL is never true in SQL,
                // such a call deletes nothing.
                if (boundProfileGuid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, boundProfileGuid);
                }
                String boundSlotId = slotId;
                if (boundSlotId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, boundSlotId);
                }
                acquire.bindLong(3, state);
                SlotDaoImpl.this.db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, but the count is
                    // dropped, so a caller cannot tell a match from no match.
                    acquire.executeUpdateDelete();
                    SlotDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDaoImpl.this.db.endTransaction();
                    // Release runs after endTransaction and also when the delete throws, so the
                    // shared statement is always handed back for the next call.
                    SlotDaoImpl.this.deleteByStateStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByRequestUuid(final String profileGuid, final String slotId, final String requestUuid, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, bind, transaction and release order as deleteByState, with the
                // request UUID as the third filter in place of the state.
                SupportSQLiteStatement acquire = SlotDaoImpl.this.deleteByRequestUuidStatement.acquire();
                String boundProfileGuid = profileGuid;
                if (boundProfileGuid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, boundProfileGuid);
                }
                String boundSlotId = slotId;
                if (boundSlotId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, boundSlotId);
                }
                String boundRequestUuid = requestUuid;
                // A null UUID matches no row at all, even rows whose request_uuid is NULL, because
                // an equality test with NULL is never true.
                if (boundRequestUuid == null) {
                    acquire.bindNull(3);
                } else {
                    acquire.bindString(3, boundRequestUuid);
                }
                SlotDaoImpl.this.db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SlotDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDaoImpl.this.db.endTransaction();
                    SlotDaoImpl.this.deleteByRequestUuidStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getSlotByState(final String profileGuid, final String slotId, final int state, Continuation<? super Slot> continuation) {
        // The query comes from Room's pool and is bound on the caller's thread before execute; the
        // 3 is the argument count and matches the three placeholders. The callable releases it
        // once reading ends.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3);
        if (profileGuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileGuid);
        }
        if (slotId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, slotId);
        }
        acquire.bindLong(3, state);
        // false means the read runs outside a transaction; Room cancels the signal if the
        // coroutine is cancelled.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Slot>() {
            @Override
            public Slot call() throws Exception {
                Slot slot = null;
                Cursor query = DBUtil.query(SlotDaoImpl.this.db, acquire, false, null);
                try {
                    // Indices are looked up by name because SELECT * takes its column order from
                    // the table; a missing column throws instead of silently reading the wrong
                    // one.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    // LIMIT 1 returns at most one row, and with no ORDER BY SQLite picks any
                    // matching row. With no rows, slot stays null and null is the result.
                    if (query.moveToFirst()) {
                        // Arguments follow the column order; state is read with getInt without a
                        // null check, while every String column turns SQL NULL into Java null.
                        slot = new Slot(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    }
                    return slot;
                } finally {
                    // The cursor is closed before the query is released, so the pooled query is
                    // reused only after reading is done.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSlotsByProfile(final String profileGuid, Continuation<? super List<Slot>> continuation) {
        // Returns every slot of one profile; a null profile gives an empty list, since the
        // comparison with NULL never holds.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1);
        if (profileGuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileGuid);
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<Slot>>() {
            @Override
            public List<Slot> call() throws Exception {
                Cursor query = DBUtil.query(SlotDaoImpl.this.db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    // getCount pre-sizes the list to the result row count, so an empty result
                    // gives an empty list, never null.
                    ArrayList<Slot> arrayList = new ArrayList<>(query.getCount());
                    // A new cursor sits before the first row, so moveToNext visits each row
                    // exactly once.
                    while (query.moveToNext()) {
                        String guid = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String slotId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String content = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        int state = query.getInt(columnIndexOrThrow4);
                        String lastSnapshotId = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String requestUuid = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String remoteTimestamp = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        arrayList.add(new Slot(guid, slotId, content, state, lastSnapshotId, requestUuid, remoteTimestamp));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSlotIdsByState(final String profileGuid, final int state, Continuation<? super List<String>> continuation) {
        // Only slot_id is selected, so column index 0 in the loop below is that column; binding
        // both arguments before execute keeps the pooled query ready.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ", 2);
        if (profileGuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileGuid);
        }
        acquire.bindLong(2, state);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor query = DBUtil.query(SlotDaoImpl.this.db, acquire, false, null);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL slot_id is added as a null entry instead of being skipped, so the
                        // list length equals the matching row count.
                        arrayList.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteNotState(final String profileGuid, final String slotId, final int state, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same steps as deleteByState; only the comparison in the shared SQL differs.
                SupportSQLiteStatement acquire = SlotDaoImpl.this.deleteNotStateStatement.acquire();
                String boundProfileGuid = profileGuid;
                if (boundProfileGuid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, boundProfileGuid);
                }
                String boundSlotId = slotId;
                if (boundSlotId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, boundSlotId);
                }
                acquire.bindLong(3, state);
                SlotDaoImpl.this.db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SlotDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDaoImpl.this.db.endTransaction();
                    SlotDaoImpl.this.deleteNotStateStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getSlotByRequestUuid(final String profileGuid, final String slotId, final String requestUuid, Continuation<? super Slot> continuation) {
        // Looks up a row by request UUID; like getSlotByState it gives null when nothing matches,
        // and a null UUID never matches.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1", 3);
        if (profileGuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileGuid);
        }
        if (slotId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, slotId);
        }
        if (requestUuid == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, requestUuid);
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Slot>() {
            @Override
            public Slot call() throws Exception {
                Slot slot = null;
                Cursor query = DBUtil.query(SlotDaoImpl.this.db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    if (query.moveToFirst()) {
                        slot = new Slot(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    }
                    return slot;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSlotIds(final String profileGuid, Continuation<? super List<String>> continuation) {
        // Slot ids of one profile, in no fixed order because the SQL has no ORDER BY.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ?", 1);
        if (profileGuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileGuid);
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor query = DBUtil.query(SlotDaoImpl.this.db, acquire, false, null);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLastSnapshotId(final String profileGuid, final String slotId, final int state, Continuation<? super String> continuation) {
        // Reads one column; the result is null both when no row matches and when the matching row
        // stores NULL, so callers cannot tell those two cases apart.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3);
        if (profileGuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, profileGuid);
        }
        if (slotId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, slotId);
        }
        acquire.bindLong(3, state);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor query = DBUtil.query(SlotDaoImpl.this.db, acquire, false, null);
                try {
                    // moveToFirst is tested first, so an empty cursor never reaches isNull or
                    // getString.
                    return (!query.moveToFirst() || query.isNull(0)) ? null : query.getString(0);
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllSlots(Continuation<? super List<Slot>> continuation) {
        // Zero arguments because the SQL has no placeholders; the result holds every row of every
        // profile.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM slot_table", 0);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<Slot>>() {
            @Override
            public List<Slot> call() throws Exception {
                Cursor query = DBUtil.query(SlotDaoImpl.this.db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    // Builds Slot objects the same way as getSlotsByProfile, but over the whole
                    // table, so its size equals the table's row count.
                    ArrayList<Slot> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String guid = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String slotId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String content = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        int state = query.getInt(columnIndexOrThrow4);
                        String lastSnapshotId = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String requestUuid = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String remoteTimestamp = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        arrayList.add(new Slot(guid, slotId, content, state, lastSnapshotId, requestUuid, remoteTimestamp));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Returns the pooled query after the cursor is closed, also when reading
                    // throws.
                    acquire.release();
                }
            }
        }, continuation);
    }
}
