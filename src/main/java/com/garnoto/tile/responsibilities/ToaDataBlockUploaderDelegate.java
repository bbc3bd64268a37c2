/*
 * Uploads a file in data blocks: the nested communicator receives the start signal and each byte
 * chunk, while the outer interface starts, cancels and reports progress.
 */
package com.garnoto.tile.responsibilities;

import java.io.File;

public interface ToaDataBlockUploaderDelegate {

    public interface ToaDataBlockCommunicator {
        void onUploadStarted();

        void sendData(byte[] data);
    }

    void cancelUpload();
    float getUploadProgress();
    boolean isUploading();
    void startUpload();
    void uploadDataBlock(ToaDataBlockCommunicator toaDataBlockCommunicator, File file, int first, int second, int third);
}
