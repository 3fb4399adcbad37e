package extractor;

/** Input that an extractor reads: its read position in the stream. */
public interface ExtractorInput {
    long getPosition();
}
