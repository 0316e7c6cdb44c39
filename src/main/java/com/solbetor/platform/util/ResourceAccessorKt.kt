/*
 * Declares a file-private sentinel of -1 under the JVM class name ResourceAccessorKt.
 */
@file:JvmName("ResourceAccessorKt")

package com.solbetor.platform.util

private const val INVALID_ID = -1
