package com.pelsaza.android.ble.utils;

import java.util.UUID;

/**
 * Interface fields are implicitly public static final, so these are shared constants with no
 * instance state.
 */
public interface BluetoothConstants {

	/**
	 * Tile service UUIDs.
	 */
	public static final UUID tileFeedServiceUuid = UUID.fromString("0000FEED-0000-1000-8000-00805F9B34FB");

	/**
	 * These are 16-bit IDs placed on the Bluetooth base UUID. Only the first group differs between
	 * them.
	 */
	public static final UUID tileFeecServiceUuid = UUID.fromString("0000FEEC-0000-1000-8000-00805F9B34FB");

	public static final UUID tileFebeServiceUuid = UUID.fromString("0000FEBE-0000-1000-8000-00805F9B34FB");


	/**
	 * Duplicate aliases for Tile custom services.
	 */
	public static final UUID tileFeedServiceAliasUuid = tileFeedServiceUuid;
	/**
	 * Like the feed alias, these reference the same UUID instances as the originals, so both ==
	 * and equals match.
	 */
	public static final UUID tileFeecServiceAliasUuid = tileFeecServiceUuid;
	public static final UUID tileFebeServiceAliasUuid = tileFebeServiceUuid;

	/**
	 * Device Information Service (generic)
	 */
	public static final UUID deviceInformationServiceUuid = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");

	/**
	 * Battery service
	 */
	public static final UUID batteryServiceUuid = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB");

	/**
	 * Battery level and Device Information Service (generic) characteristics
	 */
	public static final UUID batteryLevelCharacteristicUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
	/**
	 * Each is a 16-bit assigned number on the Bluetooth base UUID. The lowercase hex parses equal
	 * to the uppercase used for the services.
	 */
	public static final UUID modelNumberCharacteristicUuid = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
	public static final UUID serialNumberCharacteristicUuid = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
	public static final UUID firmwareRevisionCharacteristicUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
	public static final UUID hardwareRevisionCharacteristicUuid = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public static final UUID softwareRevisionCharacteristicUuid = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

	/**
	 * Tile characteristics
	 */
    public static final UUID tileCharacteristic0007Uuid = UUID.fromString("9d410007-35d6-f4dd-ba60-e7bd8dc491c0");
	/**
	 * All Tile characteristics share one custom base. Only the low 16 bits of the first group
	 * vary, and they match each name's suffix.
	 */
	public static final UUID tileCharacteristic0002Uuid = UUID.fromString("9d410002-35d6-f4dd-ba60-e7bd8dc491c0");
	/**
	 * UUID.fromString ignores case, so the uppercase hex digit here gives the same value as
	 * lowercase.
	 */
	public static final UUID tileCharacteristic000DUuid = UUID.fromString("9d41000D-35d6-f4dd-ba60-e7bd8dc491c0");
	public static final UUID tileCharacteristic000EUuid = UUID.fromString("9d41000E-35d6-f4dd-ba60-e7bd8dc491c0");
	public static final UUID tileCharacteristic000FUuid = UUID.fromString("9d41000F-35d6-f4dd-ba60-e7bd8dc491c0");
	public static final UUID tileCharacteristic0010Uuid = UUID.fromString("9d410010-35d6-f4dd-ba60-e7bd8dc491c0");
	public static final UUID tileCharacteristic0005Uuid = UUID.fromString("9d410005-35d6-f4dd-ba60-e7bd8dc491c0");
	public static final UUID tileCharacteristic0008Uuid = UUID.fromString("9d410008-35d6-f4dd-ba60-e7bd8dc491c0");
	public static final UUID tileCharacteristic0011Uuid = UUID.fromString("9d410011-35d6-f4dd-ba60-e7bd8dc491c0");
  public static final UUID tileCharacteristic0013Uuid = UUID.fromString("9d410013-35d6-f4dd-ba60-e7bd8dc491c0");

	public static final UUID tileCharacteristic0015Uuid = UUID.fromString("9d410015-35d6-f4dd-ba60-e7bd8dc491c0");
	public static final UUID tileCharacteristic0016Uuid = UUID.fromString("9d410016-35d6-f4dd-ba60-e7bd8dc491c0");

	public static final UUID tileCharacteristic0018Uuid = UUID.fromString("9d410018-35d6-f4dd-ba60-e7bd8dc491c0");

    public static final UUID tileCharacteristic0019Uuid = UUID.fromString("9d410019-35d6-f4dd-ba60-e7bd8dc491c0");
}
