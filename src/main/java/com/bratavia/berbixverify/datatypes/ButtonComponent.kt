/*
 * Describes a button with a primary and an alternate set of icon, label and action target, plus a
 * style, built as a Component of type BUTTON. JSON comes through ButtonComponentJsonAdapter, where
 * the targets use the BrataviaAction-qualified Action adapter. The Parcel form stores the seven
 * fields in declaration order, putting a 1/0 presence flag before each Icon and the style, while
 * strings and Actions are written directly.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonComponent(
    @Json(name = "alternate_icon") val alternateIcon: Icon?,
    @Json(name = "alternate_label") val alternateLabel: String?,
    @BrataviaAction @Json(name = "alternate_target") val alternateTarget: Action?,
    val icon: Icon?,
    val label: String?,
    @BrataviaAction val target: Action?,
    val style: ButtonStyle?,
) : Component(BrataviaComponentType.BUTTON) {
    /**
     * Must read in the same sequence as writeToParcel; a flag of 0 yields null and reads nothing
     * further for that field, while Actions are restored with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else Icon.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readParcelable(ButtonComponent::class.java.classLoader),
        parcel.readInt().let {
            if (it == 0) null
            else Icon.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readParcelable(ButtonComponent::class.java.classLoader),
        parcel.readInt().let {
            if (it == 0) null
            else ButtonStyle.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(alternateIcon?.let { 1 } ?: 0)
        alternateIcon?.writeToParcel(parcel, flags)
        parcel.writeString(alternateLabel)
        parcel.writeParcelable(alternateTarget, flags)
        parcel.writeInt(icon?.let { 1 } ?: 0)
        icon?.writeToParcel(parcel, flags)
        parcel.writeString(label)
        parcel.writeParcelable(target, flags)
        parcel.writeInt(style?.let { 1 } ?: 0)
        style?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ButtonComponent> {
        override fun createFromParcel(parcel: Parcel): ButtonComponent {
            return ButtonComponent(parcel)
        }

        override fun newArray(size: Int): Array<ButtonComponent?> {
            return arrayOfNulls(size)
        }
    }

}
