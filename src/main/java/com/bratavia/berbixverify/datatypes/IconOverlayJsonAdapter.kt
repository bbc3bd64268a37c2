/*
 * Converts IconOverlay to and from a JSON object with a single "icon" key, delegating the icon
 * value to the Icon adapter obtained from Moshi.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IconOverlayJsonAdapter(moshi: Moshi) : JsonAdapter<IconOverlay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val nullableIconAdapter: JsonAdapter<Icon> = moshi.adapter(
	Icon::class.java, emptySet(), "icon")

    /**
     * A capacity of 33 is the exact result length: 21 characters for the prefix, 11 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
	append("GeneratedJsonAdapter(")
	append("IconOverlay")
	append(')')
    }

    override fun fromJson(reader: JsonReader): IconOverlay {
	reader.beginObject()
	var icon: Icon? = null
	while (reader.hasNext()) {
	    // selectName gives 0 for "icon" and -1 for any other key, whose name and value are both
	    // skipped; a missing icon stays null, and a repeated one keeps the last value read.
	    when (reader.selectName(options)) {
		-1 -> {
		    reader.skipName()
		    reader.skipValue()
		}
		0 -> icon = nullableIconAdapter.fromJson(reader)
	    }
	}
	reader.endObject()
	return IconOverlay(
	    icon = icon
	)
    }

    override fun toJson(writer: JsonWriter, value_: IconOverlay?) {
	if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	writer.beginObject()
	writer.name("icon")
	nullableIconAdapter.toJson(writer, value_.icon)
	writer.endObject()
    }
}
