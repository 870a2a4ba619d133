package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

/**
 * The cloud-save database (slot_table); CloudSaveDatabase_Impl is its implementation.
 */
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
