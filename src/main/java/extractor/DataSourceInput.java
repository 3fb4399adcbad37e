package extractor;

import datasource.DataReader;

/** Extractor input over a data reader, starting at a stream position and of a known length (or -1). */
public final class DataSourceInput implements ExtractorInput {
    public final DataReader dataReader;
    public final long streamLength;
    /** Bytes peeked past the read position; cleared once a sniff is over. */
    public int peekPosition;
    private final long position;

    public DataSourceInput(DataReader dataReader, long position, long length) {
        this.dataReader = dataReader;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
