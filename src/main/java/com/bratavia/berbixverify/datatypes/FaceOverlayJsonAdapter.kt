/*
 * Reads and writes a FaceOverlay as a JSON object holding only a direction key. The value of that
 * key is handed to the Moshi adapter for OverlayFaceDirection.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FaceOverlayJsonAdapter(moshi: Moshi) : JsonAdapter<FaceOverlay>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "direction")

  private val nullableOverlayFaceDirectionAdapter:
      JsonAdapter<OverlayFaceDirection?> =
      moshi.adapter<OverlayFaceDirection?>(OverlayFaceDirection::class.java,
      emptySet(), "direction")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FaceOverlay").append(')') }

  override fun fromJson(reader: JsonReader): FaceOverlay {
    reader.beginObject()

    var direction: OverlayFaceDirection? = null
    while (reader.hasNext()) {
      // Keys other than direction are skipped along with their values. If direction never appears
      // it stays null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> direction = nullableOverlayFaceDirectionAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FaceOverlay(
        direction = direction)
  }

  /**
   * Throws on a null FaceOverlay. A null direction is still passed to the writer, and the writer's
   * serializeNulls setting decides whether the pair is emitted or dropped.
   */
  override fun toJson(writer: JsonWriter, value_: FaceOverlay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("direction")
    nullableOverlayFaceDirectionAdapter.toJson(writer, value_.direction)
    writer.endObject()
  }
}
