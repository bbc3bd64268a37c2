package com.garnoto.tile.managers;

import android.content.Context;
import android.util.Log;

import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.pelsaza.utils.common.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers rooted at the app's internal or external files directory.
 */
public class FileUtilsManager implements FileUtilsDelegate {

    public final Context context;

    public FileUtilsManager(Context context) {
        this.context = context;
    }

    @Override
    public final File getDirectory(String str) {
        File file = new File(context.getFilesDir(), str);
        // mkdir creates only the last level, so a missing parent leaves the directory uncreated.
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    @Override
    public final boolean createSubDirectory(File file, String str) {
        return FileUtils.createSubDirectory(str, file, true);
    }

    @Override
    public final boolean copyFile(File file, File file2) {
        try {
            FileUtils.copy(file, file2);
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    @Override
    public final File getChildFile(File file, String str) {
        File file2 = new File(file, str);
        try {
            // An existing file is kept with its content; a missing one is made empty. Returns
            // null on I/O failure.
            file2.createNewFile();
            return file2;
        } catch (IOException e) {
            Log.e("com.pelsaza.utils.common.FileUtils", "" + e);
            return null;
        }
    }

    @Override
    public final File getFileByName(String str) {
        // Creates a directory, not a file, with this name.
        File file = new File(context.getExternalFilesDir(null), str);
        file.mkdir();
        return file;
    }

    @Override
    public final boolean moveFile(String str, File file, String str2, File file2) {
        // renameTo reports failure by returning false, not by throwing.
        return FileUtils.getFile(file, str).renameTo(new File(file2, str2));
    }

    @Override
    public final int countFiles(File file) {
        if (file != null) {
            return (int) file.length();
        }
        return 0;
    }

    @Override
    public final boolean deleteFile(File file, String str) {
        return new File(file, str).delete();
    }

    @Override
    public final boolean copyFileWithName(File file, File file2, String str) {
        // Moves the file and keeps its name. After success the source no longer exists.
        return FileUtils.getFile(file, str).renameTo(new File(file2, str));
    }

    @Override
    public final File resolveFile(File file, String str) {
        return FileUtils.getFile(file, str);
    }
}
