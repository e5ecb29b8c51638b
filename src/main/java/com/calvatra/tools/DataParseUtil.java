/*
 * Byte and bitmap helpers for picked or scaled photos: readStream reads a stream to its end (and
 * closes it), getPicFromBytes decodes bytes into a Bitmap, and saveMyBitmap writes a Bitmap as a
 * JPEG named <name>.jpg into the external cache's DCIM/Camera folder (the folder the camera
 * capture uses, which the app's FileProvider exposes) and returns the file.
 */
package com.calvatra.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataParseUtil {

    public static byte[] readStream(InputStream in) throws IOException {
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Returns null for null bytes or bytes that are not an image; opts may be null.
     */
    public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        if (bytes == null) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    public static File saveMyBitmap(Bitmap bitmap, String name, Context context) throws IOException {
        File dir = new File(context.getExternalCacheDir(), "DCIM/Camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
