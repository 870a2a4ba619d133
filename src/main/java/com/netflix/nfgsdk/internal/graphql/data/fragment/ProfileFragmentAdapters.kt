/*
 * Converts a profile GraphQL response to and from typed Logger objects using Apollo Kotlin
 * adapters, one adapter per JSON object shape. ProfileAdapter is the entry point: it reads the
 * profile scalars and hands nested objects to AvatarAdapter, PublicIdentityAdapter (which uses
 * HandleAdapter) and PublicIdentityConfigurationAdapter. The two configuration adapters switch on
 * __typename: they read the type name, rewind, and run each fragment adapter whose type matches.
 * UpiConfigurationAdapter nests one switching adapter inside the other. Rewinding needs a buffered
 * reader, so wherever this file uses those two adapters it wraps them with obj(true); the rest use
 * plain obj() or are called on an object that is already open.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * The class holds no state and is not instantiated here; each nested adapter is a stateless
 * singleton whose only field is the fixed list of JSON keys it recognises.
 */
class ProfileFragmentAdapters {
    /**
     * Maps an avatar object holding one optional url; it reads fields from an object its caller
     * has already opened, which is why callers wrap it with obj().
     */
    object AvatarAdapter : Adapter<Logger.Avatar> {
        private val RESPONSE_NAMES = listOf("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.Avatar {
            var url: String? = null
            // Each pass asks selectName for the next key in the list; url gives index 0 and any
            // other result ends the loop, so an object without url leaves url null instead of
            // failing.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.Avatar(url = url)
        }

        /**
         * Writes only the field; the braces around it come from the obj() wrapper the caller
         * applies.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.Avatar) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same shape as AvatarAdapter, but for the handle object, which carries the single optional
     * fullHandle string.
     */
    object HandleAdapter : Adapter<Logger.Handle> {
        private val RESPONSE_NAMES = listOf("fullHandle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.Handle {
            var fullHandle: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.Handle(fullHandle = fullHandle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.Handle) {
            writer.name("fullHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
        }
    }

    /**
     * Resolves the polymorphic handle configuration: the result always carries __typename, and
     * each fragment field stays null unless __typename matches that fragment's type.
     */
    object HandleConfigurationAdapter : Adapter<Logger.HandleConfiguration> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.HandleConfiguration {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename key leaves the variable null, and check turns that into an
            // IllegalStateException, since no fragment can be chosen without it.
            check(__typename != null) {
                "__typename was not found"
            }

            // Rewind after reading the type name so each matching inline fragment reads the whole object
            reader.rewind()
            // possibleTypes builds a condition that is true only when __typename equals the listed
            // name; for example "UPIHandleConfiguration" parses the length, pattern and required
            // fields, while "FeatureConfigurationUnavailable" leaves this null.
            val handleValidation = if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
                HandleValidationAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // This second rewind is needed even when the first branch did not read anything: if
            // the UPI fragment consumed the object, the next adapter would otherwise start past
            // the last field and never find the reason key.
            reader.rewind()
            val featureConfigurationUnavailable = if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
                FeatureConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // __typename is kept alongside the fragments so toJson can write it back and callers
            // can tell an unrecognised type, where both fragments are null, from a known one.
            return Logger.HandleConfiguration(
                __typename = __typename,
                onUPIHandleConfiguration = handleValidation,
                onFeatureConfigurationUnavailable = featureConfigurationUnavailable
            )
        }

        /**
         * Writes the fields of whichever fragment is set directly into the same object after
         * __typename, with no nested name, mirroring how fromJson reads them from one flat object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.HandleConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onUPIHandleConfiguration != null) {
                HandleValidationAdapter.toJson(writer, customScalarAdapters, value.onUPIHandleConfiguration)
            }
            if (value.onFeatureConfigurationUnavailable != null) {
                FeatureConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, value.onFeatureConfigurationUnavailable)
            }
        }
    }

    /**
     * Reads the optional reason of the FeatureConfigurationUnavailable fragment from the
     * configuration object that HandleConfigurationAdapter has already opened and rewound.
     */
    object FeatureConfigurationUnavailableAdapter : Adapter<Logger.OnFeatureConfigurationUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.OnFeatureConfigurationUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.OnFeatureConfigurationUnavailable(reason = reason)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.OnFeatureConfigurationUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }

    /**
     * Same as FeatureConfigurationUnavailableAdapter, but for the FeatureUnavailable fragment of
     * the public identity configuration; reason is likewise nullable and stays null when absent.
     */
    object FeatureUnavailableAdapter : Adapter<Logger.OnFeatureUnavailable> {
        private val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.OnFeatureUnavailable {
            var reason: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.OnFeatureUnavailable(reason = reason)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.OnFeatureUnavailable) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }

    /**
     * Reads the UPIConfiguration fragment, whose only field is itself a polymorphic
     * handleConfiguration object.
     */
    object UpiConfigurationAdapter : Adapter<Logger.OnUPIConfiguration> {
        private val RESPONSE_NAMES = listOf("handleConfiguration")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.OnUPIConfiguration {
            var handleConfiguration: Logger.HandleConfiguration? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so HandleConfigurationAdapter can rewind
                    // it, and nullable() turns a JSON null into a null field before the inner
                    // adapter runs.
                    0 -> handleConfiguration = HandleConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.OnUPIConfiguration(handleConfiguration = handleConfiguration)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.OnUPIConfiguration) {
            writer.name("handleConfiguration")
            // Writing uses the same wrapper chain as reading, so the object braces and the null
            // handling match in both directions.
            HandleConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
        }
    }

