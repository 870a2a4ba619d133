/*
 * Opens the cloud-save database on first use and passes each slot query straight to the SlotDao,
 * adding nothing but the summary log. Opening checks for a stored passphrase and deletes the old
 * database file when none exists. It then builds Room with the SQLCipher factory keyed by that
 * passphrase. Every method is a suspend call that forces the lazy DAO, so the first call pays the
 * cost of opening the file.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError

/**
 * The cloud-save database, opened encrypted on first use, and the slot queries the operations run on it.
 */
class JSONException(private val context: Context, private val logger: AuthFailureError) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls open the database once. The
     * key check must come before the builder call below: that call creates and stores a fresh
     * passphrase when none exists, after which the check would pass.
     */
    private val dao: SlotDao by lazy {
        val encryptionHelper = com.netflix.nfgsdk.internal.e.b.NoConnectionError(context, ENCRYPTION_KEY_NAME)
        // Without its key an encrypted database can't be read: start a new one.
        if (!encryptionHelper.ParseError()) {
            Log.ParseError(TAG, "Database key not found. Clear cloud save database.")
            context.deleteDatabase(DATABASE_NAME)
        }
        // DATABASE_NAME names both the file deleted above and the file opened here.
        encryptionHelper.NoConnectionError(
            Room.databaseBuilder(context, CloudSaveDatabase::class.java, DATABASE_NAME),
        ).build().slotDao()
    }

    suspend fun ParseError(profileGuid: String?, slotId: String?, state: Int): Slot? =
        dao.getSlotByState(profileGuid, slotId, state)

    suspend fun AuthFailureError(profileGuid: String?, slotId: String?, state: Int) =
        dao.deleteNotState(profileGuid, slotId, state)

    suspend fun NetworkError(profileGuid: String?, slotId: String?, state: Int) =
        dao.deleteByState(profileGuid, slotId, state)

    suspend fun NoConnectionError(profileGuid: String?, slotId: String?, state: Int): String? =
        dao.getLastSnapshotId(profileGuid, slotId, state)

    suspend fun NetworkError(profileGuid: String?, slotId: String?, requestUuid: String?): Slot? =
        dao.getSlotByRequestUuid(profileGuid, slotId, requestUuid)

    suspend fun JSONException(profileGuid: String?, slotId: String?, requestUuid: String?) =
        dao.deleteByRequestUuid(profileGuid, slotId, requestUuid)

    suspend fun AuthFailureError(slot: Slot) = dao.insert(slot)

    suspend fun ParseError(slot: Slot) = dao.insert(slot)

    suspend fun NetworkError(profileGuid: String?, state: Int): List<String> =
        dao.getSlotIdsByState(profileGuid, state)

    suspend fun JSONException(profileGuid: String?): List<String> = dao.getSlotIds(profileGuid)

    suspend fun NetworkError(profileGuid: String?): List<String> = dao.getSlotIds(profileGuid)

    /**
     * Takes a non-null profile, unlike the other queries.
     */
    suspend fun ParseError(profileGuid: String): List<Slot> = dao.getSlotsByProfile(profileGuid)

    /** Logs a summary of the profile's rows (of all rows when no profile is given). */
    suspend fun AuthFailureError(profileGuid: String?) =
        logger.summarizeCloudSaveDb(if (profileGuid == null) dao.getAllSlots() else dao.getSlotsByProfile(profileGuid))

    private companion object {
        const val TAG = "nf_cloudsave_db"
        const val DATABASE_NAME = "cloudsave_db"
        const val ENCRYPTION_KEY_NAME = "cloudsave_encryption_key"
    }
}
