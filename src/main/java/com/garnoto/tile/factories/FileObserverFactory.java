/*
 * Builds an Android FileObserver for a path and event mask that forwards each event to a
 * DcsFileEventListener.
 */
package com.garnoto.tile.factories;

import android.os.FileObserver;

import com.garnoto.tile.analytics.dcs.DcsLogManagerImpl;
import com.garnoto.tile.responsibilities.FileObserverDelegate;

public class FileObserverFactory implements FileObserverDelegate {

    @Override
    public final FileObserver startFileObserver(String path, int mask, final DcsLogManagerImpl.DcsFileEventListener listener) {
        // Events arrive only after startWatching() is called on the result; they run on
        // FileObserver's own thread, with a path relative to the watched one.
        return new FileObserver(path, mask) {
            @Override
            public void onEvent(int event, String path) {
                listener.onFileEvent(event, path);
            }
        };
    }

}
