/*
 * Caches service objects keyed by their Class, one entry per key.
 */
package app.http

/**
 * 接口服务缓存map
 */
open class ServiceMap {
    val map = HashMap<Class<*>,Any>()
}
