/*
 * Describes a GraphQL query with no variables that fetches the login configuration together with
 * the list of countries, each with a phone code prefix, code and name. The configuration holds a
 * flow key, reCAPTCHA settings, length and pattern limits for the login id and the password, and a
 * support phone number. The Apollo runtime calls id, document and name to identify the operation,
 * adapter to parse the response into Data, and rootField for the compiled selection tree. Data and
 * its nested classes mirror the selection set in OPERATION_DOCUMENT field for field, so changing
 * one means changing the other and the adapter to match.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.reinitForVppa as NgpLoginConfigurationSelections
import com.netflix.nfgsdk.internal.graphql.data.c.resetState as AdapterHolder
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs as CompiledTypeHolder

public class NgpLoginConfigurationQuery() : Query<NgpLoginConfigurationQuery.Data> {
  /**
   * id returns a precomputed constant, so editing OPERATION_DOCUMENT without also updating
   * OPERATION_ID leaves the two out of step.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  // The operation takes no variables.
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * obj() wraps the data adapter so that it reads and writes Data as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = AdapterHolder.DataAdapter.obj()

  /**
   * Builds the compiled root field named data and attaches the selection list, so a normalized
   * cache can walk the same fields as the query text.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = CompiledTypeHolder.NoConnectionError.AuthFailureError(),
    )
    val selections = NgpLoginConfigurationSelections.ParseError()
    return builder.selections(selections).build()
  }

  /**
   * Both fields are nullable, so a null here means the server returned null for that field;
   * callers read them through NetworkError() and JSONException(), whose names do not match the
   * fields.
   */
  public data class Data(
    private val ngpLoginConfiguration: NgpLoginConfiguration?,
    private val countries: List<JSONException>?,
  ) : Query.Data {
    fun NetworkError(): NgpLoginConfiguration? = ngpLoginConfiguration
    fun JSONException(): List<JSONException>? = countries
  }

  /**
   * flowKey is the only non-null field here; any of the four sub-objects may be absent.
   */
  public data class NgpLoginConfiguration(
    public val flowKey: String,
    private val recaptchaConfiguration: RecaptchaConfiguration?,
    public val userLoginId: UserLoginId?,
    public val password: Password?,
    public val customerSupport: CustomerSupport?,
  ) {
    fun NoConnectionError(): RecaptchaConfiguration? = recaptchaConfiguration
  }

  /**
   * siteKey and timeoutMs are both non-null whenever recaptchaConfiguration is present; read them
   * through AuthFailureError() and ParseError().
   */
  public data class RecaptchaConfiguration(
    private val siteKey: String,
    private val timeoutMs: Int,
  ) {
    fun AuthFailureError(): String = siteKey
    fun ParseError(): Int = timeoutMs
  }

  /**
   * Every limit is nullable, so a null minLength, maxLength or validationPattern means the server
   * sent no value for it.
   */
  public data class UserLoginId(
    public val minLength: Int?,
    public val maxLength: Int?,
    public val validationPattern: String?,
  )

  public data class Password(
    public val minLength: Int?,
    public val maxLength: Int?,
    public val validationPattern: String?,
  )

  public data class CustomerSupport(
    public val phoneNumber: String?,
  )

  /**
   * One element of countries; code is its only non-null field, and name is wrapped in a Name
   * object, matching name { value } in the query.
   */
  public data class JSONException(
    private val phoneCodePrefix: String?,
    private val code: String,
    private val name: Name?,
  ) {
    fun NetworkError(): String? = phoneCodePrefix
    fun AuthFailureError(): String = code
    fun JSONException(): Name? = name
  }

  public data class Name(
    private val `value`: String?,
  ) {
    fun NoConnectionError(): String? = `value`
  }

  public companion object {
    public const val OPERATION_ID: String =
        "4e0a49654df00ff68f883f79007b5163e6b6904eb10521eb5a00b3fc334b41f9"

    public const val OPERATION_NAME: String = "NgpLoginConfiguration"

    /**
     * The query text sent to the server, whose nesting must match the data classes above field by
     * field.
     */
    public const val OPERATION_DOCUMENT: String =
        "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } customerSupport { phoneNumber } } countries { phoneCodePrefix code name { value } } }"
  }
}
