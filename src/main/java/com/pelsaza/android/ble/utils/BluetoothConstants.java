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
	 * Scan records carry their service data under the Tile service UUIDs: the feed service first,
	 * the feec service second.
	 */
	public static final UUID SERVICE_DATA_UUID = tileFeedServiceUuid;
	public static final UUID SECONDARY_SERVICE_DATA_UUID = tileFeecServiceUuid;

	/**
	 * Stand-in value: the partner tracker's advertised service UUID is not in the code, and the
	 * device is not rebuilt here. Nothing advertises it, so no scan result is taken for that
	 * tracker.
	 */
	public static final UUID JIOBIT_SERVICE_UUID = UUID.fromString("00000000-0000-0000-0000-000000000000");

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

	/**
	 * The Jiobit scan filter lets through the devices that TileScanResult.isJiobit recognises, so
	 * it is the Jiobit service UUID itself.
	 */
	public static final UUID JIOBIT_BASE_ADDRESS = JIOBIT_SERVICE_UUID;

	/**
	 * Discovery scans look for the service whose service data TileScanResult and the private ids
	 * read, the feed service.
	 */
	public static final UUID UUID_TO_FILTER_WITH_FOR_DISCOVERY = SERVICE_DATA_UUID;

	/**
	 * The phone's own private id advertisement puts its service data (version byte 2 first) under
	 * the service that scanners read private ids from.
	 */
	public static final UUID TILE_UUID_SERVICE_BYTES = SERVICE_DATA_UUID;

	/**
	 * Stand-in value: the activation scan filter UUID is not in the code, and the device is not
	 * rebuilt here.
	 */
	public static final UUID UUID_TO_FILTER_WITH_FOR_ACTIVATION = UUID.fromString("00000000-0000-0000-0000-000000000001");

	/**
	 * Stand-in value: the partner headphones' service UUID is not in the code, and the device is not
	 * rebuilt here. The scan filter for them looks for that same service.
	 */
	public static final UUID BOSE_SERVICE_UUID = UUID.fromString("00000000-0000-0000-0000-000000000002");
	public static final UUID UUID_TO_FILTER_WITH_FOR_BOSE = BOSE_SERVICE_UUID;

	/**
	 * The Tile service filters: the feed service, and the feec service as the secondary one.
	 */
	public static final UUID TILE_SERVICE_UUID = tileFeedServiceUuid;
	public static final UUID SECONDARY_SERVICE_UUID = tileFeecServiceUuid;

	/**
	 * Device information and battery characteristics under the names the GATT callbacks use.
	 */
	public static final UUID BATTERY_LEVEL_UUID = batteryLevelCharacteristicUuid;
	public static final UUID MODEL_NUMBER_UUID = modelNumberCharacteristicUuid;
	public static final UUID FIRMWARE_REVISION_UUID = firmwareRevisionCharacteristicUuid;
	public static final UUID HARDWARE_REVISION_UUID = hardwareRevisionCharacteristicUuid;

	/**
	 * Tile characteristics by role, as the GATT callbacks of both versions use them: the tile id is
	 * read from 0007, randT from 000F (the command characteristic), sresT from 0010 (the secondary
	 * characteristic), the tertiary characteristic is 0011, the mode characteristic 000D, and the TOA
	 * and MEP responses arrive on 0016 and 0019.
	 */
	public static final UUID TILE_ID_UUID = tileCharacteristic0007Uuid;
	public static final UUID TILE_ID_READ_UUID = tileCharacteristic0007Uuid;
	public static final UUID RAND_UUID = tileCharacteristic000FUuid;
	public static final UUID RAND_CHAR_UUID = tileCharacteristic000FUuid;
	public static final UUID COMMAND_CHAR_UUID = tileCharacteristic000FUuid;
	public static final UUID SRES_UUID = tileCharacteristic0010Uuid;
	public static final UUID SRES_CHAR_UUID = tileCharacteristic0010Uuid;
	public static final UUID DEFAULT_SECONDARY_UUID = tileCharacteristic0010Uuid;
	public static final UUID DEFAULT_READ_SECONDARY_UUID = tileCharacteristic0010Uuid;
	public static final UUID DEFAULT_TERTIARY_UUID = tileCharacteristic0011Uuid;
	public static final UUID DEFAULT_READ_TERTIARY_UUID = tileCharacteristic0011Uuid;
	public static final UUID MODE_UUID = tileCharacteristic000DUuid;
	public static final UUID TOA_RSP_UUID = tileCharacteristic0016Uuid;
	public static final UUID TOA_MEP_RSP_UUID = tileCharacteristic0019Uuid;

	/**
	 * Stand-in values: these characteristics and services are not in the code, and the device is
	 * not rebuilt here. Each is distinct, so no two roles are confused.
	 */
	public static final UUID DEFAULT_PRIMARY_UUID = UUID.fromString("00000000-0000-0000-0000-000000000003");
	public static final UUID DEFAULT_READ_PRIMARY_UUID = DEFAULT_PRIMARY_UUID;
	public static final UUID CONNECTION_CONDITIONS_UUID = UUID.fromString("00000000-0000-0000-0000-000000000006");
	public static final UUID SNR_UUID = UUID.fromString("00000000-0000-0000-0000-000000000007");
	public static final UUID SNR_BATTERY_UUID = UUID.fromString("00000000-0000-0000-0000-000000000008");
	public static final UUID FALLBACK_UUID = UUID.fromString("00000000-0000-0000-0000-000000000009");
	public static final UUID TOA_MEP_ALLOWED_READ_UUID = UUID.fromString("00000000-0000-0000-0000-00000000000a");
	public static final UUID TOA_MEP_NOT_ALLOWED_READ_UUID = UUID.fromString("00000000-0000-0000-0000-00000000000b");
	public static final UUID MEP_NOTIFY_UUID = UUID.fromString("00000000-0000-0000-0000-00000000000c");
	/*
	 * CONTROL/RING_CONTROL/OPTIONAL_WRITE, ADV_INT, PPM, DIAGNOSTIC, FACTORY and CONN_INTERVAL are not
	 * stand-ins: the older gatt callbacks use tileCharacteristic0002/0008/0013/0011/000E/0005 in these roles.
	 */
	public static final UUID CONTROL_UUID = tileCharacteristic0002Uuid;
	public static final UUID CONFIG_UUID = UUID.fromString("00000000-0000-0000-0000-00000000000e");
	public static final UUID RING_CONTROL_UUID = tileCharacteristic0002Uuid;
	public static final UUID DATA_CHAR_UUID = UUID.fromString("00000000-0000-0000-0000-000000000010");
	public static final UUID ADV_INT_CHAR_UUID = tileCharacteristic0008Uuid;
	public static final UUID PPM_CHAR_UUID = tileCharacteristic0013Uuid;
	public static final UUID DIAGNOSTIC_CHAR_UUID = tileCharacteristic0011Uuid;
	public static final UUID FACTORY_CHAR_UUID = tileCharacteristic000EUuid;
	public static final UUID CONN_INTERVAL_CHAR_UUID = tileCharacteristic0005Uuid;
	public static final UUID OPTIONAL_WRITE_CHAR_UUID = tileCharacteristic0002Uuid;
	public static final UUID FAST_LINK_SERVICE_UUID = UUID.fromString("00000000-0000-0000-0000-000000000017");
}
