package com.solbetor.platform.ui.navigation

/** Single live event for navigations; call() sends a plain NavEvent, as observers cast the value to it */
class NavLiveEvent : SingleLiveEvent<NavEvent>() {

  override fun setValue(t: NavEvent?) {
    super.setValue(t ?: NavEvent())
  }
}
