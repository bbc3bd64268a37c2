/*
 * Converts a JSON object with direction and video_configuration keys to a Camera and back, passing
 * each value through an adapter from Moshi. fromJson records the keys it has read in a bit mask.
 * If video_configuration arrived, it calls the ordinary constructor. Otherwise it uses a
 * default-argument constructor found by reflection and cached in constructorRef.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CameraJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Camera>() {
    /**
     * selectName returns the index in this list: 0 for direction, 1 for video_configuration.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("direction", "video_configuration")

    private val nullableCameraDirectionAdapter: JsonAdapter<CameraDirection?> =
            moshi.adapter(CameraDirection::class.java, emptySet(), "direction")
    private val videoConfigurationAdapter: JsonAdapter<VideoConfiguration> =
            moshi.adapter(VideoConfiguration::class.java, emptySet(), "videoConfiguration")

    /**
     * 28 is the exact length of "GeneratedJsonAdapter(Camera)": 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Camera").append(')')
    }

    @Volatile private var constructorRef: Constructor<Camera>? = null

    override fun fromJson(reader: JsonReader): Camera {
        var direction1: CameraDirection? = null
        var videoConfiguration1: VideoConfiguration? = null
        // -1 sets every bit, and a set bit asks the default-argument constructor for that
        // parameter's default; bit 1 is cleared once video_configuration is read.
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
                    direction1 = nullableCameraDirectionAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null throws through Util.unexpectedNull, naming both
                    // property and key, whereas an absent key leads to the default path.
                    videoConfiguration1 = videoConfigurationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("videoConfiguration", "video_configuration", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 and 2.inv() is -3, so this branch runs only after video_configuration was read and no
        // default is needed.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return Camera(
                    direction = direction1, videoConfiguration = videoConfiguration1
                            as VideoConfiguration)
        }
        val localConstructor = constructorRef
        if (localConstructor == null) {
            // Kotlin's default-argument constructor takes the parameters, then the mask and a
            // marker passed as null; with bit 1 still set it ignores the null videoConfiguration1
            // and computes the default.
            constructorRef = Camera::class.java.getDeclaredConstructor(CameraDirection::class.java,
                    VideoConfiguration::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        }
        @Suppress("UNCHECKED_CAST")
        return constructorRef!!.newInstance(
                direction1,
                videoConfiguration1,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Camera?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direction")
        nullableCameraDirectionAdapter.toJson(writer, value_.direction)
        writer.name("video_configuration")
        videoConfigurationAdapter.toJson(writer, value_.videoConfiguration)
        writer.endObject()
    }
}
