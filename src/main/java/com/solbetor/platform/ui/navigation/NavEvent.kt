package com.solbetor.platform.ui.navigation

import android.os.Bundle

/** Event for a navigation to a screen class, with its arguments */
open class NavEvent(val clazz: Class<*> = Any::class.java, val bundle: Bundle? = null)
