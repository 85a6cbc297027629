/*
 * Reads and writes whole text files, and reads a whole resource into a string chosen by its
 * prefix.
 */
package com.calbedor.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Text files on disk, and local resources named "raw://name", "assets://path" or a file path.
 */
public class TRSFileUtil {

    public static void writeFile(String path, String data, String encoding, boolean isCover) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        // Creating missing parent folders first lets the stream open a file in a new folder.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The second argument means append, so isCover true overwrites the file and false adds
        // data at its end.
        FileOutputStream out = new FileOutputStream(file, !isCover);
        try {
            out.write(data.getBytes(encoding));
        } finally {
            out.close();
        }
    }

    public static String readFile(String path, String encoding) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            // A missing file yields null rather than an exception.
            return null;
        }
        return read(new FileInputStream(file), encoding);
    }

    public static String getString(Context context, String protocol) throws IOException {
        if (protocol.startsWith("raw://")) {
            String name = protocol.substring("raw://".length());
            int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            return read(context.getResources().openRawResource(id), "UTF-8");
        } else if (protocol.startsWith("assets://")) {
            return read(context.getAssets().open(protocol.substring("assets://".length())), "UTF-8");
        }
        return readFile(protocol.startsWith("file://") ? protocol.substring("file://".length()) : protocol, "UTF-8");
    }

    private static String read(InputStream in, String encoding) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until end of stream; finally closes the stream even when
            // reading fails.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString(encoding);
        } finally {
            in.close();
        }
    }
}
