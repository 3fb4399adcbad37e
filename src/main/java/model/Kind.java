package model;

/** Credential type, by its WebAuthn name; read from a parcel as a bare string. */
public enum Kind {
    PUBLIC_KEY("public-key");

    public final String value;

    Kind(String value) {
        this.value = value;
    }
}
