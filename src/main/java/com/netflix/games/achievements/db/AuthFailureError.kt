package com.netflix.games.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.Flow

/**
 * Manages the lifecycle and database interactions for the application's achievement tracking system.
 *
 * This class encapsulates the logic for opening a Room database with encryption support and provides
 * a suite of suspend and Flow-based methods to perform operations on [AchievementEntry] objects.
 *
 * @param context The android context used for database initialization.
 */
internal class AuthFailureError(private val context: Context) {

    private val databaseName = "achievements_db"
    private val encryptionKeyName = "achievement_encryption_key"

    /**
     * Helper for handling encryption and security of the Room database.
     * Configured with [encryptionKeyName] to ensure achievement data is stored securely.
     */
    private val encryptionHelper =
        com.netflix.nfgsdk.internal.e.b.NoConnectionError(context, encryptionKeyName)

    /**
     * Inserts or updates an [AchievementEntry] in the database.
     *
     * @param entry The entry to create or modify.
     */
    suspend fun upsert(entry: AchievementEntry) {
        achievementDao.upsert(entry)
    }

    /**
     * Updates the achievement entry identified by a profile and an achievement ID.
     *
     * @return the result count reported by the DAO.
     */
    suspend fun updateEntry(profileGuid: String, achievementId: String): Int =
        achievementDao.updateEntry(profileGuid, achievementId)

    /**
     * Retrieves a subset of achievement entries for a specific profile.
     *
     * @param profileGuid The ID of the profile to query.
     * @param achievementIds The list of specific achievement IDs to retrieve.
     * @return A list of matching [AchievementEntry] objects.
     */
    suspend fun getEntriesByIds(
        profileGuid: String,
        achievementIds: List<String>
    ): List<AchievementEntry> =
        achievementDao.getEntriesByIds(profileGuid, achievementIds)

    /**
     * Retrieves the achievements of a specific profile.
     *
     * @param profileGuid The ID of the profile to query.
     * @return A list of [AchievementEntry] objects.
     */
    suspend fun getEntries(profileGuid: String): List<AchievementEntry> =
        achievementDao.getEntries(profileGuid)

    /**
     * Inserts or updates the given achievement entries.
     *
     * @param achievements The list of achievements to store.
     */
    suspend fun upsert(achievements: List<AchievementEntry>) {
        // The vararg DAO method needs an array, so the list is spread. An empty list passes zero
        // entries.
        achievementDao.upsert(*achievements.toTypedArray())
    }

    /**
     * Returns a Flow emitting a count of achievements for a given profile.
     * @param profileGuid Profile identifier.
     * @return A Flow providing the count.
     */
    fun countUnlocked(profileGuid: String): Flow<Int> =
        achievementDao.countUnlocked(profileGuid)

    /**
     * Observes achievement entries for a specific profile and filter type.
     *
     * @param profileGuid Profile identifier.
     * @param filter The filter selecting which entries to observe.
     * @return A [Flow] emitting updated lists of [AchievementEntry].
     */
    fun observeEntries(
        profileGuid: String,
        filter: com.netflix.games.achievements.uiInfra.api.AchievementsQuery
    ): Flow<List<AchievementEntry>> {
        val achievementIds = mutableListOf<Int>()
        // The two filter kinds add their ID sets independently. With neither kind selected, the
        // DAO receives an empty ID list.
        if (filter.ParseError()
                .contains(com.netflix.games.achievements.uiInfra.api.models.AchievementStatusType.Unlocked)
        ) {
            achievementIds.addAll(
                ParseError.unlockedStates
            )
        }
        if (filter.ParseError()
                .contains(com.netflix.games.achievements.uiInfra.api.models.AchievementStatusType.Locked)
        ) {
            achievementIds.addAll(ParseError.lockedStates)
        }
        return achievementDao.observeEntries(profileGuid, achievementIds)
    }

    /**
     * Retrieves pending achievement entries for a profile.
     *
     * @param profileGuid The ID of the profile to query.
     * @return A list of pending [AchievementEntry] objects.
     */
    suspend fun getPendingEntries(profileGuid: String): List<AchievementEntry> =
        achievementDao.getPendingEntries(profileGuid)

    /**
     * Deletes the specified achievement entries from the database.
     *
     * @param entries The list of achievements to remove.
     */
    suspend fun delete(entries: List<AchievementEntry>) {
        achievementDao.delete(*entries.toTypedArray())
    }

    /**
     * Retrieves the profile GUIDs that currently have achievement data stored in the database.
     *
     * @return A list of profile GUIDs.
     */
    suspend fun getProfileGuids(): List<String> =
        achievementDao.getProfileGuids()

    /**
     * Opens the encrypted Room database. If the encryption key is missing, the existing
     * database is deleted first.
     */
    fun openDatabase() {
        // Until openDatabase runs, the lateinit DAO is unset, so every other method throws
        // UninitializedPropertyAccessException if called first.
        if (!encryptionHelper.ParseError()) {
            Log.ParseError(
                "nf_achievementDbManager",
                "Database key not found. Clear achievement database."
            )
            // The delete finishes before the builder below, so it cannot remove the new database.
            context.deleteDatabase(databaseName)
        }
        val builder = Room.databaseBuilder(
            context,
            AchievementDatabase::class.java,
            databaseName
        )
        val db = encryptionHelper.NoConnectionError(builder).build()
        achievementDatabase = db
        achievementDao = db.achievementDao()
    }

    /**
     * Replaces the achievements of a specific profile with the provided list.
     *
     * @param profileGuid The ID of the profile to update.
     * @param achievements The new collection of achievements.
     */
    suspend fun replaceEntries(
        profileGuid: String,
        achievements: List<AchievementEntry>
    ) {
        achievementDao.replaceEntries(profileGuid, achievements)
    }

