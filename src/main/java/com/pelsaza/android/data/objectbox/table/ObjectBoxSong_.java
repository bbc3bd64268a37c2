/*
 * Describes the ObjectBoxSong entity to ObjectBox: five properties, the dbId key, and two to-one
 * links to ObjectBoxMediaAsset that both target the same box through separate id columns.
 * ObjectBoxSongCursor reads the property ids and __ID_GETTER from here when it writes a song, and
 * ObjectBox gets the rest through the EntityInfo getters, each of which returns a static field.
 * Static initialisation runs top to bottom, so __INSTANCE is created before the properties and
 * relations that take it.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "ObjectBoxSong". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxSong_ implements EntityInfo<ObjectBoxSong> {

    public static final String __DB_NAME = "ObjectBoxSong";

    /**
     * Model id of this entity, handed out by getEntityId.
     */
    public static final int __ENTITY_ID = 29;

    public static final String __ENTITY_NAME = "ObjectBoxSong";

    public static final Class<ObjectBoxSong> __ENTITY_CLASS = ObjectBoxSong.class;
    public static final CursorFactory<ObjectBoxSong> __CURSOR_FACTORY =
            new ObjectBoxSongCursor.Factory();

    @Internal
    static final ObjectBoxSongIdGetter __ID_GETTER = new ObjectBoxSongIdGetter();

    public static final ObjectBoxSong_ __INSTANCE = new ObjectBoxSong_();

    /**
     * The song's own int id, a plain column separate from the dbId key; ordinal 0, model id 1.
     */
    public static final Property<ObjectBoxSong> id = new Property<>(__INSTANCE, 0, 1, int.class, "id");

    public static final Property<ObjectBoxSong> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The store key; __ID_PROPERTY names it and the id getter below reads it through getDbId.
     */
    public static final Property<ObjectBoxSong> dbId = new Property<>(__INSTANCE, 2, 3, long.class, "dbId", true, "dbId");

    /**
     * Target id columns of the two relations declared below; the cursor fills them from each
     * ToOne's getTargetId.
     */
    public static final Property<ObjectBoxSong> fwAssetToOneId = new Property<>(__INSTANCE, 3, 4, long.class, "fwAssetToOneId", true);

    public static final Property<ObjectBoxSong> audioAssetToOneId = new Property<>(__INSTANCE, 4, 5, long.class, "audioAssetToOneId", true);

    /**
     * Each entry's index equals the ordinal passed to it, from 0 for id up to 4 for
     * audioAssetToOneId.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxSong>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            dbId,
            fwAssetToOneId,
            audioAssetToOneId
    };

    public static final Property<ObjectBoxSong> __ID_PROPERTY = dbId;

    /**
     * Both relations go to ObjectBoxMediaAsset and are told apart only by their id column and the
     * ToOne field their getter returns.
     */
    public static final RelationInfo<ObjectBoxSong, ObjectBoxMediaAsset> fwAssetToOne = new RelationInfo<>(__INSTANCE, ObjectBoxMediaAsset_.__INSTANCE,
            fwAssetToOneId, new ToOneGetter<ObjectBoxSong, ObjectBoxMediaAsset>() {
        @Override
        public ToOne<ObjectBoxMediaAsset> getToOne(ObjectBoxSong entity) {
            return entity.fwAssetToOne;
        }
    });

    public static final RelationInfo<ObjectBoxSong, ObjectBoxMediaAsset> audioAssetToOne = new RelationInfo<>(__INSTANCE, ObjectBoxMediaAsset_.__INSTANCE,
            audioAssetToOneId, new ToOneGetter<ObjectBoxSong, ObjectBoxMediaAsset>() {
        @Override
        public ToOne<ObjectBoxMediaAsset> getToOne(ObjectBoxSong entity) {
            return entity.audioAssetToOne;
        }
    });

    @Override
    public Property<ObjectBoxSong>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxSong> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxSong> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxSong> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxSong> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Gives the cursor and ObjectBox the key of a song by reading getDbId.
     */
    @Internal
    public static final class ObjectBoxSongIdGetter implements IdGetter<ObjectBoxSong> {
        @Override
        public long getId(ObjectBoxSong object) {
            return object.getDbId();
        }
    }
}
