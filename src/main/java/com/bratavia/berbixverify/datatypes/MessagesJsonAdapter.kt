/*
 * Converts Messages to and from JSON objects through Moshi's streaming JsonReader and JsonWriter.
 * Reading walks each name in the object and matches it against a fixed option list. The matched
 * index picks which local variable to fill, and Messages is built from the nineteen locals once
 * the object ends. Writing emits all nineteen keys in that same order, passing each value, null
 * included, through one shared string adapter. The strings in options, the numbered branches in
 * fromJson and the names in toJson must stay in step with one another and with the @Json names on
 * Messages.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessagesJsonAdapter(moshi: Moshi) : JsonAdapter<Messages>() {

    /**
     * selectName returns a name's zero-based position in this list. For example, "too_far" sits at
     * index 2, so it reaches branch 2 and is assigned to tooFar. Inserting a name here shifts
     * every later index, so the branches in fromJson must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("no_camera_permissions_android",
            "constraints_not_met", "too_far", "focus", "move_card", "just_a_moment", "loading",
            "file_processing_fail", "clearer_photo", "dont_tilt", "dont_turn", "move_closer",
            "multiple_faces", "no_face", "out_of_circle", "switch_direction", "take_photo",
            "turn_less", "turn_more")

    /**
     * One adapter serves all nineteen properties because every one is String?; it reads and writes
     * JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "noCameraPermissions")

    /**
     * Every local starts as null, so a key absent from the input leaves its property null. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Messages {
        reader.beginObject()
        var noCameraPermissions: String? = null
        var constraintsNotMet: String? = null
        var tooFar: String? = null
        var focus: String? = null
        var moveCard: String? = null
        var justAMoment: String? = null
        var loading: String? = null
        var fileProcessingFail: String? = null
        var clearerPhoto: String? = null
        var dontTilt: String? = null
        var dontTurn: String? = null
        var moveCloser: String? = null
        var multipleFaces: String? = null
        var noFace: String? = null
        var outOfCircle: String? = null
        var switchDirection: String? = null
        var takePhoto: String? = null
        var turnLess: String? = null
        var turnMore: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1. Its name and value are both skipped, so
                    // extra keys in the input are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null here stores null, which is the same result as omitting the
                // key.
                0 -> noCameraPermissions = nullableStringAdapter.fromJson(reader)
                1 -> constraintsNotMet = nullableStringAdapter.fromJson(reader)
                2 -> tooFar = nullableStringAdapter.fromJson(reader)
                3 -> focus = nullableStringAdapter.fromJson(reader)
                4 -> moveCard = nullableStringAdapter.fromJson(reader)
                5 -> justAMoment = nullableStringAdapter.fromJson(reader)
                6 -> loading = nullableStringAdapter.fromJson(reader)
                7 -> fileProcessingFail = nullableStringAdapter.fromJson(reader)
                8 -> clearerPhoto = nullableStringAdapter.fromJson(reader)
                9 -> dontTilt = nullableStringAdapter.fromJson(reader)
                10 -> dontTurn = nullableStringAdapter.fromJson(reader)
                11 -> moveCloser = nullableStringAdapter.fromJson(reader)
                12 -> multipleFaces = nullableStringAdapter.fromJson(reader)
                13 -> noFace = nullableStringAdapter.fromJson(reader)
                14 -> outOfCircle = nullableStringAdapter.fromJson(reader)
                15 -> switchDirection = nullableStringAdapter.fromJson(reader)
                16 -> takePhoto = nullableStringAdapter.fromJson(reader)
                17 -> turnLess = nullableStringAdapter.fromJson(reader)
                18 -> turnMore = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. The loop has already read every name, so the reader is
        // positioned at the object's end.
        reader.endObject()
        // Arguments are positional and all share the type String?, so swapping two of them would
        // still compile but fill the wrong properties; keep this order equal to the Messages
        // constructor.
        return Messages(noCameraPermissions, constraintsNotMet, tooFar, focus, moveCard,
                justAMoment, loading, fileProcessingFail, clearerPhoto, dontTilt, dontTurn,
                moveCloser, multipleFaces, noFace, outOfCircle, switchDirection, takePhoto,
                turnLess, turnMore)
    }

    /**
     * A null Messages is rejected outright; callers that need null output must wrap this adapter
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: Messages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All names are written even when their value is null. With a JsonWriter that does not
        // serialize nulls, Moshi drops each name whose value is null, so those keys are absent
        // from the output.
        writer.beginObject()
        writer.name("no_camera_permissions_android")
        nullableStringAdapter.toJson(writer, value_.noCameraPermissions)
        writer.name("constraints_not_met")
        nullableStringAdapter.toJson(writer, value_.constraintsNotMet)
        writer.name("too_far")
        nullableStringAdapter.toJson(writer, value_.tooFar)
        writer.name("focus")
        nullableStringAdapter.toJson(writer, value_.focus)
        writer.name("move_card")
        nullableStringAdapter.toJson(writer, value_.moveCard)
        writer.name("just_a_moment")
        nullableStringAdapter.toJson(writer, value_.justAMoment)
        writer.name("loading")
        nullableStringAdapter.toJson(writer, value_.loading)
        writer.name("file_processing_fail")
        nullableStringAdapter.toJson(writer, value_.fileProcessingFail)
        writer.name("clearer_photo")
        nullableStringAdapter.toJson(writer, value_.clearerPhoto)
        writer.name("dont_tilt")
        nullableStringAdapter.toJson(writer, value_.dontTilt)
        writer.name("dont_turn")
        nullableStringAdapter.toJson(writer, value_.dontTurn)
        writer.name("move_closer")
        nullableStringAdapter.toJson(writer, value_.moveCloser)
        writer.name("multiple_faces")
        nullableStringAdapter.toJson(writer, value_.multipleFaces)
        writer.name("no_face")
        nullableStringAdapter.toJson(writer, value_.noFace)
        writer.name("out_of_circle")
        nullableStringAdapter.toJson(writer, value_.outOfCircle)
        writer.name("switch_direction")
        nullableStringAdapter.toJson(writer, value_.switchDirection)
        writer.name("take_photo")
        nullableStringAdapter.toJson(writer, value_.takePhoto)
        writer.name("turn_less")
        nullableStringAdapter.toJson(writer, value_.turnLess)
        writer.name("turn_more")
        nullableStringAdapter.toJson(writer, value_.turnMore)
        writer.endObject()
    }

    /**
     * The capacity of 30 matches the label exactly: 21 characters of prefix, 8 for "Messages" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Messages").append(')') }
}
