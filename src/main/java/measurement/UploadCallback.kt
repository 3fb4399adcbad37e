package measurement

import app.measurement.ResponseCallback

/** Receives the outcome of an upload request. */
interface UploadCallback : ResponseCallback