    /**
     * Reads the UPIHandleConfiguration fragment, which describes the length limits, pattern and
     * required flag for a handle.
     */
    object HandleValidationAdapter : Adapter<Logger.OnUPIHandleConfiguration> {
        private val RESPONSE_NAMES = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.OnUPIHandleConfiguration {
            var handleMinLength: Int? = null
            var handleMaxLength: Int? = null
            var handlePattern: String? = null
            var isHandleRequired: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // isHandleRequired is the one required field here: the non-null boolean
                    // adapter reads it, and the !! below throws a NullPointerException if the key
                    // never appears.
                    3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.OnUPIHandleConfiguration(
                handleMinLength = handleMinLength,
                handleMaxLength = handleMaxLength,
                handlePattern = handlePattern,
                isHandleRequired = isHandleRequired!!
            )
        }

        /**
         * Writes all four keys in a fixed order, emitting JSON null for the three optional ones
         * when they are null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.OnUPIHandleConfiguration) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
        }
    }

    /**
     * Reads and writes the profile object itself, producing a Logger; guid and userId are required
     * and every other field is optional.
     */
    object ProfileAdapter : Adapter<Logger> {
        /**
         * The index of each name is what selectName returns, so the when branches must keep this
         * order; for example "guid" selects 0 and "publicIdentityConfiguration" selects 9.
         */
        private val RESPONSE_NAMES = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger {
            var guid: String? = null
            var userId: String? = null
            var name: String? = null
            var isAccountOwner: Boolean? = null
            var isKids: Boolean? = null
            var isPinLocked: Boolean? = null
            var primaryLanguage: String? = null
            var avatar: Logger.Avatar? = null
            var publicIdentity: Logger.PublicIdentity? = null
            var publicIdentityConfiguration: Logger.PublicIdentityConfiguration? = null
            // Keys are matched by name rather than position, so the JSON may list them in any
            // order; the loop ends when selectName yields no listed index.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // avatar and publicIdentity have no type conditions, so plain obj() without
                    // buffering is enough to open and close their objects.
                    7 -> avatar = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Only this nested object needs obj(true), because its adapter rewinds the
                    // reader to evaluate fragments.
                    9 -> publicIdentityConfiguration = PublicIdentityConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // !! turns a missing guid or userId into a NullPointerException instead of building a
            // Logger without those identifiers.
            return Logger(
                guid = guid!!,
                userId = userId!!,
                name = name,
                isAccountOwner = isAccountOwner,
                isKids = isKids,
                isPinLocked = isPinLocked,
                primaryLanguage = primaryLanguage,
                avatar = avatar,
                publicIdentity = publicIdentity,
                publicIdentityConfiguration = publicIdentityConfiguration
            )
        }

        /**
         * Writes every key, including nulls, in RESPONSE_NAMES order, and wraps nested objects the
         * same way fromJson does.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger) {
            writer.name("guid")
            StringAdapter.toJson(writer, customScalarAdapters, value.guid)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
            writer.name("avatar")
            AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
            writer.name("publicIdentityConfiguration")
            PublicIdentityConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
        }
    }

    /**
     * Reads the public identity object, whose only field is an optional handle object opened
     * through obj() and nullable().
     */
    object PublicIdentityAdapter : Adapter<Logger.PublicIdentity> {
        private val RESPONSE_NAMES = listOf("handle")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.PublicIdentity {
            var handle: Logger.Handle? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.PublicIdentity(handle = handle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.PublicIdentity) {
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    /**
     * Switches the public identity configuration on __typename in the same way
     * HandleConfigurationAdapter does, choosing between the UPIConfiguration and
     * FeatureUnavailable fragments.
     */
    object PublicIdentityConfigurationAdapter : Adapter<Logger.PublicIdentityConfiguration> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.PublicIdentityConfiguration {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fails fast with IllegalStateException when the object carries no __typename key,
            // before any rewinding or fragment parsing starts.
            check(__typename != null) {
                "__typename was not found"
            }

            // Rewind after reading the type name so each matching inline fragment reads the whole object
            reader.rewind()
            // For __typename "UPIConfiguration" this reads handleConfiguration, which buffers and
            // switches on its own type again, giving two levels of type switching under one
            // profile.
            val upiConfiguration = if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
                UpiConfigurationAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // Resets the reader again so the FeatureUnavailable check reads from the start of the
            // object, whatever the UPI adapter consumed.
            reader.rewind()
            val featureUnavailable = if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
                FeatureUnavailableAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return Logger.PublicIdentityConfiguration(
                __typename = __typename,
                onUPIConfiguration = upiConfiguration,
                onFeatureUnavailable = featureUnavailable
            )
        }

        /**
         * A null fragment's fields are left out entirely, so a value with an unrecognised
         * __typename writes only that one key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.PublicIdentityConfiguration) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onUPIConfiguration != null) {
                UpiConfigurationAdapter.toJson(writer, customScalarAdapters, value.onUPIConfiguration)
            }
            if (value.onFeatureUnavailable != null) {
                FeatureUnavailableAdapter.toJson(writer, customScalarAdapters, value.onFeatureUnavailable)
            }
        }
    }
}
