/*
 * Describes the ObjectBoxMediaAsset entity to ObjectBox: its name and id, the cursor factory that
 * writes it, one Property per stored field, and three relations to songs and media resources.
 * Queries use the static Property and RelationInfo fields, and the store reaches the same objects
 * through the EntityInfo getters at the bottom. Those getters all return static fields built when
 * the class loads, so the property ordinals, the __ALL_PROPERTIES order and the relation getters
 * must agree with the entity's fields.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.MediaAsset;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/** Helpers for the properties, which are handy in queries. */
public final class ObjectBoxMediaAsset_ implements EntityInfo<ObjectBoxMediaAsset> {

    /**
     * Reads the id through getDbId; getIdGetter returns it, and the cursor classes use it to learn
     * an entity's id.
     */
    @Internal
    static final ObjectBoxMediaAssetIdGetter __ID_GETTER = new ObjectBoxMediaAssetIdGetter();

    public static final String __ENTITY_NAME = "ObjectBoxMediaAsset";

    public static final int __ENTITY_ID = 19;

    public static final Class<ObjectBoxMediaAsset> __ENTITY_CLASS = ObjectBoxMediaAsset.class;

    /**
     * Each call to createCursor builds a new ObjectBoxMediaAssetCursor bound to one transaction.
     */
    public static final CursorFactory<ObjectBoxMediaAsset> __CURSOR_FACTORY = new ObjectBoxMediaAssetCursor.Factory();

    public static final String __DB_NAME = "ObjectBoxMediaAsset";

    public static final ObjectBoxMediaAsset_ __INSTANCE = new ObjectBoxMediaAsset_();

    /**
     * The two numbers are the ordinal (the position in __ALL_PROPERTIES) and the property id.
     */
    public static final Property<ObjectBoxMediaAsset> uuid =
        new Property<>(__INSTANCE, 0, 1, String.class, "uuid");

    public static final Property<ObjectBoxMediaAsset> contentType =
        new Property<>(__INSTANCE, 1, 2, String.class, "contentType");

    public static final Property<ObjectBoxMediaAsset> url =
        new Property<>(__INSTANCE, 2, 3, String.class, "url");

    /**
     * Width and height are primitive longs, so an unset value reads as 0, not null.
     */
    public static final Property<ObjectBoxMediaAsset> width =
        new Property<>(__INSTANCE, 3, 4, long.class, "width");

    /** Stored as a string and converted with {@link DensityConverter}. */
    public static final Property<ObjectBoxMediaAsset> density =
        new Property<>(__INSTANCE, 4, 5, String.class, "density",
            false, "density", DensityConverter.class, MediaAsset.Density.class);

    public static final Property<ObjectBoxMediaAsset> height =
        new Property<>(__INSTANCE, 5, 6, long.class, "height");

    public static final Property<ObjectBoxMediaAsset> aspectRatio =
        new Property<>(__INSTANCE, 6, 7, String.class, "aspectRatio");

    /**
     * Ordinal 7 carries property id 9, so ordinals and ids need not match; the id keys the stored
     * value and is not renumbered to follow the ordinal.
     */
    public static final Property<ObjectBoxMediaAsset> platform =
        new Property<>(__INSTANCE, 7, 9, String.class, "platform");

    /**
     * The true flag marks dbId as the id property; __ID_PROPERTY and the id getter point to the
     * same field.
     */
    public static final Property<ObjectBoxMediaAsset> dbId =
        new Property<>(__INSTANCE, 8, 10, long.class, "dbId", true, "dbId");

    /**
     * The order must follow each property's ordinal (0 to 8), because the ordinal is that
     * property's position in this array.
     */
    public static final Property<ObjectBoxMediaAsset>[] __ALL_PROPERTIES = new Property[]{
        uuid,
        contentType,
        url,
        width,
        density,
        height,
        aspectRatio,
        platform,
        dbId
    };

    public static final Property<ObjectBoxMediaAsset> __ID_PROPERTY = dbId;

    /** Songs whose audio asset points to this asset. */
    public static final RelationInfo<ObjectBoxMediaAsset, ObjectBoxSong> audioAssets = new RelationInfo<>(__INSTANCE, ObjectBoxSong_.__INSTANCE,
        new ToManyGetter<ObjectBoxMediaAsset, ObjectBoxSong>() {
            // Backlink: the asset-side list holds the songs whose audioAssetToOneId equals this
            // asset's dbId, and the song-side getter returns the ToOne that sets that id.
            @Override
            public List<ObjectBoxSong> getToMany(ObjectBoxMediaAsset entity) {
                return entity.audioAssets;
            }
        }, ObjectBoxSong_.audioAssetToOneId, new ToOneGetter<ObjectBoxSong, ObjectBoxMediaAsset>() {
            @Override
            public ToOne<ObjectBoxMediaAsset> getToOne(ObjectBoxSong entity) {
                return entity.audioAssetToOne;
            }
        });

    /** Songs whose firmware asset points to this asset. */
    public static final RelationInfo<ObjectBoxMediaAsset, ObjectBoxSong> fwAssets = new RelationInfo<>(__INSTANCE, ObjectBoxSong_.__INSTANCE,
        new ToManyGetter<ObjectBoxMediaAsset, ObjectBoxSong>() {
            // Same backlink shape as audioAssets, but keyed on each song's fwAssetToOneId and
            // fwAssetToOne.
            @Override
            public List<ObjectBoxSong> getToMany(ObjectBoxMediaAsset entity) {
                return entity.fwAssets;
            }
        }, ObjectBoxSong_.fwAssetToOneId, new ToOneGetter<ObjectBoxSong, ObjectBoxMediaAsset>() {
            @Override
            public ToOne<ObjectBoxMediaAsset> getToOne(ObjectBoxSong entity) {
                return entity.fwAssetToOne;
            }
        });

    /** Many-to-many link between media assets and media resources. */
    public static final RelationInfo<ObjectBoxMediaAsset, ObjectBoxMediaResource> mediaResourceAssets = new RelationInfo<>(__INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
        new ToManyGetter<ObjectBoxMediaAsset, ObjectBoxMediaResource>() {
            // Both ends are to-many lists with no ToOne property, so the links are stored under
            // the relation id given by the trailing 2, not in a field of either entity.
            @Override
            public List<ObjectBoxMediaResource> getToMany(ObjectBoxMediaAsset entity) {
                return entity.mediaResourceAssets;
            }
        },
        new ToManyGetter<ObjectBoxMediaResource, ObjectBoxMediaAsset>() {
            // Returns the resource's assets list, which ObjectBoxMediaResourceCursor.put writes
            // after saving the resource.
            @Override
            public List<ObjectBoxMediaAsset> getToMany(ObjectBoxMediaResource entity) {
                return entity.assets;
            }
        },
        2);

    /**
     * The unchecked warning comes from the raw Property[] array created for __ALL_PROPERTIES.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<ObjectBoxMediaAsset>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxMediaAsset> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxMediaAsset> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectBoxMediaAsset> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxMediaAsset> getEntityClass() {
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

    @Internal
    public static final class ObjectBoxMediaAssetIdGetter implements IdGetter<ObjectBoxMediaAsset> {
        @Override
        public long getId(ObjectBoxMediaAsset object) {
            return object.getDbId();
        }
    }

}
