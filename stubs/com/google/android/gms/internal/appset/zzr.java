// Stand-in for the App Set client. The App Set service is not on this machine: the task fails
// unless a caller has set the answer in `info`.
package com.google.android.gms.internal.appset;

import android.content.Context;
import appset.AppSetInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzr {
    public static volatile AppSetInfo info;
    public final Context context;

    public zzr(Context context) {
        this.context = context;
    }

    public Task<AppSetInfo> getAppSetIdInfo() {
        TaskCompletionSource<AppSetInfo> source = new TaskCompletionSource<>();
        if (info != null) source.setResult(info);
        else source.setException(new IllegalStateException("App Set service not available"));
        return source.getTask();
    }
}
