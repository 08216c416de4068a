/*
 * Holds the API, H5 and document-preview base URLs as mutable globals. baseUrl and h5BaseUrl are
 * set once, when the object is first accessed, from the EnvironmentRepository entry marked
 * current, and fall back to fixed defaults when the list is empty or no entry is marked.
 */
package app.util3

import app.history.EnvironmentRepository

object HostConfig {

    var baseUrl:String = currentHost()
    var h5BaseUrl:String = currentH5Host()
    // The document preview service (onlinePreview?url=…) that FileOnlineActivity shows.
    var previewHost:String = "http://203.0.113.10:8012/"

    fun currentHost(): String {
        return if (!EnvironmentRepository.instanceLazy.getAllEnvironments().isEmpty()) {
      // If several entries are marked current, firstOrNull takes the first of them.
      return EnvironmentRepository.instanceLazy.getAllEnvironments().firstOrNull{ it.isCurrentEnvironment }?.host ?:"https://api.example/"
        } else {
            "https://api.example/"
        }
    }

    fun currentH5Host(): String {
        return if (!EnvironmentRepository.instanceLazy.getAllEnvironments().isEmpty()) {
            return EnvironmentRepository.instanceLazy.getAllEnvironments().firstOrNull{ it.isCurrentEnvironment }?.h5Host ?:"https://h5.example/"

        } else {
            "https://h5.example/"
        }
    }


}
