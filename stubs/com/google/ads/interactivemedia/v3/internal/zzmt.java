// Stand-in for the ads-identity-token service client. The service is not on this machine: a call
// fails unless a caller has set the token it answers in `token`.
package com.google.ads.interactivemedia.v3.internal;

import android.os.RemoteException;
import com.google.android.gms.common.api.internal.x_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzmt {
    public volatile String token;

    /** Runs the built call against this client. */
    @SuppressWarnings("unchecked")
    public Task<String> doRead(x_2 call) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        try {
            call.a.accept(this, source);
        } catch (RemoteException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
