/*
 * Lazily builds one Retrofit service per interface class against HostConfig.baseUrl and stores it
 * in the inherited map, so later calls reuse that instance.
 */
package f.w.b.e.network

import app.util3.HostConfig
import app.http.ServiceMap

object ApiServiceCache : ServiceMap() {
    fun <T : Any> getService(serviceClass: Class<T>): T {
        var service = map.get(serviceClass)
        if (service == null) {
            service = RetrofitFactory.createService(serviceClass, baseUrl = HostConfig.baseUrl)
            map.put(serviceClass, service)
        }
        @Suppress("UNCHECKED_CAST")
        return service as T
    }

}
