/*
 * Writes ObjectBoxPortfolioResources objects through a native ObjectBox cursor. put first saves
 * any new targets of the eleven to-one media relations, so that each ToOne has a target id. It
 * then sends the entity's strings and relation ids to the native side in five collect calls, and
 * only the last call carries the key and completes the record. After that it writes the returned
 * id back into the entity, attaches the BoxStore and applies pending changes of the two to-many
 * lists. Property ids are cached once from ObjectBoxPortfolioResources_, and Factory creates a
 * cursor for each transaction and native handle.
 */
package com.pelsaza.android.data.objectbox.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Cursor for "ObjectBoxPortfolioResources".
 */
public final class ObjectBoxPortfolioResourcesCursor extends Cursor<ObjectBoxPortfolioResources> {
    /**
     * Per-cursor instance that turns the instruction list into the single database value passed to
     * the first collect call.
     */
    private final StringListConverter userAuthorizationInstructionsConverter = new StringListConverter();
    /**
     * Shared static getter so getId does no lookup per call.
     */
    private static final ObjectBoxPortfolioResources_.ObjectBoxPortfolioResourcesIdGetter ID_GETTER = ObjectBoxPortfolioResources_.__ID_GETTER;


    /**
     * Cached model property ids; put passes one of these to include a value, or 0 in the same slot
     * to have collect skip it.
     */
    private static final int __ID_code = ObjectBoxPortfolioResources_.code.id;
    private static final int __ID_userAuthorizationTitle = ObjectBoxPortfolioResources_.userAuthorizationTitle.id;
    private static final int __ID_userAuthorizationInstructions = ObjectBoxPortfolioResources_.userAuthorizationInstructions.id;
    private static final int __ID_postActivationPreFindInstruction = ObjectBoxPortfolioResources_.postActivationPreFindInstruction.id;
    private static final int __ID_postActivationPostFindInstruction = ObjectBoxPortfolioResources_.postActivationPostFindInstruction.id;
    private static final int __ID_postActivationReverseRingInstruction = ObjectBoxPortfolioResources_.postActivationReverseRingInstruction.id;
    private static final int __ID_ringtoneShadowImageToOneId = ObjectBoxPortfolioResources_.ringtoneShadowImageToOneId.id;
    private static final int __ID_ringtoneSaveSuccessImageToOneId = ObjectBoxPortfolioResources_.ringtoneSaveSuccessImageToOneId.id;
    private static final int __ID_photoToOneId = ObjectBoxPortfolioResources_.photoToOneId.id;
    private static final int __ID_iconToOneId = ObjectBoxPortfolioResources_.iconToOneId.id;
    private static final int __ID_activationImageToOneId = ObjectBoxPortfolioResources_.activationImageToOneId.id;
    private static final int __ID_listedIconToOneId = ObjectBoxPortfolioResources_.listedIconToOneId.id;
    private static final int __ID_activationPhotoToOneId = ObjectBoxPortfolioResources_.activationPhotoToOneId.id;
    private static final int __ID_backgroundDetailImageToOneId = ObjectBoxPortfolioResources_.backgroundDetailImageToOneId.id;
    private static final int __ID_userAuthorizationImageToOneId = ObjectBoxPortfolioResources_.userAuthorizationImageToOneId.id;
    private static final int __ID_fullProductPhotoToOneId = ObjectBoxPortfolioResources_.fullProductPhotoToOneId.id;
    private static final int __ID_postActivationReverseRingPhotoToOneId = ObjectBoxPortfolioResources_.postActivationReverseRingPhotoToOneId.id;

