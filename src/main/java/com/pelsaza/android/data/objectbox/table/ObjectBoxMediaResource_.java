/*
 * Describes the ObjectBoxMediaResource entity to the ObjectBox library: its store names, numeric
 * entity id, cursor factory and id reader, its three stored properties with dbId as the id, and
 * its relations to other entities. One shared instance, __INSTANCE, is passed as the owning entity
 * to every Property and RelationInfo below, which ties them all to this description. Most
 * relations are backlinks, and each pairs the list field on a media resource with a to-one id
 * property and ToOne getter on the target entity. Query code refers to the static fields directly,
 * while the library reaches the same values through the EntityInfo getters at the end.
 */
package com.pelsaza.android.data.objectbox.table;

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

/**
 * Properties for entity "ObjectBoxMediaResource". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ObjectBoxMediaResource_ implements EntityInfo<ObjectBoxMediaResource> {

    /**
     * Declared first on purpose: static fields initialize in textual order, so if this line moved
     * below the Property or RelationInfo fields, they would receive null as their owning entity.
     */
    public static final ObjectBoxMediaResource_ __INSTANCE = new ObjectBoxMediaResource_();

    public static final Class<ObjectBoxMediaResource> __ENTITY_CLASS =
            ObjectBoxMediaResource.class;
    public static final String __DB_NAME = "ObjectBoxMediaResource";
    public static final String __ENTITY_NAME = "ObjectBoxMediaResource";
    /**
     * Numeric entity id for the store, returned unchanged by getEntityId.
     */
    public static final int __ENTITY_ID = 22;
    /**
     * getCursorFactory returns this factory, and the library uses it to build an
     * ObjectBoxMediaResourceCursor for each transaction that reads or writes this entity.
     */
    public static final CursorFactory<ObjectBoxMediaResource> __CURSOR_FACTORY =
            new ObjectBoxMediaResourceCursor.Factory();
    /**
     * Package-private and shared, so one instance serves getIdGetter and any cursor in this
     * package; it reads the id through getDbId.
     */
    @Internal
    static final ObjectBoxMediaResourceIdGetter __ID_GETTER =
            new ObjectBoxMediaResourceIdGetter();
    /**
     * Arguments are owning entity, ordinal 0, property id 1, value type and name; ordinal and id
     * differ by one here, so the two must not be confused when adding fields.
     */
    public static final Property<ObjectBoxMediaResource> uuid = new Property<>(__INSTANCE, 0, 1, String.class, "uuid");
    public static final Property<ObjectBoxMediaResource> lastModifiedTimestamp = new Property<>(__INSTANCE, 1, 2, long.class, "lastModifiedTimestamp");
    /**
     * The extra arguments mark dbId as the id property and give its stored name; it is a primitive
     * long, so an entity that was never stored still has a numeric id rather than null.
     */
    public static final Property<ObjectBoxMediaResource> dbId = new Property<>(__INSTANCE, 2, 3, long.class, "dbId", true, "dbId");
    /**
     * Position in this array matches each property's ordinal (uuid 0, lastModifiedTimestamp 1,
     * dbId 2), so a new property belongs at the index of its ordinal.
     */
    public static final Property<ObjectBoxMediaResource>[] __ALL_PROPERTIES = new Property[]{
            uuid,
            lastModifiedTimestamp,
            dbId
    };
    /**
     * Must name the same field that ObjectBoxMediaResourceIdGetter reads, which is dbId in both
     * places; otherwise queries by id and ids read from objects would refer to different values.
     */
    public static final Property<ObjectBoxMediaResource> __ID_PROPERTY = dbId;

    /**
     * Unlike every other relation in this class, assets passes no target to-one property, only the
     * list getter and relation id 2, so it is a standalone to-many relation rather than a backlink
     * from ObjectBoxMediaAsset.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxMediaAsset>
            assets = new RelationInfo<>(__INSTANCE, ObjectBoxMediaAsset_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxMediaAsset>() {
        @Override
        public List<ObjectBoxMediaAsset> getToMany(ObjectBoxMediaResource entity) {
            // Hands back the entity's own list field, so the library reads and fills the same list
            // object the entity holds.
            return entity.assets;
        }
    }, 2);

    /**
     * Backlink: this list gathers each ObjectBoxArchetype whose iconToOneId equals this resource's
     * id, and the ToOne getter lets the library reach the archetype's own link when the relation
     * is changed from this side.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxArchetype>
            archetypeIcons = new RelationInfo<>(__INSTANCE, ObjectBoxArchetype_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxArchetype>() {
        @Override
        public List<ObjectBoxArchetype> getToMany(ObjectBoxMediaResource entity) {
            return entity.archetypeIcons;
        }
    }, ObjectBoxArchetype_.iconToOneId, new ToOneGetter<ObjectBoxArchetype, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxArchetype entity) {
            return entity.iconToOne;
        }
    });

    /**
     * Same backlink pattern as archetypeIcons, over ObjectBoxBrand.iconToOneId and the brand's
     * iconToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxBrand>
            brandIcons = new RelationInfo<>(__INSTANCE, ObjectBoxBrand_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxBrand>() {
        @Override
        public List<ObjectBoxBrand> getToMany(ObjectBoxMediaResource entity) {
            return entity.brandIcons;
        }
    }, ObjectBoxBrand_.iconToOneId, new ToOneGetter<ObjectBoxBrand, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxBrand entity) {
            return entity.iconToOne;
        }
    });

    /**
     * Backlink from ObjectBoxActivationInstruction through imageToOneId; the id property and the
     * ToOne getter must describe the same link, here imageToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxActivationInstruction>
            activationInstructionImages = new RelationInfo<>(__INSTANCE, ObjectBoxActivationInstruction_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxActivationInstruction>() {
        @Override
        public List<ObjectBoxActivationInstruction> getToMany(ObjectBoxMediaResource entity) {
            return entity.activationInstructionImages;
        }
    }, ObjectBoxActivationInstruction_.imageToOneId, new ToOneGetter<ObjectBoxActivationInstruction, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxActivationInstruction entity) {
            return entity.imageToOne;
        }
    });

    /**
     * All eleven relations to ObjectBoxPortfolioResources that start here use a different to-one
     * id on the same target, so one portfolio resources object pointing at this resource through,
     * say, both photoToOne and iconToOne appears in both photos and icons.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            ringtoneShadowImages = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.ringtoneShadowImages;
        }
    }, ObjectBoxPortfolioResources_.ringtoneShadowImageToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.ringtoneShadowImageToOne;
        }
    });

    /**
     * Backlink over ringtoneSaveSuccessImageToOneId, paired with ringtoneSaveSuccessImageToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            ringtoneSaveSuccessImages = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.ringtoneSaveSuccessImages;
        }
    }, ObjectBoxPortfolioResources_.ringtoneSaveSuccessImageToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.ringtoneSaveSuccessImageToOne;
        }
    });

    /**
     * Backlink over photoToOneId; if the list getter and the ToOne getter named different fields,
     * this list would not match the target objects' stored ids.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            photos = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.photos;
        }
    }, ObjectBoxPortfolioResources_.photoToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.photoToOne;
        }
    });

    /**
     * Backlink over iconToOneId on ObjectBoxPortfolioResources, a field separate from
     * ObjectBoxBrand and ObjectBoxArchetype iconToOneId even though the names are alike.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            icons = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.icons;
        }
    }, ObjectBoxPortfolioResources_.iconToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.iconToOne;
        }
    });

    /**
     * Backlink over activationImageToOneId, paired with activationImageToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            activationImages = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.activationImages;
        }
    }, ObjectBoxPortfolioResources_.activationImageToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.activationImageToOne;
        }
    });

    /**
     * Backlink over listedIconToOneId, paired with listedIconToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            listedIcons = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.listedIcons;
        }
    }, ObjectBoxPortfolioResources_.listedIconToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.listedIconToOne;
        }
    });

    /**
     * Backlink over activationPhotoToOneId, paired with activationPhotoToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            activationPhotos = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.activationPhotos;
        }
    }, ObjectBoxPortfolioResources_.activationPhotoToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.activationPhotoToOne;
        }
    });

    /**
     * Backlink over backgroundDetailImageToOneId, paired with backgroundDetailImageToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            backgroundDetailImages = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.backgroundDetailImages;
        }
    }, ObjectBoxPortfolioResources_.backgroundDetailImageToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.backgroundDetailImageToOne;
        }
    });

    /**
     * Backlink over userAuthorizationImageToOneId, paired with userAuthorizationImageToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            userAuthorizationImages = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.userAuthorizationImages;
        }
    }, ObjectBoxPortfolioResources_.userAuthorizationImageToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.userAuthorizationImageToOne;
        }
    });

    /**
     * Backlink over fullProductPhotoToOneId, paired with fullProductPhotoToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            fullProductPhotos = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.fullProductPhotos;
        }
    }, ObjectBoxPortfolioResources_.fullProductPhotoToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.fullProductPhotoToOne;
        }
    });

    /**
     * The list name ends in Assets while the target id and ToOne use
     * postActivationReverseRingPhotoToOne, so the pairing here has to be matched by field and not
     * by name.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxPortfolioResources>
            postActivationReverseRingPhotoAssets = new RelationInfo<>(__INSTANCE, ObjectBoxPortfolioResources_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxPortfolioResources>() {
        @Override
        public List<ObjectBoxPortfolioResources> getToMany(ObjectBoxMediaResource entity) {
            return entity.postActivationReverseRingPhotoAssets;
        }
    }, ObjectBoxPortfolioResources_.postActivationReverseRingPhotoToOneId, new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
            return entity.postActivationReverseRingPhotoToOne;
        }
    });

    /**
     * Backlink over ObjectBoxNotificationIcon.imageToOneId, a different entity from
     * ObjectBoxActivationInstruction even though its link is also called imageToOne.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxNotificationIcon>
            notificationIcons = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationIcon_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxNotificationIcon>() {
        @Override
        public List<ObjectBoxNotificationIcon> getToMany(ObjectBoxMediaResource entity) {
            return entity.notificationIcons;
        }
    }, ObjectBoxNotificationIcon_.imageToOneId, new ToOneGetter<ObjectBoxNotificationIcon, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxNotificationIcon entity) {
            return entity.imageToOne;
        }
    });

    /**
     * Backlink over ObjectBoxNotificationContentData.mediaToOneId, the last relation whose target
     * points back to this resource.
     */
    public static final RelationInfo<ObjectBoxMediaResource, ObjectBoxNotificationContentData>
            notificationContentData = new RelationInfo<>(__INSTANCE, ObjectBoxNotificationContentData_.__INSTANCE, new ToManyGetter<ObjectBoxMediaResource, ObjectBoxNotificationContentData>() {
        @Override
        public List<ObjectBoxNotificationContentData> getToMany(ObjectBoxMediaResource entity) {
            return entity.notificationContentData;
        }
    }, ObjectBoxNotificationContentData_.mediaToOneId, new ToOneGetter<ObjectBoxNotificationContentData, ObjectBoxMediaResource>() {
        @Override
        public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxNotificationContentData entity) {
            return entity.mediaToOne;
        }
    });

    /**
     * Returns the shared static array itself, so every caller sees the same three properties in
     * ordinal order.
     */
    @Override
    public Property<ObjectBoxMediaResource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Store name and entity name are the same string, so either one identifies this entity.
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxMediaResource> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Always 22, the value of __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the single shared getter, so every call returns the same object.
     */
    @Override
    public IdGetter<ObjectBoxMediaResource> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Always dbId, consistent with what __ID_GETTER reads.
     */
    @Override
    public Property<ObjectBoxMediaResource> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ObjectBoxMediaResource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Gets the id by calling getDbId on the object, so a null object throws NullPointerException
     * instead of returning zero.
     */
    @Internal
    public static final class ObjectBoxMediaResourceIdGetter implements IdGetter<ObjectBoxMediaResource> {
        @Override
        public long getId(ObjectBoxMediaResource object) {
            return object.getDbId();
        }
    }
}
