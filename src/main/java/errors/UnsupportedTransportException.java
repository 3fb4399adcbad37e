package errors;

/** A transport name that no Transport constant has. */
public class UnsupportedTransportException extends Exception {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
