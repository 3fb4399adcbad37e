package decoder;

/** The pool a decoder copies bitmaps through. */
public class BitmapPoolCopyPool {}
