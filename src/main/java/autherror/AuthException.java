package autherror;

/** An auth failure with its code. */
public class AuthException extends Exception {
    public final int code;

    public AuthException(String message, int code) {
        super(message);
        this.code = code;
    }
}
