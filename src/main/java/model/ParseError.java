package model;

/** A string that Factory.fromString cannot parse. */
public class ParseError extends Exception {
    public ParseError(String message) {
        super(message);
    }
}
