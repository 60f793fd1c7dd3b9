/*
 * getTempFile reserves a new empty file in the cache directory, and copyToFile or
 * copyResourceToFile then fills it. Every method reports failure as null or false rather than
 * throwing.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// Temp files for building a Typeface from a stream or a font resource.
public final class FontFileUtils {
    public static File getTempFile(Context context) {
        File dir = context.getCacheDir();
        if (dir == null) return null;
        // The pid and thread id in the name stop threads and processes from trying the same names.
        // Example: pid 100 and tid 7 give .font100-7-0, then .font100-7-1, and so on.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Up to 100 names are tried. createNewFile is atomic, so a name that already exists is
        // skipped, and null is returned once all of them are taken.
        for (int i = 0; i < 100; i++) {
            File file = new File(dir, prefix + i);
            try {
                if (file.createNewFile()) return file;
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static boolean copyToFile(File file, InputStream in) {
        // false truncates any earlier content. try-with-resources closes only the output file, and
        // the input stream is left open for the caller.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources res, int id) {
        // Here the resource stream is opened and closed locally; a missing id or a read error
        // gives false.
        try (InputStream in = res.openRawResource(id)) {
            return copyToFile(file, in);
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}
