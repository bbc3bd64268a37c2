/*
 * Groups several CapturedPhoto results with one shared capture method, extra string and EXIF map,
 * and parcels them as a unit. The photo list is written as a count followed by each photo's own
 * parcel layout, so the nested CapturedPhoto reader consumes exactly what its writer produced.
 * Optional fields use the same 0/1 presence flag as CapturedPhoto, but the order here is list,
 * method, extra, then map.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.bratavia.berbixverify.types.CaptureMethod
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.LinkedHashMap

@JsonClass(generateAdapter = false)
data class CapturedPhotos(
    val photoList: List<CapturedPhoto>,
    val captureMethod: CaptureMethod? = null,
    val extra: String? = null,
    val exifData: Map<String, String>? = null,
) : Parcelable {

    /**
     * An empty list writes only the count 0 and reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        photoList.size.let {
            writeInt(it)
            photoList.forEach {
                // Calling writeToParcel directly, rather than writeParcelable, writes no class
                // name, so the reader must call CapturedPhoto.createFromParcel directly too.
                it.writeToParcel(parcel, flags)
            }
        }
        if (captureMethod == null) writeInt(0) else with(captureMethod) {
            writeInt(1)
            writeString(name)
        }
        writeString(extra)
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
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CapturedPhotos> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CapturedPhotos {
            // Arguments are evaluated left to right, which matches the write sequence of list,
            // method, extra and map.
            return CapturedPhotos(
                parcel.readInt().let { size ->
                    ArrayList<CapturedPhoto>(size).also { list ->
                        repeat(size) {
                            list.add(CapturedPhoto.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else CaptureMethod.valueOf(parcel.readString()!!),
                parcel.readString(),
                // Entries are taken as written, null strings included
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).also { map ->
                        repeat(size) {
                            map[parcel.readString()] = parcel.readString()
                        }
                    } as Map<String, String>
                },
            )
        }

        override fun newArray(size: Int): Array<CapturedPhotos?> {
            return arrayOfNulls(size)
        }
    }
}
