package model;

/** Attestation conveyance preference, by its WebAuthn name; read from a parcel as a bare string. */
public enum Factory {
    NONE("none"), INDIRECT("indirect"), DIRECT("direct");

    public final String value;

    Factory(String value) {
        this.value = value;
    }

    public static Factory fromString(String value) throws ParseError {
        for (Factory factory : values()) {
            if (factory.value.equals(value)) {
                return factory;
            }
        }
        throw new ParseError(String.format("Attestation conveyance preference %s not supported", value));
    }
}
