package com.solbetor.platform.util.extension

import com.solbetor.platform.remote.Report
import com.solbetor.platform.util.CommonUtil
import retrofit2.HttpException

/** The error body of the response as a Report, or null when there is none or it does not parse. */
fun HttpException.convertErrorBody(): Report? =
    CommonUtil.convertErrorBody(response()?.errorBody()?.string())
