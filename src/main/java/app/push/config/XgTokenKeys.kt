/*
 * Holds the key string for the XG token; readable anywhere, but settable only inside this object.
 */
package app.push.config

object XgTokenKeys {
    var xgTokenKey = "key_xg_token"
        private set
}
