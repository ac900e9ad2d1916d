/*
 * Tracks up to five touch points and draws each one as a bitmap centred where its finger went
 * down, with the selected point shown using a different icon. Touches are handled only while
 * started is false. A down adds a circle and reassigns icons by list position, and an up removes
 * the circle with that pointer id. Both tell the listener whether at least two points remain, so
 * setTouchListener must be called before the first touch.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pegkzu.iahauo.shkno.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.MyCircle;

public class MyView extends View{

    List<MyCircle>   circles = new ArrayList<>();
    private boolean started = false;
    TouchListener listener;
 public MyView(Context context) {
  super(context);
 }

 public MyView(Context context, AttributeSet attrs) {
  super(context, attrs);
 }

 public MyView(Context context, AttributeSet attrs,
   int defStyleAttr) {
  super(context, attrs, defStyleAttr);
 }

 private int selectedId  = -1;
int[] normalIcons = new int[]{R.mipmap.zjlp1_nor,R.mipmap.zjlp2_nor,R.mipmap.zjlp3_nor,R.mipmap.zjlp4_nor,R.mipmap.zjlp5_nor};
int[] selectedIcons = {R.mipmap.zjlp1_sel,R.mipmap.zjlp2_sel,R.mipmap.zjlp3_sel,R.mipmap.zjlp4_sel,R.mipmap.zjlp5_sel};


 /**
  * Icons follow list position, not pointer id, so after a removal the remaining circles take the
  * icons of their new indices; the list never exceeds five, matching both arrays.
  */
 private void assignIcons(){

     for(int i =0;i<circles.size();i++){

         circles.get(i).uselect = normalIcons[i];
         circles.get(i).select = selectedIcons[i];
     }
 }



 public void drawCircle(Canvas canvas, Paint p, MyCircle circle){

  p.setStyle(Paint.Style.STROKE);
  // Subtracting half the bitmap size centres the image on the touch point, for example a
  // 100-pixel-wide bitmap at x 300 is drawn from x 250.
  Bitmap bitmap = ((BitmapDrawable) App.getContext().getResources().getDrawable(
    (circle.pointId == selectedId ? circle.select
      : circle.uselect))).getBitmap();
  canvas.drawBitmap(
    bitmap,
    circle.x
      - (bitmap.getWidth() / 2),
    circle.y
      - (bitmap.getHeight() / 2),
    p);
 }
 public MyCircle findCircle(int id){
  for (MyCircle circle : circles) {
   if (circle.pointId == id)
    return circle;
  }
  return null;
 }
 public void setSelectedId(int selectedId){
  this.selectedId = selectedId;
  invalidate();
 }

 public List<MyCircle> getCircles(){
  return circles;
 }

 @Override
 protected void onDraw(Canvas canvas) {
  super.onDraw(canvas);
  Paint p = new Paint();
  for(MyCircle circle :circles)
   drawCircle(canvas, p,circle);
 }


 @Override
 public boolean onTouchEvent(MotionEvent event) {

	 if (!started) {
		 // The raw action packs the action code in its low byte and the pointer index above it, so
		 // 0x105 gives action 5 for pointer index 1.
		 int pointerCount = event.getAction();
		 int actualAction = pointerCount & MotionEvent.ACTION_MASK;
		 // pointer index is stored in the bits above the action mask
		 int touchIndex = pointerCount >> 8;
		 pointerCount = touchIndex;
		 float x = event.getX(pointerCount);
		 float y = event.getY(pointerCount);
		 int pointerId = event.getPointerId(pointerCount);
		 // treat ACTION_POINTER_DOWN/UP like ACTION_DOWN/UP
		 if (actualAction >= 5)
			 actualAction -= 5;
		 switch (actualAction) {
			 case MotionEvent.ACTION_DOWN:
				 MyCircle circle = new MyCircle(x,y,pointerId);
				// A sixth touch is not stored, yet the count check below still reports true.
				if(circles.size() < 5) {
					circles.add(circle);
					assignIcons();
				}
				if(circles.size() >= 2)
				listener.onPointCountChanged(true);


				break;
			 case MotionEvent.ACTION_UP:
				 if (!started) {
					 // When no circle has this id, findCircle returns null and the list is left
					 // unchanged.
					 circles.remove(findCircle(pointerId));
					 // Clearing the selection once the last finger lifts means the next set of
					 // touches starts unhighlighted.
					 if (circles.size() <= 0) {
						 started = false;
						 selectedId = -1;
					 }
				 }
				 if (circles.size() < 2) {
					 listener.onPointCountChanged(false);
				 }
				 break;
		 }
		 invalidate();
	 }

  // Returning true keeps delivering the rest of each gesture to this view, even while started
  // blocks handling.
  return  true;
 }

 public void setStarted(boolean isStart){
  started = isStart;
 }
 public void setTouchListener(TouchListener listener){
this.listener = listener;
 }

public interface TouchListener{

	 void onPointCountChanged(boolean b);
}


}
