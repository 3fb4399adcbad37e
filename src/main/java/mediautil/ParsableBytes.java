package mediautil;

import media.ByteSource;

/** A byte cursor over a section payload. */
public class ParsableBytes extends ByteSource {
    public ParsableBytes(byte[] data, int limit) {
        super(data, limit);
    }
}
