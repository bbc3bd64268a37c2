package com.garnoto.tile.toa;

import com.garnoto.tile.responsibilities.ToaDataBlockUploaderDelegate;
import com.garnoto.tile.utils.CrcUtils;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.android.log.TLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ToaDataBlockUploader implements ToaDataBlockUploaderDelegate {

    public static final String TAG = ToaDataBlockUploader.class.getName();

    public RandomAccessFile file;
    public byte[] fileBytes;
    public int bytesSent;
    public int maxPayloadSize;
    public int blockSize;
    public int numBlocks;
    public int currentBlock;
    public ToaDataBlockCommunicator communicator;
    public boolean active;
    public boolean started;

    public ToaDataBlockUploader() {
    }

    @Override
    public boolean isUploading() {
        return started && active;
    }

    @Override
    public void cancelUpload() {
        if (active) {
            sendNextBlock();
        }
    }

    @Override
    public void startUpload() {
        started = false;
        active = false;
    }

    @Override
    public float getUploadProgress() {
        // Percent of blocks sent, so 3 of 12 gives 25.0. Before an upload both counts are 0, and
        // 0f/0f yields NaN.
        return (float) ((currentBlock / (float) numBlocks) * 100);
    }

    /**
     * Uploads a file to the device in blocks.
     *
     * @param communicator that talks to the device over bluetooth
     * @param file to upload
     * @param blockSize size of each block, sent followed by its CRC
     * @param startingBlock byte offset in the file to start from, 0 is the beginning
     * @param maxPayloadSize max payload size to send over bluetooth
     */
    @Override
    public void uploadDataBlock(ToaDataBlockCommunicator communicator, File file, int blockSize,
            int startingBlock, int maxPayloadSize) {

        //make sure we can only upload this once
        if (started) {
            // A second call throws while started is still set.
            throw new IllegalStateException("block uploader can't be started more than once");
        }

        started = true;
        active = true;

        this.communicator = communicator;
        // startingBlock is a byte offset and becomes the bytesSent count directly.
        this.bytesSent = startingBlock;
        this.blockSize = blockSize;
        this.maxPayloadSize = maxPayloadSize;

        try {
            this.file = new RandomAccessFile(file, "r");
            this.fileBytes = new byte[(int) this.file.length()];
            this.file.readFully(this.fileBytes);
            // A 1000-byte file with 256-byte blocks gives 4 blocks, the last holding 232 bytes.
            this.numBlocks = (int) Math.ceil(this.fileBytes.length / (float) blockSize);
            // An offset of 600 with 256-byte blocks resumes in block 2.
            this.currentBlock = startingBlock == 0 ? 0 : startingBlock / blockSize;

            TLog.i(TAG, "fwIndex=" + startingBlock
                    + " numBlocksToWrite=" + this.numBlocks
                    + " curBlockWriting=" + this.currentBlock
                    + " maxPayloadSize=" + maxPayloadSize);

            sendNextBlock();
        } catch (FileNotFoundException e) {
            CrashlyticsLogger.INSTANCE.logException(e);
            communicator.onUploadStarted();
        } catch (IOException e) {
            TLog.d(TAG, "startBlockTransfers e=" + e);
            communicator.onUploadStarted();
        }
    }

    public final byte[] buildCurrentBlock() {
        int curBlockSize = currentBlockSize();
        byte[] currentBlock = new byte[curBlockSize];
        // The copy starts at the block boundary, not at bytesSent.
        System.arraycopy(fileBytes, this.currentBlock * blockSize, currentBlock, 0, curBlockSize);

        byte[] blockAndCrc = new byte[currentBlock.length + 2];
        System.arraycopy(currentBlock, 0, blockAndCrc, 0, currentBlock.length);

        // The CRC-16 starts from 0, covers only the block data, and is appended as the last two
        // bytes.
        byte[] currentBlockCrc16 = CrcUtils.crc16(0, currentBlock);

        //the CRC goes at the end
        System.arraycopy(currentBlockCrc16, 0, blockAndCrc, currentBlock.length, 2);
        return blockAndCrc;
    }

    public final int currentBlockSize() {
        int curBlockSize = blockSize;
        // Full blockSize unless fewer than blockSize bytes remain after bytesSent.
        if (fileBytes.length - bytesSent < blockSize) {
            curBlockSize = fileBytes.length - bytesSent;
        }
        return curBlockSize;
    }

    public final void sendNextBlock() {
        // Returns without sending once all file bytes or all blocks are done. Nothing here reports
        // completion.
        if (bytesSent >= fileBytes.length || currentBlock >= numBlocks) {
            return;
        }

        byte[] blockWithCrc16 = buildCurrentBlock();

        //if we starting at a block that isn't zero, we might start in
        //the middle of a block.
        int startAtByte = bytesSent - (currentBlock * blockSize);

        // With bytesSent 600 and blockSize 256, currentBlock is 2, so sending starts 88 bytes into
        // the block. One call sends one whole block; the next block waits for another call.
        sendChunks(blockWithCrc16, startAtByte);

        //get ready for the next block
        currentBlock++;
    }

    public final void sendChunks(byte[] blockWithCrc16, int startAtByte) {
        int writePosition = startAtByte;
        while (writePosition < blockWithCrc16.length) {
            // maxPayloadSize must be positive, since 0 would never advance the loop. A 258-byte
            // block (256 data plus CRC) with a size of 20 goes out as 12 chunks of 20 and one of
            // 18.
            int chunkSize = maxPayloadSize;
            if (blockWithCrc16.length - writePosition < chunkSize) {
                chunkSize = blockWithCrc16.length - writePosition;
            }

            byte[] chunk = new byte[chunkSize];
            System.arraycopy(blockWithCrc16, writePosition, chunk, 0, chunkSize);
            communicator.sendData(chunk);
            writePosition += chunkSize;

            //the two CRC bytes at the end of the block are not file bytes
            if (writePosition >= blockWithCrc16.length) {
                // The last chunk's count leaves out the two CRC bytes, so bytesSent counts file
                // bytes only: a final 18-byte chunk adds 16.
                chunkSize -= 2;
            }
            bytesSent += chunkSize;
        }
    }
}
