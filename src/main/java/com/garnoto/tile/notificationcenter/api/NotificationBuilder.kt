package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.Moshi
import com.pelsaza.android.data.table.Notification
import com.pelsaza.android.log.CrashlyticsLogger
import org.json.JSONObject
import timber.log.Timber
import java.util.regex.Pattern

/**
 * Fills JSON notification templates with data and builds Notification model objects from them,
 * parsing the JSON into the intermediate Moshi model NotificationIntermediate2.
 */
class NotificationBuilder(
  private val moshi: Moshi
) {

  /**
   * Replaces each double-escaped newline sequence (two backslashes followed by n) with a newline character.
   */
  private fun jsonDecodeServerNewLines(input: String): String {
    val substitution = "\n"
    // Matches backslash, backslash, n: a\\nb becomes a, newline, b. Runs over the whole string
    // after every key, template text included.
    val replacementPatterns: Regex = "[\\\\]{1}[\\\\]{1}n{1}".toRegex()
    return replacementPatterns.replace(input, substitution)
  }

  /**
   * Uses the JSONObject library to encode the passed string twice (without the surrounding quotes) and escapes $
   * so the result can be used as a regex replacement.
   */
  private fun jsonDoubleEncode(input: String): String {
    // Encoded twice because the regex replacement consumes one escape level: a"b gives a\\\"b,
    // inserted as a\"b.
    val quotedOnce = JSONObject.quote(input)
    val encodedOnce = quotedOnce.substring(1, quotedOnce.length - 1)
    val quotedTwice = JSONObject.quote(encodedOnce)
    val encodedTwice = quotedTwice.substring(1, quotedTwice.length - 1)
    // An unescaped $ would be read as a group reference in the replacement.
    return encodedTwice.replace("$", "\\$")
  }

  /**
   * Performs the {field_name} replacement needed to populate templates (the notification Json objects are generated from template strings)
   */
  private fun performTemplateReplacements(templateString: String, replacementMap: Map<String,String>): String {
    var replaced: String = templateString
    // Keys apply in map iteration order, so a value containing {otherKey} can be filled by a later
    // key.
    for ((key, value) in replacementMap) {
      // Quoted so braces and regex characters in the key match literally.
      val find = Pattern.quote("{" + key + "}")
      val replace = jsonDoubleEncode(value)
      try {
        val regex = Regex(find)
        replaced = regex.replace(replaced, replace)
        replaced = jsonDecodeServerNewLines(replaced)
      } catch (e: Exception) {
        val errLog = "Replace error: find= $find value= $value replace= $replace"
        Timber.e(errLog)
        CrashlyticsLogger.logException(Exception(errLog))
        // Rethrown, so replacement errors escape buildNotification instead of giving null.
        throw e
      }
    }
    return replaced
  }

  /**
   * Fills the template with the data and parses it into a Notification whose id is the uuid; returns null if parsing fails.
   */
  fun buildNotification(uuid: String, templateString: String, data: Map<String, String>): Notification? {
    val builtNotJsonString = performTemplateReplacements(templateString, data)
    var notificationIntermediate: NotificationIntermediate2?
    try {
      notificationIntermediate = moshi.adapter(NotificationIntermediate2::class.java).fromJson(builtNotJsonString)
    } catch (e: Exception) {
      val err = "Unable to parse notification JSON $e uuid=$uuid, jsonString=$builtNotJsonString"
      Timber.e(err)
      CrashlyticsLogger.logException(NotificationBuilderException(err))
      notificationIntermediate = null
    }
    notificationIntermediate?.let { it.id = uuid }
    return notificationIntermediate
  }
}

/**
 * Only "1" and "2" map through; null and any other text give 0.
 */
fun getStateInt(state: String?): Int {
  when (state) {
    "1" -> return 1
    "2" -> return 2
    else -> return 0
  }
}
