/*
 * Converts the alertFields fragment between JSON and AlertFields objects. AlertFieldsAdapter reads
 * keys by their index in a names list and hands each nested object to a child adapter. Title,
 * message and both action labels end in one pattern: the adapter confirms __typename, rewinds the
 * same object and lets LocalizedStringFieldsAdapter read it again. That rewind works only because
 * those children are wrapped with obj(true), which buffers the object before the child sees it.
 * Writing mirrors reading key by key, inside an object that the obj wrapper or the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Adapters of the alertFields fragment.
class AlertFieldsAdapters {
  /**
   * Every field is nullable and none is checked, so a JSON object missing all five keys still
   * yields an AlertFields whose values are all null.
   */
  object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * The order here fixes the indexes the when below matches, so adding or reordering a key means
     * changing both.
     */
    private val names = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
      var title: AlertFields.Title? = null
      var message: AlertFields.Message? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.DismissAction? = null
      var secondaryAction: AlertFields.SecondaryAction? = null
      // Any result outside 0 to 4 ends the loop, and a key that appears twice leaves the later
      // value.
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the title object so that TitleAdapter can rewind it; nullable()
          // turns a JSON null into a null title without calling the adapter.
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> message = MessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The action adapters never rewind, so they get an unbuffered obj().
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields(title, message, errorCode, dismissAction, secondaryAction)
    }

    /**
     * Writes all five keys every time, emitting JSON null for absent values rather than leaving
     * the keys out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      MessageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("dismissAction")
      DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
    }
  }

  object TitleAdapter : Adapter<AlertFields.Title> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here instead of producing a Title.
      check(__typename != null) { "__typename was not found" }
      // Goes back to the start of the buffered object so that the fragment adapter sees __typename
      // and every other key again.
      reader.rewind()
      // The first pass kept only __typename; everything else in the title comes from this second
      // pass.
      val localizedStringFields = LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Title(__typename, localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's keys into the same object right after __typename, with no nested
      // object of its own.
      LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * The same two-pass read as TitleAdapter, yielding a Message.
   */
  object MessageAdapter : Adapter<AlertFields.Message> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val localizedStringFields = LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Message(__typename, localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * The same two-pass read, for the label of dismissAction.
   */
  object LabelAdapter : Adapter<AlertFields.Label> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val localizedStringFields = LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Label(__typename, localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  /**
   * Identical to LabelAdapter but typed as Label1, the label type of secondaryAction.
   */
  object Label1Adapter : Adapter<AlertFields.Label1> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val localizedStringFields = LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Label1(__typename, localizedStringFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
    private val names = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
      var label: AlertFields.Label? = null
      while (true) {
        when (reader.selectName(names)) {
          // The label is buffered with obj(true) because LabelAdapter rewinds it; a missing label
          // key leaves label null.
          0 -> label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // DismissAction is built even without a label, so an action object that has no label becomes
      // non-null with a null label.
      return AlertFields.DismissAction(label)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
      writer.name("label")
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
    private val names = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
      var label: AlertFields.Label1? = null
      while (true) {
        when (reader.selectName(names)) {
          // Uses Label1Adapter, so the two actions parse identical JSON into distinct label types.
          0 -> label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.SecondaryAction(label)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
      writer.name("label")
      Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }
}
