/*
 * Lists the three background states an edit text can be drawn in.
 */
package com.solbetor.platform.widgets

enum class EditTextBackgroundType {
    NORMAL, FOCUSED, ERROR
}
