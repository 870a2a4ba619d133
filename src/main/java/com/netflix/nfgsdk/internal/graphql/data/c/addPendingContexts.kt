/*
 * Reads and writes the JSON of a list of public-user results, turning each element into one of
 * three fragment shapes chosen by its __typename. AuthFailureErrorAdapter is the entry point: it
 * reads the ngpPublicUsers array and hands each buffered element to ValueOfAdapter. ValueOfAdapter
 * reads __typename first, rewinds, and lets ServerErrorAdapter, ValuesAdapter or RequestAdapter
 * read the same object again, and those delegate nested objects to the smaller adapters below.
 * Each adapter is a singleton object whose only state is its fixed RESPONSE_NAMES list; each
 * toJson writes bare field names and leaves the object's begin and end to the obj() wrapper its
 * caller uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.getSession.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.getSession.JSONException
import com.netflix.nfgsdk.internal.graphql.data.getSession.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.getSession.ParseError
import com.netflix.nfgsdk.internal.graphql.data.getSession.Request
import com.netflix.nfgsdk.internal.graphql.data.getSession.ResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.getSession.ServerError
import com.netflix.nfgsdk.internal.graphql.data.getSession.values
import com.netflix.nfgsdk.internal.graphql.data.getSession.valueOf

/**
 * JSON adapters for the ngpPublicUsers response types.
 */
class addPendingContexts {
  /**
   * Adapter for [valueOf]
   */
  object ValueOfAdapter : Adapter<valueOf> {
    /**
     * Only __typename is looked for in this first pass; the fragment adapters pick up the
     * remaining fields after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): valueOf {
      var typename_: String? = null
      while (true) {
        // selectName gives the position of a matching key in RESPONSE_NAMES, so branch 0 means
        // __typename; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename_ = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      val typename = typename_
      // Without __typename no fragment can be chosen, so reading fails here instead of returning a
      // value with every fragment null.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment whose type condition matches is read again from the start of the object.
      reader.rewind()
      // Each check tests typename against one GraphQL type name; for typename
      // "NGPPublicUserNotFoundError" only the second check passes, so publicUser and lookupError
      // stay null and only ValuesAdapter reads the object.
      val publicUser = if (possibleTypes("NGPPublicUser").evaluate(adapters.variables(), typename)) {
        ServerErrorAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      reader.rewind()
      val notFoundError = if (possibleTypes("NGPPublicUserNotFoundError").evaluate(adapters.variables(), typename)) {
        ValuesAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      reader.rewind()
      val lookupError = if (possibleTypes("NGPPublicUserLookupError").evaluate(adapters.variables(), typename)) {
        RequestAdapter.fromJson(reader, adapters)
      } else {
        null
      }
      // Arguments are positional: __typename, then the results of ServerErrorAdapter,
      // ValuesAdapter and RequestAdapter, matching the constructor's parameter order.
      return valueOf(
        typename, 
        publicUser, 
        notFoundError, 
        lookupError
      )
    }

    /**
     * Writes __typename, then the fields of every non-null fragment into the same object; the
     * fragment adapters write names without opening objects of their own, so their fields merge
     * into the current one.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: valueOf
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.AuthFailureError())
      value.NoConnectionError()?.let {
        ServerErrorAdapter.toJson(writer,
            adapters,
            it)
      }
      value.JSONException()?.let {
        ValuesAdapter.toJson(writer,
            adapters,
            it)
      }
      value.ParseError()?.let {
        RequestAdapter.toJson(writer,
            adapters,
            it)
      }
    }
  }

  /**
   * Adapter for [ServerError]
   */
  object ServerErrorAdapter : Adapter<ServerError> {
    /**
     * Index 0 is id and index 1 is publicIdentity in the when branches below, so reordering this
     * list needs the branches changed too.
     */
    private val RESPONSE_NAMES = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ServerError {
      var id_: String? = null
      var publicIdentity: ResourceLocationType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_ = StringAdapter.fromJson(reader, adapters)
          // obj() reads the nested object between its braces and nullable() turns a JSON null into
          // a Kotlin null, so publicIdentity may be null.
          1 -> publicIdentity = ResourceLocationTypeAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // id_!! throws NullPointerException when the object had no id key, so such a response fails
      // rather than yielding a partial value.
      return ServerError(
          id_!!, 
        publicIdentity
      )
    }

    /**
     * Mirrors fromJson: id comes from NetworkError() and publicIdentity from AuthFailureError(),
     * written through the same obj().nullable() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: ServerError
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.NetworkError())
      writer.name("publicIdentity")
      ResourceLocationTypeAdapter.obj().nullable().toJson(writer, adapters, value.AuthFailureError())
    }
  }

  /**
   * Adapter for [ResourceLocationType]
   */
  object ResourceLocationTypeAdapter : Adapter<ResourceLocationType> {
    private val RESPONSE_NAMES = listOf("__typename", "handle")

