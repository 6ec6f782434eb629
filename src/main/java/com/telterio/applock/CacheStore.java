package com.telterio.applock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * App icons kept in memory under their package name, so list rows need not load them again.
 * Holds at most an eighth of the heap; the least used icons go first.
 */
public class CacheStore {
    private static CacheStore cacheStore;
    private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static CacheStore getInstance() {
        if (cacheStore == null) {
            cacheStore = new CacheStore();
        }
        return cacheStore;
    }

    public void saveCacheFile(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public Bitmap getCacheFile(String key) {
        return cache.get(key);
    }

    /**
     * A drawable without a size of its own, such as a colour, is drawn on 1 x 1 px.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
