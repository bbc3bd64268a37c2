/*
 * Declares a deprecated generic contract for objects exposing a unique identifier of type E.
 */
package com.pelsaza.android.data.table;

@Deprecated
public interface UniqueIdField<E> {
	E getUniqueIdentifier();
}
