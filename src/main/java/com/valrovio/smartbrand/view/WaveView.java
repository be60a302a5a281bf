/*
 * Row layout that centres its children vertically and draws the theme's selectableItemBackground
 * as a foreground, so touches show a ripple over the content. setWaveClickListener adapts the
 * plain View click to the WaveClickListener callback.
 */
package com.valrovio.smartbrand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/*
* 带点击水波纹效果的一行
* */
public class WaveView extends LinearLayout {

    public interface WaveClickListener {
        void onClick(View v);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedValue value = new TypedValue();
        // Passing true resolves references, so resourceId names the drawable itself; setForeground
        // on a LinearLayout needs API 23.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        setForeground(context.getDrawable(value.resourceId));
    }

    public void setWaveClickListener(final WaveClickListener listener) {
        // Each call replaces any click listener set before.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
