/*
 * Describes one GraphQL mutation that sends an SSO token and gets back either a renewed token or a
 * reason it was not renewed, in the form Apollo's runtime expects. Apollo calls serializeVariables
 * to write ssoToken into the request variables and sends the document() text. It then parses the
 * reply with adapter() into Data, whose RenewSSOToken fills the inline-fragment field that matches
 * the returned __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.c.getPlatform
import com.netflix.nfgsdk.internal.graphql.data.d.ComplexOperation
import java.io.IOException

data class RenewSSOTokenMutation(val ssoToken: String) : Mutation<RenewSSOTokenMutation.Data> {
    companion object {}

    /**
     * obj() wraps the response adapter so that it reads a JSON object into Data; that adapter, not
     * this class, decides which fields are read.
     */
    override fun adapter(): Adapter<Data> = getCurrentTimeInMs.ParseError.obj()

    /**
     * The renewSSOToken field selects __typename, so the reply shows which branch applies:
     * SSOTokenRenewed carries a new ssoToken and SSOTokenNotRenewed carries a reason.
     */
    override fun document(): String =
            "mutation NgpRenewSSOToken(\$ssoToken: String!) { renewSSOToken(ssoToken: \$ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"

    /**
     * Only ssoToken is compared, matching hashCode below, so two mutations built from the same
     * token are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RenewSSOTokenMutation) {
            return false
        }
        if (ssoToken != other.ssoToken) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = ssoToken.hashCode()

    override fun id(): String = "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

    override fun name(): String = "NgpRenewSSOToken"

    override fun rootField(): CompiledField {
        val __d = CompiledField.Builder("data",
                com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()).selections(com.netflix.nfgsdk.internal.graphql.data.a.logPriorityEvent.JSONException()).build()
        return __d
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = getPlatform.NetworkError(writer, customScalarAdapters, this)

    /**
     * The text uses the operation name NgpRenewSSOToken rather than the class name.
     */
    override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=$ssoToken)"

    /**
     * Following Apollo's inline-fragment model, the fragment field that matches __typename is
     * filled; for a type matching neither branch, both stay null.
     */
    data class RenewSSOToken(val __typename: String, val onSSOTokenRenewed: OnSSOTokenRenewed?, val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?)

    data class OnSSOTokenRenewed(val ssoToken: String)

    /**
     * reason is nullable, so a not-renewed reply may arrive without a cause.
     */
    data class OnSSOTokenNotRenewed(val reason: ComplexOperation?)

    /**
     * renewSSOToken is nullable, so callers must handle a reply with no result object.
     */
    data class Data(val renewSSOToken: RenewSSOToken?) : Mutation.Data
}
