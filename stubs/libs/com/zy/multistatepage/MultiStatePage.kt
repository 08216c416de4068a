// Stand-in for MultiStatePage (not served): holds the app-wide MultiStateConfig.
package com.zy.multistatepage

object MultiStatePage {
    @JvmStatic
    var config: MultiStateConfig = MultiStateConfig.Builder().build()
        private set

    @JvmStatic
    fun config(config: MultiStateConfig) {
        this.config = config
    }
}
