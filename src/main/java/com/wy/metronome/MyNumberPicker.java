/*
 * NumberPicker subtype whose two-argument constructor, the one XML inflation calls, only passes
 * its arguments on to NumberPicker.
 */
package com.wy.metronome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/*
节拍选择器，由布局 activity_metronome 加载
 */
public class MyNumberPicker extends NumberPicker {

    public MyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
