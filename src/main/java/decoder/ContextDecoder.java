package decoder;

import android.content.Context;

/** A decoder bound to a context and a pool. */
public class ContextDecoder {
    public final Context context;
    public final BitmapPoolCopyPool pool;

    public ContextDecoder(Context context, BitmapPoolCopyPool pool) {
        this.context = context;
        this.pool = pool;
    }
}
