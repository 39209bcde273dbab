/*
 * Stand-in for the Luban image-compression library (not served by any registry).
 * launch(): onStart, then on a background thread: a file smaller than ignoreBy KB, or one the
 * filter rejects, is handed back unchanged; otherwise it is decoded with BitmapFactory at
 * inSampleSize 2 and written as JPEG (quality 60) to a new file in the context's cache dir.
 * onSuccess/onError follow on the main thread. One file per launch.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Luban {
    private Luban() {}

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private File file;
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) { this.file = file; return this; }
        public Builder ignoreBy(int sizeKb) { this.ignoreByKb = sizeKb; return this; }
        public Builder filter(CompressionPredicate predicate) { this.predicate = predicate; return this; }
        public Builder setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

        public void launch() {
            final File src = file;
            onMain(() -> { if (listener != null) listener.onStart(); });
            new Thread(() -> {
                try {
                    File out = compress(src);
                    onMain(() -> { if (listener != null) listener.onSuccess(out); });
                } catch (Throwable t) {
                    onMain(() -> { if (listener != null) listener.onError(t); });
                }
            }, "luban-compress").start();
        }

        private File compress(File src) throws IOException {
            if (src == null || !src.isFile()) throw new FileNotFoundException("no image file: " + src);
            if (src.length() < ignoreByKb * 1024L) return src;
            if (predicate != null && !predicate.apply(src.getAbsolutePath())) return src;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 2;
            Bitmap bmp = BitmapFactory.decodeFile(src.getAbsolutePath(), opts);
            if (bmp == null) throw new IOException("cannot decode image: " + src);
            File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 60, os)) throw new IOException("JPEG encoding failed: " + src);
            } finally {
                bmp.recycle();
            }
            return out;
        }

        private void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) r.run();
            else main.post(r);
        }
    }
}
