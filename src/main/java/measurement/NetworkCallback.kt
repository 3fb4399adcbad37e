/*
 * A ResponseCallback under another name, adding no members of its own.
 */
package measurement

import app.measurement.ResponseCallback

interface NetworkCallback : ResponseCallback
