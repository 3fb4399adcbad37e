package measurement

import app.measurement.Flags

/** The engine's flags under the names the upload callbacks use. */
object MeasurementFlags {
    /** Whether a successful upload starts the app's next queued one at once while connected. */
    @JvmField
    val UPLOAD_QUEUE_DRAIN: Flags.Flag<Boolean> = Flags.UPLOAD_QUEUE_DRAIN
}
