/*
 * Holds an alert made of optional child components, an optional style and an optional alignment,
 * and can be rebuilt from JSON or carried through an Android Parcel. Each of the three fields is
 * written as an int flag (0 for null, 1 for present) followed by its data. The list writes its
 * size, then each element. `createFromParcel` must read fields in exactly the order
 * `writeToParcel` writes them, or every later field is misread.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionalAlertcomponent(
    val components: List<Component>?,
    val style: AlertStyle?,
    val alignment: Alignment?
) : Component(BrataviaComponentType.OPTIONAL_ALERT) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionalAlertcomponent> {
            override fun createFromParcel(parcel: Parcel): OptionalAlertcomponent {
                return OptionalAlertcomponent(
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<Component>(size).apply {
                            for (i in 0 until size) {
                                // Elements are read with this class's loader so subclasses of
                                // Component can be resolved; `!!` turns a null element into an
                                // exception.
                                add(
                                    parcel.readParcelable<Component>(
                                        OptionalAlertcomponent::class.java.classLoader
                                    )!!
                                )
                            }
                        }
                    } else {
                        null
                    },
                    if (parcel.readInt() == 0) null else AlertStyle.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Alignment.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OptionalAlertcomponent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Field order here (components, style, alignment) is the read order in `createFromParcel`;
     * changing one side alone corrupts the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (components == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With two children the parcel holds 1, 2, then two parcelables; the size lets the
            // reader preallocate and stop.
            parcel.writeInt(components.size)
            components.forEach { parcel.writeParcelable(it, flags) }
        }
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
        if (alignment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alignment.writeToParcel(parcel, flags)
        }
    }
}
