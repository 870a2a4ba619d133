/*
 * Describes, as Apollo compiled selections, the input and the reply shape of the
 * ngpProgress_deleteSlot field. The private lists are built bottom-up: each later list nests
 * earlier ones, ending in deleteSlotSelections, which AuthFailureError() returns. The reply is
 * polymorphic, and __typename picks one of three fragments: a slot-conflict error carrying the
 * current snapshot, a delete success carrying the slot id and last snapshot id, or a validation
 * error with a description. Only the variables slotName and snapShotId must be supplied at
 * execution.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.AppView
import com.netflix.nfgsdk.internal.graphql.data.d.trackingInfo

public object removeContext {
  /**
   * Object properties initialise top to bottom, so this list must stay above
   * currentSnapshotSelections, which reads it; moving it below would leave a null inside that
   * list. The snapshot fragment's fields come from the shared list returned by
   * fragment.b.EventSender.JSONException(), so edits there change this selection too.
   */
  private val snapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    )
    .selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.b.EventSender.JSONException()
    )
    .build()
  )

  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = trackingInfo.NoConnectionError.AuthFailureError()
    )
    .selections(
      selections = snapshotSelections
    )
    .build()
  )

  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastSnapshotId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
    ).build()
  )

  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    ).build()
  )

  /**
   * __typename is requested first and non-null because each fragment below applies only when the
   * returned type name is in its possibleTypes; for example, a NGPProgress_DeleteSlotSuccess reply
   * reads only slotClientId and lastSnapshotId.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    )
    .selections(
      selections = currentSnapshotSelections
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_DeleteSlotSuccess",
      possibleTypes = listOf("NGPProgress_DeleteSlotSuccess")
    )
    .selections(
      selections = slotSelections
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    )
    .selections(
      selections = descriptionSelections
    )
    .build()
  )

  /**
   * The data argument is an input object whose entries are resolved from the operation's variables
   * at execution. With slotName = "s1" and snapShotId = "42" it becomes {slotClientId: "s1",
   * currentSnapshotId: "42"}, so the variable names differ from the input keys.
   */
  private val deleteSlotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_deleteSlot",
      type = AppView.JSONException.AuthFailureError()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "data",
          value = mapOf<String, Any?>(
            "slotClientId" to CompiledVariable("slotName"),
            "currentSnapshotId" to CompiledVariable("snapShotId")
          )
        )
      )
    )
    .selections(
      selections = resultSelections
    )
    .build()
  )

  /**
   * Returns the same prebuilt list on every call rather than rebuilding the tree.
   */
  public fun AuthFailureError(): List<CompiledSelection> = deleteSlotSelections
}
