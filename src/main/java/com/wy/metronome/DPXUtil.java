package com.wy.metronome;

import android.content.Context;

/*
dp 与像素换算
 */
public class DPXUtil {

    // dp to pixels by the screen density, rounded to the nearest pixel.
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
