package tasks

import measurement.UploadCoordinator
import measurement.UploadStatus

/** Work for the measurement service, by kind. Kind 14: apply an sGTM upload's status to its queued row. */
class IndexedRunnable(
    @JvmField val connector: UploadCoordinator.ServiceConnector,
    @JvmField val appInfo: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val index: Int
) : Runnable {
    override fun run() {
        if (kind == 14) {
            val status = payload as UploadStatus
            val database = connector.manager.database
            if (status.status == 1) database.deleteUpload(status.rowId) else database.recordUploadFailure(status.rowId)
        }
    }
}
