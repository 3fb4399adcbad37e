// Stand-in for an IMA SDK internal: an ad request, by its ad URL.
package com.google.ads.interactivemedia.v3.impl;

public class a_2 {
    public String a;
}
