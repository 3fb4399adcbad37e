package media;

/** Reads big-endian bits from data. */
public class BitReader {
    public byte[] data;
    private int bitPosition;

    /** Starts at byteOffset; the limit is not kept, reads stay within data. */
    public BitReader(byte[] data, int byteOffset, Integer limit) {
        this.data = data;
        this.bitPosition = byteOffset * 8;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }
}
