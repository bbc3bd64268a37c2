/*
 * Holds only a listener that reports a download as success or failure, with no further detail.
 */
package com.garnoto.tile.responsibilities;

public interface ToaFileDelegate {

    interface ToaFileDownloadCompleteListener {
        void onSuccess();
        void onFailure();
    }
}
