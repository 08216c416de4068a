/*
 * Copies HostConfig's two base URLs once at initialization, so later HostConfig changes do not
 * reach these fields.
 */
package app.util3

object UrlConfig {

    var baseUrl:String = HostConfig.baseUrl
    var h5BaseUrl:String = HostConfig.h5BaseUrl

}
