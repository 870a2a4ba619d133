/*
 * Stores each profile's achievements as rows of achievement_table, addressed by profile_guid and
 * name. Writes run in transactions through CoroutinesRoom.execute. One-shot reads go through read,
 * and watched reads go through observe, which returns a Flow that reruns its query whenever
 * achievement_table changes. Queries are built by acquire, which expands list arguments to match
 * the IN groups written by in. Rows come back through readEntries, which maps the COLUMNS order
 * onto AchievementEntry, and AchievementConverters turns types and states into integers and back.
 */
package com.netflix.games.achievements.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Room-backed access to the {@code achievement_table}. */
public final class AchievementDao_Impl implements AchievementDao {
    /**
     * The table list that createFlow watches: any committed write to achievement_table makes every
     * observed flow run its query again.
     */
    private static final String[] TABLES = new String[] {"achievement_table"};
    /**
     * One column order serves the insert's placeholders 1 to 16 and readEntries' cursor indexes 0
     * to 15, so adding or moving a column means changing both of them together with this list.
     */
    private static final String COLUMNS = "`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`";
    private final RoomDatabase __db;
    /**
     * Maps achievementType and state to integers for binding and back again when reading.
     */
    private final AchievementConverters __achievementConverters = new AchievementConverters();
    private final EntityInsertionAdapter<AchievementEntry> __insertionAdapterOfAchievementEntry;
    private final EntityDeletionOrUpdateAdapter<AchievementEntry> __deletionAdapterOfAchievementEntry;

