package extractor;

import java.io.IOException;

/** Input that an extractor reads: its read position in the stream, and a peek that a sniff uses. */
public interface ExtractorInput {
    long getPosition();

    /**
     * Copies the next {@code length} bytes past the peek position into {@code target} without using them up, and
     * advances the peek position; throws {@link java.io.EOFException} when the data ends first.
     */
    void peekFully(byte[] target, int offset, int length) throws IOException;
}
