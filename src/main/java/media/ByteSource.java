package media;

/** A cursor over a byte array, read from position up to limit. */
public class ByteSource {
    public byte[] data;
    public int position;
    public int limit;

    public ByteSource(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
