// Stand-in for the IMA SDK's posted runnable; kind 0 runs the next content progress update.
package com.google.ads.interactivemedia.v3.impl;

import app.shim.MultiTypeHolder;

public final class a0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public a0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((MultiTypeHolder) target).updateProgress();
        }
    }
}
