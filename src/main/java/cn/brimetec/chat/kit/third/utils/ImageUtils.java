package cn.brimetec.chat.kit.third.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.brimetec.chat.kit.WfcUIKit;

public class ImageUtils {
    /**
     * The longest side of a thumbnail, in pixels.
     */
    private static final int THUMB_MAX_SIZE = 640;

    /**
     * Writes a JPEG copy of the image, scaled down so its longest side is at most THUMB_MAX_SIZE
     * (a smaller image keeps its size), into the app's cache folder. Returns null when the source
     * is not a readable image or the file cannot be written.
     */
    public static File genThumbImgFile(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        // Decodes at the largest power-of-two reduction that still leaves the longest side at
        // least THUMB_MAX_SIZE, then scales exactly.
        int longest = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Example: a 4000 px side gives 4 (4000 / 8 = 500 < 640 ends the loop), so the decode is
        // about 1000 px.
        while (longest / (sampleSize * 2) >= THUMB_MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (Math.max(width, height) > THUMB_MAX_SIZE) {
            // Continuing the example, 1000 px scales by 0.64 to 640; the other side is rounded and
            // never drops below 1.
            float scale = (float) THUMB_MAX_SIZE / Math.max(width, height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }

        // Needs WfcUIKit.init to have run. Each call creates a new, uniquely named file, and
        // nothing here deletes it.
        File cacheDir = WfcUIKit.getWfcUIKit().getApplication().getCacheDir();
        try {
            File thumb = File.createTempFile("thumb_", ".jpg", cacheDir);
            try (FileOutputStream out = new FileOutputStream(thumb)) {
                // JPEG at quality 80, so any transparency in the source is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return thumb;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
