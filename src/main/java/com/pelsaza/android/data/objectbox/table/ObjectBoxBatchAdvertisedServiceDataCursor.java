/*
 * Writes ObjectBoxBatchAdvertisedServiceData objects to the store. put reads three string fields
 * and a boxed Float and marks null ones with property id 0. It sends them in one native collect
 * call keyed by dbId, writes the returned id to dbId, attaches the store and then saves the
 * tileData to-many relation. Property ids come from ObjectBoxBatchAdvertisedServiceData_ once, and
 * the Factory lets the library build this cursor per transaction.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link ObjectBoxBatchAdvertisedServiceData} 的 Cursor 类，用于实际和数据库进行插入、删除、更新等操作。
 * <p>
 * Cursor 是特定实体数据的视图，也表示数据库中的表视图。Cursor 类中负责调用 JNI 方法。
 * </p>
 */
@SuppressWarnings("ALL")
public final class ObjectBoxBatchAdvertisedServiceDataCursor extends Cursor<ObjectBoxBatchAdvertisedServiceData> {

    /**
     * 实体主键获取器
     **/
    private final static ObjectBoxBatchAdvertisedServiceData_.ObjectBoxBatchAdvertisedServiceDataIdGetter ID_GETTER = ObjectBoxBatchAdvertisedServiceData_.__ID_GETTER;

    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_macAddress = ObjectBoxBatchAdvertisedServiceData_.macAddress.id;
    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_lastSeenRssi = ObjectBoxBatchAdvertisedServiceData_.lastSeenRssi.id;
    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_serviceData = ObjectBoxBatchAdvertisedServiceData_.serviceData.id;
    /**
     * 实体中属性的 ID
     **/
    private final static int __ID_txPowerLevel = ObjectBoxBatchAdvertisedServiceData_.txPowerLevel.id;

    public ObjectBoxBatchAdvertisedServiceDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxBatchAdvertisedServiceData_.__INSTANCE, boxStore);
    }

    /**
     * 将 BoxStore 关联到此实体内
     **/
    private void attachEntity(ObjectBoxBatchAdvertisedServiceData entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * 返回实体的 ID
     **/
    @Override
    public long getId(ObjectBoxBatchAdvertisedServiceData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxBatchAdvertisedServiceData entity) {
        String macAddress = entity.getMacAddress();
        int __id1 = macAddress != null ? __ID_macAddress : 0;
        String serviceData = entity.getServiceData();
        int __id2 = serviceData != null ? __ID_serviceData : 0;
        String txPowerLevel = entity.getTxPowerLevel();
        int __id3 = txPowerLevel != null ? __ID_txPowerLevel : 0;
        // lastSeenRssi is a Float that may be null; its id goes in the float slot of the call
        // below.
        Float lastSeenRssi = entity.getLastSeenRssi();
        int __id6 = lastSeenRssi != null ? __ID_lastSeenRssi : 0;

        // The three strings fill the string slots, the byte array, long and int slots stay unused
        // with id 0, and the float slot carries lastSeenRssi. Unboxing only when __id6 is nonzero
        // avoids a NullPointerException on a null Float and passes 0 instead: a null RSSI sends
        // (0, 0), and 12.5f sends (its property id, 12.5).
        long __assignedEntityId = collect313311(cursor, entity.getDbId(), 3, __id1, macAddress, __id2, serviceData, __id3, txPowerLevel, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id6, __id6 != 0 ? lastSeenRssi.floatValue() : 0, 0, 0);

        // The key is dbId, so the assigned id goes back into dbId; the relation step below needs
        // it set first.
        entity.setDbId(__assignedEntityId);

        // Attaching the store lets the entity's relation lists resolve against this store after
        // the put.
        attachEntity(entity);

        // Writes any pending changes in tileData to the store; this comes after setDbId because
        // the links use this entity's id.
        checkApplyToManyToDb(entity.tileData, ObjectBoxBatchTileData.class);

        return __assignedEntityId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxBatchAdvertisedServiceData> {
        @Override
        public Cursor<ObjectBoxBatchAdvertisedServiceData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxBatchAdvertisedServiceDataCursor(tx, cursor, boxStore);
        }
    }
}
