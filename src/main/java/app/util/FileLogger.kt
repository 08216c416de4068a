/*
 * Holds global logging switches; configure sets all three and replaces a blank tag with the
 * default.
 */
package app.util

object FileLogger {
  var enabled = false

  var verbose = false

  var tag: String = javaClass.simpleName

  fun configure(
    enabled: Boolean,
    verbose: Boolean = false,
    tag: String = "FileLogger"
  ) {
    this.enabled = enabled
    this.verbose = verbose
    this.tag = tag.ifBlank { "FileLogger" }

  }
}
