/*
 * Adapts a Dexter single-permission request to the SDK's dialogs. A grant goes straight to the
 * caller's callback. A denial shows a dialog with the caller's title, message and primary action.
 * A rationale request shows a dialog whose buttons continue or cancel the Dexter token, with its
 * text taken from the build configs by permission name. In every dialog, the neutral button's
 * listener is replaced after creation: it opens the privacy policy when the context is an Activity
 * and otherwise just dismisses the dialog.
 */
package com.tordaria.ingosdk.android.listener

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.annotation.StringRes

import com.tordaria.ingosdk.android.R
import com.tordaria.ingosdk.android.manager.InstanceManager
import com.tordaria.ingosdk.android.ui.activity.PrivacyPolicyActivity
import com.tordaria.ingosdk.android.ui.dialog.ShowAlertDialog
import com.karumi.dexter.DexterActivity
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class ConfigurablePermissionListener(
        val onGranted: (PermissionGrantedResponse?) -> Unit,
        val context: Context,
        val deniedTitle: String,
        val deniedMessage: String,
        @StringRes val primaryButtonTextId: Int,
        val primaryButtonAction: () -> Unit,
        val showSettingsButtonIfPermanentlyDisabled: Boolean
) : PermissionListener {
  /**
   * Passes the nullable response on unchanged, so the caller's callback must handle null.
   */
  override fun onPermissionGranted(response: PermissionGrantedResponse?) {
    onGranted(response)
  }

  override fun onPermissionDenied(response: PermissionDeniedResponse?) {
    // The settings button is offered only when the caller enabled it and Dexter reports the denial
    // as permanent; a null response falls to the plain dialog.
    val dialog: AlertDialog = if (showSettingsButtonIfPermanentlyDisabled && response?.isPermanentlyDenied == true) {
      ShowAlertDialog.showAlertDialog(
              context,
              DexterActivity::class.java,
              deniedTitle,
              deniedMessage,
              primaryButtonTextId,
              { _, _ -> primaryButtonAction() },
              R.string.ingo_open_settings,
              { _, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", context.packageName, null)
                // Starting an activity from a non-Activity context needs the new-task flag, so it
                // is added only in that case.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
              },
              R.string.ingo_view_privacy_policy,
              { _, _ -> }
      )
    } else {
      ShowAlertDialog.showAlertDialog(
              context,
              DexterActivity::class.java,
              deniedTitle,
              deniedMessage,
              primaryButtonTextId,
              { _, _ -> primaryButtonAction() },
              -1,
              null,
              R.string.ingo_view_privacy_policy,
              { _, _ -> }
      )
    }

    // Setting the listener on the button itself replaces the empty lambda passed above, so a
    // neutral press runs this code, and the dialog closes only if the helper dismisses it.
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
      launchPrivacyPolicyOrDismiss(dialog)
    }
  }

  override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
    val dialog = ShowAlertDialog.showAlertDialog(
            context,
            DexterActivity::class.java,
            InstanceManager.getBuildConfigs().permissionExplanationTitle,
            getMessageForPermissionRationale(permission?.name ?: ""),
            R.string.ingo_next, { _, _ ->
      token?.continuePermissionRequest()
    },
            R.string.cancel, { _, _ ->
      token?.cancelPermissionRequest()
    },
            R.string.ingo_view_privacy_policy, { _, _ ->
      token?.cancelPermissionRequest()
    })
    // The neutral lambda that cancels the token is replaced here too. Viewing the privacy policy
    // neither continues nor cancels the request; closing the dialog instead cancels it.
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
      launchPrivacyPolicyOrDismiss(dialog)
      if (context !is Activity) token?.cancelPermissionRequest()
    }
  }

  /**
   * Both location permissions share one message, and any other name yields an empty message,
   * including the empty name used when the request is null.
   */
  private fun getMessageForPermissionRationale(permissionName: String): String {
    return when (permissionName) {
      Manifest.permission.CAMERA -> InstanceManager.getBuildConfigs().permissionExplanationCamera
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> InstanceManager.getBuildConfigs().permissionExplanationLocation
      else -> ""
    }
  }

  /**
   * Only an Activity context launches the policy screen; otherwise the dialog is closed, which the
   * rationale path pairs with cancelling the token.
   */
  private fun launchPrivacyPolicyOrDismiss(dialog: AlertDialog) {
    if (context is Activity) {
      showPrivacyPolicyActivity()
    } else {
      dialog.dismiss()
    }
  }

  private fun showPrivacyPolicyActivity() {
    val intent = Intent(context, PrivacyPolicyActivity::class.java)
    // The extra key must match the one PrivacyPolicyActivity reads for this flag to take effect.
    intent.putExtra("com.tordaria.ingosdk.android.extra.show.accept.decline.terms.options", false)
    context.startActivity(intent)
  }
}
