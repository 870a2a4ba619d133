/*
 * The renewSSOToken payload is either a renewed token or a not-renewed outcome, and __typename
 * decides which. ParseError reads the root object, and RenewSSOTokenAdapter reads __typename
 * before rewinding the buffered object for each inline fragment whose type matches. The two
 * fragment adapters then read ssoToken or reason from that same object. On write, __typename and
 * the fields of any non-null fragment go into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.d.c.EventSender

// Response adapters of the NgpRenewSSOToken mutation.
class getCurrentTimeInMs {
  object ParseError : Adapter<RenewSSOTokenMutation.Data> {
    private val names = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSSOTokenMutation.Data {
      var renewSSOToken: RenewSSOTokenMutation.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the object so that RenewSSOTokenAdapter can rewind it, and a JSON
          // null or missing key leaves renewSSOToken null.
          0 -> renewSSOToken = RenewSSOTokenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RenewSSOTokenMutation.Data(renewSSOToken = renewSSOToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSSOTokenMutation.Data) {
      writer.name("renewSSOToken")
      RenewSSOTokenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  object RenewSSOTokenAdapter : Adapter<RenewSSOTokenMutation.RenewSSOToken> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSSOTokenMutation.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so this throws IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      var renewed: RenewSSOTokenMutation.OnSSOTokenRenewed? = null
      // The checks are separate: SSOTokenRenewed fills only renewed, SSOTokenNotRenewed fills only
      // notRenewed, and any other name leaves both null.
      if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        // The loop above has consumed the object, so the rewind lets the fragment adapter start
        // again from the first key.
        reader.rewind()
        renewed = OnSSOTokenRenewedAdapter.fromJson(reader, customScalarAdapters)
      }
      var notRenewed: RenewSSOTokenMutation.OnSSOTokenNotRenewed? = null
      if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        // This needs a second rewind, because the previous fragment read, if any, ended at the end
        // of the object.
        reader.rewind()
        notRenewed = OnSSOTokenNotRenewedAdapter.fromJson(reader, customScalarAdapters)
      }
      return RenewSSOTokenMutation.RenewSSOToken(__typename, renewed, notRenewed)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSSOTokenMutation.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object as __typename, not nested, and a null
      // fragment writes nothing.
      value.onSSOTokenRenewed?.let { OnSSOTokenRenewedAdapter.toJson(writer, customScalarAdapters, it) }
      value.onSSOTokenNotRenewed?.let { OnSSOTokenNotRenewedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnSSOTokenRenewedAdapter : Adapter<RenewSSOTokenMutation.OnSSOTokenRenewed> {
    private val names = listOf("ssoToken")

    /**
     * Reads only ssoToken from the rewound parent object, and other keys such as __typename are
     * skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSSOTokenMutation.OnSSOTokenRenewed {
      var ssoToken: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ssoToken is required in this fragment, so a missing key makes !! throw
      // NullPointerException.
      return RenewSSOTokenMutation.OnSSOTokenRenewed(ssoToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSSOTokenMutation.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object OnSSOTokenNotRenewedAdapter : Adapter<RenewSSOTokenMutation.OnSSOTokenNotRenewed> {
    private val names = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSSOTokenMutation.OnSSOTokenNotRenewed {
      var reason: com.netflix.nfgsdk.internal.graphql.data.d.ComplexOperation? = null
      while (true) {
        when (reader.selectName(names)) {
          // The EventSender adapter decodes reason into a ComplexOperation, and a JSON null gives
          // null.
          0 -> reason = EventSender.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing reason key also gives null, so this fragment never throws for an absent field.
      return RenewSSOTokenMutation.OnSSOTokenNotRenewed(reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSSOTokenMutation.OnSSOTokenNotRenewed) {
      writer.name("reason")
      // A null reason is written as JSON null.
      EventSender.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
