package ts;

/** Output slot handed to a section reader's init. */
public interface CacheOutput {}
