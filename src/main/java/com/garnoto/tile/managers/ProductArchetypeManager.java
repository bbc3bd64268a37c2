/*
 * Keeps an in-memory catalog of brands, product groups, products, archetype groups, archetypes,
 * songs and portfolio resources, and answers lookups over it. The catalog is filled from local
 * tables or from a server product response. Each kind is held twice, in a map keyed by unique
 * identifier and in a list, and putOrReplace keeps the two in step. reloadProducts reads every
 * table on a background task and merges the rows on the UI callback. loadProducts and saveProducts
 * ask the server through TilesApi; a successful response is diffed against the maps, applied in
 * memory at once and written to the tables on the executor, after which listeners are told. An
 * AtomicBoolean allows one request at a time, and a forced load that arrives meanwhile is replayed
 * once the current one is applied.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.database.ArchetypeGroupTileData;
import com.garnoto.tile.database.ArchetypeTileData;
import com.garnoto.tile.database.BrandTileData;
import com.garnoto.tile.database.PortfolioTileData;
import com.garnoto.tile.database.ProductGroupTileData;
import com.garnoto.tile.database.ProductTileData;
import com.garnoto.tile.database.SongTileData;
import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.database.UniqueIdField;
import com.garnoto.tile.endpoints.GetProductsEndpoint;
import com.garnoto.tile.listeners.ProductsLoadedListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responses.ProductResourceEntry;
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.MediaAsset;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.tables.PortfolioResources;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tables.Song;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.DbUtils;
import com.garnoto.tile.utils.FileUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements ProductArchetypeDelegate over the maps and lists below. The lookup methods read only
 * these in-memory collections, so they find nothing until reloadProducts or a server fetch has
 * filled them.
 */
public class ProductArchetypeManager implements ProductArchetypeDelegate {

    /**
     * Used as the MasterLog tag and as the prefix of the crash log line in splitAssetUrl.
     */
    public static final String TAG = "com.garnoto.tile.managers.ProductArchetypeManager";
    /**
     * Each map pairs with the list of the same kind below. putOrReplace and removeStale change
     * both together, so a change to one is matched in the other.
     */
    private final Map<String, PortfolioResources> portfolioResourcesMap = new HashMap<>();
    private final Map<String, Brand> brandMap = new HashMap<>();
    private final Map<String, ProductGroup> productGroupMap = new HashMap<>();
    private final Map<String, Product> productMap = new HashMap<>();
    private final Map<String, Archetype> archetypeMap = new HashMap<>();
    /**
     * Archetype groups are keyed by their numeric id, unlike the String-keyed kinds above.
     */
    private final Map<Long, ArchetypeGroup> archetypeGroupMap = new HashMap<>();
    private final List<PortfolioResources> portfolioResourcesList = new ArrayList<>();
    /**
     * Declared as ArrayList, unlike the other lists. getBrands sorts this same list and returns
     * it.
     */
    private final ArrayList<Brand> brandList = new ArrayList<>();
    private final List<ProductGroup> productGroupList = new ArrayList<>();
    private final List<Product> productList = new ArrayList<>();
    private final List<ArchetypeGroup> archetypeGroupList = new ArrayList<>();
    private final List<Archetype> archetypeList = new ArrayList<>();
    /**
     * These are working sets for one apply pass. The removed set starts with every held portfolio
     * entry. Each conversion that rebuilds an entry takes it out of removed and puts it in added,
     * so whatever stays in removed is dropped at the end.
     */
    private final Set<PortfolioResources> addedPortfolioResources = new HashSet<>();
    private final Set<PortfolioResources> removedPortfolioResources = new HashSet<>();
    /**
     * Songs are keyed by their int id. getArchetypeName and the song lookups below use boxed
     * Integer keys.
     */
    private final Map<Integer, Song> songMap = new HashMap<>();
    private final List<Song> songList = new ArrayList<>();
    private final Set<ProductsLoadedListener> productsLoadedListeners;
    private final Comparator<ProductGroup> productGroupComparator = new ProductGroupComparator();
    private final Comparator<Brand> brandComparator = new BrandComparator();
    /**
     * fetchProducts sets this to true when a request starts. Every end path sets it back to false:
     * no fetch needed, apply done, error status or failure.
     */
    private final AtomicBoolean isRefreshing;
    private final DateProvider dateProvider;
    private final Executor executor;
    private final PersistenceDelegate persistenceDelegate;
    private final BrandTileData brandTileData;
    private final ProductGroupTileData productGroupTileData;
    private final ProductTileData productTileData;
    private final ArchetypeGroupTileData archetypeGroupTileData;
    private final ArchetypeTileData archetypeTileData;
    private final SongTileData songTileData;
    private final PortfolioTileData portfolioTileData;
    private final TilesApi tilesApi;
    private final TileSongFileManager tileSongFileManager;
    private final CustomizableSongDownloadDelegate customizableSongDownloadDelegate;
    private final MediaResourceDelegate mediaResourceDelegate;
    private Context context;
    /**
     * This is set only when a forced load is refused because a request is running.
     * applyProductResourceEntry clears it and starts loadProducts once.
     */
    private boolean refreshPending;

    /**
     * Stores the collaborators. isRefreshing starts false so the first fetchProducts call can
     * claim it.
     */
    public ProductArchetypeManager(Context context,
                                   BrandTileData brandTileData,
                                   ProductGroupTileData productGroupTileData,
                                   ProductTileData productTileData,
                                   ArchetypeGroupTileData archetypeGroupTileData,
                                   ArchetypeTileData archetypeTileData,
                                   SongTileData songTileData,
                                   PersistenceDelegate persistenceDelegate,
                                   Executor executor,
                                   DateProvider dateProvider,
                                   TilesApi tilesApi,
                                   TileSongFileManager tileSongFileManager,
                                   CustomizableSongDownloadDelegate customizableSongDownloadDelegate,
                                   PortfolioTileData portfolioTileData,
                                   MediaResourceDelegate mediaResourceDelegate) {
        // addProductsLoadedListener adds to this set and notifyProductsLoaded reads it.
        this.productsLoadedListeners = GeneralUtils.createListenerSet();
        this.context = context;
        this.dateProvider = dateProvider;
        this.executor = executor;
        this.persistenceDelegate = persistenceDelegate;
        this.tilesApi = tilesApi;
        this.brandTileData = brandTileData;
        this.productGroupTileData = productGroupTileData;
        this.productTileData = productTileData;
        this.archetypeGroupTileData = archetypeGroupTileData;
        this.archetypeTileData = archetypeTileData;
        this.songTileData = songTileData;
        this.customizableSongDownloadDelegate = customizableSongDownloadDelegate;
        this.portfolioTileData = portfolioTileData;
        this.mediaResourceDelegate = mediaResourceDelegate;
        isRefreshing = new AtomicBoolean(false);
        this.tileSongFileManager = tileSongFileManager;
    }

