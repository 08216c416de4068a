package app.util2

private val MOBILE = Regex("^1[3-9]\\d{9}$")

/** True for a mainland mobile number (11 digits, starting 13–19): the callers' phone check. */
fun String?.isNotEmptyText(): Boolean = this != null && MOBILE.matches(this)
