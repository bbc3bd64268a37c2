/*
 * Holds the metadata ObjectBox uses for the ObjectBoxTile entity: store and entity names, entity
 * id 14, thirty-four Property constants, the key, an id getter, the cursor factory and the
 * firmwareToOne relation to ObjectBoxTileFirmware. Sets, a string map and several enums are kept
 * as String columns through the converter classes named in their Property, so queries compare the
 * converted strings. Every member is static and initializes in textual order. That is why
 * __INSTANCE comes before the properties, and firmwareToOneId before the RelationInfo that uses
 * it.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Map;
import java.util.Set;

/**
 * Properties for entity "ObjectBoxTile". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxTile_ implements EntityInfo<ObjectBoxTile> {

    public static final String __DB_NAME = "ObjectBoxTile";

    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "ObjectBoxTile";

    public static final Class<ObjectBoxTile> __ENTITY_CLASS = ObjectBoxTile.class;
    public static final CursorFactory<ObjectBoxTile> __CURSOR_FACTORY = new ObjectBoxTileCursor.Factory();
    @Internal
    static final ObjectBoxTileIdGetter __ID_GETTER = new ObjectBoxTileIdGetter();
    /**
     * Must precede the Property fields below, which pass it as their owner; declared later, it
     * would still be null when they are built.
     */
    public final static ObjectBoxTile_ __INSTANCE = new ObjectBoxTile_();

    /**
     * This String field named id is an ordinary column, not the key; the key is dbId, which
     * getIdProperty returns.
     */
    public static final Property<ObjectBoxTile> id = 
    new Property<>(__INSTANCE, 0, 1, String.class, "id");

    /**
     * A Set kept in one String column; StringSetConverter turns it into that string and back, and
     * userNodeRelationIds uses the same converter.
     */
    public static final Property<ObjectBoxTile> parentIds = 
    new Property<>(__INSTANCE, 1, 2, String.class, "parentIds", false, "parentIds", StringSetConverter.class, Set.class);

    public static final Property<ObjectBoxTile> userNodeRelationIds = 
    new Property<>(__INSTANCE, 2, 3, String.class, "userNodeRelationIds", false, "userNodeRelationIds", StringSetConverter.class, Set.class);

    /**
     * Node.Status is stored as a String via NodeStatusConverter; nodeType, renewalStatus,
     * batteryStatus and protectStatus follow the same pattern with their own converters.
     */
    public static final Property<ObjectBoxTile> status = 
    new Property<>(__INSTANCE, 3, 4, String.class, "status", false, "status", NodeStatusConverter.class, Node.Status.class);

    public static final Property<ObjectBoxTile> ownerUserId = 
    new Property<>(__INSTANCE, 4, 5, String.class, "ownerUserId");

    public static final Property<ObjectBoxTile> nodeType = 
    new Property<>(__INSTANCE, 5, 6, String.class, "nodeType", false, "nodeType", NodeTypeConverter.class, Node.NodeType.class);

    public static final Property<ObjectBoxTile> lastModifiedTimestamp = 
    new Property<>(__INSTANCE, 6, 7, long.class, "lastModifiedTimestamp");

    public static final Property<ObjectBoxTile> activationTimestamp = 
    new Property<>(__INSTANCE, 7, 8, long.class, "activationTimestamp");

    public static final Property<ObjectBoxTile> name = 
    new Property<>(__INSTANCE, 8, 9, String.class, "name");

    public static final Property<ObjectBoxTile> description = 
    new Property<>(__INSTANCE, 9, 10, String.class, "description");

    public static final Property<ObjectBoxTile> thumbnailImage = 
    new Property<>(__INSTANCE, 10, 11, String.class, "thumbnailImage");

    public static final Property<ObjectBoxTile> imageUrl = 
    new Property<>(__INSTANCE, 11, 12, String.class, "imageUrl");

    public static final Property<ObjectBoxTile> productCode = 
    new Property<>(__INSTANCE, 12, 13, String.class, "productCode");

    public static final Property<ObjectBoxTile> archetypeCode = 
    new Property<>(__INSTANCE, 13, 14, String.class, "archetypeCode");

    /**
     * Ordinals run 0 to 33 in declaration order, but model ids do not: visible has ordinal 14 and
     * id 16, while isLost further down has ordinal 23 and id 15. The id, not the position,
     * identifies the stored column.
     */
    public static final Property<ObjectBoxTile> visible = 
    new Property<>(__INSTANCE, 14, 16, boolean.class, "visible");

    public static final Property<ObjectBoxTile> authKey = 
    new Property<>(__INSTANCE, 15, 18, String.class, "authKey");

    public static final Property<ObjectBoxTile> firmwareVersion = 
    new Property<>(__INSTANCE, 16, 19, String.class, "firmwareVersion");

    public static final Property<ObjectBoxTile> isDead = 
    new Property<>(__INSTANCE, 17, 20, boolean.class, "isDead");

    /**
     * A Map kept in one String column through StringStringMapConverter.
     */
    public static final Property<ObjectBoxTile> metadata = 
    new Property<>(__INSTANCE, 18, 21, String.class, "metadata", false, "metadata", StringStringMapConverter.class, Map.class);

    public static final Property<ObjectBoxTile> renewalStatus = 
    new Property<>(__INSTANCE, 19, 22, String.class, "renewalStatus", false, "renewalStatus", TileRenewalStatusConverter.class, Tile.RenewalStatus.class);

    public static final Property<ObjectBoxTile> batteryStatus = 
    new Property<>(__INSTANCE, 20, 31, String.class, "batteryStatus", false, "batteryStatus", TileBatteryStatusConverter.class, Tile.BatteryStatus.class);

    public static final Property<ObjectBoxTile> supersededTileUuid = 
    new Property<>(__INSTANCE, 21, 23, String.class, "supersededTileUuid");

    public static final Property<ObjectBoxTile> protectStatus = 
    new Property<>(__INSTANCE, 22, 34, String.class, "protectStatus", false, "protectStatus", TileProtectStatusConverter.class, Tile.ProtectStatus.class);

    public static final Property<ObjectBoxTile> isLost = 
    new Property<>(__INSTANCE, 23, 15, boolean.class, "isLost");

    public static final Property<ObjectBoxTile> isOwnerContactProvided = 
    new Property<>(__INSTANCE, 24, 35, boolean.class, "isOwnerContactProvided");

    public static final Property<ObjectBoxTile> uiIndex = 
    new Property<>(__INSTANCE, 25, 17, int.class, "uiIndex");

    public static final Property<ObjectBoxTile> reverseRingEnabled1 = 
    new Property<>(__INSTANCE, 26, 24, boolean.class, "reverseRingEnabled1");

    public static final Property<ObjectBoxTile> defaultVolume = 
    new Property<>(__INSTANCE, 27, 26, String.class, "defaultVolume");

    public static final Property<ObjectBoxTile> volume = 
    new Property<>(__INSTANCE, 28, 27, String.class, "volume");

    public static final Property<ObjectBoxTile> priorityAffectedTime = 
    new Property<>(__INSTANCE, 29, 28, long.class, "priorityAffectedTime");

    public static final Property<ObjectBoxTile> cardMinimized = 
    new Property<>(__INSTANCE, 30, 33, boolean.class, "cardMinimized");

    public static final Property<ObjectBoxTile> lastDiagnosticConnectionAttemptTs = 
    new Property<>(__INSTANCE, 31, 36, long.class, "lastDiagnosticConnectionAttemptTs");

    /**
     * true with the name "dbId" marks this long as the key; ObjectBoxTileIdGetter reads it via
     * getDbId().
     */
    public static final Property<ObjectBoxTile> dbId = 
    new Property<>(__INSTANCE, 32, 29, long.class, "dbId", true, "dbId");

    /**
     * Holds the target key of the firmwareToOne relation, and is declared before firmwareToOne
     * because that RelationInfo reads it during initialization.
     */
    public static final Property<ObjectBoxTile> firmwareToOneId = 
    new Property<>(__INSTANCE, 33, 30, long.class, "firmwareToOneId", true);

    /**
     * A Property's ordinal is its index here, so the list follows ordinals 0 to 33 and must keep
     * that order.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxTile>[] __ALL_PROPERTIES = new Property[]{
    id,
    parentIds,
    userNodeRelationIds,
    status,
    ownerUserId,
    nodeType,
    lastModifiedTimestamp,
    activationTimestamp,
    name,
    description,
    thumbnailImage,
    imageUrl,
    productCode,
    archetypeCode,
    visible,
    authKey,
    firmwareVersion,
    isDead,
    metadata,
    renewalStatus,
    batteryStatus,
    supersededTileUuid,
    protectStatus,
    isLost,
    isOwnerContactProvided,
    uiIndex,
    reverseRingEnabled1,
    defaultVolume,
    volume,
    priorityAffectedTime,
    cardMinimized,
    lastDiagnosticConnectionAttemptTs,
    dbId,
    firmwareToOneId
    };
    public static final Property<ObjectBoxTile> __ID_PROPERTY = dbId;
    /**
     * Ties this entity to ObjectBoxTileFirmware through firmwareToOneId; the getter hands the
     * library each entity's firmwareToOne field, so the library can load or set the linked
     * firmware.
     */
    public static final RelationInfo<ObjectBoxTile, ObjectBoxTileFirmware> firmwareToOne = new RelationInfo<>(__INSTANCE, ObjectBoxTileFirmware_.__INSTANCE,
    firmwareToOneId, new ToOneGetter<ObjectBoxTile, ObjectBoxTileFirmware>() {
        @Override
        public ToOne<ObjectBoxTileFirmware> getToOne(ObjectBoxTile entity) {
            return entity.firmwareToOne;
        }
    });

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<ObjectBoxTile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ObjectBoxTile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxTile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxTile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxTile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class ObjectBoxTileIdGetter implements IdGetter<ObjectBoxTile> {
        @Override
        public long getId(ObjectBoxTile object) {
            // Returns dbId, the key property, not the String id column.
            return object.getDbId();
        }
    }

}
