/*
 * Writes an ObjectBoxTileDevice into the ObjectBox store through a native cursor handle. put first
 * saves unsaved targets of the authTriplet and advertisedAuthData ToOne relations so both have
 * keys. It then streams the device's properties in three collect calls on the same handle, opened
 * by PUT_FLAG_FIRST and finished by PUT_FLAG_COMPLETE with the entity's id as key. The key
 * returned by the last call is set back on the entity before it is linked to the store.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.ConnectionPolicy;
import com.pelsaza.android.data.table.ConnectionState;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;
import java.util.UUID;

/**
 * Cursor that maps and persists {@link ObjectBoxTileDevice} entities in the database.
 */
public final class ObjectBoxTileDeviceCursor extends Cursor<ObjectBoxTileDevice> {
	/**
	 * Reads the long id of a device for getId.
	 */
	private static final ObjectBoxTileDevice_.ObjectBoxTileDeviceIdGetter ID_GETTER = ObjectBoxTileDevice_.__ID_GETTER;

	/**
	 * Property ids from the ObjectBoxTileDevice_ metadata; each marks a slot in the collect calls,
	 * and 0 in its place skips the slot.
	 */
	private final static int __ID_macAddress = ObjectBoxTileDevice_.macAddress.id;
	private final static int __ID_tileId = ObjectBoxTileDevice_.tileId.id;
	private final static int __ID_privateIdCounter = ObjectBoxTileDevice_.privateIdCounter.id;
	private final static int __ID_lastSeenTimestamp = ObjectBoxTileDevice_.lastSeenTimestamp.id;
	private final static int __ID_privateIdVersion = ObjectBoxTileDevice_.privateIdVersion.id;
	private final static int __ID_lastSeenRssi = ObjectBoxTileDevice_.lastSeenRssi.id;
	private final static int __ID_lastSeenRssiTimestamp = ObjectBoxTileDevice_.lastSeenRssiTimestamp.id;
	private final static int __ID_connectionPolicy = ObjectBoxTileDevice_.connectionPolicy.id;
	private final static int __ID_serviceUuids = ObjectBoxTileDevice_.serviceUuids.id;
	private final static int __ID_connectionState = ObjectBoxTileDevice_.connectionState.id;
	private final static int __ID_authTripletToOneId = ObjectBoxTileDevice_.authTripletToOneId.id;
	private final static int __ID_advertisedAuthDataToOneId = ObjectBoxTileDevice_.advertisedAuthDataToOneId.id;

	/**
	 * Converters for the UUID list and the two connection values, called only for non-null values.
	 */
	private final UuidListConverter serviceUuidsConverter = new UuidListConverter();
	private final ConnectionPolicyConverter connectionPolicyConverter = new ConnectionPolicyConverter();
	private final ConnectionStateConverter connectionStateConverter = new ConnectionStateConverter();

	public ObjectBoxTileDeviceCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, ObjectBoxTileDevice_.__INSTANCE, boxStore);
	}

	/**
	 * Links the stored entity to the store so its relations can load targets later.
	 */
	private void attachEntity(ObjectBoxTileDevice entity) {
		entity.__boxStore = boxStoreForEntities;
	}

	@Override
	public long getId(ObjectBoxTileDevice entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public long put(ObjectBoxTileDevice entity) {

		{
			ToOne<ObjectBoxAuthTriplet> relationToOne = entity.authTripletToOne;
			// Each relation's target is put before the device so getTargetId below returns its
			// key; each of the two blocks closes its own target cursor in finally.
			if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
				Cursor<ObjectBoxAuthTriplet> targetCursor = getRelationTargetCursor(ObjectBoxAuthTriplet.class);
				try {
					relationToOne.internalPutTarget(targetCursor);
				} finally {
					targetCursor.close();
				}
			}
		}
		{
			ToOne<ObjectBoxAdvertisedAuthData> relationToOne = entity.advertisedAuthDataToOne;
			if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
				Cursor<ObjectBoxAdvertisedAuthData> targetCursor = getRelationTargetCursor(ObjectBoxAdvertisedAuthData.class);
				try {
					relationToOne.internalPutTarget(targetCursor);
				} finally {
					targetCursor.close();
				}
			}
		}

		String macAddress = entity.getMacAddress();
		int __id1 = macAddress != null ? __ID_macAddress : 0;
		String tileId = entity.getTileId();
		int __id2 = tileId != null ? __ID_tileId : 0;
		// These ids are paired with their values, not numbered by slot: __id5 and __id4 fill the
		// third and fourth string slots.
		List<UUID> serviceUuids = entity.getServiceUuids();
		int __id5 = serviceUuids != null ? __ID_serviceUuids : 0;
		ConnectionPolicy connectionPolicy = entity.getConnectionPolicy();
		int __id4 = connectionPolicy != null ? __ID_connectionPolicy : 0;
		collect400000(cursor, 0, PUT_FLAG_FIRST,
				__id1, macAddress, __id2, tileId, __id5, __id5 != 0 ? serviceUuidsConverter.convertToDatabaseValue(serviceUuids) : null, __id4, __id4 != 0 ? connectionPolicyConverter.convertToDatabaseValue(connectionPolicy) : null);
		ConnectionState connectionState = entity.getConnectionState();
		int __id3 = connectionState != null ? __ID_connectionState : 0;
		// A null boxed number gives id 0 and a 0 placeholder, so the property is left unwritten
		// rather than stored as 0.
		Long lastSeenRssiTimestamp = entity.getLastSeenRssiTimestamp();
		int __id6 = lastSeenRssiTimestamp != null ? __ID_lastSeenRssiTimestamp : 0;
		Integer privateIdVersion = entity.getPrivateIdVersion();
		int __id7 = privateIdVersion != null ? __ID_privateIdVersion : 0;
		Integer lastSeenRssi = entity.getLastSeenRssi();
		int __id8 = lastSeenRssi != null ? __ID_lastSeenRssi : 0;
		Short privateIdCounter = entity.getPrivateIdCounter();
		int __id9 = privateIdCounter != null ? __ID_privateIdCounter : 0;
		// The long slots take lastSeenTimestamp, lastSeenRssiTimestamp and the auth triplet target
		// id, and the int slots take the three boxed numbers. privateIdCounter is widened from
		// short to int, so a counter of 7 is stored as int 7.
		collect313311(cursor, 0, 0,
				__id3, __id3 != 0 ? connectionStateConverter.convertToDatabaseValue(connectionState) : null, 0, null, 0, null, 0, null, __ID_lastSeenTimestamp, entity.getLastSeenTimestamp(), __id6, __id6 != 0 ? lastSeenRssiTimestamp.longValue() : 0L, __ID_authTripletToOneId, entity.authTripletToOne.getTargetId(), __id7, __id7 != 0 ? privateIdVersion.intValue() : 0, __id8, __id8 != 0 ? lastSeenRssi.intValue() : 0, __id9, __id9 != 0 ? (int) privateIdCounter.shortValue() : 0,
				0, 0.0F, 0, 0.0);

		// Only one long slot is used here; the device id is the key, with 0 meaning a new object,
		// and PUT_FLAG_COMPLETE finishes the put and returns the stored key.
		long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
				0, null, 0, null, 0, null, 0, null, __ID_advertisedAuthDataToOneId, entity.advertisedAuthDataToOne.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
				0, 0.0F, 0, 0.0);

		// Keeps the entity's id in step with the store so later puts update the same object.
		entity.setId(__assignedId);
		attachEntity(entity);
		return __assignedId;
	}

	/**
	 * Builds this cursor when the store asks for one for a transaction.
	 */
	@Internal
	public static final class Factory implements CursorFactory<ObjectBoxTileDevice> {
		@Override
		public Cursor<ObjectBoxTileDevice> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new ObjectBoxTileDeviceCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}
}
