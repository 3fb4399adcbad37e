/*
 * Pairs an int code with one KeyMap, both fixed once built.
 */
package keymap;

public final class KeyMapHolder {
    public final int code;
    public final KeyMap keyMap;

    public KeyMapHolder(int code, KeyMap keyMap) {
        this.code = code;
        this.keyMap = keyMap;
    }
}
