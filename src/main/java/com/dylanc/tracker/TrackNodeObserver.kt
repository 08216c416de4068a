/*
 * Lifecycle observer that, when its owner is destroyed, removes the entry keyed by the tracked
 * node's class name.
 */
package com.dylanc.tracker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import f.n.a.i_2

internal class TrackNodeObserver : DefaultLifecycleObserver {

  /**
   * Must be assigned before onDestroy fires, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var trackNode: TrackNode

  override fun onDestroy(owner: LifecycleOwner) {
    i_2.c().remove(trackNode.javaClass.name)
  }
}
