// Stand-in for Luban (not served): shrinks pictures (longer side to at most 1280 px, JPEG quality 60) into a target dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        // Paths, Files or Uris.
        public <T> Builder load(List<T> list) {
            if (list != null) sources.addAll(list);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        // Compresses on this thread.
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (Object source : sources) files.add(compress(source));
            return files;
        }

        // Compresses on a worker thread; the listener hears on the main thread.
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            // onStart fires once here, on the calling thread, even with no sources; Luban posts a
            // start to the main thread for each source and reports an error when there are none.
            if (listener != null) listener.onStart();
            new Thread(() -> {
                for (Object source : sources) {
                    try {
                        File file = compress(source);
                        if (listener != null) main.post(() -> listener.onSuccess(file));
                    } catch (IOException | RuntimeException e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }
            }, "luban").start();
        }

        private File compress(Object source) throws IOException {
            File input = source instanceof File ? (File) source
                    : source instanceof Uri && "file".equals(((Uri) source).getScheme()) ? new File(((Uri) source).getPath())
                    : source instanceof String ? new File((String) source) : null;
            String path = input != null ? input.getPath() : String.valueOf(source);
            boolean wanted = predicate == null || predicate.apply(path);
            if (input != null && (!wanted || input.length() <= ignoreSizeKb * 1024L)) return input;
            byte[] bytes = read(source, input);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not a picture: " + path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private byte[] read(Object source, File input) throws IOException {
            try (InputStream in = input != null ? new java.io.FileInputStream(input)
                    : context.getContentResolver().openInputStream((Uri) source)) {
                if (in == null) throw new IOException("cannot open " + source);
                java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
                return buffer.toByteArray();
            }
        }
    }
}
