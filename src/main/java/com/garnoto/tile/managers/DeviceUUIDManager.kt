/*
 * Derives device identifiers as UUID strings from two parts: the lengths of app properties, and an
 * id that is either a build config value, the carrier, or a serial kept on disk. buildUuid hashes
 * each part into one half of a UUID. deviceUuid passes a fixed id and then hashes that result
 * again into a name-based UUID. The serial lives in TILE_CONFIG/Data.tile and is mirrored in
 * persistence. getSerialFromFile can restore a missing file from the stored value, and
 * generateSerial creates a new serial and writes it when none exists.
 */
package com.garnoto.tile.managers

import android.text.TextUtils
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.responsibilities.DeviceUUIDDelegate
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.common.FileUtils
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Random
import java.util.UUID

class DeviceUUIDManager(
    persistenceManager: PersistenceDelegate,
    private val fileUtilsDelegate: FileUtilsDelegate,
    appPoliciesManager: AppPoliciesDelegate,
    private val appDelegate: TileAppDelegate,
    private val seed: Long,
    private val tileClock: TileClock
) : DeviceUUIDDelegate {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    private val appPoliciesDelegate: AppPoliciesDelegate = appPoliciesManager

    /**
     * Index 1 uses the carrier as the id and a constant info string; any other index takes the
     * build config or serial path.
     */
    override fun getUuidForIndex(index: Int): String {
        return buildUuid(index)
    }

    override val deviceUuid: String get() {
        // Passing a serial value skips the file and build config lookups, so the result depends
        // only on the lengths of the six app properties.
        val uuid = buildUuid(0, "unknown")
        // Name-based UUID (version 3, MD5) of the UTF-8 text, so the same input always yields the
        // same value.
        return UUID.nameUUIDFromBytes(uuid.toByteArray(StandardCharsets.UTF_8)).toString()
    }

    override fun resetDeviceUuid() {
        // Only logs the current migration algorithm version
        Timber.d("CURRENT MIGRATION ALGORITHM VERSION: " + 1)
    }

    private fun getSerialFromFile(serialFile: File): String {
        val persistenceDelegate = persistenceDelegate
        val serial = try {
            // A missing or empty file falls back to the persisted serial, which is written back to
            // the file; with nothing stored, a new serial is generated.
            if (!serialFile.exists() || TextUtils.isEmpty(FileUtils.getTextFromFile(serialFile))) {
                persistenceDelegate.valueWrittenSerialToFile.takeIf { !it.isNullOrEmpty() }?.also {
                    writeSerialToFile(it)
                } ?: generateSerial()
            } else {
                FileUtils.getTextFromFile(
                    fileUtilsDelegate.resolveFile(
                        fileUtilsDelegate.getFileByName("TILE_CONFIG"),
                        "Data.tile"
                    )
                )
            }
        } catch (e: FileNotFoundException) {
            generateSerial()
        }
        // Storing the result keeps the persisted copy in step with the file, so a later missing
        // file can be restored from it.
        persistenceDelegate.valueWrittenSerialToFile = serial
        Timber.d("MIGRATION VALUE serial is: $serial")
        return serial
    }

    /**
     * Generates a 16-character serial: the current time without its first digit,
     * padded with random characters. The serial is also written to the serial file.
     */
    private fun generateSerial(): String {
        // With a 13-digit millisecond value, dropping the first digit leaves 12 digits, so 4
        // random characters are appended below; a longer value gets fewer.
        val serialHex = StringBuilder().append(tileClock.currentTimeMillis())
        serialHex.deleteCharAt(0)

        val charTable = "1234567890ABCDEFGHIJKLMNOPQRSTWXYZ!@#\$%^&*()-+=|;:'\"\\{}[]<,>.?/'`~"
        // The constructor seed is added to System.nanoTime to form the seed for this serial's
        // random characters.
        val random = Random(System.nanoTime() + seed)
        val length = 16 - serialHex.length
        for (index in 0 until length) serialHex.append(charTable[random.nextInt(charTable.length)])
        val serial = serialHex.toString()

        writeSerialToFile(serial)
        Timber.d("MIGRATION SAVING TO EXTERNAL STORAGE FILE SERIAL is: $serialHex")
        return serialHex.toString()
    }

    /**
     * Each digit of deviceInfo is a length modulo 10: for example, region "US" gives 2 and locale
     * "en_US" gives 5.
     */
    private fun buildUuid(index: Int, serialVal: String? = null): String {
        // One digit per app property: its length modulo 10
        val deviceInfo = "" + appDelegate.region.length % 10 +
                appDelegate.locale.length % 10 +
                appDelegate.appId.length % 10 +
                appDelegate.advertisingId.length % 10 +
                appDelegate.deviceId.length % 10 +
                appDelegate.country.length % 10

        val info = if (index == 1) "ignored" else "42" + deviceInfo + "0"
        val id = serialVal ?: if (index == 1) appDelegate.carrier else {
            val tileConfigDir = fileUtilsDelegate.getFileByName("TILE_CONFIG")
            val files = tileConfigDir.listFiles()
            // Only an existing but empty TILE_CONFIG directory is deleted; a null from listFiles
            // skips the deletion.
            if (files != null && files.isEmpty()) {
                tileConfigDir.delete()
            }

            // An advertisingId found in the excluded list uses the on-disk serial; otherwise the
            // build config field's static value is read, and the serial is used if that reflection
            // throws.
            if (appPoliciesDelegate.getExcludedManufacturers()
                    .contains(appDelegate.advertisingId.toString())
            ) {
                getSerialFromFile(
                    File(
                        fileUtilsDelegate.getFileByName("TILE_CONFIG"),
                        "Data.tile"
                    )
                )
            } else {
                try {
                    appDelegate.getBuildConfigField()
                        .get(null).toString()
                } catch (e: Exception) {
                    getSerialFromFile(
                        File(
                            fileUtilsDelegate.getFileByName(
                                "TILE_CONFIG"
                            ), "Data.tile"
                        )
                    )
                }
            }
        }

        // Each Int hash code is sign-extended to Long, so a negative hash sets the upper 32 bits
        // of its half of the UUID.
        val uuid = UUID(info.hashCode().toLong(), id.hashCode().toLong())

        Timber.d("MIGRATION ALGORITHM GENERATED SERIAL : $uuid info: $info id: $id")
        return uuid.toString()
    }

    private fun writeSerialToFile(serial: String) {
        val file = fileUtilsDelegate.resolveFile(
            fileUtilsDelegate.getFileByName("TILE_CONFIG"),
            "Data.tile"
        )
        // A null file from resolveFile means nothing is written; otherwise the write replaces any
        // earlier content, since append is false.
        if (file != null) {
            val out: OutputStreamWriter
            try {
                out = OutputStreamWriter(
                    FileOutputStream(file, false),
                    Charset.forName("UTF-8").newEncoder()
                )
                out.write(serial)
                out.flush()
                out.close()

            } catch (e: IOException) {
                Timber.e(e.toString())
            }
        }
    }
}
