// Stand-in for Tracker (not served): track nodes on views, fragments and activities; postTrack gathers their params (and the referrer's) and logs the event.
package com.dylanc.tracker

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.WeakHashMap

fun interface TrackNode {
    fun fillTrackParams(params: TrackParams)
}

class TrackParams {
    private val map = LinkedHashMap<String, String?>()

    fun put(key: String, value: String?) {
        map[key] = value
    }

    operator fun get(key: String): String? = map[key]

    fun toMap(): Map<String, String?> = map
}

fun TrackNode(vararg params: Pair<String, Any?>): TrackNode =
    TrackNode { p -> params.forEach { (key, value) -> p.put(key, value?.toString()) } }

private const val KEY_REFERRER = "tracker_referrer_params"
private val nodes = WeakHashMap<Any, TrackNode>()

var View.trackNode: TrackNode?
    get() = nodes[this]
    set(value) { nodes[this] = value }

var Fragment.trackNode: TrackNode?
    get() = nodes[this]
    set(value) { nodes[this] = value }

var Activity.trackNode: TrackNode?
    get() = nodes[this]
    set(value) { nodes[this] = value }

fun Intent.putReferrerTrackNode(fragment: Fragment) {
    putExtra(KEY_REFERRER, HashMap(fragment.collectTrackParams().toMap()))
}

fun Intent.putReferrerTrackNode(view: View) {
    putExtra(KEY_REFERRER, HashMap(view.collectTrackParams().toMap()))
}

fun View.postTrack(eventName: String, vararg params: Pair<String, Any?>) {
    val all = collectTrackParams()
    params.forEach { (key, value) -> all.put(key, value?.toString()) }
    // Here the event with its gathered params only goes to Logcat under the Tracker tag; the
    // library hands it to the track handler the app registers at init.
    Log.d("Tracker", "$eventName ${all.toMap()}")
}

private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

// The outermost first: the activity's referrer and node, then fragments, then views inward.
private fun Activity.collectTrackParams(): TrackParams {
    val params = TrackParams()
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    (intent?.getSerializableExtra(KEY_REFERRER) as? Map<String, String?>)?.forEach { (k, v) -> params.put(k, v) }
    trackNode?.fillTrackParams(params)
    return params
}

private fun Fragment.collectTrackParams(): TrackParams {
    val params = parentFragment?.collectTrackParams() ?: activity?.collectTrackParams() ?: TrackParams()
    trackNode?.fillTrackParams(params)
    return params
}

private fun View.collectTrackParams(): TrackParams {
    val fragment = try {
        FragmentManager.findFragment<Fragment>(this)
    } catch (e: IllegalStateException) {
        null
    }
    val params = fragment?.collectTrackParams() ?: context.findActivity()?.collectTrackParams() ?: TrackParams()
    val chain = ArrayList<View>()
    var v: View? = this
    while (v != null && v !== fragment?.view) {
        chain.add(v)
        v = v.parent as? View
    }
    chain.asReversed().forEach { it.trackNode?.fillTrackParams(params) }
    return params
}
