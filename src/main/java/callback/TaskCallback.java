package callback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The service's reply callback: completes the task with the result, or fails it with the status. */
public class TaskCallback {
    private final TaskCompletionSource<Object> source;

    public TaskCallback(TaskCompletionSource<Object> source) {
        this.source = source;
    }

    public void onResult(Status status, Object result) {
        if (status.statusCode <= 0) {
            source.setResult(result);
        } else {
            source.setException(new Exception(status.statusCode + ": " + status.statusMessage));
        }
    }
}
