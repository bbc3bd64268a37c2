/*
 * Holds one header slot's optional badge, icon, text and logo, which a generated Moshi adapter
 * decodes from JSON and which travels through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must use the same field order: badge, flagged icon, text, logo.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderContent(val badge: String?, val icon: Icon?, val text: String?, val logo: String?) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(badge)
            // The icon comes after a 0 or 1 flag, so the reader knows whether to call
            // Icon.CREATOR; the reader takes any nonzero flag as present.
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                icon.writeToParcel(this, flags)
            }
            writeString(text)
            writeString(logo)
        }
    }

    class Creator : Parcelable.Creator<HeaderContent> {
        override fun createFromParcel(source: Parcel): HeaderContent =
            HeaderContent(
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { Icon.CREATOR.createFromParcel(source) },
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<HeaderContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderContent> = Creator()
    }
}
