/*
 * Declares file-system helpers for locating directories and child files by name, copying, moving
 * and deleting files, counting a directory's files and creating subdirectories; the mutating calls
 * return a boolean.
 */
package com.garnoto.tile.responsibilities;

import java.io.File;

public interface FileUtilsDelegate {

    File getDirectory(String directoryName);

    File resolveFile(File directory, String fileName);

    File getChildFile(File parentDirectory, String fileName);

    boolean copyFileWithName(File file, File rootDirectory, String fileName);

    boolean copyFile(File from, File to);

    boolean createSubDirectory(File rootDirectory, String songDirectoryName);

    boolean moveFile(String sourcePath, File rootDirectory, String songsDirectoryName, File file);

    File getFileByName(String fileName);

    int countFiles(File directory);

    boolean deleteFile(File directory, String fileName);
}
