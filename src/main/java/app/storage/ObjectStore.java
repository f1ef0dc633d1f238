/*
 * Saves and restores single objects with Java serialization, one file per path; each call opens
 * and closes its own streams, so calls share no state and need no order.
 */
package app.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serializable object per file path. readObject gives null when the file is missing or
 * unreadable; writeObject replaces the file and reports whether it worked.
 */
public final class ObjectStore {

    public static Object readObject(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            // Every failure below, such as a truncated file or a class that no longer matches,
            // comes back as null, the same as a missing file.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The wrapper closes before the file stream; close skips either one left null when
            // opening failed.
            close(in);
            close(fileIn);
        }
    }

    public static boolean writeObject(String path, Object object) {
        FileOutputStream fileOut = null;
        ObjectOutputStream out = null;
        try {
            File file = new File(path);
            // Parent folders are made first because FileOutputStream won't create them.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            fileOut = new FileOutputStream(file);
            out = new ObjectOutputStream(fileOut);
            out.writeObject(object);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
            close(fileOut);
        }
    }

    public static boolean delete(String path) {
        File file = new File(path);
        // False for a missing file as well as for a failed delete.
        return file.exists() && file.delete();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