    public AchievementDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAchievementEntry = new EntityInsertionAdapter<AchievementEntry>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes upsert overwrite a row that clashes on a unique key instead of
                // failing.
                return "INSERT OR REPLACE INTO `achievement_table` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AchievementEntry entity) {
                // profile_guid and name use bindString, which rejects null, so both must be set on
                // every entry.
                statement.bindString(1, entity.getProfileGuid());
                statement.bindString(2, entity.getName());
                // Columns that may be empty go through bindNullable and are stored as SQL NULL
                // when unset.
                bindNullable(statement, 3, entity.getTitle());
                bindNullable(statement, 4, entity.getLockedDescription());
                bindNullable(statement, 5, entity.getUnlockedDescription());
                bindNullable(statement, 6, entity.getLockedIconUrl());
                bindNullable(statement, 7, entity.getUnlockedIconUrl());
                bindNullable(statement, 8, entity.getUnlockTimestamp());
                bindNullable(statement, 9, entity.getNotificationTimestamp());
                bindNullable(statement, 10, entity.getRemoteCreateTimestamp());
                // Type and state are stored as the converter's integers.
                statement.bindLong(11, __achievementConverters.achievementTypeToInt(entity.getAchievementType()));
                bindNullable(statement, 12, entity.getStatName());
                statement.bindLong(13, entity.getStatThresholdValue());
                statement.bindLong(14, __achievementConverters.stateToInt(entity.getState()));
                statement.bindLong(15, entity.getUnlockRetryCount());
                statement.bindLong(16, entity.getNotifyRetryCount());
            }
        };
        this.__deletionAdapterOfAchievementEntry = new EntityDeletionOrUpdateAdapter<AchievementEntry>(__db) {
            @Override
            public String createQuery() {
                // Only the key pair is bound, so deletion ignores every other field of the given
                // entry.
                return "DELETE FROM `achievement_table` WHERE `profile_guid` = ? AND `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AchievementEntry entity) {
                statement.bindString(1, entity.getProfileGuid());
                statement.bindString(2, entity.getName());
            }
        };
    }

    /**
     * No converters are listed; AchievementConverters is created as a field here instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Long values bind as integers and other non-null values as text; null binds SQL NULL, so the
     * column reads back as null.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Long) {
            statement.bindLong(index, (Long) value);
        } else {
            statement.bindString(index, (String) value);
        }
    }

    /** Binds each argument in order; a list binds one value per placeholder. */
    private static RoomSQLiteQuery acquire(String sql, Object... args) {
        // List arguments are flattened in place so that their values line up with the placeholders
        // in() wrote; for example, ("p1", [1, 2]) becomes p1, 1, 2 for "profile_guid = ? AND state
        // IN (?,?)".
        List<Object> values = new ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof List) {
                values.addAll((List<?>) arg);
            } else {
                values.add(arg);
            }
        }
        // Room's pooled query is sized to the flattened count and must be released after use; read
        // releases it after one run, and observe releases it on finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, values.size());
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            // Integers bind as longs and everything else as text, so states go in as numbers and
            // ids and guids as strings.
            if (value instanceof Integer) {
                statement.bindLong(i + 1, (Integer) value);
            } else {
                statement.bindString(i + 1, (String) value);
            }
        }
        return statement;
    }

    private static String in(List<?> values) {
        // Builds the IN group for a list: three values give "(?,?,?)" and an empty list gives
        // "()".
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("(");
        StringUtil.appendPlaceholders(builder, values.size());
        return builder.append(")").toString();
    }

    private Long nullableLong(Cursor cursor, int index) {
        // getLong returns 0 for a NULL column, so isNull is checked first to keep a missing
        // timestamp null rather than 0.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private List<AchievementEntry> readEntries(RoomSQLiteQuery statement) {
        // The cursor is closed in finally, so a failing row mapping still frees it; the statement
        // itself is released by the caller.
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            List<AchievementEntry> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Indexes 0 to 15 follow COLUMNS. getString gives null for NULL text, timestamps
                // go through nullableLong, and the converters turn type and state back from
                // integers.
                result.add(new AchievementEntry(
                    cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), nullableLong(cursor, 7),
                    nullableLong(cursor, 8), nullableLong(cursor, 9),
                    __achievementConverters.intToAchievementType(cursor.getInt(10)), cursor.getString(11),
                    cursor.getLong(12), __achievementConverters.intToState(cursor.getInt(13)),
                    cursor.getInt(14), cursor.getInt(15)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private int readInt(RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            // No row and a NULL value both read as 0, so a COUNT, or a missing row in
            // getUnlockCount, gives 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private List<String> readStrings(RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** Runs a read off the caller's thread; the statement is released once read. */
    private <T> Object read(final RoomSQLiteQuery statement, final Callable<T> callable, Continuation<? super T> continuation) {
        // false picks Room's query dispatcher; the cancellation signal lets the query stop when
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<T>() {
            @Override
            public T call() throws Exception {
                try {
                    return callable.call();
                } finally {
                    // Released in finally so that the pooled statement goes back after one run,
                    // whether the read succeeded or threw; it must not be reused afterwards.
                    statement.release();
                }
            }
        }, continuation);
    }

    /** Runs a change in a transaction; returns the rows changed. */
    private int update(String sql, Object... args) {
        // Unlike acquire, this binds arguments one per placeholder with no list expansion, so it
        // takes no IN groups.
        SupportSQLiteStatement statement = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer) {
                statement.bindLong(i + 1, (Integer) args[i]);
            } else {
                statement.bindString(i + 1, (String) args[i]);
            }
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows changed, for example 0 when no row matches the WHERE
            // clause.
            int changed = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return changed;
        } finally {
            // Ending without setTransactionSuccessful rolls back, so an update that throws leaves
            // the table as it was.
            __db.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
                // statement already released
            }
        }
    }

    private <T> Flow<T> observe(final RoomSQLiteQuery statement, final Callable<T> callable) {
        // TABLES is what Room watches in order to rerun callable and emit a new value.
        return CoroutinesRoom.createFlow(__db, false, TABLES, new Callable<T>() {
            @Override
            public T call() throws Exception {
                return callable.call();
            }

            @Override
            protected void finalize() {
                // The statement serves every rerun of the flow, so it is released only when this
                // callable is finalized, not after each query.
                statement.release();
            }
        });
    }

    private Object entries(final RoomSQLiteQuery statement, Continuation<? super List<AchievementEntry>> continuation) {
        // Reads every matching row; getAchievement uses the same mapping but keeps only the first.
        return read(statement, new Callable<List<AchievementEntry>>() {
            @Override
            public List<AchievementEntry> call() {
                return readEntries(statement);
            }
        }, continuation);
    }

    private Flow<List<AchievementEntry>> observeEntries(final RoomSQLiteQuery statement) {
        return observe(statement, new Callable<List<AchievementEntry>>() {
            @Override
            public List<AchievementEntry> call() {
                return readEntries(statement);
            }
        });
    }

    private Flow<Integer> observeInt(final RoomSQLiteQuery statement) {
        return observe(statement, new Callable<Integer>() {
            @Override
            public Integer call() {
                return readInt(statement);
            }
        });
    }

    @Override
    public Object upsert(final AchievementEntry[] achievements, Continuation<? super Unit> continuation) {
        // true runs the block on Room's transaction dispatcher; the block opens the transaction
        // itself and marks it successful only after every entry is inserted.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Entries are written in array order, so with OR REPLACE a key given twice
                    // keeps the later entry.
                    __insertionAdapterOfAchievementEntry.insert(achievements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final AchievementEntry[] achievements, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Deletes each entry by its key pair; an entry with no matching row changes
                    // nothing.
                    __deletionAdapterOfAchievementEntry.handleMultiple(achievements);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateUnlockRetryCount(String gameId, String achievementId, int state, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // gameId is matched against profile_guid. Only the row that also has the given state
            // is raised, for example from a count of 2 to 3, and a row in another state is left
            // alone.
            update("UPDATE achievement_table SET unlock_retry_count = unlock_retry_count + 1 WHERE profile_guid = ? AND name = ? AND state = ?",
                gameId, achievementId, state);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object updateNotifyRetryCount(String gameId, String achievementId, int state, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // Same rule as updateUnlockRetryCount, applied to notify_retry_count.
            update("UPDATE achievement_table SET notify_retry_count = notify_retry_count + 1 WHERE profile_guid = ? AND name = ? AND state = ?",
                gameId, achievementId, state);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object updateEntry(String profileGuid, String achievementId, Continuation<? super Integer> continuation) {
        // Deletes the row with this profile_guid and name and yields how many rows were removed, 0
        // when none matched.
        return CoroutinesRoom.execute(__db, true,
            () -> update("DELETE FROM achievement_table WHERE profile_guid = ? AND name = ?", profileGuid, achievementId), continuation);
    }

    @Override
    public Flow<Integer> countUnlocked(String gameId) {
        // Counts through the general query below, using the state list that
        // ParseError.Companion.getUnlockedStates() returns.
        return countUnlockAchievementsFlow(gameId, ParseError.Companion.getUnlockedStates());
    }

    @Override
    public Flow<Integer> countUnlockAchievementsFlow(String gameId, List<Integer> states) {
        // in() sizes the IN group from states, and acquire then binds the same values after
        // gameId, so the two stay in step.
        return observeInt(acquire("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? AND state IN " + in(states), gameId, states));
    }

    @Override
    public Flow<Integer> observeCount(String profileGuid) {
        return observeInt(acquire("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ?", profileGuid));
    }

    /** Unlocked first (latest first), then locked ones still to earn, then hidden ones. */
    @Override
    public Flow<List<AchievementEntry>> observeEntries(String gameId, List<Integer> states, List<Integer> unlockedStates,
            List<Integer> awaitUnlockStates, List<Integer> hiddenStates, List<Integer> lockedStates) {
        // The six lists fill the IN groups in the order they appear in the SQL, matching the
        // argument order. CASE takes the first group that matches, so a state in both
        // unlockedStates and hiddenStates ranks 0, and a state in none of them ranks 4. Within a
        // rank, newer unlock_timestamp comes first, SQLite sorts NULL timestamps after the rest
        // when descending, and name breaks ties.
        return observeEntries(acquire("SELECT " + COLUMNS + " FROM achievement_table WHERE profile_guid = ? AND state IN " + in(states)
                + " ORDER BY CASE WHEN state IN " + in(unlockedStates) + " THEN 0 WHEN state IN " + in(awaitUnlockStates)
                + " THEN 1 WHEN state IN " + in(hiddenStates) + " THEN 2 WHEN state IN " + in(lockedStates)
                + " THEN 3 ELSE 4 END, unlock_timestamp DESC, name",
            gameId, states, unlockedStates, awaitUnlockStates, hiddenStates, lockedStates));
    }

    @Override
    public Flow<List<AchievementEntry>> observeEntries(String gameId, int state) {
        // The int state is boxed to an Integer, so acquire binds it as a number.
        return observeEntries(acquire("SELECT " + COLUMNS + " FROM achievement_table WHERE profile_guid = ? AND state = ?", gameId, state));
    }

    @Override
    public Object getPendingEntries(String gameId, int state, Continuation<? super List<AchievementEntry>> continuation) {
        // getPendingEntries and getSyncEntries both run the same query as getNotifyAchievements;
        // only their parameter names differ.
        return getNotifyAchievements(gameId, state, continuation);
    }

    @Override
    public Object getSyncEntries(String profileGuid, int state, Continuation<? super List<AchievementEntry>> continuation) {
        return getNotifyAchievements(profileGuid, state, continuation);
    }

    @Override
    public Object getNotifyAchievements(String gameId, int state, Continuation<? super List<AchievementEntry>> continuation) {
        return entries(acquire("SELECT " + COLUMNS + " FROM achievement_table WHERE profile_guid = ? AND state = ?", gameId, state), continuation);
    }

    @Override
    public Object getEntries(String gameId, Continuation<? super List<AchievementEntry>> continuation) {
        return entries(acquire("SELECT " + COLUMNS + " FROM achievement_table WHERE profile_guid = ?", gameId), continuation);
    }

    @Override
    public Object getEntriesByIds(String gameId, List<String> ids, Continuation<? super List<AchievementEntry>> continuation) {
        // ids fill the name IN group; for example, ("p1", ["a", "b"]) binds p1, a and b to
        // "profile_guid = ? AND name IN (?,?)".
        return entries(acquire("SELECT " + COLUMNS + " FROM achievement_table WHERE profile_guid = ? AND name IN " + in(ids), gameId, ids), continuation);
    }

    @Override
    public Object getAchievement(String gameId, String achievementId, Continuation<? super AchievementEntry> continuation) {
        final RoomSQLiteQuery statement = acquire("SELECT " + COLUMNS + " FROM achievement_table WHERE profile_guid = ? AND name = ?", gameId, achievementId);
        return read(statement, new Callable<AchievementEntry>() {
            @Override
            public AchievementEntry call() {
                List<AchievementEntry> found = readEntries(statement);
                // No row yields null; if several match, only the first one the cursor returns is
                // kept.
                return found.isEmpty() ? null : found.get(0);
            }
        }, continuation);
    }

    @Override
    public Object hasPendingNotifications(Continuation<? super Boolean> continuation) {
        // Counts over every profile, not just one, and gives true when any row is in the
        // ParseError.UNLOCKED_NOTIFY_USER state.
        final RoomSQLiteQuery statement = acquire("SELECT COUNT(*) FROM achievement_table WHERE state = ?", ParseError.UNLOCKED_NOTIFY_USER.getValue());
        return read(statement, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return readInt(statement) > 0;
            }
        }, continuation);
    }

    @Override
    public Object isEmpty(Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery statement = acquire("SELECT COUNT(*) FROM achievement_table");
        return read(statement, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty table counts 0 and gives true.
                return readInt(statement) == 0;
            }
        }, continuation);
    }

    @Override
    public Object getUnlockCount(String gameId, String achievementId, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery statement = acquire("SELECT unlock_retry_count FROM achievement_table WHERE profile_guid = ? AND name = ?", gameId, achievementId);
        return read(statement, new Callable<Integer>() {
            @Override
            public Integer call() {
                // A missing row and a count of 0 both come back as 0, so callers can't tell them
                // apart.
                return readInt(statement);
            }
        }, continuation);
    }

    @Override
    public Object getProfileGuids(Continuation<? super List<String>> continuation) {
        // DISTINCT gives each profile_guid once; an empty table gives an empty list.
        final RoomSQLiteQuery statement = acquire("SELECT DISTINCT profile_guid FROM achievement_table");
        return read(statement, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                return readStrings(statement);
            }
        }, continuation);
    }
}
