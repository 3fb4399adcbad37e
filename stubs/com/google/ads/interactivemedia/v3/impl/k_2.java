// Stand-in for the IMA SDK's progress listener: a(progress) receives each content progress update.
package com.google.ads.interactivemedia.v3.impl;

import ima.ProgressUpdate;

public interface k_2 extends b0_2 {
    void a(ProgressUpdate progress);
}
