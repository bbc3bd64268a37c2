/*
 * Declares starting an Android FileObserver that watches a path for the event bits in mask, and
 * returns that observer.
 */
package com.garnoto.tile.responsibilities;

import android.os.FileObserver;

import com.garnoto.tile.analytics.dcs.DcsLogManagerImpl;

public interface FileObserverDelegate {

    interface FileEventListener {
        void onFileEvent(int event, String path);
    }

    FileObserver startFileObserver(String path, int mask, DcsLogManagerImpl.DcsFileEventListener listener);
}
