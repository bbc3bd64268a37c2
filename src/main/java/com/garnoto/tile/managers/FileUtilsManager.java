/*
 * Thin file-system helpers rooted in the app's internal and external files directories. They
 * delegate to FileUtils and java.io.File, and several report failure as false or null instead of
 * throwing.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.util.Log;

import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.utils.common.FileUtils;

import java.io.File;
import java.io.IOException;

public class FileUtilsManager implements FileUtilsDelegate {

    public final Context context;

    public FileUtilsManager(Context context) {
        this.context = context;
    }

    @Override
    public final File getDirectory(String directoryName) {
        File file = new File(context.getFilesDir(), directoryName);
        if (!file.exists()) {
            // mkdir creates only one level and its result is ignored, so the returned File may not
            // exist.
            file.mkdir();
        }
        return file;
    }

    @Override
    public final boolean createSubDirectory(File parentDirectory, String directoryName) {
        return FileUtils.createSubDirectory(directoryName, parentDirectory, true);
    }

    @Override
    public final boolean copyFile(File source, File destination) {
        try {
            FileUtils.copy(source, destination);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final File getChildFile(File parentDirectory, String fileName) {
        File file = new File(parentDirectory, fileName);
        try {
            // An existing file is kept with its content; a missing one is made empty. Returns
            // null on I/O failure.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            Log.e("com.pelsaza.utils.common.FileUtils", "" + e);
            return null;
        }
    }

    @Override
    public final File getFileByName(String directoryName) {
        File file = new File(context.getExternalFilesDir(null), directoryName);
        // Runs on every call; for an existing directory mkdir just returns false.
        file.mkdir();
        return file;
    }

    @Override
    public final boolean moveFile(String sourceName, File sourceDirectory, String targetName, File targetDirectory) {
        // Moves by renaming, so the source no longer exists afterwards; the result is renameTo's
        // success flag.
        return FileUtils.getFile(sourceDirectory, sourceName).renameTo(new File(targetDirectory, targetName));
    }

    @Override
    public final int countFiles(File file) {
        if (file != null) {
            // Returns the file's length() cast to int, or 0 for null; a length above
            // Integer.MAX_VALUE wraps in the cast.
            return (int) file.length();
        }
        return 0;
    }

    @Override
    public final boolean deleteFile(File directory, String fileName) {
        // Returns false when the file is absent or cannot be deleted.
        return new File(directory, fileName).delete();
    }

    @Override
    public final boolean copyFileWithName(File sourceDirectory, File targetDirectory, String fileName) {
        // This also moves rather than copies: the file is renamed into targetDirectory under the
        // same name.
        return FileUtils.getFile(sourceDirectory, fileName).renameTo(new File(targetDirectory, fileName));
    }

    @Override
    public final File resolveFile(File directory, String fileName) {
        return FileUtils.getFile(directory, fileName);
    }
}
