/*
 * Singleton location-permission banner info that parcels as one constant int and unparcels back to
 * the same object. Its fields are read from the live singleton and are never restored from the
 * parcel.
 */
package com.garnoto.tile.banners.bannerretrievers

import android.os.Parcel
import android.os.Parcelable
import com.garnoto.tile.banners.BannerInfo

object LocationPermissionBannerInfo : BannerInfo.LocationPermission() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this constant goes into the parcel, with no field values.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<LocationPermissionBannerInfo> {
        override fun createFromParcel(source: Parcel): LocationPermissionBannerInfo {
            source.readInt()
            return LocationPermissionBannerInfo
        }

        override fun newArray(size: Int): Array<LocationPermissionBannerInfo?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LocationPermissionBannerInfo> = Creator()
}
