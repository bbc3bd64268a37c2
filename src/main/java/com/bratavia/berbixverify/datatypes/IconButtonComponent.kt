/*
 * Describes an icon button component with a name, value, icon, label and target Action, and passes
 * the ICON_BUTTON component type to its base. A generated adapter builds it from JSON, and it
 * moves through a Parcel where both sides keep the order name, value, flagged icon, label, target.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconButtonComponent(
    val name: String?,
    val value: String?,
    val icon: Icon?,
    val label: String?,
    @BrataviaAction val target: Action?
) : Component(BrataviaComponentType.ICON_BUTTON) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(value)
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                icon.writeToParcel(this, flags)
            }
            writeString(label)
            // writeParcelable records the Action's class, so readParcelable needs a class loader
            // that can find that class; a null target comes back as null.
            writeParcelable(target, flags)
        }
    }

    class Creator : Parcelable.Creator<IconButtonComponent> {
        override fun createFromParcel(source: Parcel): IconButtonComponent =
            IconButtonComponent(
                source.readString(),
                source.readString(),
                source.readInt().takeIf { it != 0 }?.let { Icon.CREATOR.createFromParcel(source) },
                source.readString(),
                source.readParcelable<Action>(IconButtonComponent::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<IconButtonComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconButtonComponent> = Creator()
    }
}
