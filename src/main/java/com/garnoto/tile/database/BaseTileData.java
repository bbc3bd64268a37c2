/*
 * Minimal contract for creating, deleting and listing one item type.
 */
package com.garnoto.tile.database;

import java.util.List;

public interface BaseTileData<T> {
    boolean createOrUpdate(T t);

    boolean delete(T t);

    List<T> getAll();
}
