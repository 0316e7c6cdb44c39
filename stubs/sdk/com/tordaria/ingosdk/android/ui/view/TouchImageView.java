// Stand-in for the Ingo SDK's zoomable image view (shows the image; no zooming).
package com.tordaria.ingosdk.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
