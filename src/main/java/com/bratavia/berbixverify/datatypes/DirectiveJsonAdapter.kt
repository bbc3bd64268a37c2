/*
 * Converts a Directive to and from a JSON object with the keys action, screens, captures, outputs
 * and messages. Each field has its own nullable adapter, taken from Moshi at construction. The
 * action adapter is looked up with the @BrataviaAction qualifier read from its own field, so Moshi
 * supplies the adapter registered for that qualifier instead of a plain Action adapter. fromJson
 * accepts any subset of the keys and leaves missing or null ones null, and toJson writes all five
 * in a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated Moshi [JsonAdapter] for [Directive].
*/
@Suppress("unused")
class DirectiveJsonAdapter(moshi: Moshi) : JsonAdapter<Directive>() {
  /**
   * The position in this list is the index that fromJson switches on, from 0 for action through 4
   * for messages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "screens", "captures", "outputs", "messages")

  /**
   * getFieldJsonQualifierAnnotations reads the annotations on this very field by name, so the name
   * string must match the field.
   */
  @field:BrataviaAction private val nullableActionAdapterAtBrataviaActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, Types.getFieldJsonQualifierAnnotations(DirectiveJsonAdapter::class.java, "nullableActionAdapterAtBrataviaActionAdapter"), "action")
  /**
   * Each list adapter is built from a parameterized type, so the elements decode as Screen,
   * Capture or Output.
   */
  private val nullableListScreenAdapter: JsonAdapter<List<Screen>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Screen::class.java), emptySet(), "screens")
  private val nullableListCaptureAdapter: JsonAdapter<List<Capture>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Capture::class.java), emptySet(), "captures")
  private val nullableListOutputAdapter: JsonAdapter<List<Output>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Output::class.java), emptySet(), "outputs")
  private val nullableMessagesAdapter: JsonAdapter<Messages?> =
      moshi.adapter(Messages::class.java, emptySet(), "messages")

  override fun toString(): String {
    return buildString(31) {
        append("GeneratedJsonAdapter(").append("Directive").append(')') }
  }

  override fun fromJson(reader: JsonReader): Directive {
    var action: Action? = null
    var screens: List<Screen>? = null
    var captures: List<Capture>? = null
    var outputs: List<Output>? = null
    var messages: Messages? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unknown key is skipped along with its value.
          reader.skipValue()
        }
        0 -> action = nullableActionAdapterAtBrataviaActionAdapter.fromJson(reader)
        1 -> screens = nullableListScreenAdapter.fromJson(reader)
        2 -> captures = nullableListCaptureAdapter.fromJson(reader)
        3 -> outputs = nullableListOutputAdapter.fromJson(reader)
        4 -> messages = nullableMessagesAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No key is required, so an empty object gives a Directive with every field null.
    return Directive(
        action = action,
        screens = screens,
        captures = captures,
        outputs = outputs,
        messages = messages
    )
  }

  override fun toJson(writer: JsonWriter, value_: Directive?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields go through their adapters, so whether they appear as JSON null depends on the
    // writer's serializeNulls setting.
    writer.name("action")
    nullableActionAdapterAtBrataviaActionAdapter.toJson(writer, value_.action)
    writer.name("screens")
    nullableListScreenAdapter.toJson(writer, value_.screens)
    writer.name("captures")
    nullableListCaptureAdapter.toJson(writer, value_.captures)
    writer.name("outputs")
    nullableListOutputAdapter.toJson(writer, value_.outputs)
    writer.name("messages")
    nullableMessagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
