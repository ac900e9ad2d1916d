/*
 * Stores a point with an id and draws the unselected bitmap with its top-left corner at that
 * point. drawSelf loads the drawable on every call.
 */
package tai.mengzhu.circle.entity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.pegkzu.iahauo.shkno.R;

import java.util.Random;

import tai.mengzhu.circle.App;


public class MyCircle {
    public float x;
    public float y;
    public int pointId;
    /**
     * Default drawable resources for the unselected and selected looks; both fields are public and
     * can be reassigned.
     */
    public int uselect = R.mipmap.zjlp1_nor;
    public int select = R.mipmap.zjlp1_sel;

    public MyCircle(float x, float y, int pointId) {
        this.x = x;
        this.y = y;
        this.pointId = pointId;
    }

    public void drawSelf(Canvas canvas, Paint mPaint) {
        // Changes the caller's paint style, and the change outlasts this call.
        mPaint.setStyle(Paint.Style.STROKE);
        // The cast throws ClassCastException if the resource is not a bitmap drawable.
        canvas.drawBitmap(((BitmapDrawable) App.getContext().getResources().getDrawable(uselect))
                .getBitmap(), x, y, mPaint);
    }

    Random random = new Random();



}
