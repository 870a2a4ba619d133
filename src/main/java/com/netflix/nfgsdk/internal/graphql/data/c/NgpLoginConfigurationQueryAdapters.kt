/*
 * Converts the JSON of the NgpLoginConfigurationQuery response to and from its Kotlin model, using
 * one Apollo Adapter object per object type, all nested under resetState. DataAdapter reads the
 * root with its login configuration and country list. It hands each nested object to the matching
 * adapter wrapped in obj(), nullable() and list(), so those wrappers handle the object braces,
 * JSON nulls and arrays. Reading accepts fields in any order, fills local variables until
 * selectName stops matching and then builds the model, while writing emits every field in a fixed
 * order. The adapters hold no state, so the same objects serve every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

class resetState {
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {

    /**
     * The position of each name here is the index selectName returns, so each when branch below
     * must match it; reordering this list without the branches would store values in the wrong
     * variables.
     */
    private val names = listOf(
      "ngpLoginConfiguration",
      "countries"
    )

    /**
     * Expects the reader to be already inside the root object, since this adapter calls neither
     * beginObject nor endObject. Keys absent from the JSON leave their variable null, so an empty
     * object yields Data with both members null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Data {
      var _ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var _countries: List<NgpLoginConfigurationQuery.JSONException>? = null

      while(true) {
        // selectName gives the index of the next field name in names, and any other result, such
        // as at the end of the object, leaves the loop. A key that appears twice overwrites the
        // earlier value.
        when (reader.selectName(names)) {
          0 -> _ngpLoginConfiguration = NgpLoginConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each array element is read by CountryAdapter inside its own object braces; a JSON null
          // for the whole array gives null, not an empty list.
          1 -> _countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Data(
        ngpLoginConfiguration = _ngpLoginConfiguration,
        countries = _countries
      )
    }

    /**
     * Writes only names and values, so the surrounding braces come from the caller or an obj()
     * wrapper. Null members are written as JSON null rather than omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Data,
    ) {
      writer.name("ngpLoginConfiguration")
      // The NetworkError() accessor of value supplies what is written under this key, and
      // JSONException() supplies the countries list below.
      NgpLoginConfigurationAdapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.NetworkError()
          )
      writer.name("countries")
      CountryAdapter.obj().list().nullable().toJson(
          writer,
          customScalarAdapters,
          value.JSONException()
          )
    }
  }

  /**
   * Maps one element of the countries array; code is the only field it requires.
   */
  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.JSONException> {

    private val names = listOf(
      "phoneCodePrefix",
      "code",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.JSONException {
      var _phoneCodePrefix: String? = null
      var _code: String? = null
      var _name: NgpLoginConfigurationQuery.Name? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> _phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code uses !!, so a country object without a code key throws NullPointerException here
      // instead of producing a partial model.
      return NgpLoginConfigurationQuery.JSONException(
        phoneCodePrefix = _phoneCodePrefix,
        code = _code!!,
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.JSONException,
    ) {
      // The accessors NetworkError(), AuthFailureError() and JSONException() supply, in that
      // order, the values for phoneCodePrefix, code and name.
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("name")
      NameAdapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.JSONException()
          )
    }
  }

  /**
   * Reads the login configuration object. flowKey is required, while each of the four nested
   * sections may be absent or null and is read by its own adapter.
   */
  object NgpLoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {

    private val names = listOf(
      "flowKey",
      "recaptchaConfiguration",
      "userLoginId",
      "password",
      "customerSupport"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var _flowKey: String? = null
      var _recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var _userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var _password: NgpLoginConfigurationQuery.Password? = null
      var _customerSupport: NgpLoginConfigurationQuery.CustomerSupport? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> _flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _password = PasswordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _customerSupport = CustomerSupportAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"flowKey":"f"} yields flowKey "f" with the other four members null, while an
      // object lacking flowKey throws at the !!.
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(
        flowKey = _flowKey!!,
        recaptchaConfiguration = _recaptchaConfiguration,
        userLoginId = _userLoginId,
        password = _password,
        customerSupport = _customerSupport
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.NgpLoginConfiguration,
    ) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      // recaptchaConfiguration is read from NoConnectionError(), while the other members are read
      // through properties named like their keys.
      RecaptchaConfigurationAdapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.NoConnectionError()
          )
      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("customerSupport")
      CustomerSupportAdapter.obj().nullable().toJson(
          writer,
          customScalarAdapters,
          value.customerSupport
          )
    }
  }

  /**
   * Reads length bounds and a pattern string for userLoginId. All three are nullable, so an empty
   * object yields a UserLoginId with every member null, and nothing here compares minLength with
   * maxLength.
   */
  object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {

    private val names = listOf(
      "minLength",
      "maxLength",
      "validationPattern"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.UserLoginId {
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _validationPattern: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.UserLoginId(
        minLength = _minLength,
        maxLength = _maxLength,
        validationPattern = _validationPattern
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.UserLoginId,
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Has the same keys and nullability as UserLoginIdAdapter but builds a Password, so a change to
   * one adapter is not picked up by the other.
   */
  object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.Password> {

    private val names = listOf(
      "minLength",
      "maxLength",
      "validationPattern"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Password {
      var _minLength: Int? = null
      var _maxLength: Int? = null
      var _validationPattern: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> _minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Password(
        minLength = _minLength,
        maxLength = _maxLength,
        validationPattern = _validationPattern
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Password,
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Has a single optional phoneNumber key, so any selectName result other than 0 ends reading and
   * an empty object gives a null phoneNumber.
   */
  object CustomerSupportAdapter : Adapter<NgpLoginConfigurationQuery.CustomerSupport> {

    private val names = listOf("phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.CustomerSupport {
      var _phoneNumber: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.CustomerSupport(
        phoneNumber = _phoneNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.CustomerSupport,
    ) {
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }

  /**
   * Both fields are required: StringAdapter and IntAdapter read non-null values, and the !! below
   * throws if either key is missing.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration>
      {

    private val names = listOf(
      "siteKey",
      "timeoutMs"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var _siteKey: String? = null
      var _timeoutMs: Int? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> _siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With {"siteKey":"k","timeoutMs":5000}, selectName returns 0 and then 1, giving siteKey "k"
      // and timeoutMs 5000; omitting timeoutMs leaves _timeoutMs null, and the !! throws.
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(
        siteKey = _siteKey!!,
        timeoutMs = _timeoutMs!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.RecaptchaConfiguration,
    ) {
      writer.name("siteKey")
      // The siteKey and timeoutMs values come from the AuthFailureError() and ParseError()
      // accessors.
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  /**
   * Reads the name object of a country, which holds a single nullable value string.
   */
  object NameAdapter : Adapter<NgpLoginConfigurationQuery.Name> {

    private val names = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Name {
      var _value: String? = null

      while(true) {
        when (reader.selectName(names)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Name(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.Name,
    ) {
      writer.name("value")
      // Here value is the parameter, the Name being written, and its NoConnectionError() accessor
      // supplies the string.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
