/*
 * Carries five values of one event message, set once by the constructor; the byte array is stored
 * as passed, not copied, so its owner's later writes show through.
 */
package metadata;

/** An event message of a media stream. */
public final class EventMessage {
    public final String identifier;
    public final String language;
    public final long userID;
    public final long timestamp;
    public final byte[] dataToHash;

    public EventMessage(String identifier, String language, long userID, long timestamp, byte[] dataToHash) {
        this.identifier = identifier;
        this.language = language;
        this.userID = userID;
        this.timestamp = timestamp;
        this.dataToHash = dataToHash;
    }
}
