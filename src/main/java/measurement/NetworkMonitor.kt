/*
 * Answers whether the device has an active, connected network.
 */
package measurement

import android.net.ConnectivityManager
import app.measurement.BaseInfo
import app.measurement.ServiceContext

/** The engine's view of the network. */
class NetworkMonitor(service: ServiceContext) : BaseInfo(service) {
    /**
     * A missing ConnectivityManager or no active network makes the chain null, which reads as
     * false.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean =
        serviceContext.context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
