// Stand-in for a Gson object constructor interface.
package com.google.gson.internal;

public interface m_2<T> {
    T z();
}
