/*
 * Reads and writes the public user fragment as JSON with three nested Apollo adapters: ParseError
 * handles PublicUser and hands publicIdentity to PublicIdentityAdapter, which hands handle to
 * HandleAdapter. Each nested call is wrapped in obj(), so the inner object is opened and closed
 * around the inner adapter, and in nullable(), so a JSON null reads or writes as null. The
 * top-level fromJson and toJson assume the caller has already opened the outer object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser.Handle
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser.PublicIdentity

/**
 * Only groups the adapter objects and holds no state.
 */
class removeContext {
  /**
   * adapters for the public user fragment and its nested types
   */
  object HandleAdapter : com.apollographql.apollo3.api.Adapter<Handle> {
    /**
     * There is one name, so selectName returns 0 for fullHandle, and anything else ends the loop
     * below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Handle {
      var _fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _fullHandle =
              com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If fullHandle never appears, a Handle holding null is still returned.
      return Handle(_fullHandle)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: Handle
    ) {
      writer.name("fullHandle")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.JSONException())
    }
  }

  object PublicIdentityAdapter : com.apollographql.apollo3.api.Adapter<PublicIdentity> {
    /**
     * Indices 0 and 1 must match the when branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        PublicIdentity {
      var __typename: String? = null
      var _handle: Handle? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _handle =
            HandleAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is required, so the !! throws if it is absent, whereas a missing handle stays
      // null.
      return PublicIdentity(
        __typename = __typename!!,
        handle = _handle
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: PublicIdentity
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      // Writes null for a null handle; otherwise HandleAdapter writes fullHandle inside its own
      // object.
      HandleAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.NetworkError())
    }
  }

  object ParseError : com.apollographql.apollo3.api.Adapter<PublicUser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): PublicUser {
      var id: String? = null
      var _publicIdentity: PublicIdentity? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"id":"u1","publicIdentity":null} gives index 0 and then 1, which yields
          // PublicUser("u1", null).
          0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _publicIdentity =
            PublicIdentityAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // id has no default, so a response without it makes the !! throw rather than produce a
      // PublicUser.
      return PublicUser(
        id = id!!,
        publicIdentity = _publicIdentity
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      value: PublicUser
    ) {
      writer.name("id")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("publicIdentity")
      // The order, id and then publicIdentity, mirrors RESPONSE_NAMES, though fromJson accepts
      // either order.
      PublicIdentityAdapter.obj().nullable().toJson(
          writer, customScalarAdapters, value.JSONException())
    }
  }
}
