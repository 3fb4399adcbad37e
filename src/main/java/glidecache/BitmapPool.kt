package glidecache

/** The bitmap pool under its image-loading name. */
interface BitmapPool : bitmappool.BitmapPool
