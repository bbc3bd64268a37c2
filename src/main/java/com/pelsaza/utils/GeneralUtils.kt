/*
 * Collects stateless helpers as static JVM methods on one object, along with shared Gson and
 * Random instances and one id counter. Many functions are thin aliases of a single implementation,
 * so the id, coordinate, keyboard and closing families each behave the same under every name. The
 * counter is atomic and is the only state kept between calls.
 */
package com.pelsaza.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelsaza.android.data.table.Node
import com.pelsaza.utils.common.BytesUtils
import org.json.JSONObject
import java.io.Closeable
import java.io.IOException
import java.io.OutputStream
import java.io.Reader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

/**
 * Assorted helpers shared across the app: keyboard, permissions, coordinates, ids, names,
 * closing streams and JSON.
 */
object GeneralUtils {

    @JvmField
    val gson: Gson = Gson()

    @JvmField
    val random: Random = Random()

    /**
     * Starts at a random value below Int.MAX_VALUE / 2, so at most 1073741822. From there
     * incrementAndGet stays positive for at least 1073741825 calls before it wraps to negative.
     */
    private val idCounter = AtomicInteger(random.nextInt(Int.MAX_VALUE / 2))

    @JvmStatic
    fun getRandom(): Random = random

    // ---- ids ----

    @JvmStatic
    fun generateId(): Int = idCounter.incrementAndGet()

    /**
     * Every id and request code function draws from this same counter, so values from different
     * functions never repeat one another until the counter wraps.
     */
    @JvmStatic
    fun uniqueId(): Int = idCounter.incrementAndGet()

    @JvmStatic
    fun generateRequestCode(): Int = idCounter.incrementAndGet()

    @JvmStatic
    fun nextRequestCode(): Int = idCounter.incrementAndGet()

    @JvmStatic
    fun nextNotificationId(): Int = idCounter.incrementAndGet()

    @JvmStatic
    fun getNotificationId(): Int = idCounter.incrementAndGet()

    // ---- strings ----

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    /**
     * Null counts as blank, and so do empty and whitespace-only text.
     */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    /** True when every value is non-empty. */
    @JvmStatic
    fun hasAll(vararg values: String?): Boolean = values.all { !TextUtils.isEmpty(it) }

    @JvmStatic
    fun toHexString(bytes: ByteArray?): String = BytesUtils.bytesToHex(bytes)

    /** Up to two initials, upper case, from the words of [name]. */
    @JvmStatic
    fun getInitialsForName(name: String?): String {
        // Words are split on runs of whitespace, so "  ada   lovelace king " gives "AL": only the
        // first two words count.
        if (name.isNullOrBlank()) return ""
        return name.trim().split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .take(2)
            .joinToString(separator = "") { it.substring(0, 1).uppercase(Locale.getDefault()) }
    }

    // ---- names ----

    @JvmStatic
    fun getTileNames(tiles: List<Node>?): MutableList<String> = tiles.orEmpty().map { it.name }.toMutableList()

    @JvmStatic
    fun getNodeNames(nodes: List<Node>?): MutableList<String> = getTileNames(nodes)

    /**
     * [name] when no existing name equals it, otherwise the name with the lowest number from 2
     * up appended ("Keys 2", "Keys 3", ...) that is not taken.
     */
    @JvmStatic
    fun getDefaultTileName(name: String?, existingNames: List<String>?): String {
        // A null name is treated as the empty string, so "" is returned unless "" is already among
        // the existing names.
        val base = name ?: ""
        val names = existingNames.orEmpty()
        if (!names.contains(base)) return base
        // Numbering starts at 2. With existing ["Keys", "Keys 2"] the loop skips 2 and returns
        // "Keys 3"; gaps are filled, so ["Keys", "Keys 3"] gives "Keys 2".
        var index = 2
        while (names.contains("$base $index")) {
            index++
        }
        return "$base $index"
    }

    // ---- dates ----

