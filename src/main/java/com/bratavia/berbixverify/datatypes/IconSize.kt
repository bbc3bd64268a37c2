/*
 * Icon size categories, matched from JSON by their @Json names, each holding a dimension resource
 * id and parcelled by constant name.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.garnoto.tile.R

@JsonClass(generateAdapter = false)
enum class IconSize(val iconsize: Int) : Parcelable {
    @Json(name = "extra_small")
    EXTRA_SMALL(R.dimen.icon_size_extra_small),
    @Json(name = "small")
    SMALL(R.dimen.icon_size_small),
    @Json(name = "medium")
    MEDIUM(R.dimen.icon_size_medium),
    @Json(name = "large")
    LARGE(R.dimen.icon_size_large),
    @Json(name = "ridiculously_large")
    RICULOUSLY_LARGE(R.dimen.icon_size_rediculously_large),
    /**
     * An unrecognized size still resolves to the medium dimension.
     */
    @Json(name = "unknown")
    UNKNOWN(R.dimen.icon_size_medium);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IconSize> {
        override fun createFromParcel(parcel: Parcel): IconSize {
            // Rebuilds the constant from its name, so a null or unknown name makes this throw, and
            // the writer and reader must share the same constants.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IconSize?> {
            return arrayOfNulls(size)
        }
    }
}
