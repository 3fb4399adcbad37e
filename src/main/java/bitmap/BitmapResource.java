/*
 * Pairs a bitmap with the pool it belongs to. get() returns that same stored instance each time,
 * without copying.
 */
package bitmap;

import android.graphics.Bitmap;
import bitmappool.BitmapPool;
import engine.Resource;

/** A bitmap resource that belongs to a pool. */
public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
