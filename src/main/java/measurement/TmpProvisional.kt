package measurement

interface UploadCallback { fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) }
interface NetworkCallback { fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) }
class Lg { fun record(m: String, a: Any?) {}; fun recordPair(m: String, a: Any?, b: Any?) {}; fun recordTriple(a: Any?, b: Any?, c: Any?, m: String) {} }
class Lgs { val verbose = Lg(); val error = Lg(); val warning = Lg() }
class Conn { fun checkOnWorkerThread() {}; fun checkInitialized() {}; fun buildAppInfo(b: Boolean): Any? = null; fun dispatch(r: Runnable) {} }
class UploadCoordinator { fun checkOnWorkerThread() {}; fun log() = Lgs(); fun serviceConnector() = Conn() }
class Db { fun recordUploadFailure(id: Long) {}; fun deleteUpload(id: Long) {}; fun hasPendingUploads(a: String) = false }
class Net { fun isConnected() = false }
class Cfg { fun isEnabled(a: String?, f: Any?) = false }
class Sch { fun checkOnWorkerThread() {} }
class UploadManager { fun scheduler() = Sch(); fun ensureStarted() {}; fun log() = Lgs(); val database = Db(); val network = Net(); fun config() = Cfg()
  fun scheduleUpload() {}; fun uploadNext(a: String) {}; var uploading = false; fun onUploadFinished() {}
  fun handleUploadResponse(a: Boolean, b: Int, c: Throwable?, d: ByteArray?, e: String, f: List<*>) {}
  companion object { @JvmStatic fun requireInitialized(x: Any?) {} } }
object MeasurementFlags { val UPLOAD_QUEUE_DRAIN = Any() }
