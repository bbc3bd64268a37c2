/*
 * Holds one scanner configuration as an immutable value that Moshi builds from JSON and that
 * Android can pass through a Parcel. Only hideButton (false) and maxAttempts (1) have defaults,
 * and every other property may be null. writeToParcel and CREATOR.createFromParcel must handle the
 * properties in the same order, because a Parcel carries no field names.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Scanner(
        val delay: Long?,
        @BrataviaAction val detect: Action?,
        @BrataviaAction val reset: Action?,
        val frequency: Long?,
        @Json(name = "hide_button") val hideButton: Boolean = false,
        @Json(name = "max_attempts") val maxAttempts: Int = 1,
        val messages: Messages?,
        val name: String?,
        @Json(name = "scan_mode") val scanMode: ScanMode?,
        val specifics: ScannerSpecifics?,
        val timeout: Long?,
        val type: ScanType?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Nullable numbers and nested values are written as a presence int, 1 or 0, and the value
     * follows only when it is present. For example, delay = 500 becomes 1 then 500, and a null
     * delay becomes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        when (delay) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeLong(delay)
            }
        }
        // The two Action values go through writeParcelable and are read back with readParcelable
        // using this class's loader. The other nested values are written inline after their flag
        // and read back by calling their own CREATOR.
        out.writeParcelable(detect, flags)
        out.writeParcelable(reset, flags)
        when (frequency) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeLong(frequency)
            }
        }
        // The Boolean is stored as an int, and the reader treats any non-zero int as true.
        out.writeInt(if (hideButton) 1 else 0)
        out.writeInt(maxAttempts)
        messages?.also {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // name has no presence flag, because writeString and readString carry null themselves.
        out.writeString(name)
        scanMode?.also {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        specifics?.also {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        when (timeout) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeLong(timeout)
            }
        }
        type?.also {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Scanner> {
            // Reads must follow the write order exactly; if one int is out of place, every later
            // field is misread.
            override fun createFromParcel(parcel: Parcel) = Scanner(
                    delay = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    detect = parcel.readParcelable(Scanner::class.java.classLoader),
                    reset = parcel.readParcelable(Scanner::class.java.classLoader),
                    frequency = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    hideButton = parcel.readInt() != 0,
                    maxAttempts = parcel.readInt(),
                    messages = if (parcel.readInt() == 0) null else Messages.CREATOR.createFromParcel(parcel),
                    name = parcel.readString(),
                    scanMode = if (parcel.readInt() == 0) null else ScanMode.CREATOR.createFromParcel(parcel),
                    specifics = if (parcel.readInt() == 0) null else ScannerSpecifics.CREATOR.createFromParcel(parcel),
                    timeout = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readLong()
                    },
                    type = if (parcel.readInt() == 0) null else ScanType.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Scanner>(size)
        }
    }
}
