/*
 * Segment i is drawn starting at -90 + wheelAngle + i·360/count degrees. The pointer at the top
 * therefore lands in segment (360 − angle)/sweep, rounded down. For example, with 4 segments and
 * an angle of 100, 260/90 gives segment 2, which spans 190 to 280 and so covers the top at 270.
 * startRotate returns at once while a spin is running or when there are no segments. The animator
 * drives setWheelAngle, which keeps the angle below 360.
 */
package com.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the turntable library's wheel (the library is not served): setData(count, names)
 * sets the segments, drawn clockwise from the top under a fixed pointer; startRotate(turns,
 * listener) spins the wheel that many turns plus a random part and reports the segment that stops
 * under the pointer.
 */
public class TurntableView extends View {
    private static final int[] COLORS = {0xFFE53935, 0xFFFFB300, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFFF4511E};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private int count;
    private List<String> names = new ArrayList<>();
    private float wheelAngle;
    private boolean spinning;

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int count, List<String> names) {
        this.count = count;
        this.names = new ArrayList<>(names);
        invalidate();
    }

    public void startRotate(int turns, final RotateListener listener) {
        if (count == 0 || spinning) {
            return;
        }
        spinning = true;
        listener.onStart();
        float end = wheelAngle + 360f * turns + random.nextFloat() * 360f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "wheelAngle", wheelAngle, end);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                int position = segmentAtPointer();
                listener.onEnd(position, names.get(position));
            }
        });
        animator.start();
    }

    /** Used by the spin animation. */
    public void setWheelAngle(float angle) {
        wheelAngle = angle % 360f;
        invalidate();
    }

    private int segmentAtPointer() {
        float sweep = 360f / count;
        float underPointer = (360f - wheelAngle % 360f) % 360f;
        return Math.min(count - 1, (int) (underPointer / sweep));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f - 8f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (count > 0) {
            float sweep = 360f / count;
            paint.setTextSize(radius / 14f);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float start = -90f + wheelAngle + i * sweep;
                paint.setColor(COLORS[i % COLORS.length]);
                canvas.drawArc(oval, start, sweep, true, paint);
                double middle = Math.toRadians(start + sweep / 2f);
                paint.setColor(Color.WHITE);
                canvas.drawText(i < names.size() ? names.get(i) : "", cx + (float) Math.cos(middle) * radius * 0.6f,
                        cy + (float) Math.sin(middle) * radius * 0.6f, paint);
            }
        }
        Path pointer = new Path();
        pointer.moveTo(cx - 16f, cy - radius - 8f);
        pointer.lineTo(cx + 16f, cy - radius - 8f);
        pointer.lineTo(cx, cy - radius + 24f);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
