package com.solbetor.platform.util.extension

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives every tab its own NavHostFragment (one per graph, in the container [containerId]) and so
 * its own back stack. A graph's id must equal the id of its menu item. Only the selected tab's
 * NavHostFragment is attached; the LiveData holds its NavController.
 */
fun BottomNavigationView.setupWithNavController1(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val graphIdToTag = mutableMapOf<Int, String>()
    val selectedNavController = MutableLiveData<NavController>()
    var firstGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val navHostFragment = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) firstGraphId = graphId
        graphIdToTag[graphId] = tag
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    var selectedTag = graphIdToTag[selectedItemId]
    val firstTag = graphIdToTag.getValue(firstGraphId)
    var isOnFirstTab = selectedTag == firstTag

    setOnItemSelectedListener { item ->
        val newTag = graphIdToTag[item.itemId]
        // A tab switch after onSaveInstanceState would lose the transaction.
        if (fragmentManager.isStateSaved || newTag == null || newTag == selectedTag) {
            false
        } else {
            // Other tabs stack on the first one: back from any of them returns to it.
            fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val selectedFragment = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
            if (newTag != firstTag) {
                fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    .detach(fragmentManager.findFragmentByTag(firstTag)!!)
                    .addToBackStack(firstTag)
                    .setReorderingAllowed(true)
                    .commit()
            }
            selectedTag = newTag
            isOnFirstTab = newTag == firstTag
            selectedNavController.value = selectedFragment.navController
            true
        }
    }

    // Tapping the selected tab again returns that tab to its start screen.
    setOnItemReselectedListener { item ->
        val navController = (fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as NavHostFragment).navController
        navController.popBackStack(navController.graph.startDestination, false)
    }

    // Back out of another tab (its back stack entry popped): mark the first tab selected again.
    fragmentManager.addOnBackStackChangedListener {
        if (!isOnFirstTab && (0 until fragmentManager.backStackEntryCount).none {
                fragmentManager.getBackStackEntryAt(it).name == firstTag
            }) {
            selectedItemId = firstGraphId
        }
        selectedNavController.value?.let { if (it.currentDestination == null) it.navigate(it.graph.id) }
    }

    // A deep link opens the tab whose graph handles it.
    navGraphIds.forEachIndexed { index, _ ->
        val navHostFragment = fragmentManager.findFragmentByTag("bottomNavigation#$index") as NavHostFragment
        if (navHostFragment.navController.handleDeepLink(intent) &&
            selectedItemId != navHostFragment.navController.graph.id) {
            selectedItemId = navHostFragment.navController.graph.id
        }
    }
    return selectedNavController
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction().add(containerId, navHostFragment, tag).commitNow()
    return navHostFragment
}

private fun attachNavHostFragment(
    fragmentManager: FragmentManager,
    navHostFragment: NavHostFragment,
    isPrimaryNavFragment: Boolean
) {
    fragmentManager.beginTransaction()
        .attach(navHostFragment)
        .apply { if (isPrimaryNavFragment) setPrimaryNavigationFragment(navHostFragment) }
        .commitNow()
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
}