    /**
     * Loads every table in the background, then merges the rows into the maps and lists on the UI
     * side and notifies listeners. Merging goes through putOrReplace, so a row replaces the held
     * object with the same identifier. Anything already held but absent from the tables stays.
     */
    @Override
    public void reloadProducts() {
        Async.DoInBg doInBgTask = new Async.DoInBg() {
            @Override
            public Object doInBackground() {
                // Makes seven getAll reads, one per table, all on the background thread, so the UI
                // step only touches memory.
                List<Brand> brands = brandTileData.getAll();
                List<ProductGroup> productGroups = productGroupTileData.getAll();
                List<Product> products = productTileData.getAll();
                List<ArchetypeGroup> archetypeGroups = archetypeGroupTileData.getAll();
                List<Archetype> archetypes = archetypeTileData.getAll();
                List<Song> songs = songTileData.getAll();
                List<PortfolioResources> portfolioResources = portfolioTileData.getAll();
                MasterLog.v(TAG, "num portfolio=" + portfolioResources.size());
                MasterLog.v(TAG, "num brands=" + brands.size());
                MasterLog.v(TAG, "num product groups=" + productGroups.size());
                MasterLog.v(TAG, "num products=" + products.size());
                MasterLog.v(TAG, "num archetype groups=" + archetypeGroups.size());
                MasterLog.v(TAG, "num archetypes=" + archetypes.size());
                MasterLog.v(TAG, "num songs=" + songs.size());
                // ProductDbHolder carries the seven lists across the thread hop as the single
                // Object result that Async passes to onResult.
                ProductDbHolder productDbHolder = new ProductDbHolder();
                productDbHolder.portfolioResources = portfolioResources;
                productDbHolder.brands = brands;
                productDbHolder.productGroups = productGroups;
                productDbHolder.products = products;
                productDbHolder.archetypeGroups = archetypeGroups;
                productDbHolder.archetypes = archetypes;
                productDbHolder.songs = songs;
                MasterLog.v(TAG, "portfolio=" + portfolioResources);
                MasterLog.v(TAG, "brands=" + brands);
                MasterLog.v(TAG, "product groups=" + productGroups);
                MasterLog.v(TAG, "products=" + products);
                MasterLog.v(TAG, "archetype groups=" + archetypeGroups);
                MasterLog.v(TAG, "archetypes=" + archetypes);
                MasterLog.v(TAG, "songs=" + songs);
                return productDbHolder;
            }
        };

        Async.AfterInUi afterInUiTask = new Async.AfterInUi() {
            @Override
            public void onResult(Object result) {
                // doInBackground above returns a ProductDbHolder, which is what this cast expects.
                ProductDbHolder holder = (ProductDbHolder) result;
                List<PortfolioResources> portfolioResources = holder.portfolioResources;
                List<Brand> brands = holder.brands;
                List<ProductGroup> productGroups = holder.productGroups;
                List<Product> products = holder.products;
                List<ArchetypeGroup> archetypeGroups = holder.archetypeGroups;
                List<Archetype> archetypes = holder.archetypes;
                List<Song> songs = holder.songs;

                // Portfolio entries go first, then brands and so on down to songs. Each loop
                // touches only its own map and list, so the order does not change the result.
                for (PortfolioResources portfolioResource : portfolioResources) {
                    putOrReplace(portfolioResourcesMap,
                            portfolioResourcesList,
                            portfolioResource);
                }

                for (Brand brand : brands) {
                    putOrReplace(brandMap,
                            brandList,
                            brand);
                }

                for (ProductGroup uniqueProductGroup : productGroups) {
                    putOrReplace(productGroupMap,
                            productGroupList,
                            uniqueProductGroup);
                }

                for (Product uniqueProduct : products) {
                    putOrReplace(productMap,
                            productList,
                            uniqueProduct);
                }

                for (ArchetypeGroup uniqueArchetypeGroup : archetypeGroups) {
                    putOrReplace(archetypeGroupMap,
                            archetypeGroupList,
                            uniqueArchetypeGroup);
                }

                for (Archetype uniqueArchetype : archetypes) {
                    putOrReplace(archetypeMap,
                            archetypeList,
                            uniqueArchetype);
                }

                for (Song uniqueSong : songs) {
                    putOrReplace(songMap,
                            songList,
                            uniqueSong);
                }
                // Listeners run after all seven kinds are merged, so a listener reading any lookup
                // sees the full set.
                notifyProductsLoaded();
            }
        };
        Async.doInBg(doInBgTask).afterInUi(afterInUiTask).execute();
    }

    /**
     * Registered listeners are called by notifyProductsLoaded after reloadProducts merges table
     * rows and after applyProductResourceEntry applies a server response.
     */
    @Override
    public void addProductsLoadedListener(ProductsLoadedListener productsLoadedListener) {
        MasterLog.v(TAG, "addProductLoadedListener listener=" + productsLoadedListener);
        productsLoadedListeners.add(productsLoadedListener);
    }

    /**
     * Loops over the result of GeneralUtils.copyOf rather than the live set, calling
     * onProductsLoaded on each listener.
     */
    private void notifyProductsLoaded() {
        for (ProductsLoadedListener productsLoadedListener : GeneralUtils.copyOf(productsLoadedListeners)) {
            productsLoadedListener.onProductsLoaded();
        }
    }

    /**
     * Diffs one kind of server entry against the held map. Every held object is first put in
     * deletedSet. Each converted entry then goes through addEntry, which takes its predecessor out
     * of deletedSet and records it in updatedSet, and removeStale drops whatever is left in
     * deletedSet. For example, held {A, B} and incoming [B, C] give updated {B, C} and deleted
     * {A}, and A leaves the map and list. A null entries array deletes everything held.
     */
    private <K, E extends UniqueIdField<K>, V> void collectEntries(Map<K, E> map,
                                                                   Set<E> updatedSet,
                                                                   Set<E> deletedSet,
                                                                   V[] entries,
                                                                   List<E> valueList,
                                                                   ProductResourceEntry.ProductGroup[] productGroups) {
        for (E uniqueEntry : map.values()) {
            deletedSet.add(uniqueEntry);
        }
        if (entries != null) {
            for (V entry : entries) {
                // convertEntry picks the converter by runtime type, and the unchecked cast assumes
                // this array converts to the kind held in map. A null result, as convertEntry
                // gives for an unmatched type, is skipped by addEntry, so its predecessor stays
                // marked deleted.
                E uniqueEntry = (E) convertEntry(entry, productGroups);
                addEntry(map,
                        updatedSet,
                        deletedSet,
                        valueList,
                        uniqueEntry);
            }
        }

        // Runs after all entries are added, so only identifiers the server no longer sent are
        // removed.
        removeStale(map, deletedSet, valueList);
    }

