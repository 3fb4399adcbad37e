// Stand-in for an IMA SDK internal: the remote call that asks the token client for a token.
package com.google.ads.interactivemedia.v3.internal;

import android.os.Bundle;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzmp implements RemoteCall<zzmt, String> {
    public final zzmt a;
    public final Bundle b;

    public zzmp(zzmt a, Bundle b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void accept(zzmt client, TaskCompletionSource<String> source) {
        String token = client.token;
        if (token != null) source.setResult(token);
        else source.setException(new IllegalStateException("Ads identity token service not available"));
    }
}
