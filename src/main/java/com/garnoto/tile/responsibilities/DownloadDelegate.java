/*
 * Declares downloading an endpoint URL into a File; I/O failures surface as IOException.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;

public interface DownloadDelegate {

    NetworkUtils.DownloadResult downloadFile(File file, String endPointUrl) throws IOException;
}
