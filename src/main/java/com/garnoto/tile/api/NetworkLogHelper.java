package com.garnoto.tile.api;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.NetworkManager;

public class NetworkLogHelper {

    /* Logs long messages in chunks of a fixed number of characters;
     * request and response lines are prefixed with "NET: ".
     */
    public static void logNetworkMessage(String message) {
        int buffersize = 512 * 1024; // characters per chunk
        int messageLength = message.length();
        // With 524288-character chunks, a 1,200,000-character message gives numLoopsToDo 2. The
        // chunks are 0 to 524288, then 524288 to 1048576, then the remaining 151424 characters.
        int numLoopsToDo = messageLength / buffersize;
        String part = message.substring(0, Math.min(message.length(), buffersize));

        // Only the first chunk gets the "NET: " prefix.
        if (message.contains("--->") || message.contains("<---")) {
            MasterLog.v(NetworkManager.TAG, "NET: " + part);
        } else {
            MasterLog.v(NetworkManager.TAG, part);
        }
        if (numLoopsToDo >= 1) {
            int month = 1;
            for (int index = 2; index <= numLoopsToDo; index++) {
                MasterLog.v(NetworkManager.TAG, message.substring(((index - 1) * buffersize), (index * buffersize)));
                month = index;
            }
            // month holds the number of full chunks already logged; the rest of the message
            // follows.
            MasterLog.v(NetworkManager.TAG, message.substring((month * buffersize)));
        }
    }
}
