/*
 * Writes group records into ObjectBox by splitting each object's seventeen values, plus its
 * numeric key, across four native collect calls inside one put. Property ids are copied from
 * ObjectBoxGroup_ at class load. The three sets and two enums pass through converters owned by
 * each cursor before storage. The first call opens the record and two middle calls add strings.
 * The last call supplies the key and the primitives and returns the key the store assigned, which
 * put then writes back into the object.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Node;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Set;

/**
 * Cursor for entity "ObjectBoxGroup". Do not instantiate directly. Use {@link ObjectBoxGroup_#__CURSOR_FACTORY}.
 */
public final class ObjectBoxGroupCursor extends Cursor<ObjectBoxGroup> {

    private static final ObjectBoxGroup_.ObjectBoxGroupIdGetter ID_GETTER = ObjectBoxGroup_.__ID_GETTER;

    /**
     * Cached model property ids, passed alongside each value. A value sent with id 0 instead of
     * one of these is not written, which is how null fields are left out.
     */
    private final static int __ID_id = ObjectBoxGroup_.id.id;

    private final static int __ID_parentIds = ObjectBoxGroup_.parentIds.id;

    private final static int __ID_userNodeRelationIds = ObjectBoxGroup_.userNodeRelationIds.id;

    private final static int __ID_status = ObjectBoxGroup_.status.id;

    private final static int __ID_ownerUserId = ObjectBoxGroup_.ownerUserId.id;

    private final static int __ID_nodeType = ObjectBoxGroup_.nodeType.id;

    private final static int __ID_lastModifiedTimestamp = ObjectBoxGroup_.lastModifiedTimestamp.id;

    private final static int __ID_activationTimestamp = ObjectBoxGroup_.activationTimestamp.id;

    private final static int __ID_name = ObjectBoxGroup_.name.id;

    private final static int __ID_description = ObjectBoxGroup_.description.id;

    private final static int __ID_thumbnailImage = ObjectBoxGroup_.thumbnailImage.id;

    private final static int __ID_imageUrl = ObjectBoxGroup_.imageUrl.id;

    private final static int __ID_productCode = ObjectBoxGroup_.productCode.id;

    private final static int __ID_archetypeCode = ObjectBoxGroup_.archetypeCode.id;

    private final static int __ID_visible = ObjectBoxGroup_.visible.id;

    private final static int __ID_uiIndex = ObjectBoxGroup_.uiIndex.id;

    private final static int __ID_childIds = ObjectBoxGroup_.childIds.id;
    
    /**
     * Converters are instance fields, so each cursor has its own. The two set properties and
     * childIds each use a separate instance of the same converter type.
     */
    private final StringSetConverter parentIdsConverter = new StringSetConverter();

    private final StringSetConverter userNodeRelationIdsConverter = new StringSetConverter();

    private final NodeStatusConverter statusConverter = new NodeStatusConverter();

    private final NodeTypeConverter nodeTypeConverter = new NodeTypeConverter();

    private final StringSetConverter childIdsConverter = new StringSetConverter();

    public ObjectBoxGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxGroup_.__INSTANCE, boxStore);
    }

    /**
     * Returns the numeric dbId rather than the string id field, because dbId is the key property
     * in ObjectBoxGroup_.
     */
    @Override
    public long getId(ObjectBoxGroup entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxGroup entity) {
        String id = entity.getId();
        // Uses 0 instead of the property id when the value is null. The matching converter call is
        // skipped too, so converters here never receive null.
        int __id = id != null ? __ID_id : 0;
        Set<String> parentIds = entity.getParentIds();
        int __id1 = parentIds != null ? __ID_parentIds : 0;
        Set<String> userNodeRelationIds = entity.getUserNodeRelationIds();
        int __id2 = userNodeRelationIds != null ? __ID_userNodeRelationIds : 0;
        Node.Status status = entity.getStatus();
        int __id3 = status != null ? __ID_status : 0;
        // PUT_FLAG_FIRST starts a new record, and the calls after it pass 0 until the final one,
        // so this call must stay first. Each collect400000 call carries at most four string-like
        // values.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id,
                __id1, __id1 != 0 ? parentIdsConverter.convertToDatabaseValue(parentIds) : null,
                __id2, __id2 != 0 ? userNodeRelationIdsConverter.convertToDatabaseValue(userNodeRelationIds) : null,
                __id3, __id3 != 0 ? statusConverter.convertToDatabaseValue(status) : null);
        String ownerUserId = entity.getOwnerUserId();
        int __id4 = ownerUserId != null ? __ID_ownerUserId : 0;
        Node.NodeType nodeType = entity.getNodeType();
        int __id5 = nodeType != null ? __ID_nodeType : 0;
        String name = entity.getName();
        int __id6 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id7 = description != null ? __ID_description : 0;
        // Middle batch: flag 0 continues the same record. The enum goes through its converter only
        // when it is not null.
        collect400000(cursor, 0, 0,
                __id4, ownerUserId,
                __id5, __id5 != 0 ? nodeTypeConverter.convertToDatabaseValue(nodeType) : null,
                __id6, name,
                __id7, description);
        String thumbnailImage = entity.getThumbnailImage();
        int __id8 = thumbnailImage != null ? __ID_thumbnailImage : 0;
        String imageUrl = entity.getImageUrl();
        int __id9 = imageUrl != null ? __ID_imageUrl : 0;
        String productCode = entity.getProductCode();
        int __id10 = productCode != null ? __ID_productCode : 0;
        String archetypeCode = entity.getArchetypeCode();
        int __id11 = archetypeCode != null ? __ID_archetypeCode : 0;
        collect400000(cursor, 0, 0,
                __id8, thumbnailImage,
                __id9, imageUrl,
                __id10, productCode,
                __id11, archetypeCode);
        Set<String> childIds = entity.getChildIds();
        int __id12 = childIds != null ? __ID_childIds : 0;
        // Final call with PUT_FLAG_COMPLETE, laid out as three strings, one byte array, three
        // longs, three ints, a float and a double, with id 0 on unused slots. entity.getDbId() is
        // the key: 0 lets the store pick a new one, while a non-zero key overwrites that record.
        // Primitives have no null check, so they are always written; uiIndex travels in a long
        // slot and visible as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
                __id12, __id12 != 0 ? childIdsConverter.convertToDatabaseValue(childIds) : null,
                0, null,
                0, null,
                0, null,
                __ID_lastModifiedTimestamp, entity.getLastModifiedTimestamp(),
                __ID_activationTimestamp, entity.getActivationTimestamp(),
                __ID_uiIndex, entity.getUiIndex(),
                __ID_visible, entity.getVisible() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writes the assigned key back so that a later put of the same object updates it instead
        // of adding a copy.
        entity.setDbId(__assignedId);
        return __assignedId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxGroup> {
        @Override
        public Cursor<ObjectBoxGroup> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ObjectBoxGroupCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
