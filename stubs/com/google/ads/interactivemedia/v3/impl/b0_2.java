// Stand-in for the IMA SDK's content progress listener type.
package com.google.ads.interactivemedia.v3.impl;

public interface b0_2 {
}
