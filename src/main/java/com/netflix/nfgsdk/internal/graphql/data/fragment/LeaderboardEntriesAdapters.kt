/*
 * Converts the paged list shape between Apollo JSON and the classes nested in send. The top
 * adapter reads pageInfo and the edges array, and it passes each edge to EdgeAdapter, which passes
 * its node to NodeAdapter. PageInfoAdapter and NodeAdapter first find __typename, then rewind and
 * let an adapter declared elsewhere read the rest of the same object. That rewind works because
 * the callers wrap those two adapters with obj(true), which buffers the object first. Writing
 * follows the same path, and each nested value's fields go into the object that the wrapper opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.send.ParseError as Edge
import com.netflix.nfgsdk.internal.graphql.data.fragment.send.Node
import com.netflix.nfgsdk.internal.graphql.data.fragment.send.PageInfo

class sendPriority {
  object JSONException : Adapter<send> {
      private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): send {
          var pageInfo: PageInfo? = null
          var edges: List<Edge>? = null

      // Fields may arrive in any order; the loop stops at the first selectName result outside the
      // listed indexes.
      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      // obj(true) buffers the pageInfo object so that PageInfoAdapter can rewind
                      // it.
                      0 -> pageInfo = PageInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
                      // An unbuffered obj() is enough for edges because EdgeAdapter never rewinds;
                      // list() applies it to each array element in order.
                      1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          // If pageInfo or edges is absent, its variable stays null and !! throws a
          // NullPointerException instead of building a partial object.
          return send(
              pageInfo = pageInfo!!,
              edges = edges!!
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: send) {
          writer.name("pageInfo")
          // The same obj(true) wrapping as in fromJson opens the object into which PageInfoAdapter
          // writes its fields.
          PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.NetworkError())
          writer.name("edges")
          EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.JSONException())
      }
  }

  object PageInfoAdapter : Adapter<PageInfo> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
          var __typename: String? = null

      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          // Without __typename, check throws an IllegalStateException before the nested adapter
          // runs.
          check(__typename != null) {"__typename was not found"}
          // This resets the buffered object to its start so the nested adapter sees every field
          // again, __typename included.
          reader.rewind()
          val logger = ExtLoggerAdapters.JsonAdapter.fromJson(reader, customScalarAdapters)

          return PageInfo(
              __typename = __typename,
              pageInfo = logger
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The nested value's fields are written into the same object right after __typename, not
          // under a field name of their own.
          ExtLoggerAdapters.JsonAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      }
  }

  object EdgeAdapter : Adapter<Edge> {
      private val RESPONSE_NAMES: List<String> = listOf("node")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
          var node: Node? = null

      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          // An edge without node makes !! throw.
          return Edge(
              node = node!!
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
          writer.name("node")
          NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.NoConnectionError())
      }
  }

  object NodeAdapter : Adapter<Node> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
          var __typename: String? = null

      loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break@loop
                  }
              }

          // This is the same pattern as PageInfoAdapter: the type must be present, and then
          // EventSender.NetworkError reads the whole object again from its start.
          check(__typename != null) {"__typename was not found"}
          reader.rewind()
          val timeoutError = EventSender.NetworkError.fromJson(reader, customScalarAdapters)

          return Node(
              __typename = __typename,
              leaderboardEntry = timeoutError
          )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
          // The nested fields again share the object with __typename.
          EventSender.NetworkError.toJson(writer, customScalarAdapters, value.AuthFailureError())
      }
  }
}
