/*
 * Converts ImageOutput to and from a JSON object with the snake_case keys name, include_extra,
 * include_exif, include_capture_method and constraints. The constructor obtains each field adapter
 * from the Moshi instance once, and both directions reuse them. fromJson reads every known key
 * into a local and skips all other keys. It then builds the object through the plain constructor,
 * or through a reflected default-argument constructor cached in constructorRef when name was
 * missing.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [ImageOutput] as JSON.
 */
class ImageOutputJsonAdapter(moshi: Moshi) : JsonAdapter<ImageOutput>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 4 in fromJson must
   * follow this order; a key not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "include_extra",
      "include_exif", "include_capture_method", "constraints")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")
  /**
   * javaObjectType makes this a java.lang.Boolean adapter, so a JSON null can be read; the same
   * instance serves all three boolean keys.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "includeExtra")
  private val nullableListOfOutputConstraintAdapter:
      JsonAdapter<List<OutputConstraint>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      OutputConstraint::class.java), emptySet(), "constraints")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads; two first calls
   * may each look it up, and the later write replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<ImageOutput>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ImageOutput").append(')') } 

  override fun fromJson(reader: JsonReader): ImageOutput = reader.run {
    beginObject()
    var name: String? = null
    var includeExtra: Boolean? = null
    var includeExif: Boolean? = null
    var includeCaptureMethod: Boolean? = null
    var constraints: List<OutputConstraint>? = null
    // Bit 0 records whether "name" was seen; starting at -1 sets every bit, meaning every
    // parameter still asks for its default.
    var mask0 = -1
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(this)
          // Clearing bit 0 turns -1 into -2, so an explicit JSON null for name passes null rather
          // than falling back to the default.
          mask0 = mask0 and 0x0000_0000_ffff_fffe.toInt()
        }
        // These keys touch no mask bit, so a missing key and an explicit null both give null.
        1 -> includeExtra = nullableBooleanAdapter.fromJson(this)
        2 -> includeExif = nullableBooleanAdapter.fromJson(this)
        3 -> includeCaptureMethod = nullableBooleanAdapter.fromJson(this)
        4 -> constraints = nullableListOfOutputConstraintAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    return@run when {
      // The Long literal's low 32 bits give -2, which is mask0 when name was read; if name is
      // absent, mask0 stays -1 and the else branch runs.
      mask0 == 0x0000_0000_ffff_fffe.toInt() -> {
        // All parameters with defaults are set, invoke the constructor
        ImageOutput(name, includeExtra, includeExif, includeCaptureMethod, constraints)
      }
      else -> {
        // Some defaults are needed: use the synthetic defaults constructor, looked up once and cached
        @Suppress("UNCHECKED_CAST") val localConstructor = this@ImageOutputJsonAdapter.constructorRef ?:
            ImageOutput::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ImageOutputJsonAdapter.constructorRef = it }
        // The mask argument tells the constructor which arguments to replace with their defaults,
        // and the marker argument is passed as null.
        localConstructor.newInstance(name, includeExtra, includeExif, includeCaptureMethod, constraints, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ImageOutput?) {
    if (value_ == null) {
      // A null ImageOutput is rejected here; writing one needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written every time, null values included, each through the same adapter
    // used for reading.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("include_extra")
    nullableBooleanAdapter.toJson(writer, value_.includeExtra)
    writer.name("include_exif")
    nullableBooleanAdapter.toJson(writer, value_.includeExif)
    writer.name("include_capture_method")
    nullableBooleanAdapter.toJson(writer, value_.includeCaptureMethod)
    writer.name("constraints")
    nullableListOfOutputConstraintAdapter.toJson(writer, value_.constraints)
    writer.endObject()
  }
}
