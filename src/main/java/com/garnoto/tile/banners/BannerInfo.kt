/*
 * Defines the closed set of banner kinds the app can show, each a fixed bundle of resource ids for
 * title, body, icon, action label and background, plus a priority and a dismissable flag. Most
 * variants hold no per-object data, so each keeps one shared instance and parcels as a single
 * placeholder int that is read back and discarded. ReplaceBattery and BatteryReplaced are data
 * classes and parcel their one varying value instead.
 */
package com.garnoto.tile.banners

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garnoto.tile.R

/**
 * Sealed with a private constructor, so only the variants nested here can extend it directly and a
 * when over BannerInfo can be exhaustive. No variant overrides dismissable or sets title except
 * BatteryReplaced, and no two variants declared here share a priority.
 */
sealed class BannerInfo private constructor(
    @StringRes open var titleStringId: Int,
    open val title: String? = null,
    @StringRes open var bodyStringId: Int,
    open val priority: Int,
    open val dismissable: Boolean = true,
    @ColorRes open val backgroundColorId: Int = R.color.obj_details_banner_warning_background,
    @DrawableRes open val iconId: Int? = null,
    @StringRes open var actionStringId: Int = 0 /* no action */
) : Parcelable {

    /**
     * The internal constructor limits new objects to this module, and createFromParcel always
     * returns CREATOR.instance. Its priority of 10 is the lowest value in this file.
     */
    class ShippingAddress internal constructor() : BannerInfo(
        titleStringId = R.string.replace_battery_home_banner_title,
        bodyStringId = R.string.replace_battery_home_banner_body,
        priority = 10,
        iconId = R.drawable.ic_banner_battery_warning
    ) {
        /**
         * Android's Parcel finds a static field named CREATOR by reflection, and naming the
         * companion CREATOR makes Kotlin emit that field, so nothing here references it directly.
         */
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<ShippingAddress> {
            /**
             * Consumes the marker int so the parcel's read position stays aligned with data
             * written after this banner, then returns the shared object. Because this class does
             * not override equals, this keeps reference equality true across a round trip.
             */
            override fun createFromParcel(parcel: Parcel): ShippingAddress {
                parcel.readInt()
                return instance
            }

            /**
             * Required by Parcelable.Creator for typed arrays; every slot starts null.
             */
            override fun newArray(size: Int): Array<ShippingAddress?> {
                return arrayOfNulls(size)
            }

            /**
             * Exposed as a plain static field for Java callers and created once, when the
             * companion is first initialised.
             */
            @JvmField
            val instance = ShippingAddress()
        }

        override fun describeContents(): Int = 0

        /**
         * The value 1 is only a marker; every field of this variant is a constant, so nothing else
         * needs storing.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Same singleton parcel pattern, with priority 110, above every variant except GiftRecipient.
     */
    class ShippingAddressLir internal constructor() : BannerInfo(
        titleStringId = R.string.replace_battery_home_banner_title_lir,
        bodyStringId = R.string.replace_battery_home_banner_body_lir,
        priority = 110,
        iconId = R.drawable.ic_banner_battery_warning
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<ShippingAddressLir> {
            override fun createFromParcel(parcel: Parcel): ShippingAddressLir {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<ShippingAddressLir?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = ShippingAddressLir()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Same singleton parcel pattern with priority 20.
     */
    class ShippingAddressPismo internal constructor() : BannerInfo(
        titleStringId = R.string.replace_battery_home_banner_title_pismo,
        bodyStringId = R.string.replace_battery_home_banner_body_pismo,
        priority = 20,
        iconId = R.drawable.ic_banner_battery_warning
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<ShippingAddressPismo> {
            override fun createFromParcel(parcel: Parcel): ShippingAddressPismo {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<ShippingAddressPismo?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = ShippingAddressPismo()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * bodyStringId is 0, so this banner has a title and gift icon but no body resource; 120 is the
     * highest priority in the file.
     */
    class GiftRecipient internal constructor() : BannerInfo(
        titleStringId = R.string.tile_received_as_gift,
        bodyStringId = 0,
        priority = 120,
        iconId = R.drawable.ic_banner_gift
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<GiftRecipient> {
            override fun createFromParcel(parcel: Parcel): GiftRecipient {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<GiftRecipient?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = GiftRecipient()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Sets actionStringId, so unlike the variants above it carries an action label.
     */
    class ReplaceTile internal constructor() : BannerInfo(
        titleStringId = R.string.obj_details_banner_replace_tile_title,
        bodyStringId = R.string.obj_details_banner_replace_tile_redirect_body,
        priority = 40,
        iconId = R.drawable.ic_banner_replace_tile,
        actionStringId = R.string.obj_details_banner_replace_tile_redirect_action
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<ReplaceTile> {
            override fun createFromParcel(parcel: Parcel): ReplaceTile {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<ReplaceTile?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = ReplaceTile()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Abstract with no CREATOR, so concrete subclasses inherit its strings, action and priority 60
     * and must implement describeContents and writeToParcel themselves.
     */
    abstract class LocationPermission : BannerInfo(
        titleStringId = R.string.obj_details_banner_location_permission_title,
        bodyStringId = R.string.location_permission_explanation_always_allow,
        priority = 60,
        actionStringId = R.string.obj_details_banner_location_action,
        iconId = R.drawable.ic_banner_location_warning
    ) {
        /**
         * Null until a caller assigns it; it is not a constructor parameter of BannerInfo.
         */
        @DrawableRes
        var badgeIconId: Int? = null
    }

    /**
     * Priority 50 with the enable label as its action.
     */
    class BluetoothOff internal constructor() : BannerInfo(
        priority = 50,
        titleStringId = R.string.obj_details_banner_bluetooth_off_title,
        bodyStringId = R.string.obj_details_banner_bluetooth_off_body,
        actionStringId = R.string.enable,
        iconId = R.drawable.ic_banner_bluetooth_warning
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<BluetoothOff> {
            override fun createFromParcel(parcel: Parcel): BluetoothOff {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<BluetoothOff?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = BluetoothOff()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * A data class because its body varies: the parameter overrides bodyStringId and is also
     * passed to the base constructor, defaulting to the premium body. Generated equals compares
     * only bodyStringId.
     */
    data class ReplaceBattery internal constructor(override var bodyStringId: Int = R.string.obj_details_banner_replace_battery_body_premium) : BannerInfo(
        priority = 30,
        titleStringId = R.string.obj_details_banner_replace_battery_title,
        bodyStringId = bodyStringId,
        iconId = R.drawable.ic_banner_battery_warning,
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<ReplaceBattery> {
            /**
             * Builds a new object from the int read, e.g. a parcel holding
             * R.string.obj_details_banner_replace_battery_body_premium yields an object equal to
             * ReplaceBattery().
             */
            override fun createFromParcel(parcel: Parcel): ReplaceBattery {
                return ReplaceBattery(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ReplaceBattery?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes the real body id where singleton variants write their marker, so exactly one int
         * is consumed on read either way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(bodyStringId)
        }
    }

    /**
     * Priority 45 with the allow label.
     */
    class NearbyDevicePermission internal constructor() : BannerInfo(
        priority = 45,
        titleStringId = R.string.banner_nearby_device_permission_title,
        bodyStringId = R.string.banner_nearby_device_permission_body,
        actionStringId = R.string.button_allow,
        iconId = R.drawable.ic_banner_warning
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<NearbyDevicePermission> {
            override fun createFromParcel(parcel: Parcel): NearbyDevicePermission {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<NearbyDevicePermission?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = NearbyDevicePermission()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Priority 65; shares the allow label and generic warning icon with NearbyDevicePermission.
     */
    class PostNotificationsPermission internal constructor() : BannerInfo(
        priority = 65,
        titleStringId = R.string.post_notifications_permission_banner_title,
        bodyStringId = R.string.post_notifications_permission_banner_body,
        actionStringId = R.string.button_allow,
        iconId = R.drawable.ic_banner_warning
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<PostNotificationsPermission> {
            override fun createFromParcel(parcel: Parcel): PostNotificationsPermission {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<PostNotificationsPermission?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = PostNotificationsPermission()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * titleStringId is 0 and the text travels in title, with the teal background instead of the
     * default warning color; equality depends only on title.
     */
    data class BatteryReplaced internal constructor(override val title: String) : BannerInfo(
        priority = 35,
        titleStringId = 0,
        title = title,
        bodyStringId = R.string.battery_replaced_banner_body,
        iconId = R.drawable.ic_battery_full,
        backgroundColorId = R.color.banner_teal_bg
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<BatteryReplaced> {
            override fun createFromParcel(parcel: Parcel): BatteryReplaced {
                // The !! relies on writeToParcel having written title, which is non-null by its
                // type.
                return BatteryReplaced(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BatteryReplaced?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The title string is the whole parcelled state.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }
    }

    /**
     * No icon is given, so iconId keeps its null default.
     */
    class TwhActivateEarbud internal constructor() : BannerInfo(
        priority = 100,
        titleStringId = R.string.obj_details_banner_activate_earbud_title,
        bodyStringId = R.string.obj_details_banner_activate_earbud_body,
        actionStringId = R.string.activate
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<TwhActivateEarbud> {
            override fun createFromParcel(parcel: Parcel): TwhActivateEarbud {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<TwhActivateEarbud?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = TwhActivateEarbud()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Neither icon nor action is set, so iconId stays null and actionStringId stays 0.
     */
    class DataSaver internal constructor() : BannerInfo(
        priority = 80,
        titleStringId = R.string.obj_details_banner_datasaver_on_title,
        bodyStringId = R.string.obj_details_banner_datasaver_on_body
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<DataSaver> {
            override fun createFromParcel(parcel: Parcel): DataSaver {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<DataSaver?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = DataSaver()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Priority 70, with no action label.
     */
    class BluetoothRestartNeeded internal constructor() : BannerInfo(
        priority = 70,
        titleStringId = R.string.bluetooth_restart_title,
        bodyStringId = R.string.bluetooth_restart_content,
        iconId = R.drawable.ic_banner_bluetooth_warning
    ) {
        @Suppress("UNUSED")
        companion object CREATOR : Parcelable.Creator<BluetoothRestartNeeded> {
            override fun createFromParcel(parcel: Parcel): BluetoothRestartNeeded {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<BluetoothRestartNeeded?> {
                return arrayOfNulls(size)
            }

            @JvmField
            val instance = BluetoothRestartNeeded()
        }

        override fun describeContents(): Int = 0

        /**
         * Changing what is written here requires the matching read in createFromParcel to change
         * too, or later values in the parcel are read from the wrong position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
