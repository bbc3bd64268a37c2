/*
 * Holds the bytes and metadata of one captured image and carries it across Android component or
 * process boundaries by writing its fields to a Parcel and reading them back in the same order.
 * writeToParcel and createFromParcel must stay in lockstep. Each nullable enum or map is preceded
 * by an int flag, 0 for null and 1 for present. The map flag is followed by an entry count and
 * then key and value strings in pairs. equals and hashCode are overridden so that the byte array
 * is compared by content rather than by reference.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.bratavia.berbixverify.types.CaptureMethod
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

/** Class that contains results of a photo capture */
@JsonClass(generateAdapter = false)
data class CapturedPhoto(
    val photoFileName: String,
    val photoByteArray: ByteArray,
    val extractor: Extractor,
    val extra: String? = null,
    val captureMethod: CaptureMethod? = null,
    val exifData: Map<String, String>? = null,
    val mimeType: String? = null,
) : Parcelable {

    /**
     * The order of the writes is the layout that createFromParcel expects. Moving one write
     * without making the same change there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(photoFileName)
        writeByteArray(photoByteArray)
        writeParcelable(extractor, flags)
        writeString(extra)
        // The enum is stored by its name and restored with valueOf, so the writer and the reader
        // must share the same constant names.
        if (captureMethod == null) writeInt(0) else with(captureMethod) {
            writeInt(1)
            writeString(name)
        }
        // Example: a map with two entries writes 1, then 2, then key1, value1, key2, value2.
        if (exifData == null) writeInt(0) else {
            writeInt(1)
            exifData.size.let {
                writeInt(it)
                exifData.entries.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
        }
        writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CapturedPhoto) return false
        if (photoFileName != other.photoFileName) return false
        // For ByteArray, == compares identity, so contentEquals is what lets two separately read
        // copies with the same bytes compare equal.
        if (!photoByteArray.contentEquals(other.photoByteArray)) return false
        if (extractor != other.extractor) return false
        if (extra != other.extra) return false
        if (captureMethod != other.captureMethod) return false
        if (exifData != other.exifData) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = photoFileName.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals, and each null
        // optional field contributes 0.
        result = 31 * result + photoByteArray.contentHashCode()
        result = 31 * result + extractor.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (captureMethod?.hashCode() ?: 0)
        result = 31 * result + (exifData?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        return result
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<CapturedPhoto> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CapturedPhoto {
            // Arguments are evaluated left to right, matching the write order. The !! on the file
            // name, bytes and extractor throws if those slots read back as null.
            return CapturedPhoto(
                parcel.readString()!!,
                parcel.createByteArray()!!,
                parcel.readParcelable(CapturedPhoto::class.java.classLoader)!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else CaptureMethod.valueOf(parcel.readString()!!),
                // Entries are taken as written, null strings included
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).also { map ->
                        repeat(size) {
                            map[parcel.readString()] = parcel.readString()
                        }
                    } as Map<String, String>
                },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CapturedPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
