package measurement

import app.measurement.BaseInfo
import app.measurement.Logger
import tasks.IndexedRunnable

/** The sGTM upload side of the measurement engine: its worker, its log and its connection to the service. */
class UploadCoordinator(@JvmField val manager: UploadManager) {
    private val connector = ServiceConnector(manager).apply { initialize() }

    fun checkOnWorkerThread() = manager.scheduler().checkOnWorkerThread()

    fun log(): Logger = manager.log()

    fun serviceConnector(): ServiceConnector = connector

    /** Hands work to the measurement service, which runs it on the worker. */
    class ServiceConnector(@JvmField val manager: UploadManager) : BaseInfo(manager.service) {
        fun checkOnWorkerThread() = manager.scheduler().checkOnWorkerThread()

        /** The id of the app the work is for: this app's package (the only app this service measures). */
        fun buildAppInfo(forUpload: Boolean): String = serviceContext.context.packageName

        fun dispatch(work: IndexedRunnable) = manager.scheduler().post(work)
    }
}
