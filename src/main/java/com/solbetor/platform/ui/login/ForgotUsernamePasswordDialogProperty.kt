/*
 * Kotlin property reference bound to a LoginFragment that reads and writes its
 * forgotUsernamePasswordDialog. The setter casts its argument to a nullable AlertDialog, so
 * passing any other non-null type throws.
 */
package com.solbetor.platform.ui.login

import android.app.AlertDialog

import kotlin.jvm.internal.MutablePropertyReference0Impl

class ForgotUsernamePasswordDialogProperty(fragment: LoginFragment) :
    MutablePropertyReference0Impl(fragment, LoginFragment::class.java, "forgotUsernamePasswordDialog", "getForgotUsernamePasswordDialog()Landroid/app/AlertDialog;", 0) {
    override fun get() = (receiver as LoginFragment).forgotUsernamePasswordDialog
    override fun set(value: Any?) {
        (receiver as LoginFragment).forgotUsernamePasswordDialog = value as AlertDialog?
    }
}
