package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for VideoConfiguration (CameraJsonAdapter asks for it for "video_configuration").
 * It reads "width", "height" and "frame_rate"; a name left out keeps the class's default, and any
 * other name is skipped with its value.
 */
@Suppress("unused")
class VideoConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "frame_rate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    @Volatile private var constructorRef: Constructor<VideoConfiguration>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VideoConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoConfiguration {
        var width: Int? = 0
        var height: Int? = 0
        var frameRate: Int? = 0
        // A set bit tells Kotlin's synthetic default-arguments constructor to use that
        // parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    frameRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frameRate", "frame_rate", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means all three were read, so the plain constructor runs with no defaults.
        if (mask0 == -8) {
            return VideoConfiguration(width = width as Int, height = height as Int, frameRate = frameRate as Int)
        }
        val localConstructor = constructorRef ?: VideoConfiguration::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(width, height, frameRate, mask0, null)
    }

    /**
     * Null values are refused; wrap this adapter with nullSafe() to serialize a nullable
     * VideoConfiguration.
     */
    override fun toJson(writer: JsonWriter, value_: VideoConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("frame_rate")
        intAdapter.toJson(writer, value_.frameRate)
        writer.endObject()
    }
}
