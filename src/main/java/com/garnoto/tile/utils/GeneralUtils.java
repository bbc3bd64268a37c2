/*
 * Static helpers for toasts, the soft keyboard, permission and API-level checks, quiet closing,
 * weak listener sets, JSON, date text, coordinates and unique tile names. Apart from one shared
 * Gson instance, no method keeps state between calls. Sets from newSet and newSynchronizedSet are
 * read through copyOf or asIterable. Those copy the set under its own lock, so a callback can add
 * or remove listeners while the copy is walked.
 */
package com.garnoto.tile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnoto.tile.TileApplication;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.pelsaza.android.data.table.Tile;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public class GeneralUtils {

    /**
     * One Gson instance serves every JSON helper here; Gson instances can be shared across
     * threads.
     */
    private static final Gson GSON = new Gson();

    private GeneralUtils() {
    }

    public static void showToast(Context context, int stringResId, int duration) {
        // A null context, for example after a fragment has detached, shows nothing instead of
        // throwing.
        if (context == null) {
            return;
        }
        Toast.makeText(context, stringResId, duration).show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Hides the soft keyboard from the activity's focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the hide request
        // can reach the window.
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, focused);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flags argument 0 hides the keyboard whether it was opened implicitly or
            // explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Forces the soft keyboard open for whatever view has focus.
     */
    public static void showKeyboard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only an Activity can report a focused view. Any other context goes straight to the
        // toggle branch.
        View focused = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (imm != null && focused != null) {
            imm.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
        } else if (imm != null) {
            // Without a focused view there is nothing to pass to showSoftInput, so the keyboard is
            // toggled for the window instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // True only when the permission is granted at the moment of the call. A denied or
        // never-requested permission both give false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Only an IOException from close is swallowed. A runtime exception still reaches the
        // caller.
        try {
            closeable.close();
        } catch (IOException e) {
            // Nothing left to do with a stream that fails to close.
        }
    }

    public static void closeOutputStream(OutputStream stream) {
        closeQuietly(stream);
    }

    public static void closeReader(Reader reader) {
        closeQuietly(reader);
    }

    /**
     * A set that holds its members weakly: a listener that is no longer referenced elsewhere drops
     * out by itself.
     */
    public static <T> Set<T> newSet() {
        // WeakHashMap matches keys by equals and hashCode, so two equal listeners occupy one slot.
        // The returned set is not synchronized itself.
        return Collections.newSetFromMap(new WeakHashMap<T, Boolean>());
    }

    public static <T> Set<T> newSet(Class<T> type) {
        // The Class argument only fixes T for inference and is not read.
        return newSet();
    }

    public static <T> Set<T> createSet(Class<T> type) {
        return newSet();
    }

    public static <T> Set<T> newSynchronizedSet() {
        // Collections.synchronizedSet locks on the wrapper itself, which is the same monitor
        // copyOf takes.
        return Collections.synchronizedSet(GeneralUtils.<T>newSet());
    }

    /**
     * A snapshot of the set, safe to iterate while listeners add or remove themselves.
     */
    public static <T> List<T> copyOf(Collection<T> items) {
        // Locking on the collection excludes concurrent adds only when the collection is a
        // synchronizedSet wrapper, which locks on itself. A plain set gets no protection from this
        // lock.
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object, Type type) {
        return GSON.toJson(object, type);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // The TypeToken carries the full generic type, such as a map's key and value types, which
        // a plain Class would lose.
        return GSON.fromJson(json, typeToken.getType());
    }

    public static <T> T parseJsonIntoMap(String json, TypeToken<T> typeToken) {
        // Despite its name, it parses into whatever type the token gives; it is identical to
        // fromJson.
        return fromJson(json, typeToken);
    }

    /**
     * A null or empty JSON string gives an empty map.
     */
    public static HashMap<String, String> jsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        HashMap<String, String> map = GSON.fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // Gson returns null for the JSON text null, and that case also becomes an empty map.
        return map != null ? map : new HashMap<String, String>();
    }

    public static void putAll(Map<String, String> target, Map<String, String> source) {
        // If either map is null, nothing happens.
        if (target != null && source != null) {
            target.putAll(source);
        }
    }

    public static void removeAll(Map<String, String> target, Map<String, String> source) {
        if (target != null && source != null) {
            // Keys are removed whatever their values, so source only supplies the key set.
            for (String key : source.keySet()) {
                target.remove(key);
            }
        }
    }

    public static String formatDate(long timeMillis) {
        // Uses the device's default locale and time zone in the default date style, so the text
        // differs between devices.
        return DateFormat.getDateInstance().format(new Date(timeMillis));
    }

    public static String formatDate(Date date) {
        return DateFormat.getDateInstance().format(date);
    }

    public static String formatTime(long timeMillis) {
        return DateFormat.getTimeInstance().format(new Date(timeMillis));
    }

    /**
     * The name itself when no tile has it, otherwise the name with the first free number from 2:
     * "Keys", "Keys 2", "Keys 3".
     */
    public static String getUniqueName(String name, Collection<String> names) {
        // A null collection counts as no names taken.
        if (names == null || !names.contains(name)) {
            return name;
        }
        int i = 2;
        // With names {"Keys", "Keys 2"}, the loop tries "Keys 2", which is taken, then "Keys 3",
        // which is free, and returns "Keys 3". Gaps are reused: if "Keys 2" is missing, "Keys 2"
        // is returned even when "Keys 3" exists.
        while (names.contains(name + " " + i)) {
            i++;
        }
        return name + " " + i;
    }

    /**
     * Latitude within -90..90 and longitude within -180..180; NaN fails.
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        // Bounds are inclusive, so 90 and -180 pass. It does not treat 0,0 as invalid.
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }

    public static boolean isValidLocation(double latitude, double longitude) {
        return isValidCoordinate(latitude, longitude);
    }

    public static boolean isValidLatLng(double latitude, double longitude) {
        return isValidCoordinate(latitude, longitude);
    }

    public static boolean isDefaultLatLng(double latitude, double longitude) {
        // Same test as isExcludedCoordinate: true only for exactly 0,0.
        return isExcludedCoordinate(latitude, longitude);
    }

    /**
     * 0,0 stands for no location and is left out like an unset one.
     */
    public static boolean isExcludedCoordinate(double latitude, double longitude) {
        // Exact comparison, so -0.0 also matches but a tiny offset such as 0.000001 does not.
        return latitude == 0 && longitude == 0;
    }

    public static boolean isZeroLocation(double latitude, double longitude) {
        return latitude == 0 && longitude == 0;
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean allNonEmpty(String... values) {
        // With no arguments, the loop never runs and the result is true.
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * BluetoothProfile.SAP (SIM Access Profile) exists from API 23 on.
     */
    public static boolean isSapProfileAvailable() {
        // Same check as isAtLeastMarshmallow: SDK 23 or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastPie() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * A random int, for notification and request ids.
     */
    public static int generateUniqueId() {
        // Folds a random 128-bit UUID into a 32-bit hash. The value can be negative.
        return UUID.randomUUID().hashCode();
    }

    public static int generateNotificationId() {
        return generateUniqueId();
    }

    public static <T> Set<T> createListenerSet() {
        return newSet();
    }

    /**
     * A snapshot of the set to iterate over.
     */
    public static <T> Iterable<T> asIterable(Set<T> items) {
        // The copy lets a listener remove itself during iteration without a
        // ConcurrentModificationException.
        return copyOf(items);
    }

    /**
     * Removes the references to the listener, and any that were already cleared.
     */
    public static <T> void removeWeakReference(T listener, Set<WeakReference<T>> references) {
        // Holds the set's monitor for the whole walk, so no other thread that also locks it can
        // change the set mid-iteration.
        synchronized (references) {
            Iterator<WeakReference<T>> iterator = references.iterator();
            while (iterator.hasNext()) {
                T item = iterator.next().get();
                // Listeners are compared by identity, not equals. A null referent means the
                // listener was already collected, and that entry is pruned in the same pass.
                if (item == null || item == listener) {
                    iterator.remove();
                }
            }
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Skipping a bitmap that is already recycled makes repeated calls harmless, and null is
        // ignored.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static Bitmap copyBitmap(Bitmap bitmap) {
        // The true flag asks for a mutable copy in the source's config. The copy has its own
        // pixels, so the caller must recycle it separately.
        return bitmap.copy(bitmap.getConfig(), true);
    }

    public static boolean supportsDeviceIdleMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * The text of a string resource, read through the application context.
     */
    public static String getErrorString(int stringResId) {
        // Works only once the application companion holds an instance; the string is resolved in
        // the application's current locale.
        return TileApplication.Companion.getInstance().getString(stringResId);
    }

    /**
     * The names of the given tiles, in order (for picking a default name that is not taken yet).
     */
    public static List<String> getTileNames(List<? extends Tile> tiles) {
        List<String> names = new ArrayList<>();
        // A tile with a null name adds null, in list order.
        for (Tile tile : tiles) {
            names.add(tile.getName());
        }
        return names;
    }
}
