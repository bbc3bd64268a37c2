/*
 * Keeps an in-memory copy of media resources, their assets and the mappings between them, and
 * chooses and caches the video file to show for each resource. The constructor loads all three
 * tables from the database into maps keyed by identifier, with matching lists. A sync is bracketed
 * by startMediaSync, which empties the pending sets, and stopMediaSync, which hands them to
 * DbUtils.applyChanges. Between those calls, toMediaResource converts server entries, caching
 * their assets and mappings too and recording every converted object for writing. getMediaUri
 * returns a local file URI when one is cached; otherwise it returns a picked URL and starts
 * caching that URL's file.
 */
package com.garnoto.tile.managers;

import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.database.MediaAssetTileData;
import com.garnoto.tile.database.MediaMappingTileData;
import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.database.UniqueIdField;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responses.ProductResourceEntry;
import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.tables.MediaAsset;
import com.garnoto.tile.tables.MediaMapping;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.utils.DbUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MediaResourceManager implements MediaResourceDelegate {

    public static final String TAG = "com.garnoto.tile.managers.MediaResourceManager";

    // In memory lookup of cached media objects by their unique identifier
    private final Map<String, MediaAsset> assetsByUuid = new ConcurrentHashMap<>();
    private final Map<String, MediaResource> resourcesByUuid = new ConcurrentHashMap<>();
    private final Map<String, MediaMapping> mappingsByUuid = new ConcurrentHashMap<>();

    /*
    cache of all resources required for this sync
     */
    private Set<MediaAsset> staleAssetsToAdd = Collections.newSetFromMap(new ConcurrentHashMap<MediaAsset, Boolean>());
    private Set<MediaAsset> staleAssetsToRemove = Collections.newSetFromMap(new ConcurrentHashMap<MediaAsset, Boolean>());

    private Set<MediaResource> staleResourcesToAdd = Collections.newSetFromMap(new ConcurrentHashMap<MediaResource, Boolean>());
    private Set<MediaResource> staleResourcesToRemove = Collections.newSetFromMap(new ConcurrentHashMap<MediaResource, Boolean>());

    private Set<MediaMapping> staleMappingsToAdd = Collections.newSetFromMap(new ConcurrentHashMap<MediaMapping, Boolean>());
    private Set<MediaMapping> staleMappingsToRemove = Collections.newSetFromMap(new ConcurrentHashMap<MediaMapping, Boolean>());

    private final MediaAssetTileData mediaAssetData;
    private final MediaMappingTileData mediaMappingData;
    private final MediaResourceTileData mediaResourceTileData;
    private final FileCachingDelegate fileCache;
    private final PicassoDiskBacked picassoDiskCache;

    /**
     * Each list holds the same objects as the matching map; putInCache swaps the old object for
     * the new one in both, so the list keeps one entry per identifier.
     */
    private final ArrayList<MediaAsset> assetList;
    private final ArrayList<MediaResource> resourceList;
    private final ArrayList<MediaMapping> mappingList;
    private final Object updateCachesLock = new Object();

    /**
     * Starts at 0f until set; with 0, the 9:16 assets win in pickAssetUrl because |0 − 0.5625| is
     * less than |0 − 0.6|.
     */
    private float aspectRatioTarget;

    public MediaResourceManager(MediaAssetTileData mediaAssetData,
                                MediaMappingTileData mediaMappingData,
                                MediaResourceTileData mediaResourceTileData,
                                FileCachingDelegate fileCache, PicassoDiskBacked picassoDiskCache) {
        this.mediaAssetData = mediaAssetData;
        this.mediaMappingData = mediaMappingData;
        this.mediaResourceTileData = mediaResourceTileData;
        this.fileCache = fileCache;
        this.picassoDiskCache = picassoDiskCache;

        assetList = new ArrayList<>();
        resourceList = new ArrayList<>();
        mappingList = new ArrayList<>();
        loadCachesFromDb();
    }

    private void loadCachesFromDb() {
        Async.DoInBg loadResourcesTask = new Async.DoInBg() {
            @Override
            public Object doInBackground() {
                // The three reads happen inside loadResourcesTask and are bundled into one
                // MediaDbHolder, since the task returns a single object.
                List<MediaAsset> mediaAssets = mediaAssetData.getAll();
                List<MediaMapping> mediaMappings = mediaMappingData.getAll();
                List<MediaResource> mediaResources = mediaResourceTileData.getAll();

                MasterLog.v(TAG, "num mediaAssets=" + mediaAssets.size());
                MasterLog.v(TAG, "num mediaMappings=" + mediaMappings.size());
                MasterLog.v(TAG, "num mediaResources=" + mediaResources.size());

                final MediaDbHolder mediaObjectsHolder = new MediaDbHolder();
                mediaObjectsHolder.assets = mediaAssets;
                mediaObjectsHolder.mappings = mediaMappings;
                mediaObjectsHolder.resources = mediaResources;

                return mediaObjectsHolder;
            }
        };
        Async.AfterInUi cachePutsTask = new Async.AfterInUi() {
            @Override
            public void onResult(Object o) {
                // The cast relies on loadResourcesTask returning a MediaDbHolder.
                MediaDbHolder mediaDbObjectHolder = (MediaDbHolder) o;

                List<MediaAsset> mediaAssets = mediaDbObjectHolder.assets;
                List<MediaResource> mediaResources = mediaDbObjectHolder.resources;
                List<MediaMapping> mediaMappings = mediaDbObjectHolder.mappings;
                for (MediaAsset asset : mediaAssets) {
                    // Uses putInCache rather than cacheField, so rows read from the database are
                    // not added to the pending sets and are not written back at the next
                    // stopMediaSync; each row also replaces any entry already present for the same
                    // identifier.
                    putInCache(assetsByUuid, assetList, asset);
                }
                for (MediaResource resource : mediaResources) {
                    putInCache(resourcesByUuid, resourceList, resource);
                }
                for (MediaMapping mapping : mediaMappings) {
                    putInCache(mappingsByUuid, mappingList, mapping);
                }
            }
        };
        Async.with(loadResourcesTask).afterInUi(cachePutsTask).execute();
    }

    @Override
    public void setAspectRatioTarget(float aspectRatioTarget) {
        // Only resources converted in the current sync are refreshed, each caching the file chosen
        // for the new ratio; other resources pick up the ratio on their next getMediaUri call.
        this.aspectRatioTarget = aspectRatioTarget;
        for (MediaResource mediaResource : staleResourcesToAdd) {
            refreshResource(mediaResource, aspectRatioTarget);
        }
    }

    @Override
    public void startMediaSync() {
        // Must run before a sync's conversions, since the sets accumulate until cleared and
        // stopMediaSync writes whatever they hold.
        staleAssetsToAdd.clear();
        staleResourcesToAdd.clear();
        staleMappingsToAdd.clear();
        staleAssetsToRemove.clear();
        staleResourcesToRemove.clear();
        staleMappingsToRemove.clear();
    }

    @Override
    public void stopMediaSync() {
        // The sets are left as they are here; only startMediaSync empties them.
        DbUtils.applyChanges(staleMappingsToAdd, mediaMappingData, staleMappingsToRemove);
        DbUtils.applyChanges(staleAssetsToAdd, mediaAssetData, staleAssetsToRemove);
        DbUtils.applyChanges(staleResourcesToAdd, mediaResourceTileData, staleResourcesToRemove);
    }

    @Override
    public MediaResource toMediaResource(ProductResourceEntry.MediaResource productResource) {
        if (productResource == null) {
            return null;
        }
        // Assets are converted first so that the resource's asset collection is set before the
        // resource is cached; each toMediaAsset call also caches the asset and its mapping to this
        // resource.
        int num = productResource.assets.length;
        MediaResource mediaResource = new MediaResource(productResource.uuid, productResource.last_modified_timestamp);
        final Collection<MediaAsset> assets = new ArrayList<>(num);
        for (int i = 0; i < num; i++) {
            final ProductResourceEntry.MediaAsset productMediaAsset = productResource.assets[i];
            MediaAsset asset = toMediaAsset(productMediaAsset, mediaResource);
            assets.add(asset);
        }
        mediaResource.setCachedMediaAsset(assets);

        // Only a strictly newer timestamp evicts the stored image and file for this identifier, so
        // the next getMediaUri fetches again; for example, a cached 100 with an incoming 200
        // evicts, while an incoming 100 keeps them.
        if (resourcesByUuid.containsKey(mediaResource.uuid)
                && (resourcesByUuid.get(mediaResource.uuid).last_modified_timestamp
                < mediaResource.last_modified_timestamp)) {
            removeFromCaches(mediaResource);
        }
        // The resource is cached even when unchanged, so every converted resource lands in
        // staleResourcesToAdd.
        cacheField(resourcesByUuid, staleResourcesToAdd, staleResourcesToRemove, resourceList, mediaResource);

        return mediaResource;
    }

    @Override
    public MediaAsset toMediaAsset(ProductResourceEntry.MediaAsset productMediaAsset,
                                   MediaResource mediaResource) {
        MediaAsset mediaAsset =  new MediaAsset(
                productMediaAsset.uuid,
                productMediaAsset.content_type,
                productMediaAsset.url,
                productMediaAsset.width,
                productMediaAsset.height,
                productMediaAsset.density,
                productMediaAsset.aspect_ratio,
                productMediaAsset.glyph,
                mediaResource,
                productMediaAsset.platform);

        cacheField(assetsByUuid, staleAssetsToAdd, staleAssetsToRemove, assetList, mediaAsset);
        // A mapping is made only when a parent resource is given; with a null resource the asset
        // is still cached.
        if (mediaResource != null) {
            MediaMapping mediaMapping = new MediaMapping(mediaResource, mediaAsset);
            cacheField(mappingsByUuid, staleMappingsToAdd, staleMappingsToRemove, mappingList, mediaMapping);
        }
        return mediaAsset;
    }

    /**
     * Adds a new field to the db and local cache (including update if not new)
     */
    private <K, E extends UniqueIdField<K>> void cacheField(Map<K, E> cachedFields,
                                                            Set<E> staleFieldsToAdd,
                                                            Set<E> staleFieldsToRemove,
                                                            List<E> cacheListToTruncate,
                                                            E newField) {
        if (newField == null) {
            return;
        }
        // In both branches newField joins the add set; an existing identifier also takes the
        // previously cached object out of the remove set.
        if (cachedFields.containsKey(newField.getUniqueIdentifier())) {
            E oldField = cachedFields.get(newField.getUniqueIdentifier());
            staleFieldsToAdd.add(newField);
            staleFieldsToRemove.remove(oldField);
        } else {
            staleFieldsToAdd.add(newField);
        }
        putInCache(cachedFields, cacheListToTruncate, newField);
    }

    private <K, E extends UniqueIdField<K>> void putInCache(Map<K, E> cachedFields,
                                                            List<E> cacheListToTruncate,
                                                            E newField) {
        // Example: the first call for id A puts A in both the map and the list; a later object
        // with id A removes the old one from both and appends the new one at the end of the list.
        if (!cachedFields.containsKey(newField.getUniqueIdentifier())) {
            cachedFields.put(newField.getUniqueIdentifier(), newField);
            cacheListToTruncate.add(newField);
        } else {
            E existingObj = cachedFields.remove(newField.getUniqueIdentifier());
            cacheListToTruncate.remove(existingObj);

            cachedFields.put(newField.getUniqueIdentifier(), newField);
            cacheListToTruncate.add(newField);
        }
    }

    private void removeFromCaches(MediaResource mediaResource) {
        // Clears both the image cache entry and the cached file, each keyed by this resource.
        picassoDiskCache.evict(mediaResource);
        fileCache.removeCachedFile(mediaResource.getUniqueIdentifier());
    }

    private void refreshResource(MediaResource mediaResource, float aspectRatioTarget) {
        this.aspectRatioTarget = aspectRatioTarget;
        String bestUrl = pickAssetUrl(mediaResource, this.aspectRatioTarget);
        // A found video URL is cached as a file; without one, the resource's image request from
        // picassoDiskCache is fetched instead, if one can be made.
        if (!TextUtils.isEmpty(bestUrl)) {
            cacheUrl(mediaResource.getUniqueIdentifier(), bestUrl);
        } else {
            RequestCreator requestCreator = picassoDiskCache.createRequest(mediaResource);
            if (requestCreator != null) {
                requestCreator.fetch();
            }
        }
    }

    @Override
    public Uri getMediaUri(MediaResource mediaResource) {
        Uri uri;
        // A cached file that exists wins; otherwise the chosen URL is returned as is, and a file
        // cache for it is started for later calls.
        File file = fileCache.getCachedFile(mediaResource.getUniqueIdentifier());
        if (file != null && file.exists()) {
            uri = Uri.fromFile(file);
        } else {
            String bestUrl = pickAssetUrl(mediaResource, aspectRatioTarget);
            uri = Uri.parse(bestUrl);
            cacheUrl(mediaResource.getUniqueIdentifier(), bestUrl);
        }
        return uri;
    }

    private String pickAssetUrl(MediaResource mediaResource, float aspectRatioTarget) {
        // Writing the field here means any pick also updates the ratio that getMediaUri uses
        // later.
        this.aspectRatioTarget = aspectRatioTarget;
        float aspectRatio3x5 = 0.6f;
        float aspectRatio9x16 = 9f/16;
        // Example: a target of 0.58 gives diff3x5 0.02 and diff9x16 0.0175, so 9:16 is preferred;
        // a target of 0.6 gives 0 and 0.0375, so 3:5 is preferred.
        float diff3x5 = Math.abs(aspectRatioTarget - aspectRatio3x5);
        float diff9x16 = Math.abs(aspectRatioTarget - aspectRatio9x16);

        Collection<MediaAsset> assets = mediaResource.getCachedAssets();
        String url = "";
        for (MediaAsset product_asset : assets) {
            // Only video assets count. An Android asset with the preferred ratio returns at once;
            // any other video asset overwrites url, so the fallback is the last video asset met in
            // iteration order, and with no video asset url keeps its initial value.
            if (product_asset.content_type != null && product_asset.content_type.contains("video")) {
                // video
                if (product_asset.platform != null && product_asset.aspectRatio != null) {
                    // The platform match ignores case and accepts any platform text containing
                    // "android".
                    if (product_asset.platform.toLowerCase().contains("android")) {
                        if (diff3x5 < diff9x16) {
                            if ("3:5".equals(product_asset.aspectRatio)) {
                                return product_asset.url;
                            }
                        } else {
                            if ("9:16".equals(product_asset.aspectRatio)) {
                                return product_asset.url;
                            }
                        }
                    }
                }
                url = product_asset.url;
            }
        }
        return url;
    }

    private void cacheUrl(String uniqueIdentifier, String url) {
        File cachedFile = fileCache.getCachedFile(uniqueIdentifier);
        // Caching starts only when no file is cached for the identifier, so an existing file is
        // not replaced here, even if a different URL is picked.
        if (cachedFile == null) {
            // 52 weeks in milliseconds is 52 × 7 × 24 × 3,600,000 = 31,449,600,000, which is
            // passed to cacheFile along with the URL.
            long oneYear = 31449600000L; // 52 weeks
            fileCache.cacheFile(uniqueIdentifier, url, oneYear, new FileCachingDelegate.CachingListener() {
                @Override
                public void onCached() {
                }

                @Override
                public void onCacheFailed() {
                }
            });
        }
    }

    /**
     * Carries all three table reads from loadResourcesTask to cachePutsTask as a single result.
     */
    private static class MediaDbHolder {
        List<MediaResource> resources;
        List<MediaAsset> assets;
        List<MediaMapping> mappings;
    }
}
