/*
 * Generic callback that receives a value of type T when a connection changes.
 */
package com.garnoto.tile.responsibilities;

public interface ConnectionChangedListener<T> {
    void onConnectionChanged(T t);
}
