// Stand-in for the JSON stream writer that Sentry vendors: a scope stack over a Writer.
// Scopes: 1 empty array, 2 array, 3 empty object, 4 name written, 5 object, 6 empty document, 7 document.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;

public class JsonWriter {
    public final Writer a;
    public int[] b = new int[32];
    public int c;
    public boolean f;
    public String i;

    public JsonWriter(Writer out) {
        a = out;
        b[c++] = 6;
    }

    /** Writes the pending name, if any. */
    public void K() throws IOException {
        if (i == null) return;
        int top = b[c - 1];
        if (top == 5) {
            a.write(',');
        } else if (top != 3) {
            throw new IllegalStateException("Nesting problem.");
        }
        b[c - 1] = 4;
        A(i);
        i = null;
    }

    /** Writes what comes before a value and moves the scope on. */
    public void b() throws IOException {
        switch (b[c - 1]) {
            case 7:
                if (!f) throw new IllegalStateException("JSON must have only one top-level value.");
                // fall through
            case 6:
                b[c - 1] = 7;
                break;
            case 1:
                b[c - 1] = 2;
                break;
            case 2:
                a.write(',');
                break;
            case 4:
                a.write(':');
                b[c - 1] = 5;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    /** Writes a null value. */
    public JsonWriter n() throws IOException {
        K();
        b();
        a.write("null");
        return this;
    }

    /** Writes a quoted string with JSON escapes. */
    public void A(String s) throws IOException {
        a.write('"');
        for (int k = 0; k < s.length(); k++) {
            char ch = s.charAt(k);
            if (ch == '"' || ch == '\\') {
                a.write('\\');
                a.write(ch);
            } else if (ch == '\n') {
                a.write("\\n");
            } else if (ch == '\t') {
                a.write("\\t");
            } else if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                a.write(String.format("\\u%04x", (int) ch));
            } else {
                a.write(ch);
            }
        }
        a.write('"');
    }

    /** Closes the current scope, which must be the empty or nonempty one given. */
    public JsonWriter i(int empty, int nonempty, char close) throws IOException {
        int top = b[c - 1];
        if (top != empty && top != nonempty) throw new IllegalStateException("Nesting problem.");
        if (i != null) throw new IllegalStateException("Dangling name: " + i);
        c--;
        a.write(close);
        return this;
    }
}
