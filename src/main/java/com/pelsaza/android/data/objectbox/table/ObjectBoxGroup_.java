/*
 * Lists the schema of the stored group type for the ObjectBox store and for queries. It gives
 * eighteen properties with ordinals, model ids and column types, and for five of them a converter
 * plus the Java type it maps. Its cursor reads the property ids from here, and the store reaches
 * the cursor factory and key getter through the EntityInfo methods, which return static constants.
 * Two properties hold identifiers: the string id is ordinary data, while dbId is the numeric key
 * the store assigns.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.Node;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Set;

/**
 * Properties for entity "ObjectBoxGroup". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxGroup_ implements EntityInfo<ObjectBoxGroup> {

    public static final String __DB_NAME = "ObjectBoxGroup";

    /**
     * Identifies the group type in the store's model, independent of its name.
     */
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "ObjectBoxGroup";

    public static final Class<ObjectBoxGroup> __ENTITY_CLASS = ObjectBoxGroup.class;

    public static final CursorFactory<ObjectBoxGroup> __CURSOR_FACTORY = new ObjectBoxGroupCursor.Factory();
    
    @Internal
    static final ObjectBoxGroupIdGetter __ID_GETTER = new ObjectBoxGroupIdGetter();

    /**
     * Must precede every Property below, since each constructor receives it. Static initialisers
     * run in textual order, so moving it down would pass null.
     */
    public final static ObjectBoxGroup_ __INSTANCE = new ObjectBoxGroup_();

    /**
     * Declared without the key flag, so it is an ordinary string column; the record key is dbId
     * further down.
     */
    public final static Property<ObjectBoxGroup> id = new Property<>(__INSTANCE, 0, 1, String.class, "id");

    /**
     * Declared as a String column. StringSetConverter maps the Set to that string and back, so
     * queries on this property compare the stored text, not set members.
     */
    public final static Property<ObjectBoxGroup> parentIds = new Property<>(__INSTANCE, 1, 2, String.class, "parentIds", false, "parentIds", StringSetConverter.class, Set.class);

    public final static Property<ObjectBoxGroup> userNodeRelationIds = new Property<>(__INSTANCE, 2, 3, String.class, "userNodeRelationIds", false, "userNodeRelationIds", StringSetConverter.class, Set.class);

    /**
     * The enum is kept as a String column through NodeStatusConverter; nodeType below follows the
     * same pattern with its own converter.
     */
    public final static Property<ObjectBoxGroup> status = new Property<>(__INSTANCE, 3, 4, String.class, "status", false, "status", NodeStatusConverter.class, Node.Status.class);

    public final static Property<ObjectBoxGroup> ownerUserId = new Property<>(__INSTANCE, 4, 5, String.class, "ownerUserId");

    public final static Property<ObjectBoxGroup> nodeType = new Property<>(__INSTANCE, 5, 6, String.class, "nodeType", false, "nodeType", NodeTypeConverter.class, Node.NodeType.class);

    public final static Property<ObjectBoxGroup> lastModifiedTimestamp = new Property<>(__INSTANCE, 6, 7, long.class, "lastModifiedTimestamp");

    public final static Property<ObjectBoxGroup> activationTimestamp = new Property<>(__INSTANCE, 7, 8, long.class, "activationTimestamp");

    public final static Property<ObjectBoxGroup> name = new Property<>(__INSTANCE, 8, 9, String.class, "name");

    public final static Property<ObjectBoxGroup> description = new Property<>(__INSTANCE, 9, 10, String.class, "description");

    public final static Property<ObjectBoxGroup> thumbnailImage = new Property<>(__INSTANCE, 10, 11, String.class, "thumbnailImage");

    public final static Property<ObjectBoxGroup> imageUrl = new Property<>(__INSTANCE, 11, 12, String.class, "imageUrl");

    public final static Property<ObjectBoxGroup> productCode = new Property<>(__INSTANCE, 12, 13, String.class, "productCode");

    public final static Property<ObjectBoxGroup> archetypeCode = new Property<>(__INSTANCE, 13, 14, String.class, "archetypeCode");

    /**
     * The model id jumps from 14 to 16 here while the ordinal is 14, and uiIndex then pairs
     * ordinal 15 with id 17. Ids and ordinals therefore differ from this point on, so code must
     * use Property.id, not position.
     */
    public final static Property<ObjectBoxGroup> visible = new Property<>(__INSTANCE, 14, 16, boolean.class, "visible");

    public final static Property<ObjectBoxGroup> uiIndex = new Property<>(__INSTANCE, 15, 17, int.class, "uiIndex");

    public final static Property<ObjectBoxGroup> childIds = new Property<>(__INSTANCE, 16, 18, String.class, "childIds", false, "childIds", StringSetConverter.class, Set.class);

    /**
     * The isId flag makes dbId the key. Its long value is what the cursor's put sends to the store
     * and then overwrites with the assigned key.
     */
    public final static Property<ObjectBoxGroup> dbId = new Property<>(__INSTANCE, 17, 19, long.class, "dbId", true, "dbId");

    /**
     * Each position must equal the property's ordinal, 0 to 17. The array is placed after the
     * fields so that no entry is null at class load.
     */
    public final static Property<ObjectBoxGroup>[] __ALL_PROPERTIES = new Property[]{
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
            uiIndex,
            childIds,
            dbId
    };

    public final static Property<ObjectBoxGroup> __ID_PROPERTY = dbId;

    @Override
    public Property<ObjectBoxGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ObjectBoxGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxGroup> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads dbId, so the store's key for a group is always the number and never the string id.
     */
    @Internal
    public static final class ObjectBoxGroupIdGetter implements IdGetter<ObjectBoxGroup> {
        @Override
        public long getId(ObjectBoxGroup object) {
            return object.getDbId();
        }
    }

}
