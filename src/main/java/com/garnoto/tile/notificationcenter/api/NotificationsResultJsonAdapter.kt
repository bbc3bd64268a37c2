/*
 * Converts NotificationsResult to and from a JSON object, handing each field to a Moshi adapter
 * that is looked up once in the constructor. fromJson collects fields in any order into nullable
 * locals and skips unknown names. It then builds the result, failing if notifications or badge is
 * missing or null, while templates may be absent or null. toJson always writes all three names in
 * a fixed order.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationsResultJsonAdapter(moshi: Moshi): JsonAdapter<NotificationsResult>() {

  /**
   * The positions of these names are the cases 0, 1 and 2 matched by selectName in fromJson, so
   * reordering them changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templates", "notifications",
      "badge")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "templates")

  private val listOfNotificationResultAdapter: JsonAdapter<List<NotificationResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationResult::class.java),
      emptySet(), "notifications")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "badge")

  override fun fromJson(reader: JsonReader): NotificationsResult? {
    var templates: Map<String, String>? = null
    var notifications: List<NotificationResult>? = null
    var badge: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> templates = nullableMapOfStringStringAdapter.fromJson(reader)
        // A JSON null for notifications or badge throws at once, whereas a null templates value is
        // kept.
        1 -> notifications = listOfNotificationResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notifications", "notifications", reader)
        2 -> badge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge", "badge",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws a missing-property error here; a
    // repeated key keeps its last value.
    return NotificationsResult(
        templates = templates,
        notifications = notifications ?: throw Util.missingProperty("notifications",
            "notifications", reader),
        badge = badge ?: throw Util.missingProperty("badge", "badge", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationsResult?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templates")
    nullableMapOfStringStringAdapter.toJson(writer, value_.templates)
    writer.name("notifications")
    listOfNotificationResultAdapter.toJson(writer, value_.notifications)
    writer.name("badge")
    intAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }

  /**
   * The capacity equals the label length: 21 + 19 + 1 = 41 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NotificationsResult").append(')') }
}
