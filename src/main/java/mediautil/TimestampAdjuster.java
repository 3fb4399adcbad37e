package mediautil;

/** Adjusts sample timestamps of a stream. Its times are TIME_UNSET (Long.MIN_VALUE + 1) until known. */
public class TimestampAdjuster {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public long lastUnadjustedTimestampUs = TIME_UNSET;
    public long timestampOffsetUs = TIME_UNSET;
    private final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long firstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }
}