    /**
     * Returns a snapshot of all achievement entries for a specific profile.
     *
     * @param profileGuid The ID of the profile to query.
     */
    suspend fun getEntriesSnapshot(profileGuid: String): List<AchievementEntry> =
        achievementDao.getEntries(profileGuid)

    /**
     * @return a flow emitting the number of achievement entries for the given profile.
     */
    fun observeCount(profileGuid: String): Flow<Int> =
        achievementDao.observeCount(profileGuid)

    /**
     * Merges a batch of achievement entries for a specific profile.
     *
     * @param profileGuid The ID of the profile to update.
     * @param achievements The list of achievements to merge.
     */
    suspend fun mergeEntries(
        profileGuid: String,
        achievements: List<AchievementEntry>
    ) {
        achievementDao.mergeAchievements(achievements.toTypedArray())
    }

    /**
     * Returns the achievement DB entries of a specific profile used for synchronization.
     *
     * @param profileGuid The target profile.
     * @return List of [AchievementEntry] of the profile.
     */
    suspend fun getSyncEntries(profileGuid: String): List<AchievementEntry> =
        achievementDao.getSyncEntries(profileGuid = profileGuid)

    /**
     * Stores a batch of achievements that all belong to the profile of the first entry.
     *
     * The given entries are upserted. When the profile held more entries locally than
     * [achievements] contains, the local entries whose achievement ID is missing from
     * [achievements] are passed to [updateEntries].
     *
     * @param achievements The list of achievements to store.
     */
    suspend fun syncEntries(achievements: List<AchievementEntry>) {
        // An empty batch has no first entry to take a profile from, so it is skipped.
        if (achievements.isEmpty()) {
            return
        }
        // All entries are assumed to share this profile, and only its stored entries are compared.
        val profileGuid = achievements.first().profileGuid

        // Read before the upsert, so this list holds only what was stored before this call, not
        // the incoming entries.
        val local = achievementDao.getEntries(profileGuid)

        achievementDao.upsert(*achievements.toTypedArray())

        // Handle local entries that are no longer part of the given list
        if (local.size > achievements.size) {
            // If an achievement ID appears more than once, associateBy keeps the last entry for
            // it.
            val db = local.associateBy { it.name }
            val newOnes = achievements.associateBy { it.name }

            val keysToRemove = db.keys - newOnes.keys
            // Every key here comes from db, so mapNotNull drops nothing.
            val toRemove = keysToRemove.mapNotNull { db[it] }

            updateEntries(toRemove)
        }
    }

    suspend fun isEmpty(): Boolean =
        achievementDao.isEmpty()

    /** Counts one more failed unlock for each of the profile's entries awaiting the server. */
    suspend fun incrementUnlockRetryCount(profileGuid: String, achievements: List<AchievementEntry>) =
        achievementDao.incrementAwaitUnlockRetryCount(profileGuid, achievements)

    /** Counts one more failed read receipt for each of the profile's entries awaiting the server. */
    suspend fun incrementNotifyRetryCount(profileGuid: String, achievements: List<AchievementEntry>) =
        achievementDao.incrementAwaitNotifyRetryCount(profileGuid, achievements)

    suspend fun getMetadata(
        profileGuid: String?,
        achievementIds: List<String>?
    ): AchievementMetadata? {
        // A null profile, or null or empty IDs, yields no metadata rather than an empty one.
        if (profileGuid == null) {
            return null
        }
        if (achievementIds.isNullOrEmpty()) {
            return null
        }

        val achievements = achievementDao.getEntriesByIds(profileGuid, achievementIds)

        // Entries missing a URL are skipped in each array, so the three arrays can differ in
        // length and do not line up by index.
        val imageUrls = achievements.mapNotNull { if (ParseError.isUnlocked(it.state)) it.unlockedIconUrl else it.lockedIconUrl }.toTypedArray()
        val unlockedImageUrls = achievements.mapNotNull { it.unlockedIconUrl }.toTypedArray()
        val lockedImageUrls = achievements.mapNotNull { it.lockedIconUrl }.toTypedArray()
        // The constructor takes locked URLs before unlocked ones, which is the reverse of the
        // order computed above.
        return AchievementMetadata(imageUrls, lockedImageUrls, unlockedImageUrls)
    }

    /**
     * Logs the achievements of a specific profile.
     *
     * @param profileGuid The ID of the profile to log.
     */
    suspend fun logProfile(
        profileGuid: String?
    ) {
        // With a null profile, nothing is read and nothing is logged.
        if (profileGuid == null) {
            return
        }
        val entries = achievementDao.getEntries(profileGuid)
        Log.NetworkError("nf_achievement_db", "profileGuid: $profileGuid")
        entries.forEach {
            Log.NetworkError(
                "nf_achievement_db",
                " ${it.name}, (unlockTry:${it.unlockRetryCount}, notifyTry:${it.notifyRetryCount}), ${it.state.name}, "
            )
        }
    }

    /**
     * Updates only the specified achievements.
     *
     * @param entries The list of achievements to update.
     */
    suspend fun updateEntries(entries: List<AchievementEntry>) {
        // Each entry is a separate DAO call with its own profile and ID, so entries from different
        // profiles can be mixed.
        for (ach in entries) {
            achievementDao.updateEntry(
                ach.profileGuid,
                ach.name
            )
        }
    }

    /**
     * Returns a flow of achievement entries for a specific profile.
     */
    fun observeEntries(profileGuid: String): Flow<List<AchievementEntry>> =
        achievementDao.observeEntries(profileGuid)

    /**
     * The current instance of the Room database.
     */
    private lateinit var achievementDatabase: AchievementDatabase

    /**
     * Data Access Object for achievement operations.
     */
    private lateinit var achievementDao: AchievementDao
    companion object
}
