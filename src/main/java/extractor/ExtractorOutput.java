package extractor;

/** Receives the tracks an extractor finds. */
public interface ExtractorOutput {
    /** The output for a track, by id and type (5: metadata). */
    TrackOutput track(int id, int type);
}
