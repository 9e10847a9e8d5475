// Stand-in for CompressHelper, which is not available: own code, written from the app's calls.
package com.nanchen.compresshelper;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the unavailable CompressHelper library: copies what a Uri (file:// or content://)
 * points at into a new file in the app's cache folder and returns that file.
 */
public class FileUtil {

    public static File getTempFile(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        File out = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + (name == null ? "temp" : name));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out;
    }
}
