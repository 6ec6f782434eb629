// Stand-in for com.gc.materialdesign.views.ProgressBarCircularIndeterminate (MaterialDesign
// library, served by no registry here): a spinning circle that shows work in progress, drawn by
// Android's own indeterminate ProgressBar.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarCircularIndeterminate extends ProgressBar {

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
