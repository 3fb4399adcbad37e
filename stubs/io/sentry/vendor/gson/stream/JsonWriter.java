// Stand-in for the JSON stream writer that Sentry vendors: a scope stack over a Writer.
// Scopes: 1 empty array, 2 array, 3 empty object, 4 name written, 5 object, 6 empty document, 7 document.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;

public class JsonWriter {
    public final Writer out;
    public int[] stack = new int[32];
    public int stackSize;
    public boolean lenient;
    public String deferredName;

    public JsonWriter(Writer out) {
        this.out = out;
        stack[stackSize++] = 6;
    }

    /** Writes the pending name, if any. */
    public void writeDeferredName() throws IOException {
        if (deferredName == null) return;
        int top = stack[stackSize - 1];
        if (top == 5) {
            out.write(',');
        } else if (top != 3) {
            throw new IllegalStateException("Nesting problem.");
        }
        stack[stackSize - 1] = 4;
        string(deferredName);
        deferredName = null;
    }

    /** Writes what comes before a value and moves the scope on. */
    public void beforeValue() throws IOException {
        switch (stack[stackSize - 1]) {
            case 7:
                if (!lenient) throw new IllegalStateException("JSON must have only one top-level value.");
                // fall through
            case 6:
                stack[stackSize - 1] = 7;
                break;
            case 1:
                stack[stackSize - 1] = 2;
                break;
            case 2:
                out.write(',');
                break;
            case 4:
                out.write(':');
                stack[stackSize - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    /** Writes a null value. */
    public JsonWriter nullValue() throws IOException {
        writeDeferredName();
        beforeValue();
        out.write("null");
        return this;
    }

    /** Writes a quoted string with JSON escapes. */
    public void string(String value) throws IOException {
        out.write('"');
        for (int k = 0; k < value.length(); k++) {
            char ch = value.charAt(k);
            if (ch == '"' || ch == '\\') {
                out.write('\\');
                out.write(ch);
            } else if (ch == '\n') {
                out.write("\\n");
            } else if (ch == '\t') {
                out.write("\\t");
            } else if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                out.write(String.format("\\u%04x", (int) ch));
            } else {
                out.write(ch);
            }
        }
        out.write('"');
    }

    /** Closes the current scope, which must be the empty or nonempty one given. */
    public JsonWriter close(int empty, int nonempty, char closeBracket) throws IOException {
        int top = stack[stackSize - 1];
        if (top != empty && top != nonempty) throw new IllegalStateException("Nesting problem.");
        if (deferredName != null) throw new IllegalStateException("Dangling name: " + deferredName);
        stackSize--;
        out.write(closeBracket);
        return this;
    }
}
