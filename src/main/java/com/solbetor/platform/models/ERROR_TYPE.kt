package com.solbetor.platform.models

/** Kind of failure a screen reports; the error screen picks its texts by it. */
enum class ERROR_TYPE {
    UNCAUGHT_EXCXEPTION,
    NETWORK_ERROR
}
