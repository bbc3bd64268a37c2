/*
 * Writes an ObjectBoxTile into the ObjectBox store through a native cursor handle. put first saves
 * any unsaved target of the firmware ToOne relation. It then reads each persisted property from
 * the entity and streams the values in seven collect calls that share the cursor handle. The first
 * call carries PUT_FLAG_FIRST; the last carries PUT_FLAG_COMPLETE with the entity's database key,
 * and only that call returns the key the store kept, which is written back to the entity before it
 * is linked to the store.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Map;
import java.util.Set;

/**
 * Cursor that maps and persists {@link ObjectBoxTile} entities in the database.
 */
public final class ObjectBoxTileCursor extends Cursor<ObjectBoxTile> {
	/**
	 * Reads the long database key of a tile; getId delegates to it.
	 */
	private static final ObjectBoxTile_.ObjectBoxTileIdGetter ID_GETTER = ObjectBoxTile_.__ID_GETTER;

	/**
	 * Property ids from the ObjectBoxTile_ metadata, each naming the slot a value fills in the
	 * collect calls below; passing 0 in place of one of these ids makes the call skip that slot,
	 * which is how null values are left out.
	 */
	private final static int __ID_id = ObjectBoxTile_.id.id;
	private final static int __ID_parentIds = ObjectBoxTile_.parentIds.id;
	private final static int __ID_userNodeRelationIds = ObjectBoxTile_.userNodeRelationIds.id;
	private final static int __ID_status = ObjectBoxTile_.status.id;
	private final static int __ID_ownerUserId = ObjectBoxTile_.ownerUserId.id;
	private final static int __ID_nodeType = ObjectBoxTile_.nodeType.id;
	private final static int __ID_lastModifiedTimestamp = ObjectBoxTile_.lastModifiedTimestamp.id;
	private final static int __ID_activationTimestamp = ObjectBoxTile_.activationTimestamp.id;
	private final static int __ID_name = ObjectBoxTile_.name.id;
	private final static int __ID_description = ObjectBoxTile_.description.id;
	private final static int __ID_thumbnailImage = ObjectBoxTile_.thumbnailImage.id;
	private final static int __ID_imageUrl = ObjectBoxTile_.imageUrl.id;
	private final static int __ID_productCode = ObjectBoxTile_.productCode.id;
	private final static int __ID_archetypeCode = ObjectBoxTile_.archetypeCode.id;
	private final static int __ID_visible = ObjectBoxTile_.visible.id;
	private final static int __ID_authKey = ObjectBoxTile_.authKey.id;
	private final static int __ID_firmwareVersion = ObjectBoxTile_.firmwareVersion.id;
	private final static int __ID_isDead = ObjectBoxTile_.isDead.id;
	private final static int __ID_metadata = ObjectBoxTile_.metadata.id;
	private final static int __ID_renewalStatus = ObjectBoxTile_.renewalStatus.id;
	private final static int __ID_batteryStatus = ObjectBoxTile_.batteryStatus.id;
	private final static int __ID_supersededTileUuid = ObjectBoxTile_.supersededTileUuid.id;
	private final static int __ID_protectStatus = ObjectBoxTile_.protectStatus.id;
	private final static int __ID_isLost = ObjectBoxTile_.isLost.id;
	private final static int __ID_isOwnerContactProvided = ObjectBoxTile_.isOwnerContactProvided.id;
	private final static int __ID_uiIndex = ObjectBoxTile_.uiIndex.id;
	private final static int __ID_reverseRingEnabled1 = ObjectBoxTile_.reverseRingEnabled1.id;
	private final static int __ID_defaultVolume = ObjectBoxTile_.defaultVolume.id;
	private final static int __ID_volume = ObjectBoxTile_.volume.id;
	private final static int __ID_priorityAffectedTime = ObjectBoxTile_.priorityAffectedTime.id;
	private final static int __ID_cardMinimized = ObjectBoxTile_.cardMinimized.id;
	private final static int __ID_lastDiagnosticConnectionAttemptTs = ObjectBoxTile_.lastDiagnosticConnectionAttemptTs.id;
	private final static int __ID_firmwareToOneId = ObjectBoxTile_.firmwareToOneId.id;

