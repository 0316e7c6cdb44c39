// Stand-in for the Ingo SDK's branded text view.
package com.tordaria.ingosdk.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class IngoTextView extends AppCompatTextView {
    public IngoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
