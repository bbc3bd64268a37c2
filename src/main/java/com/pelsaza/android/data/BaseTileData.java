package com.pelsaza.android.data;

import java.util.List;

/**
 * An interface for basic data CRUD operations.
 */
@Deprecated
public interface BaseTileData<T>{

	/**
	 * Save item to the DB
	 * 
	 * @param item item to save
	 * @return success
	 */
	public boolean createOrUpdate(T item);

	/**
	 * Get all objects from the DB
	 */
	public List<T> getAll();

	/**
	 * Delete item from the DB
	 * @param item item to delete
	 * @return success
	 */
	public boolean delete(T item);

}
