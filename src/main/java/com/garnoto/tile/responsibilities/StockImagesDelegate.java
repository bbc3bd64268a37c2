/*
 * Returns stock image files as a List of File and clears them.
 */
package com.garnoto.tile.responsibilities;

import java.io.File;
import java.util.List;

public interface StockImagesDelegate {
    List<File> getStockImages();
    void clearStockImages();
}
