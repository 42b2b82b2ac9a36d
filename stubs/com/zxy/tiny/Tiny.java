/*
 * Stand-in for the Tiny image compression library, which no registry serves. It decodes the
 * source, scales an image whose longer side passes MAX_SIDE down to it, and either writes a JPEG
 * to a new file or hands back the smaller bitmap. It answers on the calling thread, and answers
 * false with the cause when the source can't be read.
 */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Tiny {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(String path) {
        return new Source(path, null);
    }

    public Source source(Bitmap bitmap) {
        return new Source(null, bitmap);
    }

    public static class FileCompressOptions {
    }

    public static class BitmapCompressOptions {
    }

    public static class Source {
        private final String path;
        private final Bitmap bitmap;

        Source(String path, Bitmap bitmap) {
            this.path = path;
            this.bitmap = bitmap;
        }

        public FileCompress asFile() {
            return new FileCompress(this);
        }

        public BitmapCompress asBitmap() {
            return new BitmapCompress(this);
        }

        Bitmap scaled() throws IOException {
            Bitmap source = bitmap != null ? bitmap : path != null && new File(path).canRead() ? BitmapFactory.decodeFile(path) : null;
            if (source == null) {
                throw new IOException("Can't read image " + path);
            }
            int side = Math.max(source.getWidth(), source.getHeight());
            if (side <= MAX_SIDE) {
                return source;
            }
            return Bitmap.createScaledBitmap(source, source.getWidth() * MAX_SIDE / side, source.getHeight() * MAX_SIDE / side, true);
        }
    }

    public static class FileCompress {
        private final Source source;

        FileCompress(Source source) {
            this.source = source;
        }

        /**
         * This stub ignores the options and always scales to MAX_SIDE and writes at QUALITY,
         * whereas Tiny itself applies the options it is given.
         */
        public FileCompress withOptions(FileCompressOptions options) {
            return this;
        }

        public void compress(FileCallback callback) {
            try {
                File out = File.createTempFile("tiny", ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    source.scaled().compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
                }
                callback.callback(true, out.getAbsolutePath(), null);
            } catch (IOException e) {
                callback.callback(false, null, e);
            }
        }
    }

    public static class BitmapCompress {
        private final Source source;

        BitmapCompress(Source source) {
            this.source = source;
        }

        /**
         * The options are ignored here as well, so the bitmap is only limited to MAX_SIDE, unlike
         * Tiny, which applies them.
         */
        public BitmapCompress withOptions(BitmapCompressOptions options) {
            return this;
        }

        public void compress(BitmapCallback callback) {
            try {
                callback.callback(true, source.scaled(), null);
            } catch (IOException e) {
                callback.callback(false, null, e);
            }
        }
    }
}
