/*
 * Runs one of three jobs on execute, chosen by kind. Kind 0 runs a non-forced timeout check and
 * then moves the clock forward. Kind 1 starts an upload. Any other kind takes the next package
 * name from the engine's trigger queue and broadcasts TRIGGERS_AVAILABLE to that package. It then
 * always schedules the next notification, even when the queue was empty.
 */
package app.measurement;

import android.content.Intent;
import android.os.SystemClock;

import timing.TimeoutChecker;

public final class TaskRunner extends BaseRunnable {
  public final int kind;
  public final Object target;

  public TaskRunner(Object target, ServiceContext serviceContext, int kind) {
    super(serviceContext);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void execute() {
    switch (this.kind) {
      case 0:
        TimeoutChecker timeoutChecker = (TimeoutChecker) this.target;
        timeoutChecker.owner.assertWorkerThread();
        // Both the force and reset flags are false for this routine check.
        timeoutChecker.check(SystemClock.elapsedRealtime(), false, false);
        Clock clock = timeoutChecker.owner.serviceContext.clock;
        ServiceContext.requireInitialized(clock);
        // The clock is updated with a fresh elapsedRealtime reading taken after the check.
        clock.update(SystemClock.elapsedRealtime());
        return;
      case 1:
        ScreenTrackerHolder scheduledTaskTracker = (ScreenTrackerHolder) this.target;
        scheduledTaskTracker.ensureInitialized();
        scheduledTaskTracker.getLogger().verbose.log("Starting upload from DelayedRunnable");
        scheduledTaskTracker.engine.startUpload();
        return;
      default:
        MeasurementEngine measurementEngine = (MeasurementEngine) this.target;
        measurementEngine.getScheduler().checkOnWorkerThread();
        String packageName = measurementEngine.triggerQueue.pollFirst();
        if (packageName != null) {
          // The broadcast time is recorded before sending.
          measurementEngine.lastTriggerBroadcast = SystemClock.elapsedRealtime();
          measurementEngine.getLogger().verbose.log("Sending trigger URI notification to app", packageName);
          Intent intent = new Intent();
          intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
          // setPackage limits delivery of the broadcast to that one package.
          intent.setPackage(packageName);
          measurementEngine.service.context.sendBroadcast(intent);
        }
        measurementEngine.scheduleTriggerNotification();
        return;
    }
  }
}
