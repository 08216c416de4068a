/*
 * Holds the resource detail page address, built from the H5 base URL plus a fixed page name.
 */
package app.push.config

import app.util3.UrlConfig

object ResourceDetailUrl {
    var detailUrl = UrlConfig.h5BaseUrl + "ziyuandetail.html"
        private set
}
