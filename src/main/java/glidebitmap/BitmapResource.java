package glidebitmap;

import android.graphics.Bitmap;
import glidecache.BitmapPool;
import glideengine.Resource;

/** The pooled bitmap resource as an image-loading resource. */
public class BitmapResource extends bitmap.BitmapResource implements Resource {
    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        super(bitmap, pool);
    }

    /** A resource for the bitmap, or null when there is no bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }
}
