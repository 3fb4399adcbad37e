package measurement

import app.measurement.BaseInfo
import app.measurement.Logger
import app.measurement.MeasurementEngine
import app.measurement.Scheduler
import app.measurement.ServiceContext

/** The measurement engine under the names its upload callbacks use, with the network it uploads over. */
open class UploadManager(service: ServiceContext) : MeasurementEngine(service) {
    @JvmField
    val network = NetworkMonitor(service)

    /** The app whose upload is under way, if any. */
    @JvmField
    @Volatile
    var uploadingAppId: String? = null

    fun scheduler(): Scheduler = getScheduler()

    fun log(): Logger = getLogger()

    override fun ensureStarted() {
        synchronized(this) {
            super.ensureStarted()
            if (!network.isInitialized) network.initialize()
        }
    }

    /** Starts the app's next queued upload on the worker right after the current task, not through the scheduled runner. */
    fun uploadNext(appId: String) {
        scheduler().post {
            startUpload()
            uploadingAppId = appId
        }
    }

    fun onUploadFinished() {
        uploadingAppId = null
    }

    /**
     * The outcome of an upload of an app's queued rows: on success (200 or 204, no error) they leave the
     * queue, otherwise each counts a failure and stays; then the upload is done and the next one scheduled.
     */
    fun handleUploadResponse(fromNetwork: Boolean, status: Int, error: Throwable?, body: ByteArray?, appId: String, rowIds: List<*>) {
        scheduler().checkOnWorkerThread()
        val success = error == null && (status == 200 || status == 204)
        for (rowId in rowIds) {
            if (success) database.deleteUpload(rowId as Long) else database.recordUploadFailure(rowId as Long)
        }
        log().verbose.recordPair(if (success) "Upload succeeded. appId, status" else "Upload failed. appId, status", appId, status)
        uploading = false
        onUploadFinished()
        scheduleUpload()
    }

    companion object {
        /** Throws unless the part exists and is initialized. */
        @JvmStatic
        fun requireInitialized(part: BaseInfo?) = ServiceContext.requireInitialized(part)
    }
}
