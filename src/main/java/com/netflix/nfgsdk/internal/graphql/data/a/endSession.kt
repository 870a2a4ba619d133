/*
 * Holds the compiled Apollo selection tree for the ngpAchievement_unlock mutation field, which
 * ParseError() hands to the GraphQL runtime so it knows which fields to request and parse. The
 * tree is built from the bottom up: per-type field lists feed inline fragments keyed on
 * __typename, and those fragments sit under the root field that takes the input variable. Two
 * field names are produced at initialization by decode(), which reads the flags, key table and
 * shift that initKeys() sets, so the first init block has to run before those property
 * initializers. The init block and ParseError() also update shared step counters.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.text.TextUtils
import android.view.ViewConfiguration

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.b.a.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.d.setEventSender

public object endSession {

    /**
     * Selects the char-input branch of decode(), which is reached only when decodeFromBytes is
     * false.
     */
    private var decodeFromChars: Boolean = false
    /**
     * Table that decode() indexes with each adjusted input code; it is lateinit, so reading it
     * before initKeys() runs throws UninitializedPropertyAccessException.
     */
    private lateinit var keyTable: CharArray
    /**
     * Subtracted from every char that decode() looks up in keyTable.
     */
    private var keyShift: Int = 0

    // The step counters only ever hold values that keep the throwing checks below from firing.
    private var stepCounter: Int = 1
    /**
     * Checked first in decode(); when true, the bytes argument is the source and the codes and
     * chars arguments are ignored.
     */
    private var decodeFromBytes: Boolean = false
    private var stepRemainder: Int = 0

    /**
     * Must stay above the selection properties: Kotlin runs initializers in textual order, and
     * unknownErrorFields and archivedErrorFields call decode(), which reads keyTable.
     */
    init {
        initKeys()
    }

    /**
     * Fields read from the success variant, the achievement name, idempotentKey and unlockedAt,
     * all non-null.
     */
    private val unlockFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "achievementName",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
    )
            .build(),
        CompiledField.Builder(
      name = "idempotentKey",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledField.Builder(
      name = "unlockedAt",
      type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError().notNull()
    )
            .build()
  )

    /**
     * Fields for the unknown-achievement error variant; the second field's name comes from
     * decode() and is interned, and its type is nullable, unlike the success fields.
     */
    private val unknownErrorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "achievementName",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
    )
            .build(),
        CompiledField.Builder(
      name = decode(null, null, "", TextUtils.indexOf("", "") + 127).intern(),
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    )
            .build()
  )

    /**
     * Same shape as unknownErrorFields but for the archived-achievement variant; here the decode
     * offset is derived at runtime from the device's maximum fling velocity shifted right by 16.
     */
    private val archivedErrorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "achievementName",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
    )
            .build(),
        CompiledField.Builder(
      name = decode(null, null, "", 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern(),
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
    )
            .build()
  )

    /**
     * __typename is selected beside the three inline fragments, so each result element is matched
     * only to the fragment whose possibleTypes holds its type name.
     */
    private val unlockSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnlockSuccess",
    possibleTypes = listOf("NGPAchievement_UnlockSuccess")
  )
            .selections(unlockFields)
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnknownAchievementError",
    possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
  )
            .selections(unknownErrorFields)
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPAchievement_ArchivedAchievementError",
    possibleTypes = listOf("NGPAchievement_ArchivedAchievementError")
  )
            .selections(archivedErrorFields)
            .build()
  )

    /**
     * The root field returns a non-null list of non-null results and takes its whole input object
     * from the operation's input variable.
     */
    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "ngpAchievement_unlock",
      type = setEventSender.AuthFailureError.NoConnectionError().notNull().list().notNull()
    )
            .arguments(listOf(
          CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
        ))
            .selections(unlockSelections)
            .build()
  )

    init {
        val step = stepCounter + 31
        stepRemainder = step % 128
        if (step % 2 != 0) {
            val length = (null as Array<Any>?)!!.size
        }
    }

    /**
     * Selections for the `ngpAchievement_unlock` root field.
     */
    @JvmStatic
    public fun ParseError(): List<CompiledSelection> {
        val first = stepCounter + 37
        stepRemainder = first % 128
        // The returned list is the shared rootFields instance; the counter updates around it do
        // not change what is returned.
        val selections = rootFields
        val second = stepRemainder + 45
        stepCounter = second % 128
        if (second % 2 != 0) {
            return selections
        }
        val unreachable = 16 / 0
        return selections
    }

    /**
     * Sets the branch flags, table and shift that every later decode() call reads; with both flags
     * set to true, the byte branch is taken.
     */
    private fun initKeys() {
        decodeFromBytes = true
        keyTable = charArrayOf()
        keyShift = 222
        decodeFromChars = true
    }

    // Decodes an encoded string literal with the key table and shift set by initKeys().
    private fun decode(codes: IntArray?, chars: String?, bytes: String?, offset: Int): String {
        // Bytes are taken as ISO-8859-1, so each char becomes one byte with the same code, and
        // codes of 128 and up become negative Byte values.
        val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
        val charData = chars?.toCharArray()
        // Locks on ExtLogger.NetworkError because the loop length and index live in ExtLogger's
        // shared fields, which concurrent decodes would otherwise overwrite.
        synchronized(ExtLogger.NetworkError) {
            val table = keyTable
            val shift = keyShift
            if (decodeFromBytes) {
                ExtLogger.AuthFailureError = byteData!!.size
                val out = CharArray(ExtLogger.AuthFailureError)
                ExtLogger.ParseError = 0
                while (ExtLogger.ParseError < ExtLogger.AuthFailureError) {
                    // Walks the input from its last element, so the output is reversed: for a
                    // 3-byte input, out[0] comes from byte 2. Each signed byte plus offset indexes
                    // the table, and shift is then subtracted from the char found there.
                    out[ExtLogger.ParseError] =
                        table[byteData[ExtLogger.AuthFailureError - 1 - ExtLogger.ParseError] + offset] - shift
                    ExtLogger.ParseError++
                }
                return String(out)
            }
            // Here the offset is subtracted from each char code rather than added.
            if (decodeFromChars) {
                ExtLogger.AuthFailureError = charData!!.size
                val out = CharArray(ExtLogger.AuthFailureError)
                ExtLogger.ParseError = 0
                while (ExtLogger.ParseError < ExtLogger.AuthFailureError) {
                    out[ExtLogger.ParseError] =
                        table[charData[ExtLogger.AuthFailureError - 1 - ExtLogger.ParseError].code - offset] - shift
                    ExtLogger.ParseError++
                }
                return String(out)
            }
            // The final fallback uses the int array, again read in reverse with the offset
            // subtracted.
            ExtLogger.AuthFailureError = codes!!.size
            val out = CharArray(ExtLogger.AuthFailureError)
            ExtLogger.ParseError = 0
            while (ExtLogger.ParseError < ExtLogger.AuthFailureError) {
                out[ExtLogger.ParseError] =
                    table[codes[ExtLogger.AuthFailureError - 1 - ExtLogger.ParseError] - offset] - shift
                ExtLogger.ParseError++
            }
            return String(out)
        }
    }
}
