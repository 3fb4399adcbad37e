/*
 * Pairs a key size with a KeyVariant; both fields are final and never change.
 */
package keys;

/** Built key parameters. */
public final class KeyParameters {
    public final int keySize;
    public final KeyVariant variant;

    public KeyParameters(int keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
