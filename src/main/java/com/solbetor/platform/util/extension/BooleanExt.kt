package com.solbetor.platform.util.extension

import android.view.View

/** VISIBLE for true, GONE for false. */
fun Boolean.mapToVisibility(): Int = if (this) View.VISIBLE else View.GONE
