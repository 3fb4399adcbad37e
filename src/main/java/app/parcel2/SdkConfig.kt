package app.parcel2

/** The SDK's configuration, as the host app sets it. */
object SdkConfig {
    private var applicationId = ""

    @JvmStatic fun getApplicationId(): String = applicationId
    @JvmStatic fun setApplicationId(id: String) { applicationId = id }
}
