// Stand-in for the Flutter engine's KeyboardMap (io.flutter): only its KeyPair type.
package io.flutter.embedding.android;

public final class KeyboardMap {
    public static final class KeyPair {}
}
