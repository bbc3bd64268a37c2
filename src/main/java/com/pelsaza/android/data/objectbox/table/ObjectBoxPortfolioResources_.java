/*
 * Describes the ObjectBoxPortfolioResources entity to the ObjectBox runtime. It holds the database
 * and entity names, the model entity id, the cursor factory, the id getter, every stored property,
 * and the relations to media resources, products and product groups. Static fields are built once
 * in declaration order, so the shared __INSTANCE exists before the Property and RelationInfo
 * objects that take it. The property array and id property are then filled from those objects. The
 * EntityInfo methods at the end return these static values, and the nested id getter reads dbId so
 * the store can tell objects apart.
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

public final class ObjectBoxPortfolioResources_ implements EntityInfo<ObjectBoxPortfolioResources> {

    // Leave initializers at the top
    public static final String __DB_NAME = "ObjectBoxPortfolioResources";

    /**
     * Model id of the entity, which together with the property ids below identifies stored data;
     * keep it stable while a store written under 18 exists.
     */
    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "ObjectBoxPortfolioResources";

    public static final Class<ObjectBoxPortfolioResources> __ENTITY_CLASS = ObjectBoxPortfolioResources.class;

    /**
     * All cursors for this entity come from this one factory instance, which getCursorFactory
     * returns unchanged.
     */
    public static final CursorFactory<ObjectBoxPortfolioResources> __CURSOR_FACTORY = new ObjectBoxPortfolioResourcesCursor.Factory();

    /**
     * A single shared getter, created once when the class loads; getIdGetter hands out this same
     * instance on every call.
     */
    @Internal
    static final ObjectBoxPortfolioResourcesIdGetter __ID_GETTER = new ObjectBoxPortfolioResourcesIdGetter();

    /**
     * Must come before the Property and RelationInfo fields below, because each receives it in its
     * constructor. Static fields initialize top to bottom, so moving this line lower would pass
     * them null.
     */
    public final static ObjectBoxPortfolioResources_ __INSTANCE = new ObjectBoxPortfolioResources_();

    /**
     * After __INSTANCE come the position in __ALL_PROPERTIES and then the model property id, and
     * the two differ. For example, code sits at position 0 but has id 25, and
     * postActivationReverseRingInstruction at position 5 has id 26.
     */
    public static final Property<ObjectBoxPortfolioResources> code = new Property<>(__INSTANCE, 0, 25, String.class, "code");

    public static final Property<ObjectBoxPortfolioResources> userAuthorizationTitle = new Property<>(__INSTANCE, 1, 1, String.class, "userAuthorizationTitle");

    /**
     * The column type is String, while the StringListConverter class and List.class have the
     * runtime convert it to and from a List on the entity. The false flag and the repeated name
     * fill the id flag and database name slots of this longer constructor.
     */
    public static final Property<ObjectBoxPortfolioResources> userAuthorizationInstructions = new Property<>(__INSTANCE, 2, 2, String.class, "userAuthorizationInstructions",
            false, "userAuthorizationInstructions", StringListConverter.class, List.class);

    public static final Property<ObjectBoxPortfolioResources> postActivationPreFindInstruction = new Property<>(__INSTANCE, 3, 3, String.class, "postActivationPreFindInstruction");

    public static final Property<ObjectBoxPortfolioResources> postActivationPostFindInstruction = new Property<>(__INSTANCE, 4, 4, String.class, "postActivationPostFindInstruction");

    public static final Property<ObjectBoxPortfolioResources> postActivationReverseRingInstruction = new Property<>(__INSTANCE, 5, 26, String.class, "postActivationReverseRingInstruction");

    /**
     * The true flag together with the database name dbId marks this as the key property;
     * __ID_PROPERTY below points at it.
     */
    public static final Property<ObjectBoxPortfolioResources> dbId = new Property<>(__INSTANCE, 6, 9, long.class, "dbId", true, "dbId");

    /**
     * Each ...ToOneId long from here to position 17 holds the id of the linked
     * ObjectBoxMediaResource for the relation of the same base name further down.
     */
    public static final Property<ObjectBoxPortfolioResources> ringtoneShadowImageToOneId = new Property<>(__INSTANCE, 7, 10, long.class, "ringtoneShadowImageToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> ringtoneSaveSuccessImageToOneId = new Property<>(__INSTANCE, 8, 11, long.class, "ringtoneSaveSuccessImageToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> photoToOneId = new Property<>(__INSTANCE, 9, 12, long.class, "photoToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> iconToOneId = new Property<>(__INSTANCE, 10, 13, long.class, "iconToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> activationImageToOneId = new Property<>(__INSTANCE, 11, 14, long.class, "activationImageToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> listedIconToOneId = new Property<>(__INSTANCE, 12, 15, long.class, "listedIconToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> activationPhotoToOneId = new Property<>(__INSTANCE, 13, 17, long.class, "activationPhotoToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> backgroundDetailImageToOneId = new Property<>(__INSTANCE, 14, 18, long.class, "backgroundDetailImageToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> userAuthorizationImageToOneId = new Property<>(__INSTANCE, 15, 19, long.class, "userAuthorizationImageToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> fullProductPhotoToOneId = new Property<>(__INSTANCE, 16, 22, long.class, "fullProductPhotoToOneId", true);

    public static final Property<ObjectBoxPortfolioResources> postActivationReverseRingPhotoToOneId = new Property<>(__INSTANCE, 17, 24, long.class, "postActivationReverseRingPhotoToOneId", true);

    /**
     * Entries appear in ordinal order, 0 through 17, matching the second constructor argument of
     * each property. getAllProperties returns this same array instance rather than a copy.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ObjectBoxPortfolioResources>[] __ALL_PROPERTIES = new Property[]{
            code,
            userAuthorizationTitle,
            userAuthorizationInstructions,
            postActivationPreFindInstruction,
            postActivationPostFindInstruction,
            postActivationReverseRingInstruction,
            dbId,
            ringtoneShadowImageToOneId,
            ringtoneSaveSuccessImageToOneId,
            photoToOneId,
            iconToOneId,
            activationImageToOneId,
            listedIconToOneId,
            activationPhotoToOneId,
            backgroundDetailImageToOneId,
            userAuthorizationImageToOneId,
            fullProductPhotoToOneId,
            postActivationReverseRingPhotoToOneId
    };

    /**
     * The key is dbId, not a field called id, which is why the id getter at the end calls getDbId.
     */
    public static final Property<ObjectBoxPortfolioResources> __ID_PROPERTY = dbId;

    /**
     * To-one relation built from four parts: the source entity info, the target
     * ObjectBoxMediaResource_ info, the id column holding the target's key, and a getter that
     * reaches the ToOne field on a given object. The runtime uses these to load or set the linked
     * media resource. The ten relations after it follow the same shape, each with its own column
     * and field.
     */
    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  ringtoneShadowImageToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            ringtoneShadowImageToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    // Returns the entity's own field, so whatever the runtime sets through this
                    // ToOne lands on that object's relation.
                    return entity.ringtoneShadowImageToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  ringtoneSaveSuccessImageToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            ringtoneSaveSuccessImageToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.ringtoneSaveSuccessImageToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  photoToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            photoToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.photoToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  iconToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            iconToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.iconToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  activationImageToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            activationImageToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.activationImageToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  listedIconToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            listedIconToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.listedIconToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  activationPhotoToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            activationPhotoToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.activationPhotoToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  backgroundDetailImageToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            backgroundDetailImageToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.backgroundDetailImageToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  userAuthorizationImageToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            userAuthorizationImageToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.userAuthorizationImageToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  fullProductPhotoToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            fullProductPhotoToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.fullProductPhotoToOne;
                }
            });

    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxMediaResource>  postActivationReverseRingPhotoToOne = new RelationInfo<>(
            __INSTANCE, ObjectBoxMediaResource_.__INSTANCE,
            postActivationReverseRingPhotoToOneId,
            new ToOneGetter<ObjectBoxPortfolioResources, ObjectBoxMediaResource>() {
                @Override
                public ToOne<ObjectBoxMediaResource> getToOne(ObjectBoxPortfolioResources entity) {
                    return entity.postActivationReverseRingPhotoToOne;
                }
            });

    /**
     * Backlink with no column on this entity. The list is made of ObjectBoxProduct rows whose
     * portfolioToOneId equals this entity's dbId. For example, every product storing 7 there
     * appears in the product list of the resources row with dbId 7.
     */
    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxProduct>  product = new RelationInfo<>(
            __INSTANCE, ObjectBoxProduct_.__INSTANCE,
            new ToManyGetter<ObjectBoxPortfolioResources, ObjectBoxProduct>() {
                @Override
                public List<ObjectBoxProduct> getToMany(ObjectBoxPortfolioResources entity) {
                    return entity.product;
                }
            }, ObjectBoxProduct_.portfolioToOneId,
            new ToOneGetter<ObjectBoxProduct, ObjectBoxPortfolioResources>() {
                @Override
                public ToOne<ObjectBoxPortfolioResources> getToOne(ObjectBoxProduct entity) {
                    // Gives the runtime the product's own ToOne pointing back here, the side whose
                    // id column actually stores the link.
                    return entity.portfolioToOne;
                }
            });

    /**
     * Same backlink shape as product, but keyed on ObjectBoxProductGroup_.portfolioToOneId and the
     * group's portfolioToOne field.
     */
    public static final RelationInfo<ObjectBoxPortfolioResources, ObjectBoxProductGroup>  productGroup = new RelationInfo<>(
            __INSTANCE, ObjectBoxProductGroup_.__INSTANCE,
            new ToManyGetter<ObjectBoxPortfolioResources, ObjectBoxProductGroup>() {
                @Override
                public List<ObjectBoxProductGroup> getToMany(ObjectBoxPortfolioResources entity) {
                    return entity.productGroup;
                }
            }, ObjectBoxProductGroup_.portfolioToOneId,
            new ToOneGetter<ObjectBoxProductGroup, ObjectBoxPortfolioResources>() {
                @Override
                public ToOne<ObjectBoxPortfolioResources> getToOne(ObjectBoxProductGroup entity) {
                    return entity.portfolioToOne;
                }
            });

    /**
     * Hands out the static array itself, so a change to its contents would be seen by every later
     * caller.
     */
    @Override
    public Property<ObjectBoxPortfolioResources>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ObjectBoxPortfolioResources> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectBoxPortfolioResources> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The runtime builds a cursor for a transaction through this factory, which was created when
     * the class loaded.
     */
    @Override
    public CursorFactory<ObjectBoxPortfolioResources> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ObjectBoxPortfolioResources> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns 18, the same value as __ENTITY_ID above.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Gives the runtime an object's key by calling getDbId, matching dbId being the id property.
     */
    @Internal
    public static final class ObjectBoxPortfolioResourcesIdGetter implements IdGetter<ObjectBoxPortfolioResources> {
        @Override
        public long getId(ObjectBoxPortfolioResources object) {
            return object.getDbId();
        }
    }
}
