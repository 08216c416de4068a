/*
 * Single-method callback that ViewExposureTracker calls when a view counts as exposed.
 */
package app.ui.exposure

interface ExposureCallback {

    fun show()
}
