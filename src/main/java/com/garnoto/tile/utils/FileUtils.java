package com.garnoto.tile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.file.Files;

import timber.log.Timber;

/**
 * File helpers for the app's private files and cache directories.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The named file in the app's files directory; it need not exist.
     */
    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    public static File getFile(File directory, String name) {
        return new File(directory, name);
    }

    /**
     * The named directory in the app's files directory, created (with any parents) when create is
     * true.
     */
    public static File getDirectory(Context context, String name, boolean create) {
        File directory = new File(context.getFilesDir(), name);
        if (create && !directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    public static File getOrCreateDirInFilesDir(Context context, String name, boolean create) {
        return getDirectory(context, name, create);
    }

    /**
     * Writes the bitmap as JPEG at the given quality (0 to 100). False when it could not be
     * written.
     */
    public static boolean compressBitmapToFile(Bitmap bitmap, File file, int quality) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Timber.e(e);
            return false;
        } finally {
            GeneralUtils.closeQuietly(out);
        }
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File file, int quality) {
        return compressBitmapToFile(bitmap, file, quality);
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, int quality) {
        return compressBitmapToFile(bitmap, file, quality);
    }

    /**
     * A new empty .jpg file in the app's cache directory, or null when none could be made.
     */
    public static File createTempImageFile(Context context) {
        try {
            return File.createTempFile("image", ".jpg", context.getCacheDir());
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }

    public static File createTempCacheFile(Context context) {
        return createTempImageFile(context);
    }

    public static File createImageFile(Context context) {
        return createTempImageFile(context);
    }

    /**
     * Deletes the file the uri's path names. True when it was deleted.
     */
    public static boolean deleteUriFile(Uri uri) {
        String path = uri.getPath();
        return path != null && new File(path).delete();
    }

    /**
     * Deletes everything under the directory, and the directory itself when deleteRoot is true.
     * A plain file is deleted when deleteRoot is true.
     */
    public static void deleteRecursive(File file, boolean deleteRoot) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child, true);
            }
        }
        if (deleteRoot) {
            file.delete();
        }
    }

    /**
     * The whole file, or an empty array when it can't be read.
     */
    public static byte[] readFileBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            Timber.e(e);
            return new byte[0];
        }
    }

    /**
     * Reads the reader to its end and closes it.
     */
    public static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(reader);
        try {
            char[] buffer = new char[4096];
            int count;
            while ((count = bufferedReader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
        } finally {
            GeneralUtils.closeQuietly(bufferedReader);
        }
        return builder.toString();
    }

    /**
     * Replaces the file's content with the text.
     */
    public static void writeTextToFile(String text, File file) {
        writeText(text, file, false);
    }

    public static void appendTextToFile(String text, File file) {
        writeText(text, file, true);
    }

    private static void writeText(String text, File file, boolean append) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, append);
            writer.write(text);
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            GeneralUtils.closeQuietly(writer);
        }
    }

    /**
     * The extension of the URL's last path segment with its dot, for example ".png", or "" when
     * it has none.
     */
    public static String getImageExtension(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot >= 0 ? path.substring(dot) : "";
    }
}
