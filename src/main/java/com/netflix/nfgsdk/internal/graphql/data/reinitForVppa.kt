/*
 * Defines the Apollo GraphQL mutation NgpCreateSSOToken, which takes no variables and returns a
 * single string, createSSOToken. Apollo reads id, document and name from the companion constants,
 * and adapter() parses the reply into JSONException.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class reinitForVppa : Mutation<reinitForVppa.JSONException> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The mutation declares no variables, so the writer is left untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation has no variables
    }

    /**
     * The response is parsed by cancelSession.JSONExceptionAdapter into JSONException.
     */
    override fun adapter(): Adapter<JSONException> =
          com.netflix.nfgsdk.internal.graphql.data.c.cancelSession.JSONExceptionAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
        )
		.selections(com.netflix.nfgsdk.internal.graphql.data.a.Logger.ParseError())
		.build()

    /**
     * createSSOToken is non-null here, so a response without that string cannot be represented by
     * this class.
     */
    data class JSONException(
    	  private val createSSOToken: String,
    	) : Mutation.Data {
      fun JSONException(): String = createSSOToken
    }

    companion object {
        const val OPERATION_ID: String =
            "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"

        /**
         * The mutation takes no arguments and selects one scalar field.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation NgpCreateSSOToken { createSSOToken }"

        const val OPERATION_NAME: String = "NgpCreateSSOToken"
    }
}