    /**
     * Removes each object in deletedSet from the map and the list by its identifier. The list
     * removal uses the object currently mapped to that identifier, which for a stale entry is the
     * held object itself. An empty set changes nothing.
     */
    private <K, E extends UniqueIdField<K>> void removeStale(Map<K, E> map,
                                                             Set<E> deletedSet,
                                                             List<E> valueList) {
        for (E value : deletedSet) {
            valueList.remove(map.get(value.getUniqueIdentifier()));
            map.remove(value.getUniqueIdentifier());
        }
    }

    /**
     * Records one incoming object and stores it. If its identifier is already held, the previous
     * object is swapped out of updatedSet for the new one and taken out of deletedSet, so it is
     * not dropped by removeStale. A new identifier just joins updatedSet. Null input is ignored,
     * which is how a buildPortfolioResources result without a code is skipped.
     */
    private <K, E extends UniqueIdField<K>> void addEntry(Map<K, E> map,
                                                          Set<E> updatedSet,
                                                          Set<E> deletedSet,
                                                          List<E> valueList,
                                                          E uniqueEntry) {
        if (uniqueEntry == null) {
            return;
        }
        if (map.containsKey(uniqueEntry.getUniqueIdentifier())) {
            E previousValue = map.get(uniqueEntry.getUniqueIdentifier());
            // The swap keeps only the newest object per identifier in updatedSet when the same
            // identifier arrives twice in one pass.
            updatedSet.remove(previousValue);
            updatedSet.add(uniqueEntry);
            deletedSet.remove(previousValue);
        } else {
            updatedSet.add(uniqueEntry);
        }
        putOrReplace(map,
                valueList,
                uniqueEntry);
    }

