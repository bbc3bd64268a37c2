/*
 * Reads and writes V1Theme as JSON with the keys name, fonts and colors. fromJson uses a bit mask
 * to record whether fonts, the only property with a default, was present. It then picks either the
 * plain constructor or a cached reflective defaults constructor. toJson writes all three keys in a
 * fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class V1ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<V1Theme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "fonts", "colors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val fontsAdapter: JsonAdapter<Fonts> = moshi.adapter(Fonts::class.java, emptySet(), "fonts")

  private val nullableColorsAdapter: JsonAdapter<Colors?> = moshi.adapter(Colors::class.java,
      emptySet(), "colors")

  /**
   * The capacity of 29 equals the length of GeneratedJsonAdapter(V1Theme).
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("V1Theme").append(')')
  }

  override fun fromJson(reader: JsonReader): V1Theme {
    var name: String? = null
    var fonts: Fonts? = null
    var colors: Colors? = null

    reader.beginObject()
    // All bits start set. Bit 1 stands for fonts, the second constructor parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> {
          fonts = fontsAdapter.fromJson(reader)
          // An explicit null for fonts is rejected rather than replaced by the default. Only a
          // missing key gets Fonts().
          if (fonts == null) {
            throw Util.unexpectedNull("fonts", "fonts", reader)
          } else {
            mask0 = mask0 and 0x00000002.inv()
          }
        }
        2 -> colors = nullableColorsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A cleared bit means the field was read; otherwise the defaults constructor fills it in.
    return if (mask0 == -3) {
      // -1 with bit 1 cleared is -3, so this branch runs only when fonts was read. For example, an
      // object holding only name leaves mask0 at -1 and takes the else branch.
      V1Theme(
          name = name,
          fonts = fonts as Fonts,
          colors = colors
      )
    } else {
      @Suppress("NAME_SHADOWING")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = V1Theme::class.java.getDeclaredConstructor(String::class.java,
            Fonts::class.java, Colors::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // The set bit 1 tells the defaults constructor to replace the null passed for fonts with
      // Fonts(). The trailing null fills the marker parameter.
      constructorRef.newInstance(name, fonts, colors, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: V1Theme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("fonts")
    fontsAdapter.toJson(writer, value_.fonts)

    writer.name("colors")
    nullableColorsAdapter.toJson(writer, value_.colors)

    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<V1Theme>? = null
}
