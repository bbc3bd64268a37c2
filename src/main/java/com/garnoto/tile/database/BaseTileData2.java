/*
 * Contract for a cached store keyed by a unique id, with change listeners, an asynchronous first
 * database load and a flag that reports when it finished.
 */
package com.garnoto.tile.database;

import java.util.List;

public interface BaseTileData2<ID, T extends UniqueIdField<ID>> {

    void initDb();

    void createOrUpdate(T t);

    void createOrUpdate(Iterable<T> t);

    void delete(T t);

    void delete(Iterable<T> t);

    List<T> getAll();

    T get(ID id);

    void register(TileDataListener<T> listener);

    void unregister(TileDataListener<T> listener);

    void clearCache();

    boolean isDbLoaded();
}
