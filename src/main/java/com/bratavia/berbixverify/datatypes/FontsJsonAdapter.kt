/*
 * Converts Fonts to and from a JSON object with primary and title keys. fromJson records in a bit
 * mask which keys it found. It builds Fonts directly when both are present; otherwise it calls the
 * synthetic defaults constructor so that missing keys take the Kotlin defaults. That constructor
 * is looked up once and then cached.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontsJsonAdapter(moshi: Moshi) : JsonAdapter<Fonts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary",
      "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "primary")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Fonts").append(')') }

  override fun fromJson(reader: JsonReader): Fonts {
    var primary: String? = null
    var title: String? = null
    reader.beginObject()

    // Every bit starts set, meaning use the default. Bit 0 is cleared when primary is read, and
    // bit 1 when title is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default.
          primary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary", "primary", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For example, if only title is present, mask0 ends at 0xfffffffd. Bit 0 stays set, so the
    // defaults constructor supplies "Raleway" in place of the null primary.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults were set
      return Fonts(
          primary = primary as String,
          title = title as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor to account for default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Fonts> = this.constructorRef ?:
          Fonts::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          primary,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Fonts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    stringAdapter.toJson(writer, value_.primary)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * Marked volatile so a cached constructor is seen by other threads. Concurrent first calls may
   * each look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<Fonts>? = null
}
