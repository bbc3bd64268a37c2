/*
 * A text component carries its text with an optional style and alignment, and it parcels them so
 * that CREATOR can rebuild an equal object.
 */
package com.bratavia.berbixverify.datatypes

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * All three fields are nullable, and the JSON adapter leaves each one null when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class TextComponent(
    val text: String?,
    val style: TextStyle?,
    val alignment: Alignment?
) : Component(BrataviaComponentType.TEXT) {

    /**
     * The text, then a 0/1 flag before each optional enum, mirroring createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        if (style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            style.writeToParcel(dest, flags)
        }
        if (alignment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            alignment.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TextComponent> {
        override fun createFromParcel(source: Parcel): TextComponent {
            // Kotlin evaluates named arguments in the order they are written, which matches the
            // write order: the text, then the style flag and value, then the alignment flag and
            // value. Reordering them would misread the parcel.
            return TextComponent(
                text = source.readString(),
                style = if (source.readInt() == 0) null else TextStyle.CREATOR.createFromParcel(source),
                alignment = if (source.readInt() == 0) null else Alignment.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<TextComponent?> {
            return arrayOfNulls(size)
        }
    }
}
