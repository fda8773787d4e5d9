/*
 * Reports the app's package name, its installed version name, and a one-line description with the
 * device maker and model; a missing version name becomes an empty string.
 */
package device

import android.content.Context
import android.os.Build

/** What the app knows about itself and the device it runs on. */
class DeviceManager(@JvmField val context: Context) {
    fun getPackageName(): String = context.packageName

    /** The installed version's name. */
    fun getVersion(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The app version and device, for bug reports. */
    fun describe(): String = "${context.packageName} ${getVersion()} (${Build.MANUFACTURER} ${Build.MODEL})"
}
