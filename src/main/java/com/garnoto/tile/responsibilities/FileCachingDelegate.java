/*
 * Declares a file cache keyed by URL text, with lookup, storing under a file name with a listener,
 * and removal.
 */
package com.garnoto.tile.responsibilities;

import java.io.File;

public interface FileCachingDelegate {

    interface CachingListener {
    }

    File getCachedFile(String urlText);

    void cacheFile(String cacheFileName, String urlText, CachingListener cachingListener);

    void removeCachedFile(String key);
}
