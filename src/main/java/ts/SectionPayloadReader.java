package ts;

import extractor.ExtractorOutput;
import media.ByteSource;
import media.ExtractorInput;
import mediautil.ParsableBytes;
import mediautil.TimestampAdjuster;

/** Reads the payload of a PSI section. Each reader overrides the pair it works with. */
public interface SectionPayloadReader {
    default void init(ExtractorInput input, ExtractorOutput output, CacheOutput cacheOutput) {}

    default void consume(ByteSource data) {}

    default void initialize(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {}

    /** A ParsableBytes is a ByteSource: a reader that overrides only consume(ByteSource) gets it there. */
    default void consume(ParsableBytes data) {
        consume((ByteSource) data);
    }
}
