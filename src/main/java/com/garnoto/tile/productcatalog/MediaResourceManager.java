/*
 * Keeps in-memory caches of media assets, resources and asset-to-resource mappings. Each kind is
 * held both in a map keyed by unique identifier and in a list. New or replaced records are added
 * to pending sets for later persistence. The constructor starts an asynchronous load from the
 * three TileData stores and merges the results in a UI callback. cacheResource converts API
 * entries and evicts data held by picassoDiskBacked and fileCachingDelegate when the incoming
 * timestamp is newer. persistPending writes through DbUtils, clearPending resets the tracking
 * sets, and resolveUri prefers a cached file over a URL chosen by aspect ratio.
 */
package com.garnoto.tile.productcatalog;

import android.net.Uri;

import com.garnoto.tile.async.Async;
import com.garnoto.tile.database.MediaAssetTileData;
import com.garnoto.tile.database.MediaMappingTileData;
import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.productcatalog.api.ProductResourceEntry;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaAsset;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaMapping;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaResource;
import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.garnoto.tile.utils.DbUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.pelsaza.android.data.table.MediaAsset;
import com.pelsaza.android.data.table.MediaResource;
import com.pelsaza.android.data.table.UniqueIdField;
import com.pelsaza.android.log.TLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class MediaResourceManager implements MediaResourceDelegate {
    public static final String TAG = MediaResourceManager.class.getName();

    /**
     * Identifier-keyed views of the same records held in assetList, resourceList and mappingList;
     * upsertField keeps each map and its list in step.
     */
    public final Map<String, OrmLiteMediaAsset> assetsById = new ConcurrentHashMap<>();
    public final Map<String, OrmLiteMediaResource> resourcesById = new ConcurrentHashMap<>();
    public final Map<String, OrmLiteMediaMapping> mappingsById = new ConcurrentHashMap<>();

    /**
     * Records marked by trackField since the last clearPending; persistPending hands each pending
     * set to DbUtils.applyChanges together with its matching stale set.
     */
    public Set<OrmLiteMediaAsset> pendingAssets = Collections.newSetFromMap(new ConcurrentHashMap<OrmLiteMediaAsset, Boolean>());
    public Set<OrmLiteMediaAsset> staleAssets = Collections.newSetFromMap(new ConcurrentHashMap<OrmLiteMediaAsset, Boolean>());

    public Set<OrmLiteMediaResource> pendingResources = Collections.newSetFromMap(new ConcurrentHashMap<OrmLiteMediaResource, Boolean>());
    public Set<OrmLiteMediaResource> staleResources = Collections.newSetFromMap(new ConcurrentHashMap<OrmLiteMediaResource, Boolean>());

    public Set<OrmLiteMediaMapping> pendingMappings = Collections.newSetFromMap(new ConcurrentHashMap<OrmLiteMediaMapping, Boolean>());
    public Set<OrmLiteMediaMapping> staleMappings = Collections.newSetFromMap(new ConcurrentHashMap<OrmLiteMediaMapping, Boolean>());

    public final MediaAssetTileData assetTileData;
    public final MediaMappingTileData mappingTileData;
    public final MediaResourceTileData resourceTileData;
    public final FileCachingDelegate fileCachingDelegate;
    public final PicassoDiskBacked picassoDiskBacked;

    /**
     * Lists keep insertion order, and upsertField moves a replaced record to the end; they are
     * plain ArrayLists, unlike the concurrent maps and sets above.
     */
    public final ArrayList<OrmLiteMediaAsset> assetList;
    public final ArrayList<OrmLiteMediaResource> resourceList;
    public final ArrayList<OrmLiteMediaMapping> mappingList;
    /**
     * Last ratio passed to pickVideoUrl and reused by resolveUri. It starts at 0, which is 0.5625
     * away from 9:16 and 0.6 away from 3:5, so the 9:16 asset is preferred until a caller sets
     * another value.
     */
    public float aspectRatio;


    public MediaResourceManager(MediaAssetTileData assetTileData,
                                MediaMappingTileData mappingTileData,
                                MediaResourceTileData resourceTileData,
                                FileCachingDelegate fileCachingDelegate,
                                PicassoDiskBacked picassoDiskBacked) {
        this.assetTileData = assetTileData;
        this.mappingTileData = mappingTileData;
        this.resourceTileData = resourceTileData;
        this.fileCachingDelegate = fileCachingDelegate;
        this.picassoDiskBacked = picassoDiskBacked;
        assetList = new ArrayList<>();
        resourceList = new ArrayList<>();
        mappingList = new ArrayList<>();
        // The load is asynchronous, so the maps and lists are still empty when the constructor
        // returns; the stored rows arrive later in the UI callback.
        loadFromDb();
    }


    /**
     * Carries the three query results from the compute step of loadFromDb to its UI callback; the
     * private constructor means only the enclosing class creates one.
     */
    public static class MediaDbHolder {
        public List<OrmLiteMediaAsset> assets;
        public List<OrmLiteMediaResource> resources;
        public List<OrmLiteMediaMapping> mappings;

        private MediaDbHolder() {}
    }

    /**
     * A cached file that exists on disk wins. Otherwise the URL comes from pickVideoUrl with the
     * stored aspectRatio, and caching of that URL is requested so a later call can find the file.
     * With no video asset, the URL is "" and Uri.parse("") is returned.
     */
    @Override
    public Uri resolveUri(MediaResource mediaResource) {
        Uri resource;
        File file = fileCachingDelegate.getCachedFile(mediaResource.getUuid());
        if (file != null && file.exists()) {
            resource = Uri.fromFile(file);
        } else {
            String videoUrl = pickVideoUrl(mediaResource, aspectRatio);
            resource = Uri.parse(videoUrl);
            cacheFile(mediaResource.getUuid(), videoUrl);
        }
        return resource;
    }

    /**
     * Returns null for a null entry; otherwise assets must be non-null, since a null array fails
     * at .length. Every asset is cached and linked to the new resource before the resource itself
     * is tracked.
     */
    @Override
    public OrmLiteMediaResource cacheResource(ProductResourceEntry.MediaResource apiMediaResource) {
        if (apiMediaResource == null) {
            return null;
        }

        int numAssets = apiMediaResource.assets.length;
        OrmLiteMediaResource mediaResource = new OrmLiteMediaResource(apiMediaResource.uuid, apiMediaResource.last_modified_timestamp);

        Collection<OrmLiteMediaAsset> cachedAssetList = new ArrayList<>(numAssets);
        for (int i = 0; i < numAssets; i++) {
            OrmLiteMediaAsset cachedAsset = cacheAsset(apiMediaResource.assets[i], mediaResource);
            cachedAssetList.add(cachedAsset);
        }
        mediaResource.setCachedMediaAsset(cachedAssetList);

        //evict gifs and videos when the timestamp of the product catalog is newer than the cached resource
        if (resourcesById.containsKey(mediaResource.getUuid()) && resourcesById.get(mediaResource.getUuid()).getLastModifiedTimestamp() < mediaResource.getLastModifiedTimestamp()) {
            evictResource(mediaResource);
        }

        // Tracking must come after the timestamp check, because trackField replaces the
        // resourcesById entry with mediaResource and the comparison would then see the new record
        // itself. Example: a stored timestamp of 100 and an incoming 200 trigger eviction, while
        // equal timestamps leave the caches alone.
        trackField(resourcesById, pendingResources, staleResources, resourceList, mediaResource);
        return mediaResource;
    }

    /**
     * Applies mappings first, then assets, then resources; this method itself does not clear the
     * sets, which is left to clearPending.
     */
    @Override
    public void persistPending() {
        DbUtils.applyChanges(pendingMappings, mappingTileData, staleMappings);
        DbUtils.applyChanges(pendingAssets, assetTileData, staleAssets);
        DbUtils.applyChanges(pendingResources, resourceTileData, staleResources);
    }

    /**
     * Empties only the pending and stale sets; the maps, lists and aspectRatio keep their
     * contents.
     */
    @Override
    public void clearPending() {
        pendingAssets.clear();
        pendingResources.clear();
        pendingMappings.clear();
        staleAssets.clear();
        staleResources.clear();
        staleMappings.clear();
    }

    /**
     * Removes any record with the same identifier from both the map and the list (the list removal
     * matches by equals), then stores and appends field. A replaced record therefore moves to the
     * end of the list, and a null field is ignored.
     */
    public final <K, E extends UniqueIdField<K>> void upsertField(Map<K, E> uniqueFieldMap, List<E> fieldList, E field) {
        if (field == null) {
            return;
        }
        E prev = uniqueFieldMap.remove(field.getUniqueIdentifier());
        if (prev != null) fieldList.remove(prev);

        uniqueFieldMap.put(field.getUniqueIdentifier(), field);
        fieldList.add(field);
    }

    /**
     * Requests caching only when the delegate reports no cached file for this uuid, so repeated
     * resolveUri calls do not issue a second request.
     */
    public final void cacheFile(String uuid, String videoUrl) {
        //check if the file has already been cached
        if (fileCachingDelegate.getCachedFile(uuid) == null) {
            fileCachingDelegate.cacheFile(uuid, videoUrl, new FileCachingDelegate.CachingListener() {
                public void onFailure() {

                }

                public void onSuccess() {

                }
            });
        }
    }

    /**
     * Clears both caches for this resource's uuid; cacheResource calls it before the newer record
     * replaces the old one.
     */
    public final void evictResource(OrmLiteMediaResource mediaResource) {
        picassoDiskBacked.evict(mediaResource);
        fileCachingDelegate.removeCachedFile(mediaResource.getUuid());
    }

    /**
     * Skips assets whose content type lacks "video". Among Android assets with an aspect ratio, it
     * returns the 3:5 one when aspectRatio is strictly closer to 0.6, and otherwise the 9:16 one.
     * Failing a match, it returns the URL of the last video asset visited, or "" if there is none.
     * Example: 0.58 is 0.02 from 0.6 but 0.0175 from 0.5625, so a 9:16 Android asset is chosen.
     */
    public final String pickVideoUrl(MediaResource mediaResource, float aspectRatio) {
        String url = "";
        this.aspectRatio = aspectRatio;

        // distance to the 3:5 and 9:16 width/height ratios
        float diffFrom3x5 = Math.abs(aspectRatio - 0.6F);
        float diffFrom16x9 = Math.abs(aspectRatio - 0.5625F);

        Collection<MediaAsset> assets = mediaResource.getAssets();
        for (MediaAsset asset : assets) {
            if (asset.getContentType() == null
                    || !asset.getContentType().contains("video")) {
                continue;
            }

            if (asset.getPlatform() != null && asset.getAspectRatio() != null && asset.getPlatform().toLowerCase().contains("android")) {
                if (diffFrom3x5 < diffFrom16x9) {
                    if ("3:5".equals(asset.getAspectRatio())) {
                        return asset.getUrl();
                    }
                } else if ("9:16".equals(asset.getAspectRatio())) {
                    return asset.getUrl();
                }
            }
            url = asset.getUrl();
        }
        return url;
    }

    /**
     * apiMediaAsset must be non-null. The asset is always tracked as pending, but a mapping
     * pairing it with its resource is tracked only when resource is non-null.
     */
    public OrmLiteMediaAsset cacheAsset(ProductResourceEntry.MediaAsset apiMediaAsset, OrmLiteMediaResource resource) {
        OrmLiteMediaAsset asset = new OrmLiteMediaAsset(apiMediaAsset.uuid, apiMediaAsset.content_type, apiMediaAsset.url, apiMediaAsset.width, apiMediaAsset.height, apiMediaAsset.density, apiMediaAsset.aspect_ratio, apiMediaAsset.glyph, resource, apiMediaAsset.platform);
        trackField(assetsById, pendingAssets, staleAssets, assetList, asset);

        if (resource != null) {
            OrmLiteMediaMapping assetMap = new OrmLiteMediaMapping(resource, asset);
            trackField(mappingsById, pendingMappings, staleMappings, mappingList, assetMap);
        }
        return asset;
    }

    /**
     * compute() runs the three getAll queries on the Async task's executor, and onResult merges
     * the rows through upsertField rather than trackField. Loaded rows therefore replace
     * same-identifier entries in the maps and lists without being marked pending.
     */
    public final void loadFromDb() {
        Async.DoInBg getFromDb = new Async.DoInBg() {
            @Override
            public Object compute() {
                List<OrmLiteMediaAsset> mediaAssets = assetTileData.getAll();
                List<OrmLiteMediaMapping> mediaMappings = mappingTileData.getAll();
                List<OrmLiteMediaResource> mediaResources = resourceTileData.getAll();

                TLog.i(TAG, "num mediaAssets=" + mediaAssets.size());
                TLog.i(TAG, "num mediaMappings=" + mediaMappings.size());
                TLog.i(TAG, "num mediaResources=" + mediaResources.size());

                MediaDbHolder mediaDbHolder = new MediaDbHolder();
                mediaDbHolder.assets = mediaAssets;
                mediaDbHolder.mappings = mediaMappings;
                mediaDbHolder.resources = mediaResources;
                return mediaDbHolder;
            }
        };

        Async.AfterInUi updateCaches = new Async.AfterInUi() {
            @Override
            public void onResult(Object result) {
                MediaDbHolder dbHolder = (MediaDbHolder) result;
                List<OrmLiteMediaAsset> mediaAssets = dbHolder.assets;
                List<OrmLiteMediaResource> mediaResources = dbHolder.resources;
                List<OrmLiteMediaMapping> mediaMappings = dbHolder.mappings;

                for (OrmLiteMediaAsset asset : mediaAssets) {
                    upsertField(assetsById, assetList, asset);
                }

                for (OrmLiteMediaResource resource : mediaResources) {
                    upsertField(resourcesById, resourceList, resource);
                }

                for (OrmLiteMediaMapping mapping : mediaMappings) {
                    upsertField(mappingsById, mappingList, mapping);
                }
            }
        };

        Async task = new Async(getFromDb);
        task.afterInUi = updateCaches;
        task.execute(task.executor);
    }

    /**
     * Drops the previous record with this identifier from the stale set, marks field pending and
     * upserts it, ignoring null. The lookup must come before upsertField, which would otherwise
     * replace the entry and hide the predecessor.
     */
    public final <K, E extends UniqueIdField<K>> void trackField(Map<K, E> uniqueFieldMap, Set<E> pendingSet, Set<E> staleSet, List<E> fieldList, E field) {
        if (field == null) {
            return;
        }
        E prev = uniqueFieldMap.get(field.getUniqueIdentifier());
        if (prev != null) {
            staleSet.remove(prev);
        }
        pendingSet.add(field);
        upsertField(uniqueFieldMap, fieldList, field);
    }
}
