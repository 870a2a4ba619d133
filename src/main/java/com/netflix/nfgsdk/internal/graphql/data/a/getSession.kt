/*
 * Builds the compiled selection tree for the ngpProgress_saveSlot mutation field, which
 * ParseError() hands to the Apollo runtime. The root field takes a data object assembled from
 * variables and resolves, by __typename, to one of three results. A slot conflict returns the
 * current snapshot, a success returns the saved slot with its id and current snapshot, and a
 * validation error returns a description. The conflict and success paths draw snapshot fields from
 * different fragment lists, so the two responses can carry different snapshot fields. All lists
 * are read-only and built once, when the object is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.InputKind
import com.netflix.nfgsdk.internal.graphql.data.d.toJSONObject
import com.netflix.nfgsdk.internal.graphql.data.d.trackingInfo

public object getSession {

    /**
     * Snapshot selection for the conflict case, with its fields taken from
     * EventSender.JSONException().
     */
    private val snapshotFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
    possibleTypes = listOf("NGPProgress_Snapshot")
  )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.b.EventSender.JSONException())
            .build()
  )

    /**
     * currentSnapshot has no notNull() here, so a conflict response with a null snapshot is
     * accepted.
     */
    private val currentSnapshotFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "currentSnapshot",
      type = trackingInfo.NoConnectionError.AuthFailureError()
    )
            .selections(snapshotFragmentSelections)
            .build()
  )

    /**
     * Snapshot selection for the success case; it uses sendPriority.JSONException() instead of the
     * list used on the conflict path.
     */
    private val prioritySnapshotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
    possibleTypes = listOf("NGPProgress_Snapshot")
  )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.b.sendPriority.JSONException())
            .build()
  )

    /**
     * On success the slot's currentSnapshot is non-null, unlike on the conflict path.
     */
    private val slotFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
    )
            .build(),
        CompiledField.Builder(
      name = "currentSnapshot",
      type = trackingInfo.NoConnectionError.AuthFailureError().notNull()
    )
            .selections(prioritySnapshotSelections)
            .build()
  )

    private val slotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "slot",
      type = InputKind.ParseError.ParseError().notNull()
    )
            .selections(slotFields)
            .build()
  )

    private val descriptionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    )
            .build()
  )

    /**
     * __typename is selected so that each response can be matched to exactly one of the three
     * variant fragments below.
     */
    private val slotSaveSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
    possibleTypes = listOf("NGPProgress_SlotConflictError")
  )
            .selections(currentSnapshotFields)
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPProgress_SaveSlotSuccess",
    possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
  )
            .selections(slotSelections)
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
    possibleTypes = listOf("NGPProgress_ValidationError")
  )
            .selections(descriptionFields)
            .build()
  )

    /**
     * The data argument is an object literal whose values are operation variables: slotName is
     * sent as slotClientId and snapShotId as currentSnapshotId, so the operation must declare
     * variables with those names.
     */
    private val saveSlotFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "ngpProgress_saveSlot",
      type = toJSONObject.ParseError.ParseError()
    )
            .arguments(listOf(
          CompiledArgument(
          name = "data",
          value = mapOf<String, Any?>(
            "slotClientId" to CompiledVariable("slotName"),
            "currentSnapshotId" to CompiledVariable("snapShotId"),
            "" to CompiledVariable(""),
            "data" to mapOf<String, Any?>(
            "" to CompiledVariable("")
            )
          )
        )
        ))
            .selections(slotSaveSelections)
            .build()
  )

    /**
     * Selections for the `ngpProgress_saveSlot` root field.
     */
    @JvmStatic
    public fun ParseError(): List<CompiledSelection> = saveSlotFields
}
