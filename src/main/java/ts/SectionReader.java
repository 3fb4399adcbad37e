package ts;

import media.ByteSource;
import mediautil.ParsableBytes;

/** Cuts one PSI section out of the data and hands its payload, without the CRC, to the reader. */
public class SectionReader {
    public final SectionPayloadReader reader;

    public SectionReader(SectionPayloadReader reader) {
        this.reader = reader;
    }

    public void consume(ByteSource data) {
        int start = data.position;
        int length = 3 + (((data.data[start + 1] & 0x0F) << 8) | (data.data[start + 2] & 0xFF));
        byte[] section = new byte[length - 4];
        System.arraycopy(data.data, start, section, 0, section.length);
        data.position = start + length;
        reader.consume(new ParsableBytes(section, section.length));
    }
}
