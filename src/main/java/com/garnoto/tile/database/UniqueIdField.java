/*
 * Supplies the key each item is cached under in BaseTileDataSource2.
 */
package com.garnoto.tile.database;

public interface UniqueIdField<E> {
    E getUniqueIdentifier();
}
