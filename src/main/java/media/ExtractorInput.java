package media;

/** Input slot handed to a section reader's init. */
public interface ExtractorInput {}
