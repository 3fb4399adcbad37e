// Stand-in for Gson's I/O exception.
package com.google.gson;

public class o_2 extends RuntimeException {
    public o_2(String message) {
        super(message);
    }
}
