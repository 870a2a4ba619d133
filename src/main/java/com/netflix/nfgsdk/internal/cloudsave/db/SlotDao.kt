/*
 * Declares the slot_table queries that the database class calls. Each is keyed by profile and
 * usually by slot, plus a state or a request UUID; SlotDaoImpl supplies the SQL. All are suspend
 * functions and must be called from a coroutine.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

/** The queries on slot_table; SlotDaoImpl holds their SQL. */
interface SlotDao {
    /**
     * Takes the whole row; what happens when the key already exists is set in SlotDaoImpl.
     */
    suspend fun insert(slot: Slot)

    suspend fun deleteByState(profileGuid: String?, slotId: String?, state: Int)

    suspend fun deleteByRequestUuid(profileGuid: String?, slotId: String?, requestUuid: String?)

    suspend fun getSlotByState(profileGuid: String?, slotId: String?, state: Int): Slot?

    suspend fun getSlotsByProfile(profileGuid: String?): List<Slot>

    suspend fun getSlotIdsByState(profileGuid: String?, state: Int): List<String>

    suspend fun deleteNotState(profileGuid: String?, slotId: String?, state: Int)

    suspend fun getSlotByRequestUuid(profileGuid: String?, slotId: String?, requestUuid: String?): Slot?

    suspend fun getSlotIds(profileGuid: String?): List<String>

    suspend fun getLastSnapshotId(profileGuid: String?, slotId: String?, state: Int): String?

    suspend fun getAllSlots(): List<Slot>
}