    /**
     * Applies one server response. Six kinds each get fresh update and delete sets, which
     * collectEntries fills. Portfolio entries have no array of their own; they are rebuilt as a
     * side effect of converting product groups and products. The maps and lists change at once and
     * the table writes go to the executor. Then the timestamps are saved, the refresh flag is
     * cleared, any pending forced load is started and listeners are notified.
     */
    private void applyProductResourceEntry(ProductResourceEntry productResourceEntry, float density, long timestamp) {
        final Set<Brand> brandsUpdated = new HashSet<>();
        final Set<Brand> brandsDeleted = new HashSet<>();
        final Set<ProductGroup> productGroupsUpdated = new HashSet<>();
        final Set<ProductGroup> productGroupsDeleted = new HashSet<>();
        final Set<Product> productsUpdated = new HashSet<>();
        final Set<Product> productsDeleted = new HashSet<>();
        final Set<ArchetypeGroup> archetypeGroupsUpdated = new HashSet<>();
        final Set<ArchetypeGroup> archetypeGroupsDeleted = new HashSet<>();
        final Set<Archetype> archetypesUpdated = new HashSet<>();
        final Set<Archetype> archetypesDeleted = new HashSet<>();
        final Set<Song> songsUpdated = new HashSet<>();
        final Set<Song> songsDeleted = new HashSet<>();
        // The portfolio sets are fields because convertProductGroup and convertProduct add to them
        // from inside collectEntries. They are reset here and seeded with every held entry, so any
        // entry not rebuilt ends up removed.
        addedPortfolioResources.clear();
        removedPortfolioResources.clear();
        for (PortfolioResources portfolioResources : portfolioResourcesMap.values()) {
            removedPortfolioResources.add(portfolioResources);
        }

        ProductResourceEntry.Brand[] brands = productResourceEntry.brands;
        // Kept aside because convertProduct looks up each product's group in this raw array, not
        // in productGroupMap, so the lookup does not depend on what has been merged so far.
        ProductResourceEntry.ProductGroup[] productGroups = productResourceEntry.product_groups;
        // Brands receive productGroups too, but convertBrand never reads it; only product
        // conversion uses it.
        collectEntries(brandMap,
                brandsUpdated,
                brandsDeleted,
                brands,
                brandList,
                productGroups);

        // Converting groups and products is what fills addedPortfolioResources, so both calls must
        // run before the portfolio removeStale below.
        collectEntries(productGroupMap,
                productGroupsUpdated,
                productGroupsDeleted,
                productResourceEntry.product_groups,
                productGroupList,
                productGroups);

        collectEntries(productMap,
                productsUpdated,
                productsDeleted,
                productResourceEntry.products,
                productList,
                productGroups);

        collectEntries(archetypeGroupMap,
                archetypeGroupsUpdated,
                archetypeGroupsDeleted,
                productResourceEntry.archetype_groups,
                archetypeGroupList,
                productGroups);

        collectEntries(archetypeMap,
                archetypesUpdated,
                archetypesDeleted,
                productResourceEntry.archetypes,
                archetypeList,
                productGroups);

        collectEntries(songMap,
                songsUpdated,
                songsDeleted,
                productResourceEntry.songs,
                songList,
                productGroups);

        mediaResourceDelegate.setDensity(density);
        // Drops portfolio entries that no group or product in this response rebuilt.
        removeStale(portfolioResourcesMap, removedPortfolioResources, portfolioResourcesList);

        // Saves the server's last-modified value for the next getProducts call. Saves the current
        // time for the daily throttle in fetchProducts.
        persistenceDelegate.setLastModifiedTimestamp(timestamp);
        persistenceDelegate.setLastFetchTime(dateProvider.getCurrentTimeMillis());
        // Cleared before the pending check, because loadProducts would otherwise fail
        // compareAndSet and only set refreshPending again.
        isRefreshing.set(false);
        if (refreshPending) {
            refreshPending = false;
            loadProducts();
        }
        // The captured update and delete sets are final locals. The portfolio sets are fields that
        // are cleared at the start of the next apply, so the task writes copies of them.
        final Set<PortfolioResources> portfolioAdded = new HashSet<>(addedPortfolioResources);
        final Set<PortfolioResources> portfolioRemoved = new HashSet<>(removedPortfolioResources);
        // Writes updates and deletes for all seven tables, then calls stopMediaSync after the
        // writes.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                DbUtils.updateTable(brandsUpdated, brandTileData, brandsDeleted);
                DbUtils.updateTable(productGroupsUpdated, productGroupTileData, productGroupsDeleted);
                DbUtils.updateTable(productsUpdated, productTileData, productsDeleted);
                DbUtils.updateTable(archetypeGroupsUpdated, archetypeGroupTileData, archetypeGroupsDeleted);
                DbUtils.updateTable(archetypesUpdated, archetypeTileData, archetypesDeleted);
                DbUtils.updateTable(songsUpdated, songTileData, songsDeleted);
                DbUtils.updateTable(portfolioAdded, portfolioTileData, portfolioRemoved);
                mediaResourceDelegate.stopMediaSync();
            }
        };
        // The task may still be running when listeners are notified. In-memory data is already
        // current, but the tables may lag behind it.
        executor.execute(task);
        notifyProductsLoaded();
    }

    /**
     * Inserts value under its identifier, or replaces the held object that has the same
     * identifier. On a replace, the old object is removed from the list and the new one appended,
     * so list order follows the latest insert. For example, A, B, C with B replaced becomes A, C,
     * B'. getBrands and getProductGroups re-sort before returning.
     */
    private <K, E extends UniqueIdField<K>> void putOrReplace(Map<K, E> container,
                                                              List<E> list,
                                                              E value) {
        if (!container.containsKey(value.getUniqueIdentifier())) {
            container.put(value.getUniqueIdentifier(), value);
            list.add(value);
        } else {
            E v = container.remove(value.getUniqueIdentifier());
            list.remove(v);
            container.put(value.getUniqueIdentifier(), value);
            list.add(value);
        }
    }

    /**
     * Dispatches on runtime type to the matching converter and returns null for any other type.
     * The productGroups array is used only for products.
     */
    private <E> Object convertEntry(E entry, ProductResourceEntry.ProductGroup[] productGroups) {
        Object e = null;
        if (entry instanceof ProductResourceEntry.Brand) {
            e = convertBrand((ProductResourceEntry.Brand) entry);
        } else if (entry instanceof ProductResourceEntry.ProductGroup) {
            e = convertProductGroup((ProductResourceEntry.ProductGroup) entry);
        } else if (entry instanceof ProductResourceEntry.ArchetypeGroup) {
            e = convertArchetypeGroup((ProductResourceEntry.ArchetypeGroup) entry);
        } else if (entry instanceof ProductResourceEntry.Archetype) {
            e = convertArchetype((ProductResourceEntry.Archetype) entry);
        } else if (entry instanceof ProductResourceEntry.MediaResource) {
            ProductResourceEntry.MediaResource mediaResource = (ProductResourceEntry.MediaResource) entry;
            e = mediaResourceDelegate.toMediaResource(mediaResource);
        } else if (entry instanceof ProductResourceEntry.Product) {
            e = convertProduct(productGroups, (ProductResourceEntry.Product) entry);
        } else if (entry instanceof ProductResourceEntry.Song) {
            e = convertSong((ProductResourceEntry.Song) entry);
        }

        return e;
    }

    /**
     * Builds a Song from its fw and audio assets. If either file is not present yet, it starts a
     * download for it. Each download is keyed by the path part of the asset URL and fetched from
     * the host part.
     */
    private Song convertSong(ProductResourceEntry.Song song) {
        MediaAsset fwAsset = mediaResourceDelegate.toMediaAsset(song.fw_asset, null);
        MediaAsset songAsset = mediaResourceDelegate.toMediaAsset(song.audio_asset, null);

        String[] fwAssetSplit = splitAssetUrl(fwAsset);
        String[] songAssetSplit = splitAssetUrl(songAsset);

        if (!tileSongFileManager.hasSongFile(fwAssetSplit[1])) {
            tileSongFileManager.downloadSongFile(fwAssetSplit[1], fwAssetSplit[0]);
        }

        if (!customizableSongDownloadDelegate.isDownloaded(songAssetSplit[1])) {
            customizableSongDownloadDelegate.download(songAssetSplit[1], songAssetSplit[0]);
        }

        return new Song(song.id, song.name, fwAsset, songAsset);
    }

    /**
     * Splits an asset URL at its last slash into {host, path}, with the slash kept on the host.
     * For "a/b/c", lastIndexOf gives 3, so lastIndex is 4, host is "a/b/" and path is "c". With no
     * slash, lastIndex is 0, host is empty and path is the whole URL. A null URL is logged and
     * gives two empty strings.
     */
    private String[] splitAssetUrl(MediaAsset mediaAsset) {
        if (mediaAsset.url == null) {
            Crashlytics.log(TAG + "MediaAsset null url: " + mediaAsset.toString());
            return new String[]{"", ""};
        }
        int lastIndex = mediaAsset.url.lastIndexOf('/') + 1;
        String path = mediaAsset.url.substring(lastIndex, mediaAsset.url.length());
        String host = mediaAsset.url.substring(0, lastIndex);
        return new String[]{host, path};
    }

    /**
     * Copies the product-group codes into a new array, so the Brand holds its own array rather
     * than the response's.
     */
    private Brand convertBrand(ProductResourceEntry.Brand brand) {
        final String[] productGroups = new String[brand.product_groups.length];
        System.arraycopy(brand.product_groups, 0, productGroups, 0, productGroups.length);
        return new Brand(
                brand.code,
                brand.display_name,
                productGroups,
                brand.tier,
                mediaResourceDelegate.toMediaResource(brand.icon),
                brand.description,
                brand.index,
                brand.last_modified_timestamp
        );
    }

    /**
     * Boxes each long archetype-group id into a Long for the ProductGroup. Also builds and records
     * a portfolio entry from the group alone, which counts as rebuilt for this pass.
     */
    private ProductGroup convertProductGroup(ProductResourceEntry.ProductGroup productGroup) {
        final Long[] archetypeGroups = new Long[productGroup.archetype_groups.length];

        for (int i = 0; i < archetypeGroups.length; i++) {
            archetypeGroups[i] = productGroup.archetype_groups[i];
        }
        // A null product means only the group's portfolio resources are used. The result is null
        // when the group has none.
        PortfolioResources portfolioResources = buildPortfolioResources(productGroup, null);
        addEntry(portfolioResourcesMap, addedPortfolioResources, removedPortfolioResources, portfolioResourcesList, portfolioResources);

        return new ProductGroup(
                productGroup.code,
                productGroup.tile_manufactured,
                productGroup.last_modified_timestamp,
                productGroup.index,
                productGroup.products,
                productGroup.display_name,
                archetypeGroups,
                productGroup.description,
                productGroup.activation_instructions,
                portfolioResources
        );
    }

    /**
     * Finds the first group in the raw response whose products list holds this code. Archetype
     * groups, display name, description and activation instructions come from the product where
     * set and from that group otherwise. The portfolio entry merges the product's resources over
     * the group's and is recorded for this pass.
     */
    private Product convertProduct(ProductResourceEntry.ProductGroup[] productGroups,
                                   ProductResourceEntry.Product product) {
        ProductResourceEntry.ProductGroup productGroupForProduct = null;
        // Both loops stop as soon as a group is found, so a code listed in two groups takes the
        // earlier group.
        for (int i = 0; i < productGroups.length && productGroupForProduct == null; i++) {
            ProductResourceEntry.ProductGroup group = productGroups[i];
            for (int j = 0; j < group.products.length && productGroupForProduct == null; j++) {
                if (group.products[j].equals(product.code)) {
                    productGroupForProduct = group;
                }
            }
        }

        // use the default if not defined in product resource entry
        long[] productResourceArchetypeGroups = (product.archetype_groups == null)
                ? productGroupForProduct.archetype_groups
                : product.archetype_groups;
        // Boxes each id for the Product. An empty array yields an empty Long[].
        final Long[] archetypeGroups = new Long[productResourceArchetypeGroups.length];
        for (int i = 0; i < archetypeGroups.length; i++) {
            archetypeGroups[i] = productResourceArchetypeGroups[i];
        }

        PortfolioResources portfolioResources = buildPortfolioResources(productGroupForProduct, product);
        addEntry(portfolioResourcesMap, addedPortfolioResources, removedPortfolioResources, portfolioResourcesList, portfolioResources);

        return new Product(
                product.code,
                (product.display_name == null) ? productGroupForProduct.display_name : product.display_name,
                (product.description == null) ? productGroupForProduct.description : product.description,
                product.last_modified_timestamp,
                archetypeGroups,
                (product.activation_instructions == null) ? productGroupForProduct.activation_instructions : product.activation_instructions,
                product.songs,
                product.capabilities,
                portfolioResources
        );
    }

    /**
     * Builds the portfolio entry for a group, or for a product within its group. With product
     * resources, each field takes the product's value and falls back to the group's when that is
     * null. With only group resources, every field is copied from the group; otherwise nothing is
     * set. Media fields go through toMediaResource, while text and the link are copied as they
     * are. The result is null when no code was set, so addEntry skips it.
     */
    private PortfolioResources buildPortfolioResources(ProductResourceEntry.ProductGroup productGroupForProduct, ProductResourceEntry.Product product) {
        PortfolioResources portfolioResources = new PortfolioResources();

        if (product != null && product.portfolio_resources != null) {
            // The code is the product code, or the group code if the product has none.
            portfolioResources.code = (product.code == null) ? productGroupForProduct.code : product.code;
            // Each pair below converts whichever side is chosen, so a product needs to carry only
            // the fields it overrides. For example, a product with its own icon but no photo gets
            // its icon and the group's photo.
            portfolioResources.ringtone_shadow_image = (product.portfolio_resources.ringtone_shadow_image == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.ringtone_shadow_image)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.ringtone_shadow_image);

            portfolioResources.ringtone_save_success_image = (product.portfolio_resources.ringtone_save_success_image == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.ringtone_save_success_image)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.ringtone_save_success_image);

            portfolioResources.photo = (product.portfolio_resources.photo == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.photo)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.photo);

            portfolioResources.icon = (product.portfolio_resources.icon == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.icon)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.icon);

            portfolioResources.activation_image = (product.portfolio_resources.activation_image == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.activation_image)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.activation_image);

            portfolioResources.listed_icon = (product.portfolio_resources.listed_icon == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.listed_icon)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.listed_icon);

            portfolioResources.activation_video = (product.portfolio_resources.activation_video == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.activation_video)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.activation_video);

            portfolioResources.activation_photo = (product.portfolio_resources.activation_photo == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.activation_photo)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.activation_photo);

            portfolioResources.background_detail_image = (product.portfolio_resources.background_detail_image == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.background_detail_image)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.background_detail_image);

            portfolioResources.user_authorization_image = (product.portfolio_resources.user_authorization_image == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.user_authorization_image)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.user_authorization_image);

            // Text fields take the same product-over-group choice but are copied without
            // conversion.
            portfolioResources.user_authorization_title = (product.portfolio_resources.user_authorization_title == null)
                    ? productGroupForProduct.portfolio_resources.user_authorization_title
                    : product.portfolio_resources.user_authorization_title;

            portfolioResources.user_authorization_instructions = (product.portfolio_resources.user_authorization_instructions == null)
                    ? productGroupForProduct.portfolio_resources.user_authorization_instructions
                    : product.portfolio_resources.user_authorization_instructions;

            portfolioResources.post_activation_pre_find_instruction = (product.portfolio_resources.post_activation_pre_find_instruction == null)
                    ? productGroupForProduct.portfolio_resources.post_activation_pre_find_instruction
                    : product.portfolio_resources.post_activation_pre_find_instruction;

            portfolioResources.post_activation_post_find_instruction = (product.portfolio_resources.post_activation_post_find_instruction == null)
                    ? productGroupForProduct.portfolio_resources.post_activation_post_find_instruction
                    : product.portfolio_resources.post_activation_post_find_instruction;

            portfolioResources.troubleshoot_tip1_image = (product.portfolio_resources.troubleshoot_tip1_image == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.troubleshoot_tip1_image)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.troubleshoot_tip1_image);

            portfolioResources.troubleshoot_tip1_instruction = (product.portfolio_resources.troubleshoot_tip1_instruction == null)
                    ? productGroupForProduct.portfolio_resources.troubleshoot_tip1_instruction
                    : product.portfolio_resources.troubleshoot_tip1_instruction;

            portfolioResources.troubleshoot_tip2_image = (product.portfolio_resources.troubleshoot_tip2_image == null)
                    ? mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.troubleshoot_tip2_image)
                    : mediaResourceDelegate.toMediaResource(product.portfolio_resources.troubleshoot_tip2_image);

            portfolioResources.troubleshoot_tip2_instruction = (product.portfolio_resources.troubleshoot_tip2_instruction == null)
                    ? productGroupForProduct.portfolio_resources.troubleshoot_tip2_instruction
                    : product.portfolio_resources.troubleshoot_tip2_instruction;

            portfolioResources.troubleshoot_link_android = (product.portfolio_resources.troubleshoot_link_android == null)
                    ? productGroupForProduct.portfolio_resources.troubleshoot_link_android
                    : product.portfolio_resources.troubleshoot_link_android;

        } else if (productGroupForProduct != null && productGroupForProduct.portfolio_resources != null) {
            // The entry is keyed by the product code when a product with a code is given. So a
            // product without its own resources still gets a separate entry holding the group's
            // values.
            if (product != null && product.code != null) {
                portfolioResources.code = product.code;
            } else {
                portfolioResources.code = productGroupForProduct.code;
            }
            portfolioResources.ringtone_shadow_image = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.ringtone_shadow_image);
            portfolioResources.ringtone_save_success_image = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.ringtone_save_success_image);
            portfolioResources.photo = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.photo);
            portfolioResources.icon = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.icon);
            portfolioResources.activation_image = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.activation_image);
            portfolioResources.listed_icon = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.listed_icon);
            portfolioResources.activation_video = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.activation_video);
            portfolioResources.activation_photo = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.activation_photo);
            portfolioResources.background_detail_image = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.background_detail_image);
            portfolioResources.user_authorization_image = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.user_authorization_image);
            portfolioResources.user_authorization_title = productGroupForProduct.portfolio_resources.user_authorization_title;
            portfolioResources.user_authorization_instructions = productGroupForProduct.portfolio_resources.user_authorization_instructions;
            portfolioResources.post_activation_pre_find_instruction = productGroupForProduct.portfolio_resources.post_activation_pre_find_instruction;
            portfolioResources.post_activation_post_find_instruction = productGroupForProduct.portfolio_resources.post_activation_post_find_instruction;
            portfolioResources.troubleshoot_tip1_image = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.troubleshoot_tip1_image);
            portfolioResources.troubleshoot_tip1_instruction = productGroupForProduct.portfolio_resources.troubleshoot_tip1_instruction;
            portfolioResources.troubleshoot_tip2_image = mediaResourceDelegate.toMediaResource(productGroupForProduct.portfolio_resources.troubleshoot_tip2_image);
            portfolioResources.troubleshoot_tip2_instruction = productGroupForProduct.portfolio_resources.troubleshoot_tip2_instruction;
            portfolioResources.troubleshoot_link_android = productGroupForProduct.portfolio_resources.troubleshoot_link_android;
        }

        // Null when neither branch ran: the product lacks resources and the group is missing or
        // has none.
        return (portfolioResources.code != null) ? portfolioResources : null;
    }

    /**
     * Passes the id through Long.valueOf, then builds the ArchetypeGroup with its archetype codes
     * and display name.
     */
    private ArchetypeGroup convertArchetypeGroup(ProductResourceEntry.ArchetypeGroup archetypeGroup) {
        return new ArchetypeGroup(
                Long.valueOf(archetypeGroup.id).longValue(),
                archetypeGroup.archetypes,
                archetypeGroup.display_name
        );
    }

    /**
     * Only the icon needs conversion; code, name, description and tags are passed through
     * unchanged.
     */
    private Archetype convertArchetype(ProductResourceEntry.Archetype archetype) {
        MediaResource mediaResource = mediaResourceDelegate.toMediaResource(archetype.icon);
        return new Archetype(
                archetype.code,
                archetype.display_name,
                mediaResource,
                archetype.description,
                archetype.tags
        );
    }

    /**
     * A forced fetch skips the daily check. If a request is already running, it is queued to run
     * after that request is applied.
     */
    @Override
    public void loadProducts() {
        fetchProducts(true);
    }

    /**
     * An unforced fetch contacts the server only when the last fetch is more than a day old. It is
     * dropped if a request is already running.
     */
    @Override
    public void saveProducts() {
        fetchProducts(false);
    }

    /**
     * Claims isRefreshing and asks the server for products changed since the saved last-modified
     * value, in the current locale.
     */
    private void fetchProducts(boolean evenIfEmpty) {
        // Read before the request, so the scale at call time is what applyProductResourceEntry
        // receives.
        final float displayScale = ViewUtils.getDisplayScale(context);
        if (isRefreshing.compareAndSet(false, true)) {

            long nowTimeMillis = dateProvider.getCurrentTimeMillis();
            // This is 86,400,000 ms. With a last fetch at 1,000,000 the threshold is 87,400,000. A
            // call at 87,400,001 fetches and a call at 87,400,000 does not, unless evenIfEmpty is
            // set.
            long millisInDay = 24 * 60 * 60 * 1000;
            long threshold = persistenceDelegate.getLastFetchTime() + millisInDay;
            if (nowTimeMillis > threshold || evenIfEmpty) {
                long lastModifiedTimestamp = persistenceDelegate.getLastModifiedTimestamp();
                tilesApi.getProducts(lastModifiedTimestamp, LocalizationUtils.getLocale(), new Callback<GetProductsEndpoint.GetProductsResourceResponse>() {
                    @Override
                    public void success(GetProductsEndpoint.GetProductsResourceResponse getProductsResourceResponse, Response response) {
                        handleResponse(getProductsResourceResponse, response);
                    }

                    public void handleResponse(GetProductsEndpoint.GetProductsResourceResponse getProductsResourceResponse, Response response) {
                        // An error status still counts as a fetch for the daily throttle, so
                        // unforced calls will not repeat the request until a day has passed.
                        if (!NetworkUtils.isErrorStatus(response.getStatus())) {
                            // After the apply, the response's last_modified_timestamp becomes the
                            // saved value.
                            applyProductResourceEntry(getProductsResourceResponse.result, displayScale, getProductsResourceResponse.result.last_modified_timestamp);
                        } else {
                            persistenceDelegate.setLastFetchTime(dateProvider.getCurrentTimeMillis());
                            isRefreshing.set(false);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Only a failure that carries an error-status response updates the fetch
                        // time. A failure with no response leaves it alone, so the next unforced
                        // call is not held back by this attempt. Both cases clear isRefreshing.
                        if (retrofitError != null && retrofitError.getResponse() != null && NetworkUtils.isErrorStatus(retrofitError.getResponse().getStatus())) {
                            persistenceDelegate.setLastFetchTime(dateProvider.getCurrentTimeMillis());
                        }
                        isRefreshing.set(false);
                    }
                });
            } else {
                // Nothing needs fetching yet, so the flag is released for later calls to claim.
                isRefreshing.set(false);
            }
        } else {
            // A refused unforced call is dropped. A refused forced call is remembered and replayed
            // by applyProductResourceEntry.
            if (evenIfEmpty) {
                refreshPending = true;
            }
        }
    }

    /**
     * Sorts the held list in place by tier, then index, and returns that same list, so later
     * merges and sorts show through to the caller. For (tier, index) pairs (1,5), (2,0) and (1,3),
     * the order becomes (1,3), (1,5), (2,0).
     */
    @Override
    public List<Brand> getBrands() {
        Collections.sort(brandList, brandComparator);
        return brandList;
    }

    /**
     * Resolves the brand's product-group codes to held groups in brand order, skipping codes that
     * are not held, then sorts by index. An unknown brand gives an empty list.
     */
    @Override
    public List<ProductGroup> getProductGroupsByBrand(String brandId) {
        List<ProductGroup> productGroups = new ArrayList<>();

        Brand brand = brandMap.get(brandId);
        if (brand != null) {
            for (String id : brand.product_groups) {
                ProductGroup productGroup = productGroupMap.get(id);
                if (productGroup != null) {
                    productGroups.add(productGroup);
                }
            }
        }

        Collections.sort(productGroups, productGroupComparator);
        return productGroups;
    }

    /**
     * Like getBrands, sorts the held list in place by index and returns that same list.
     */
    @Override
    public List<ProductGroup> getProductGroups() {
        Collections.sort(productGroupList, productGroupComparator);
        return productGroupList;
    }

    /**
     * Uses the held product with the same code, not the argument's own archetype_groups, so an
     * older Product object still yields the current groups. A null product, an unknown code or
     * group ids that are not held give fewer entries or none.
     */
    @Override
    public List<ArchetypeGroup> getArchetypeGroups(Product product) {
        List<ArchetypeGroup> archetypeGroups = new ArrayList<>();

        if (product == null) {
            return archetypeGroups;
        }

        Product p = productMap.get(product.code);

        if (p != null) {
            for (Long id : p.archetype_groups) {
                ArchetypeGroup archetypeGroup = archetypeGroupMap.get(id);
                if (archetypeGroup != null) {
                    archetypeGroups.add(archetypeGroup);
                }
            }
        }

        return archetypeGroups;
    }

    /**
     * Uses the same pattern for archetypes: resolves the held group's archetype codes, skipping
     * any that are not held. A null or unknown group gives an empty list.
     */
    @Override
    public List<Archetype> getArchetypesInGroup(ArchetypeGroup archetypeGroup) {
        List<Archetype> archetypes = new ArrayList<>();

        if (archetypeGroup == null) {
            return archetypes;
        }

        ArchetypeGroup archGroup = archetypeGroupMap.get(archetypeGroup.id);

        if (archGroup != null) {
            for (String id : archGroup.archetypes) {
                Archetype archetype = archetypeMap.get(id);
                if (archetype != null) {
                    archetypes.add(archetype);
                }
            }
        }
        return archetypes;
    }

    /**
     * Maps an item id to the group that lists it, after resolveProductId replaces an unknown id
     * with "GEN2". Groups are scanned in list order and the first match wins. Returns null if no
     * group lists the id.
     */
    @Override
    public ProductGroup getProductGroupById(String itemId) {
        String productResId = resolveProductId(itemId);
        for (ProductGroup productGroup : productGroupList) {
            for (String productId : productGroup.products) {
                if (productId.equals(productResId)) {
                    return productGroup;
                }
            }
        }
        return null;
    }

    /**
     * Scans brands in list order and returns the first brand whose product-group codes contain
     * this one, or null.
     */
    public Brand getBrandByProductGroupId(String productGroupId) {
        for (Brand brand : brandList) {
            for (String groupId : brand.product_groups) {
                if (productGroupId.equals(groupId)) {
                    return brand;
                }
            }
        }
        return null;
    }

    /**
     * Flattens a product's archetype groups and their archetypes into one list, each group
     * followed by its archetypes, for example G1, A1, A2, G2, A3.
     */
    @Override
    public List<SuperArchetype> getSuperArchetypes(Product product) {
        List<SuperArchetype> list = new ArrayList<>();

        List<ArchetypeGroup> groups = getArchetypeGroups(product);

        for (ArchetypeGroup group : groups) {
            list.add(group);
            list.addAll(getArchetypesInGroup(group));
        }

        return list;
    }

    /**
     * Returns the first archetype in list order whose id, lower-cased, equals "other", so "Other"
     * and "OTHER" match too. Throws a RuntimeException when no such archetype is held, including
     * before any load.
     */
    @Override
    public Archetype getDefaultArchetype() {
        Archetype archetypeDefault = null;
        boolean bFound = false;
        for (int i = 0; i < archetypeList.size() && !bFound; i++) {
            if (archetypeList.get(i).getId().toLowerCase().equals("other")) {
                bFound = true;
                archetypeDefault = archetypeList.get(i);
            }
        }

        if (archetypeDefault == null) {
            throw new RuntimeException("Other is not defined in archetypelist");
        }

        return archetypeDefault;
    }

    /**
     * Falls back to the "GEN2" product for an unknown id. Returns null only if that product is not
     * held either.
     */
    @Override
    public Product getProductById(String productId) {
        Product product = productMap.get(productId);
        if (product == null) {
            product = productMap.get("GEN2");
        }
        return product;
    }

    /**
     * Goes from an item id to its group through getProductGroupById, then to the brand that lists
     * the group's code. Returns null if either step finds nothing.
     */
    @Override
    public Brand getBrandById(String productId) {
        ProductGroup productGroup = getProductGroupById(productId);
        if (productGroup != null) {
            return getBrandByProductGroupId(productGroup.code);
        }
        return null;
    }

    /**
     * Returns the id unchanged when a product with that id is held, otherwise "GEN2". It does not
     * check that "GEN2" itself is held.
     */
    public String resolveProductId(String productId) {
        return productMap.get(productId) == null ? "GEN2" : productId;
    }

    @Override
    public int getProductCount() {
        return productMap.size();
    }

    @Override
    public Archetype getArchetypeById(String id) {
        return archetypeMap.get(id);
    }

    /**
     * Empties the maps and lists for every kind except songs, plus both portfolio working sets;
     * songMap and songList keep their contents. Listeners are not notified, and isRefreshing and
     * refreshPending are left as they are.
     */
    @Override
    public void refreshArchetypes() {
        archetypeList.clear();
        archetypeGroupMap.clear();
        portfolioResourcesMap.clear();
        brandMap.clear();
        productGroupMap.clear();
        productMap.clear();
        archetypeMap.clear();
        archetypeGroupMap.clear();
        portfolioResourcesList.clear();
        brandList.clear();
        productGroupList.clear();
        productList.clear();
        archetypeGroupList.clear();
        archetypeList.clear();
        removedPortfolioResources.clear();
        addedPortfolioResources.clear();
    }

    /**
     * Treats the argument as a product id, with the same "GEN2" fallback, and returns that
     * product's songs in the product's order. A song id that is not held adds a null element.
     */
    @Override
    public List<Song> getSongsByArchetype(String archetypeId) {
        List<Song> songs = new ArrayList<>();
        Product product = getProductById(archetypeId);
        if (product == null) {
            return songs;
        }
        for (Integer songId : product.songs) {
            songs.add(songMap.get(songId));
        }
        return songs;
    }

    /**
     * Looks up the held song by the argument's id and returns the path part of its audio asset
     * URL.
     */
    @Override
    public String getSongUrl(Song song) {
        return splitAssetUrl(songMap.get(Integer.valueOf(song.id)).audio_asset)[1];
    }

    /**
     * Searches audio assets and returns the host part of the first song whose audio path part
     * equals title, or null.
     */
    @Override
    public String getProductImageUrl(String title) {
        return findSongUrl(title, false);
    }

    /**
     * When nameSearch is true, the fw asset is checked instead of the audio asset. The scan stops
     * at the first song whose path part equals title and returns that song's host part. Returns
     * null when nothing matches.
     */
    private String findSongUrl(String title, boolean nameSearch) {
        String songUrl = null;
        for (Song song : songList) {
            MediaAsset mediaAsset = song.audio_asset;
            if (nameSearch) {
                mediaAsset = song.fw_asset;
            }
            String[] mediaAssetSplit = splitAssetUrl(mediaAsset);
            String host = mediaAssetSplit[0];
            String path = mediaAssetSplit[1];
            if (path.equals(title)) {
                songUrl = host;
                break;
            }
        }
        return songUrl;
    }

    /**
     * Runs the same search over fw assets.
     */
    @Override
    public String getProductName(String title) {
        return findSongUrl(title, true);
    }

    /**
     * Resolves the product with the "GEN2" fallback and maps each capability to its flag in the
     * product's capabilities. Returns false when no product is found.
     */
    @Override
    public boolean hasCapability(String productId, Capability capability) {
        Product product = getProductById(productId);
        if (product == null) {
            return false;
        }
        ProductResourceEntry.ProductCapabilities capabilities = product.getProductCapabilities();

        switch (capability) {
            case DOUBLE_TAP:
                return capabilities.can_double_tap;
            case PROGRAM_SONG:
                return capabilities.can_program_songs;
            case DISASSOCIATE_UX:
                return capabilities.disassociate_ux_enabled;
            case REPLACE_UX:
                return capabilities.replace_ux_enabled;
            case SHOW_MED_VOLUME:
                return capabilities.show_med_volume;
            // Covers any constant not listed above.
            default:
                return false;
        }
    }

    /**
     * Looks up the held song by id and returns the path part of its fw asset URL.
     */
    @Override
    public String getSongTitle(Song song) {
        Song s = songMap.get(Integer.valueOf(song.id));
        MediaAsset fwAsset = s.fw_asset;
        String[] fwMediaAssetSplit = splitAssetUrl(fwAsset);
        return fwMediaAssetSplit[1];
    }

    /**
     * Returns the held song's name, or an empty string for an unknown id.
     */
    @Override
    public String getArchetypeName(int songId) {
        Song s = songMap.get(songId);
        return (s != null) ? s.name : "";
    }

    /**
     * Returns the id of the first song in list order whose fw path part equals title, or -1 when
     * none matches.
     */
    @Override
    public int getProductSortOrder(String title) {
        for (Song s : songList) {
            MediaAsset mediaAsset = s.fw_asset;
            String[] mediaAssetSplit = splitAssetUrl(mediaAsset);
            String path = mediaAssetSplit[1];
            if (path.equals(title)) {
                return s.id;
            }
        }
        return -1;
    }

    /**
     * Returns true for a null uri; otherwise returns the result of FileUtils.deleteUriFile.
     */
    @Override
    public boolean isProductUri(Uri uri) {
        boolean isProduct = false;
        if (uri == null || FileUtils.deleteUriFile(uri)) {
            isProduct = true;
        }
        return isProduct;
    }

    /**
     * True only when the product resolves to exactly one held archetype group, and that group
     * holds exactly one held archetype. Ids that are not held are skipped before counting, so a
     * group listing two codes with only one held still qualifies.
     */
    @Override
    public boolean isProductSupported(Product product) {
        List<ArchetypeGroup> archetypeGroups = getArchetypeGroups(product);
        if (archetypeGroups != null && archetypeGroups.size() == 1) {
            List<Archetype> archetypesInGroup = getArchetypesInGroup(archetypeGroups.get(0));
            return (archetypesInGroup != null && archetypesInGroup.size() == 1);
        }
        return false;
    }

    /**
     * Lists the capabilities that hasCapability maps to flags in a product's capabilities.
     */
    public enum Capability {
        DOUBLE_TAP,
        PROGRAM_SONG,
        DISASSOCIATE_UX,
        REPLACE_UX,
        SHOW_MED_VOLUME
    }

    /**
     * Bundles the seven table reads; doInBackground fills it and onResult unpacks it.
     */
    private static class ProductDbHolder {
        List<PortfolioResources> portfolioResources;
        List<Brand> brands;
        List<ProductGroup> productGroups;
        List<Product> products;
        List<ArchetypeGroup> archetypeGroups;
        List<Archetype> archetypes;
        List<Song> songs;
    }

    /**
     * Orders product groups by index, ascending. compare delegates to compareGroups, which is
     * public so it can also be called directly.
     */
    public static class ProductGroupComparator implements Comparator<ProductGroup> {

        @Override
        public int compare(ProductGroup pg1, ProductGroup pg2) {
            return compareGroups(pg1, pg2);
        }

        public int compareGroups(ProductGroup pg1, ProductGroup pg2) {
            return Long.compare(pg1.index, pg2.index);
        }
    }

    /**
     * Orders brands by tier, ascending, then by index, ascending. For example, tier 1 index 9
     * sorts before tier 2 index 0.
     */
    public static class BrandComparator implements Comparator<Brand> {

        @Override
        public int compare(Brand b1, Brand b2) {
            return compareBrands(b1, b2);
        }

        public int compareBrands(Brand b1, Brand b2) {
            if (b1.tier < b2.tier) {
                return -1;
            } else if (b1.tier > b2.tier) {
                return 1;
            } else {
                return Long.compare(b1.index, b2.index);
            }
        }
    }


}
