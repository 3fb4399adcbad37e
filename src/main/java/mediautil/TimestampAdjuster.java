package mediautil;

/** Adjusts sample timestamps of a stream. */
public class TimestampAdjuster {}
