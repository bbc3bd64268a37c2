/*
 * Writes ObjectBoxTileFirmware entities into the store for ObjectBox. put() splits one entity
 * across two native collect calls. The first, flagged PUT_FLAG_FIRST, sends the four leading
 * strings. The second, flagged PUT_FLAG_COMPLETE, sends the remaining string, converted and
 * numeric values together with the entity's dbId, and the returned key is written back to the
 * entity. Column ids come from ObjectBoxTileFirmware_ and are cached as static ints.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.TileFirmware;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for table "ObjectBoxTileFirmware".
 */
@SuppressWarnings("unused,deprecation")
public final class ObjectBoxTileFirmwareCursor extends Cursor<ObjectBoxTileFirmware> {
    private static final ObjectBoxTileFirmware_.ObjectBoxTileFirmwareIdGetter ID_GETTER = ObjectBoxTileFirmware_.__ID_GETTER;

    private static final int __ID_tileId = ObjectBoxTileFirmware_.tileId.id;
    private static final int __ID_expectedFirmwareVersion = ObjectBoxTileFirmware_.expectedFirmwareVersion.id;
    private static final int __ID_expectedFirmwareImageName = ObjectBoxTileFirmware_.expectedFirmwareImageName.id;
    private static final int __ID_expectedFirmwareUrlPrefix = ObjectBoxTileFirmware_.expectedFirmwareUrlPrefix.id;
    private static final int __ID_expectedFirmwarePublishTimestamp = ObjectBoxTileFirmware_.expectedFirmwarePublishTimestamp.id;
    private static final int __ID_expectedPpm = ObjectBoxTileFirmware_.expectedPpm.id;
    private static final int __ID_expectedAdvertisingInterval = ObjectBoxTileFirmware_.expectedAdvertisingInterval.id;
    private static final int __ID_securityLevel = ObjectBoxTileFirmware_.securityLevel.id;
    private static final int __ID_expiryTimestamp = ObjectBoxTileFirmware_.expiryTimestamp.id;
    private static final int __ID_expectedTdtCmdConfig = ObjectBoxTileFirmware_.expectedTdtCmdConfig.id;

    /**
     * One converter per cursor, used only to turn a non-null SecurityLevel into its stored String
     * form.
     */
    private final SecurityLevelConverter securityLevelConverter = new SecurityLevelConverter();

    public ObjectBoxTileFirmwareCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxTileFirmware_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ObjectBoxTileFirmware entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity (new or existing)
     */
    @Override
    public final long put(ObjectBoxTileFirmware entity) {
        // Each null string is paired with id 0 instead of its property id, so that slot carries no
        // property; for example, a null tileId sends (0, null) rather than (__ID_tileId, null).
        String tileId = entity.getTileId();
        int __id1 = tileId != null ? __ID_tileId : 0;
        String expectedFirmwareVersion = entity.getExpectedFirmwareVersion();
        int __id2 = expectedFirmwareVersion != null ? __ID_expectedFirmwareVersion : 0;
        String expectedFirmwareImageName = entity.getExpectedFirmwareImageName();
        int __id3 = expectedFirmwareImageName != null ? __ID_expectedFirmwareImageName : 0;
        String expectedFirmwareUrlPrefix = entity.getExpectedFirmwareUrlPrefix();
        int __id4 = expectedFirmwareUrlPrefix != null ? __ID_expectedFirmwareUrlPrefix : 0;

        // Key 0 is passed here because only the completing call below supplies the real key and
        // finishes the record.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, tileId, __id2, expectedFirmwareVersion, __id3, expectedFirmwareImageName, __id4, expectedFirmwareUrlPrefix);


        TileFirmware.SecurityLevel securityLevel = entity.getSecurityLevel();
        int __id9 = securityLevel != null ? __ID_securityLevel : 0;
        String expectedTdtCmdConfig = entity.getExpectedTdtCmdConfig();
        int __id10 = expectedTdtCmdConfig != null ? __ID_expectedTdtCmdConfig : 0;

        // The conditional keeps the converter from ever seeing null, and unused slots are filled
        // with id 0 and zero or null values. The dbId sent here is the entity's current key, and
        // the value returned is the key the record was stored under.
        long __key = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
                __id9, __id9 != 0 ? securityLevelConverter.convertToDatabaseValue(securityLevel) : null, __id10, expectedTdtCmdConfig, 0, null, 0, null,
                __ID_expectedFirmwarePublishTimestamp, entity.getExpectedFirmwarePublishTimestamp(), __ID_expiryTimestamp, entity.getExpiryTimestamp(), __ID_expectedPpm, entity.getExpectedPpm(), __ID_expectedAdvertisingInterval, entity.getExpectedAdvertisingInterval(),
                0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writes the key back so a newly inserted entity carries the id it was stored under.
        entity.setDbId(__key);

        return __key;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxTileFirmware> {
        @Override
        public Cursor<ObjectBoxTileFirmware> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxTileFirmwareCursor(tx, cursor, boxStore);
        }
    }
}