    /**
     * Wraps the native cursor handle for this transaction and binds it to the entity's metadata
     * instance.
     */
    public ObjectBoxPortfolioResourcesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxPortfolioResources_.__INSTANCE, boxStore);
    }

    /**
     * Gives the saved entity a BoxStore reference so its relations can later be resolved against
     * this store.
     */
    private void attachEntity(ObjectBoxPortfolioResources entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Delegates to the shared id getter, which reads the entity's dbId.
     */
    @Override
    public long getId(ObjectBoxPortfolioResources entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxPortfolioResources entity) {
        // The target ids read further down come from these ToOne objects, so a target that the
        // ToOne reports as still needing a put is stored first through a cursor on
        // ObjectBoxMediaResource.
        ToOne<ObjectBoxMediaResource> ringtoneShadowImageToOne = entity.ringtoneShadowImageToOne;
        if (ringtoneShadowImageToOne != null && ringtoneShadowImageToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                ringtoneShadowImageToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> ringtoneSaveSuccessImageToOne = entity.ringtoneSaveSuccessImageToOne;
        if (ringtoneSaveSuccessImageToOne != null && ringtoneSaveSuccessImageToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                ringtoneSaveSuccessImageToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> photoToOne = entity.photoToOne;
        if (photoToOne != null && photoToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                photoToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> iconToOne = entity.iconToOne;
        if (iconToOne != null && iconToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                iconToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> activationImageToOne = entity.activationImageToOne;
        if (activationImageToOne != null && activationImageToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                activationImageToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> listedIconToOne = entity.listedIconToOne;
        if (listedIconToOne != null && listedIconToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                listedIconToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> activationPhotoToOne = entity.activationPhotoToOne;
        if (activationPhotoToOne != null && activationPhotoToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                activationPhotoToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> backgroundDetailImageToOne = entity.backgroundDetailImageToOne;
        if (backgroundDetailImageToOne != null && backgroundDetailImageToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                backgroundDetailImageToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> userAuthorizationImageToOne = entity.userAuthorizationImageToOne;
        if (userAuthorizationImageToOne != null && userAuthorizationImageToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                userAuthorizationImageToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> fullProductPhotoToOne = entity.fullProductPhotoToOne;
        if (fullProductPhotoToOne != null && fullProductPhotoToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                fullProductPhotoToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ObjectBoxMediaResource> postActivationReverseRingPhotoToOne = entity.postActivationReverseRingPhotoToOne;
        if (postActivationReverseRingPhotoToOne != null && postActivationReverseRingPhotoToOne.internalRequiresPutTarget()) {
            Cursor<ObjectBoxMediaResource> targetCursor = getRelationTargetCursor(ObjectBoxMediaResource.class);
            try {
                postActivationReverseRingPhotoToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String code = entity.getCode();
        // A null value turns its property id into 0 so collect leaves the slot out. For example,
        // if code is null then __id1 is 0 and nothing is written for code.
        int __id1 = code != null ? __ID_code : 0;
        String userAuthorizationTitle = entity.getUserAuthorizationTitle();
        int __id2 = userAuthorizationTitle != null ? __ID_userAuthorizationTitle : 0;
        List<String> ___userAuthorizationInstructions = entity.getUserAuthorizationInstructions();
        // The converter is invoked only when the list is non-null, guarded by __id3 != 0 in the
        // collect call.
        int __id3 = ___userAuthorizationInstructions != null ? __ID_userAuthorizationInstructions : 0;
        String postActivationPreFindInstruction = entity.getPostActivationPreFindInstruction();
        int __id4 = postActivationPreFindInstruction != null ? __ID_postActivationPreFindInstruction : 0;

        // The values are written in several partial puts; only the last one completes the entity and returns its id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, code,
                __id2, userAuthorizationTitle,
                __id3, __id3 != 0 ? userAuthorizationInstructionsConverter.convertToDatabaseValue(___userAuthorizationInstructions) : null,
                __id4, postActivationPreFindInstruction
        );
        // Second partial put: the last two strings plus the first three relation ids.
        String postActivationPostFindInstruction = entity.getPostActivationPostFindInstruction();
        int __id5 = postActivationPostFindInstruction != null ? __ID_postActivationPostFindInstruction : 0;
        String postActivationReverseRingInstruction = entity.getPostActivationReverseRingInstruction();
        int __id6 = postActivationReverseRingInstruction != null ? __ID_postActivationReverseRingInstruction : 0;
        // Relation ids are written unconditionally, unlike the strings; a ToOne without a target
        // gives target id 0.
        int __id7 = __ID_ringtoneShadowImageToOneId;
        long __id8 = entity.ringtoneShadowImageToOne.getTargetId();
        int __id9 = __ID_ringtoneSaveSuccessImageToOneId;
        long __id10 = entity.ringtoneSaveSuccessImageToOne.getTargetId();
        int __id11 = __ID_photoToOneId;
        long __id12 = entity.photoToOne.getTargetId();

        // Flags 0 mark a middle part. The argument layout is three string pairs, one byte-array
        // pair and three long pairs, then int, float and double pairs, which are all zero here.
        // The key argument is 0 because only the final call uses it.
        collect313311(cursor, 0, 0, __id5, postActivationPostFindInstruction, __id6, postActivationReverseRingInstruction, 0, null, 0, null,
                __id7, __id8, __id9, __id10, __id11, __id12, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);

        // Third partial put: only the three long slots are used, carrying the icon, activation
        // image and listed icon target ids.
        int __id15 = __ID_iconToOneId;
        long __id16 = entity.iconToOne.getTargetId();
        int __id17 = __ID_activationImageToOneId;
        long __id18 = entity.activationImageToOne.getTargetId();
        int __id19 = __ID_listedIconToOneId;
        long __id20 = entity.listedIconToOne.getTargetId();
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id15, __id16, __id17, __id18, __id19, __id20, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);

        // Fourth partial put, again using only the long slots, for the activation photo,
        // background detail image and user authorization image ids.
        int __id21 = __ID_activationPhotoToOneId;
        long __id22 = entity.activationPhotoToOne.getTargetId();
        int __id23 = __ID_backgroundDetailImageToOneId;
        long __id24 = entity.backgroundDetailImageToOne.getTargetId();
        int __id25 = __ID_userAuthorizationImageToOneId;
        long __id26 = entity.userAuthorizationImageToOne.getTargetId();

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id21, __id22, __id23, __id24, __id25, __id26, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);

        // The entity's current key; a value of 0 on a new entity makes ObjectBox assign a fresh
        // id, which the final call returns.
        long __id27 = entity.getDbId();
        int __id28 = __ID_fullProductPhotoToOneId;
        long __id29 = entity.fullProductPhotoToOne.getTargetId();
        int __id30 = __ID_postActivationReverseRingPhotoToOneId;
        long __id31 = entity.postActivationReverseRingPhotoToOne.getTargetId();
        // Flag 2 completes the record, so this call yields the key. Only two long pairs are
        // filled, because two relation ids remain.
        long __key = collect313311(cursor, __id27, 2, 0, null, 0, null, 0, null, 0, null,
                __id28, __id29, __id30, __id31, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);

        // Writing the key back lets a later put of the same object update this record. For
        // example, a new entity with dbId 0 receives the id returned above.
        entity.setDbId(__key);
        attachEntity(entity);
        // Runs after the key is known so the pending to-many changes can refer to this entity's
        // saved id.
        checkApplyToManyToDb(entity.product, ObjectBoxProduct.class);
        checkApplyToManyToDb(entity.productGroup, ObjectBoxProductGroup.class);
        // Returns the same value that was just stored in dbId.
        return __key;
    }

    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxPortfolioResources> {
        @Override
        public Cursor<ObjectBoxPortfolioResources> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObjectBoxPortfolioResourcesCursor(tx, cursor, boxStore);
        }
    }
}
