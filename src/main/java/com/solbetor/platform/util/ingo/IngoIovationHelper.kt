package com.solbetor.platform.util.ingo

import android.content.Context
import com.tordaria.ingosdk.android.manager.IovationHelper

/**
 * The app carries no Iovation fraud-detection SDK, so the Ingo SDK's requests go without a
 * device black box.
 */
class IngoIovationHelper : IovationHelper {

    override fun getBlackBox(context: Context?): String? = null
}