    @JvmStatic
    fun formatDate(timestamp: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timestamp))

    /**
     * Uses a fixed pattern with the US locale and the device's default time zone, while formatDate
     * above follows the user's locale instead.
     */
    @JvmStatic
    fun formatTimestamp(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(timestamp))

    // ---- coordinates ----

    @JvmStatic
    fun isValidCoordinate(latitude: Double, longitude: Double): Boolean =
        !latitude.isNaN() && !longitude.isNaN() && latitude in -90.0..90.0 && longitude in -180.0..180.0

    /**
     * Same check as isValidCoordinate. The bounds are inclusive, so 90.0 and -180.0 pass, and NaN
     * in either value fails.
     */
    @JvmStatic
    fun isValidLatLng(latitude: Double, longitude: Double): Boolean = isValidCoordinate(latitude, longitude)

    @JvmStatic
    fun isValidLocation(latitude: Double, longitude: Double): Boolean = isValidCoordinate(latitude, longitude)

    /** 0,0 stands for "no location". */
    @JvmStatic
    fun isDefaultCoordinate(latitude: Double, longitude: Double): Boolean = latitude == 0.0 && longitude == 0.0

    /**
     * Also true for -0.0, which equals 0.0 under Double comparison. This function and the aliases
     * below all share isDefaultCoordinate.
     */
    @JvmStatic
    fun isDefaultLatLng(latitude: Double, longitude: Double): Boolean = isDefaultCoordinate(latitude, longitude)

    @JvmStatic
    fun isZeroLocation(latitude: Double, longitude: Double): Boolean = isDefaultCoordinate(latitude, longitude)

    @JvmStatic
    fun isExcludedCoordinate(latitude: Double, longitude: Double): Boolean = isDefaultCoordinate(latitude, longitude)

    @JvmStatic
    fun isIgnoredLocation(latitude: Double, longitude: Double): Boolean = isDefaultCoordinate(latitude, longitude)

    // ---- platform ----

    @JvmStatic
    fun isOreoOrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * A null context gives false rather than an exception.
     */
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun sleep(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that the catch cleared, so the caller can still see the
            // interruption; the sleep itself ends early.
            Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    fun showMessage(activity: Activity?, messageRes: Int) {
        if (activity == null) return
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
    }

    // ---- keyboard ----

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        // A context without the input method service ends the call quietly.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        // With no focused view, a new View built on the activity is passed instead.
        hideKeyboard(activity, activity.currentFocus ?: View(activity))
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        hideKeyboard(view.context, view)
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, view: View?) = hideKeyboard(context, view)

    @JvmStatic
    fun showKeyboard(context: Context?) {
        if (context == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Only an Activity context can supply a focused view; any other context falls through to
        // the toggle branch.
        val focused = (context as? Activity)?.currentFocus
        @Suppress("DEPRECATION")
        if (focused != null) {
            imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED)
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    @JvmStatic
    fun toggleSoftKeyboard(context: Context?) {
        if (context == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Flags 0, 0 toggle the keyboard with no show or hide modifiers.
        @Suppress("DEPRECATION")
        imm.toggleSoftInput(0, 0)
    }

    // ---- closing ----

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            // Null is a no-op and only IOException is swallowed; any other exception still
            // propagates.
            closeable?.close()
        } catch (e: IOException) {
            // nothing to do
        }
    }

    @JvmStatic
    fun closeOutputStream(stream: OutputStream?) = closeQuietly(stream)

    @JvmStatic
    fun closeReader(reader: Reader?) = closeQuietly(reader)

    // ---- json ----

    /** A value that JSONObject.put takes: maps, collections and arrays become JSON. */
    @JvmStatic
    fun toJsonValue(value: Any?): Any = JSONObject.wrap(value) ?: JSONObject.NULL

    /** Map to its JSON text. */
    @JvmStatic
    fun mapToJson(map: HashMap<String, String>?): String = gson.toJson(map ?: HashMap<String, String>())

    /** JSON text back to a map; empty text gives an empty map. */
    @JvmStatic
    fun jsonToMap(json: String?): HashMap<String, String> {
        // Null and "" return an empty map before Gson is called. Text that Gson cannot parse
        // throws instead of returning an empty map.
        if (json.isNullOrEmpty()) return HashMap()
        // The TypeToken keeps the generic HashMap<String, String> type that erasure would lose,
        // and a JSON null result falls back to an empty map.
        return gson.fromJson<HashMap<String, String>>(json, object : TypeToken<HashMap<String, String>>() {}.type)
            ?: HashMap()
    }
}
