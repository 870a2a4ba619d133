/*
 * Builds a GraphQL query that takes no variables and asks for every progress slot, each with its
 * slotClientId and the id of its current snapshot. Apollo sends the request using document(),
 * name() and id(). It reads the response through adapter() into a ParseError, which holds a list
 * of JSONException slots, each pointing to a NetworkError snapshot. rootField() gives the same
 * selection tree as a compiled structure starting at the "data" root. The result holders compare
 * by value, field by field, so two parsed responses with the same content are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.start
import com.netflix.nfgsdk.internal.graphql.data.c.alertSender
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs

/**
 * Has no constructor arguments and no equals override, so two query instances compare by identity.
 */
class init : Query<init.ParseError> {
  /**
   * One slot; currentSnapshot is non-nullable, so every parsed slot must carry a snapshot object.
   */
  class JSONException(
    private val slotClientId: String,
    val currentSnapshot: NetworkError,
  ) {
    fun AuthFailureError(): String = slotClientId

    override fun toString(): String = "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"

    /**
     * Mixes in the same two fields that equals compares, so equal slots always hash alike.
     */
    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as JSONException
      if (slotClientId != other.slotClientId) return false
      if (currentSnapshot != other.currentSnapshot) return false

      return true
    }
  }

  class NetworkError(
    val id: String,
  ) {
    override fun toString(): String = "CurrentSnapshot(id=$id)"

    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as NetworkError
      if (id != other.id) return false

      return true
    }
  }

  /**
   * The adapter must read exactly the fields that document() selects, or parsing the response
   * fails.
   */
  override fun adapter(): Adapter<ParseError> = alertSender.ParseErrorAdapter.obj()

  override fun document(): String = "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"

  override fun name(): String = "NgpProgressGetSlotIds"

  /**
   * A fixed operation identifier that Apollo can send in place of the document text, so it must
   * stay paired with document().
   */
  override fun id(): String = "a0a7ce45a6819bfa80189e8bd148a258da1f053a3dd9bb85814fe54905fbd5da"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = AddedMultipleContexs.NoConnectionError.AuthFailureError()
  ).selections(
    selections = start.AuthFailureError
  ).build()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Data root; neither the list nor its elements are nullable, so an empty list means there are no
   * slots.
   */
  class ParseError(
    private val ngpProgress_slots: List<JSONException>,
  ) : Query.Data {
    fun JSONException(): List<JSONException> = ngpProgress_slots

    override fun toString(): String = "Data(ngpProgress_slots=$ngpProgress_slots)"

    override fun hashCode(): Int = ngpProgress_slots.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ParseError
      if (ngpProgress_slots != other.ngpProgress_slots) return false

      return true
    }
  }

  companion object
}
