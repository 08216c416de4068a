/*
 * Process-wide holder for the Application and its context; init must run before either lateinit
 * field is read, and it also switches FileLogger on or off.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppHolder {
  lateinit var appContext: Context

  lateinit var application: Application

  var debugMode = false

  fun init(application: Application, debugMode: Boolean) {
    this.application = application
    appContext = application.applicationContext
    this.debugMode = debugMode
    FileLogger.configure(debugMode)
  }
}
