/*
 * Writes media asset records into ObjectBox and then applies their three to-many relations. put
 * sends the nullable strings and the converted density in a first call. A final call sends the
 * remaining strings plus width and height and returns the assigned key. put stores that key on the
 * object, gives the object the store, and only then applies the relation lists, whose links depend
 * on that key.
 */
package com.pelsaza.android.data.objectbox.table;

import com.pelsaza.android.data.table.MediaAsset;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "ObjectBoxMediaAsset". Do not instantiate directly. Use {@link ObjectBoxMediaAsset_#__CURSOR_FACTORY}.
 */
public final class ObjectBoxMediaAssetCursor extends Cursor<ObjectBoxMediaAsset> {

    private static final ObjectBoxMediaAsset_.ObjectBoxMediaAssetIdGetter ID_GETTER = ObjectBoxMediaAsset_.__ID_GETTER;

    private final static int __ID_uuid = ObjectBoxMediaAsset_.uuid.id;

    private final static int __ID_contentType = ObjectBoxMediaAsset_.contentType.id;

    private final static int __ID_url = ObjectBoxMediaAsset_.url.id;

    private final static int __ID_width = ObjectBoxMediaAsset_.width.id;

    private final static int __ID_density = ObjectBoxMediaAsset_.density.id;

    private final static int __ID_height = ObjectBoxMediaAsset_.height.id;

    private final static int __ID_aspectRatio = ObjectBoxMediaAsset_.aspectRatio.id;

    private final static int __ID_platform = ObjectBoxMediaAsset_.platform.id;

    /**
     * Per-cursor converter that turns the density enum into its stored form. It is only called for
     * values that are not null.
     */
    private final DensityConverter densityConverter = new DensityConverter();

    public ObjectBoxMediaAssetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObjectBoxMediaAsset_.__INSTANCE, boxStore);
    }

    /**
     * Gives the object a reference to the store, so its relation fields can reach the store after
     * the put.
     */
    private void attachEntity(ObjectBoxMediaAsset entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(ObjectBoxMediaAsset entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObjectBoxMediaAsset entity) {
        String uuid = entity.getUuid();
        // Uses 0 in place of the property id for a null value, so that slot is not written.
        int __id = uuid != null ? __ID_uuid : 0;
        String contentType = entity.getContentType();
        int __id1 = contentType != null ? __ID_contentType : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;
        MediaAsset.Density density = entity.getDensity();
        int __id3 = density != null ? __ID_density : 0;
        // PUT_FLAG_FIRST opens the record. This batch holds four string-like values, the last of
        // them converted from its enum.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, uuid,
                __id1, contentType,
                __id2, url,
                __id3, __id3 != 0 ? densityConverter.convertToDatabaseValue(density) : null);
        String aspectRatio = entity.getAspectRatio();
        int __id4 = aspectRatio != null ? __ID_aspectRatio : 0;
        String platform = entity.getPlatform();
        int __id5 = platform != null ? __ID_platform : 0;
        // Ends the record with PUT_FLAG_COMPLETE and returns its key; a getDbId() of 0 asks the
        // store for a new one. width and height travel in long slots without null checks, and id 0
        // marks each unused slot.
        long __assignedId = collect313311(cursor, entity.getDbId(), PUT_FLAG_COMPLETE,
                __id4, aspectRatio,
                __id5, platform,
                0, null,
                0, null,
                __ID_width, entity.getWidth(),
                __ID_height, entity.getHeight(),
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The key is stored before the relations are applied, because relation entries link to
        // this record by that key.
        entity.setDbId(__assignedId);
        attachEntity(entity);
        Class<ObjectBoxSong> __audioAssetsClass = ObjectBoxSong.class;
        // Two of the relation lists have the target class ObjectBoxSong. Each list is passed to
        // checkApplyToManyToDb inside this same put.
        checkApplyToManyToDb(entity.audioAssets, __audioAssetsClass);
        Class<ObjectBoxSong> __fwAssetsClass = ObjectBoxSong.class;
        checkApplyToManyToDb(entity.fwAssets, __fwAssetsClass);
        Class<ObjectBoxMediaResource> __mediaResourceAssetsClass = ObjectBoxMediaResource.class;
        checkApplyToManyToDb(entity.mediaResourceAssets, __mediaResourceAssetsClass);
        return __assignedId;
    }
    @Internal
    public static final class Factory implements CursorFactory<ObjectBoxMediaAsset> {
        @Override
        public Cursor<ObjectBoxMediaAsset> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ObjectBoxMediaAssetCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