    /**
     * Reads the object found under publicIdentity; __typename is required through !!, while a
     * missing or null handle leaves handle null.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ResourceLocationType {
      var typename_: String? = null
      var handle: NetworkError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename_ = StringAdapter.fromJson(reader, adapters)
          1 -> handle = NetworkErrorAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return ResourceLocationType(
          typename_!!, 
        handle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: ResourceLocationType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.NoConnectionError())
      writer.name("handle")
      NetworkErrorAdapter.obj().nullable().toJson(writer, adapters, value.AuthFailureError())
    }
  }

  /**
   * Adapter for [values]
   */
  object ValuesAdapter : Adapter<values> {
    /**
     * Branch indices 0, 1 and 2 below follow this order.
     */
    private val RESPONSE_NAMES = listOf("__typename", "userId", "localizedDescription")

    /**
     * Reads the not-found fragment: __typename and userId are required and throw through !! when
     * absent, while localizedDescription is a nullable nested object read by JSONExceptionAdapter.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): values {
      var typename_: String? = null
      var userId_: String? = null
      var localizedDescription: JSONException? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename_ = StringAdapter.fromJson(reader, adapters)
          1 -> userId_ = StringAdapter.fromJson(reader, adapters)
          2 -> localizedDescription = JSONExceptionAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return values(
          typename_!!, 
        userId_!!, 
        localizedDescription
      )
    }

    /**
     * The getters AuthFailureError(), NoConnectionError() and JSONException() supply __typename,
     * userId and localizedDescription in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: values
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.AuthFailureError())
      writer.name("userId")
      StringAdapter.toJson(writer, adapters, value.NoConnectionError())
      writer.name("localizedDescription")
      JSONExceptionAdapter.obj().nullable().toJson(writer, adapters, value.JSONException())
    }
  }

  /**
   * Adapter for [Request]
   */
  object RequestAdapter : Adapter<Request> {
    private val RESPONSE_NAMES = listOf("__typename", "userId", "localizedDescription")

    /**
     * Same shape as ValuesAdapter.fromJson, but localizedDescription is read by ParseErrorAdapter
     * into a ParseError.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Request {
      var typename_: String? = null
      var userId_: String? = null
      var localizedDescription: ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename_ = StringAdapter.fromJson(reader, adapters)
          1 -> userId_ = StringAdapter.fromJson(reader, adapters)
          2 -> localizedDescription = ParseErrorAdapter.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return Request(
          typename_!!, 
        userId_!!, 
        localizedDescription
      )
    }

    /**
     * NoConnectionError(), JSONException() and NetworkError() supply __typename, userId and
     * localizedDescription in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Request
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.NoConnectionError())
      writer.name("userId")
      StringAdapter.toJson(writer, adapters, value.JSONException())
      writer.name("localizedDescription")
      ParseErrorAdapter.obj().nullable().toJson(writer, adapters, value.NetworkError())
    }
  }

  /**
   * Adapter for [NetworkError]
   */
  object NetworkErrorAdapter : Adapter<NetworkError> {
    private val RESPONSE_NAMES = listOf("fullHandle")

    /**
     * fullHandle is read with NullableStringAdapter, so a JSON null and an absent key both yield
     * null rather than an error.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NetworkError {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return NetworkError(
          fullHandle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: NetworkError
    ) {
      writer.name("fullHandle")
      // The value from JSONException() is written under fullHandle, and may be null.
      NullableStringAdapter.toJson(writer, adapters, value.JSONException())
    }
  }

  /**
   * Adapter for [JSONException]
   */
  object JSONExceptionAdapter : Adapter<JSONException> {
    private val RESPONSE_NAMES = listOf("value")

    /**
     * Reads the single value key; the result holds null when value is JSON null or missing.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): JSONException {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return JSONException(
          value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: JSONException
    ) {
      writer.name("value")
      // The value from JSONException() is written under value, and may be null.
      NullableStringAdapter.toJson(writer, adapters, value.JSONException())
    }
  }

  /**
   * Adapter for [ParseError]
   */
  object ParseErrorAdapter : Adapter<ParseError> {
    private val RESPONSE_NAMES = listOf("value")

    /**
     * Same shape as JSONExceptionAdapter.fromJson, producing a ParseError.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ParseError {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return ParseError(
          value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: ParseError
    ) {
      writer.name("value")
      // The value from ParseError() is written under value, and may be null.
      NullableStringAdapter.toJson(writer, adapters, value.ParseError())
    }
  }

  /**
   * Adapter for [AuthFailureError]
   */
  object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
    private val RESPONSE_NAMES = listOf("ngpPublicUsers")

    /**
     * If ngpPublicUsers is missing the loop ends with the variable still null, so the result
     * carries a null list.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AuthFailureError {
      var ngpPublicUsers: List<valueOf>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element, which is what lets ValueOfAdapter call rewind and read
          // the same element once per matching fragment; the outer nullable() accepts a JSON null
          // for the whole array.
          0 -> ngpPublicUsers = ValueOfAdapter.obj(true).list().nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return AuthFailureError(
          ngpPublicUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AuthFailureError
    ) {
      writer.name("ngpPublicUsers")
      // The list from JSONException() is written through the same obj(true).list().nullable()
      // chain used for reading.
      ValueOfAdapter.obj(true).list().nullable().toJson(writer, adapters, value.JSONException())
    }
  }
}
