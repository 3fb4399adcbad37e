package model;

/** A credential type name that no Kind constant has. */
public class UnsupportedKindException extends Exception {
    public UnsupportedKindException(String kind) {
        super("Kind " + kind + " not supported");
    }
}
