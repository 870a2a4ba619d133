/*
 * Builds the compiled selection tree for the ngpProgress_slot query field, which JSONException()
 * returns for the Apollo runtime. The root field looks up one slot by the slotName variable, sent
 * as slotClientId. Chosen by __typename, the result is either an NGPProgress_Slot carrying its id
 * and non-null current snapshot, or an NGPProgress_ValidationError carrying a description. The
 * snapshot fields come from EventSender.JSONException(), the same list that the save-slot conflict
 * path uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.addJsonSerializerToJson
import com.netflix.nfgsdk.internal.graphql.data.d.trackingInfo

public object init {

    /**
     * Snapshot fields are selected only when the returned object's type is NGPProgress_Snapshot.
     */
    private val snapshotSelections: List<CompiledSelection> = listOf(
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
            .selections(snapshotSelections)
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
     * A given __typename matches only one of the two fragments, so a response carries either slot
     * fields or a description.
     */
    private val slotSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPProgress_Slot",
    possibleTypes = listOf("NGPProgress_Slot")
  )
            .selections(slotFields)
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
    possibleTypes = listOf("NGPProgress_ValidationError")
  )
            .selections(descriptionFields)
            .build()
  )

    /**
     * No notNull() is applied to the root field's type, so a null slot result is accepted.
     */
    private val slotField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "ngpProgress_slot",
      type = addJsonSerializerToJson.NoConnectionError.AuthFailureError()
    )
            .arguments(listOf(
          CompiledArgument(
          name = "slotClientId",
          value = CompiledVariable("slotName")
        )
        ))
            .selections(slotSelections)
            .build()
  )

    /**
     * Returns the same prebuilt list on every call.
     */
    @JvmStatic
    public fun JSONException(): List<CompiledSelection> = slotField
}