	/**
	 * One converter per converted property, reused for every put on this cursor; each turns a set,
	 * status value or map into its stored form and is called only for non-null values.
	 */
	private final StringSetConverter parentIdsConverter = new StringSetConverter();
	private final StringSetConverter userNodeRelationIdsConverter = new StringSetConverter();
	private final NodeStatusConverter statusConverter = new NodeStatusConverter();
	private final NodeTypeConverter nodeTypeConverter = new NodeTypeConverter();
	private final StringStringMapConverter metadataConverter = new StringStringMapConverter();
	private final TileRenewalStatusConverter renewalStatusConverter = new TileRenewalStatusConverter();
	private final TileBatteryStatusConverter batteryStatusConverter = new TileBatteryStatusConverter();
	private final TileProtectStatusConverter protectStatusConverter = new TileProtectStatusConverter();

	/**
	 * Binds to the native cursor handle of the given transaction, with ObjectBoxTile_.__INSTANCE
	 * supplying the entity metadata.
	 */
	public ObjectBoxTileCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, ObjectBoxTile_.__INSTANCE, boxStore);
	}

	/**
	 * Gives the stored entity a reference to the store, so its relation fields can resolve targets
	 * after the put.
	 */
	private void attachEntity(ObjectBoxTile entity) {
		entity.__boxStore = boxStoreForEntities;
	}

	@Override
	public long getId(ObjectBoxTile entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * Returns the database key: a dbId of 0 makes the store assign a new key, while a non-zero
	 * dbId replaces the object stored under that key.
	 */
	@Override
	public long put(ObjectBoxTile entity) {

		{
			ToOne<ObjectBoxTileFirmware> relationToOne = entity.firmwareToOne;
			// A new or changed target must be put first so it has a key for getTargetId in the
			// last collect call; the target cursor is closed in finally even if that put throws.
			if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
				Cursor<ObjectBoxTileFirmware> targetCursor = getRelationTargetCursor(ObjectBoxTileFirmware.class);
				try {
					relationToOne.internalPutTarget(targetCursor);
				} finally {
					targetCursor.close();
				}
			}
		}

		String id = entity.getId();
		// Each value is paired with its real property id when non-null and 0 when null; for
		// example, a null status gives __id4 = 0, so its converter is not called and the slot is
		// skipped.
		int __id1 = id != null ? __ID_id : 0;
		Set<String> parentIds = entity.getParentIds();
		int __id2 = parentIds != null ? __ID_parentIds : 0;
		Set<String> userNodeRelationIds = entity.getUserNodeRelationIds();
		int __id3 = userNodeRelationIds != null ? __ID_userNodeRelationIds : 0;
		Node.Status status = entity.getStatus();
		int __id4 = status != null ? __ID_status : 0;
		// Each collect400000 call fills four string slots; PUT_FLAG_FIRST opens the put on this
		// cursor, so this call must come before the others.
		collect400000(cursor, 0, PUT_FLAG_FIRST,
				__id1, id, __id2, __id2 != 0 ? parentIdsConverter.convertToDatabaseValue(parentIds) : null, __id3, __id3 != 0 ? userNodeRelationIdsConverter.convertToDatabaseValue(userNodeRelationIds) : null, __id4, __id4 != 0 ? statusConverter.convertToDatabaseValue(status) : null);

		String ownerUserId = entity.getOwnerUserId();
		int __id5 = ownerUserId != null ? __ID_ownerUserId : 0;
		Node.NodeType nodeType = entity.getNodeType();
		int __id6 = nodeType != null ? __ID_nodeType : 0;
		String name = entity.getName();
		int __id7 = name != null ? __ID_name : 0;
		String description = entity.getDescription();
		int __id8 = description != null ? __ID_description : 0;
		// Middle calls pass key 0 and no flag and only add values to the put opened above.
		collect400000(cursor, 0, 0,
				__id5, ownerUserId, __id6, __id6 != 0 ? nodeTypeConverter.convertToDatabaseValue(nodeType) : null, __id7, name, __id8, description);

		String thumbnailImage = entity.getThumbnailImage();
		int __id9 = thumbnailImage != null ? __ID_thumbnailImage : 0;
		String imageUrl = entity.getImageUrl();
		int __id10 = imageUrl != null ? __ID_imageUrl : 0;
		String productCode = entity.getProductCode();
		int __id11 = productCode != null ? __ID_productCode : 0;
		String archetypeCode = entity.getArchetypeCode();
		int __id12 = archetypeCode != null ? __ID_archetypeCode : 0;
		collect400000(cursor, 0, 0,
				__id9, thumbnailImage, __id10, imageUrl, __id11, productCode, __id12, archetypeCode);

		String authKey = entity.getAuthKey();
		int __id13 = authKey != null ? __ID_authKey : 0;
		String firmwareVersion = entity.getFirmwareVersion();
		int __id14 = firmwareVersion != null ? __ID_firmwareVersion : 0;
		Map<String, String> metadata = entity.getMetadata();
		int __id15 = metadata != null ? __ID_metadata : 0;
		Tile.RenewalStatus renewalStatus = entity.getRenewalStatus();
		int __id16 = renewalStatus != null ? __ID_renewalStatus : 0;
		collect400000(cursor, 0, 0,
				__id13, authKey, __id14, firmwareVersion, __id15, __id15 != 0 ? metadataConverter.convertToDatabaseValue(metadata) : null, __id16, __id16 != 0 ? renewalStatusConverter.convertToDatabaseValue(renewalStatus) : null);

		Tile.BatteryStatus batteryStatus = entity.getBatteryStatus();
		int __id17 = batteryStatus != null ? __ID_batteryStatus : 0;
		String supersededTileUuid = entity.getSupersededTileUuid();
		int __id18 = supersededTileUuid != null ? __ID_supersededTileUuid : 0;
		Tile.ProtectStatus protectStatus = entity.getProtectStatus();
		int __id19 = protectStatus != null ? __ID_protectStatus : 0;
		String defaultVolume = entity.getDefaultVolume();
		int __id20 = defaultVolume != null ? __ID_defaultVolume : 0;
		// The status values go through their converters, while the plain string fields are passed
		// unchanged.
		collect400000(cursor, 0, 0,
				__id17, __id17 != 0 ? batteryStatusConverter.convertToDatabaseValue(batteryStatus) : null, __id18, supersededTileUuid, __id19, __id19 != 0 ? protectStatusConverter.convertToDatabaseValue(protectStatus) : null, __id20, defaultVolume);

		String volume = entity.getVolume();
		int __id21 = volume != null ? __ID_volume : 0;
		// collect313311 slots in argument order are three strings, one byte array, three longs,
		// three ints, one float and one double. Only the first string slot is used here, and
		// booleans go into int slots as 1 or 0, so visible true stores 1.
		collect313311(cursor, 0, 0,
				__id21, volume, 0, null, 0, null, 0, null, __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(), __ID_activationTimestamp, entity.getActivationTimestamp(), __ID_priorityAffectedTime, entity.getPriorityAffectedTime(), __ID_uiIndex, entity.getUiIndex(), __ID_visible, entity.getVisible() ? 1 : 0, __ID_isDead, entity.isDead() ? 1 : 0,
				0, 0.0F, 0, 0.0);

		// Passes dbId as the key with PUT_FLAG_COMPLETE, which finishes the put and returns the
		// key actually stored; the firmware relation is saved as its target id, filled in by the
		// target put above when that target was new.
		long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
				0, null, 0, null, 0, null, 0, null, __ID_lastDiagnosticConnectionAttemptTs, entity.getLastDiagnosticConnectionAttemptTs(), __ID_firmwareToOneId, entity.firmwareToOne.getTargetId(), __ID_isLost, entity.isLost()? 1 : 0, __ID_isOwnerContactProvided, entity.isOwnerContactProvided()? 1 : 0, __ID_reverseRingEnabled1, entity.getReverseRingEnabled1() ? 1 : 0, __ID_cardMinimized, entity.getCardMinimized() ? 1 : 0,
				0, 0.0F, 0, 0.0);

		// Writing the key back makes a later put of the same object update it instead of inserting
		// a copy.
		entity.setDbId(__assignedId);
		attachEntity(entity);
		return __assignedId;
	}

	/**
	 * Lets the store create this cursor for a transaction and native handle; it holds no state.
	 */
	@Internal
	public static final class Factory implements CursorFactory<ObjectBoxTile> {
		@Override
		public Cursor<ObjectBoxTile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new ObjectBoxTileCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}
}
