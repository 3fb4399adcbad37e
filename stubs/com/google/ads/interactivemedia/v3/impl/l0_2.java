// Stand-in for an IMA SDK internal: a network request, its URL and its response callback.
package com.google.ads.interactivemedia.v3.impl;

public class l0_2 {
    public String b;
    public Object e;
}
