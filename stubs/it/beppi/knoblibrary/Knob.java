/*
 * Stand-in for the rotary knob view it.beppi.knoblibrary.Knob, which is not served here: a dial
 * of 30 states, turned by touch. A touch turns it to the state at the touch's angle around the
 * centre, clockwise from the top; each change of state is reported to OnStateChanged.
 */
package it.beppi.knoblibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Knob extends View {
    private static final int STATES = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state;
    private OnStateChanged onStateChanged;

    public interface OnStateChanged {
        void onState(int state);
    }

    public Knob(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        this.state = state;
        invalidate();
        if (onStateChanged != null) {
            onStateChanged.onState(state);
        }
    }

    public void setOnStateChanged(OnStateChanged onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        setState((int) ((angle + 360) % 360 / (360.0 / STATES)));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        double angle = Math.toRadians(state * 360.0 / STATES);
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(angle) * radius), cy - (float) (Math.cos(angle) * radius), paint);
    }
}
