package extractor;

import datasource.DataReader;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/** Extractor input over a data reader, starting at a stream position and of a known length (or -1). */
public final class DataSourceInput implements ExtractorInput {
    public final DataReader dataReader;
    public final long streamLength;
    /** Bytes peeked past the read position; cleared once a sniff is over. */
    public int peekPosition;
    private final long position;
    /** Bytes read ahead from the data reader for peeks, served again once peekPosition is cleared. */
    private byte[] peekBuffer = new byte[0];
    private int peekLength;

    public DataSourceInput(DataReader dataReader, long position, long length) {
        this.dataReader = dataReader;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        int end = peekPosition + length;
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, 2 * peekBuffer.length));
        }
        while (peekLength < end) {
            int read = dataReader.read(peekBuffer, peekLength, end - peekLength);
            if (read == -1) {
                throw new EOFException();
            }
            peekLength += read;
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, length);
        peekPosition = end;
    }
}
