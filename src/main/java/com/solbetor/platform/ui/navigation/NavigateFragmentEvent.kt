/*
 * Describes a request to show a fragment, tagged by default with the class's simple name.
 */
package com.solbetor.platform.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Event for displaying a fragment */
class NavigateFragmentEvent(
  clazz: Class<*>,
  bundle: Bundle?,
  val tag: String = clazz.simpleName
) : NavEvent(clazz, bundle) {

  fun buildFragment(): Fragment {
    // The class needs a public no-argument constructor and must be a Fragment, or this line
    // throws.
    return (clazz.getConstructor().newInstance() as Fragment).apply {
      bundle?.let { arguments = bundle }
    }
  }
}
