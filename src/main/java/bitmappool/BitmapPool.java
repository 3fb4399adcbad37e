package bitmappool;

/** A pool that bitmaps are returned to. */
public interface BitmapPool {}
