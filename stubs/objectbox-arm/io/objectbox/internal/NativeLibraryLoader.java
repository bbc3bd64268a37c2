/*
 * Stand-in for ObjectBox's native library on Arm, where Maven Central serves none (objectbox-linux
 * holds only the x86-64 JNI library). Built only under the objectbox-standin Maven profile.
 * Replaces io.objectbox.internal.NativeLibraryLoader of objectbox-java 3.5.0: the stores, cursors
 * and queries of this folder run in Java, so no native library is loaded.
 */
package io.objectbox.internal;

public class NativeLibraryLoader {

    public static void ensureLoaded() {
        // Nothing to load: the in-memory stand-in needs no JNI library.
    }
}
