package keys;

/** How a key's output is prefixed. */
public enum KeyVariant {
    DEFAULT
}
