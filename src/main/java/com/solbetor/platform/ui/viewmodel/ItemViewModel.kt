/*
 * Fragments make requests through this shared view model, and the activity observes it. Each
 * request method fires a one-shot NavLiveEvent, and the two Boolean LiveData hold the money-in and
 * money-out menu states.
 */
package com.solbetor.platform.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetor.platform.ui.navigation.NavLiveEvent

/** Activity-scoped view model: the fragments ask MainActivity through it for bottom navigation, timer and dialogs. */
class ItemViewModel : ViewModel() {
    val bottomNavigationViewEvent = NavLiveEvent()
    val hideBottomNavigationEvent = NavLiveEvent()
    val showBottomNavigationEvent = NavLiveEvent()
    val moneyInBottomNavigationViewEvent = NavLiveEvent()
    val moneyOutBottomNavigationViewEvent = NavLiveEvent()
    /**
     * Unlike the events, these keep their last value, so a newly attached observer receives the
     * current menu state at once.
     */
    val showMoneyInBottomNavigation = MutableLiveData<Boolean>()
    val showMoneyOutBottomNavigation = MutableLiveData<Boolean>()
    val startTimeEvent = NavLiveEvent()
    val alertDialogViewEvent = NavLiveEvent()

    fun toggleBottomNavigationView() = bottomNavigationViewEvent.call()

    fun hideBottomNavigation() = hideBottomNavigationEvent.call()

    fun showBottomNavigation() = showBottomNavigationEvent.call()

    fun switchMoneyInBottomNavigationView() = moneyInBottomNavigationViewEvent.call()

    fun switchMoneyOutBottomNavigationView() = moneyOutBottomNavigationViewEvent.call()

    /**
     * LiveData.setValue must be called on the main thread; calling it from another thread throws.
     */
    fun enableMoneyInBottomNavigationMenu(enabled: Boolean) {
        showMoneyInBottomNavigation.value = enabled
    }

    fun enableMoneyOutBottomNavigationMenu(enabled: Boolean) {
        showMoneyOutBottomNavigation.value = enabled
    }

    fun startTimer() = startTimeEvent.call()

    fun dismissDialogGlobally() = alertDialogViewEvent.call()
}
