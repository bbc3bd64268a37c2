/*
 * Describes an icon component with an optional icon, size and color, passes the ICON component
 * type to its base, and carries the component through a Parcel. Each field is written as a 0 or 1
 * presence flag, followed by the value only when it is present. createFromParcel reads in the same
 * order, so the two methods must change together.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.bratavia.berbixverify.adapters.BrataviaColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconComponent(
    val icon: Icon?,
    val size: IconSize?,
    @BrataviaColor val color: Int?
) : Component(BrataviaComponentType.ICON) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                icon.writeToParcel(this, flags)
            }
            if (size == null) {
                writeInt(0)
            } else {
                writeInt(1)
                size.writeToParcel(this, flags)
            }
            // Color is a nullable Int, so it needs its own flag: null writes only 0, while 5
            // writes 1 and then 5.
            if (color == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(color)
            }
        }
    }

    class Creator : Parcelable.Creator<IconComponent> {
        override fun createFromParcel(source: Parcel): IconComponent =
            IconComponent(
                source.readInt().takeIf { it != 0 }?.let { Icon.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.let { IconSize.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.let { source.readInt() }
            )

        override fun newArray(size: Int): Array<IconComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconComponent> = Creator()
    }
}
