// Stand-in for the Ingo SDK's view helpers.
package com.tordaria.ingosdk.android.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewUtils {
    public static void hideKeyboardForView(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
