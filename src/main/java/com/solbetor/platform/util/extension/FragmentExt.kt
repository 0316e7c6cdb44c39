package com.solbetor.platform.util.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

/** The result the screen above left for this one under [key] (see setNavigationResult). */
fun Fragment.getNavigationResult(key: String = "result"): LiveData<String>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(key)

/** Leaves [result] under [key] for the screen below this one; it reads it with getNavigationResult. */
fun Fragment.setNavigationResult(result: String, key: String = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
