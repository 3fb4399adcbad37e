package ts;

/** Generates track ids for section readers. */
public class TrackIdGenerator {}
