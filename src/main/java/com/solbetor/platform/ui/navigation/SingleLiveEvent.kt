/*
 * Delivers each set value at most once: the first active observer consumes it, and later or
 * re-attached observers get nothing.
 */
package com.solbetor.platform.ui.navigation

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {
  private val mPending = AtomicBoolean(false)

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    super.observe(owner, Observer<T> { t ->
      if (mPending.compareAndSet(true, false)) {
        observer.onChanged(t)
      }
    })
  }

  @MainThread
  override fun setValue(t: T?) {
    mPending.set(true)
    super.setValue(t)
  }

  fun call() {
    value = null
  }
}
