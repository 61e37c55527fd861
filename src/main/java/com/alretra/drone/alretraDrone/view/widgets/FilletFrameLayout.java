/*
 * Clips the layout's children to a rounded rectangle whose four corner radii are held in fields.
 * dispatchDraw rebuilds the clip path from the current radii on every draw. setmRadius stores one
 * radius and applies it to all four corners. setVerticalScreen then rounds only one pair of
 * corners using that stored radius, so setmRadius has to be called first, or those corners get 0.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FilletFrameLayout extends FrameLayout {
  //左上、右上、右下、左下方
  private float mRadius = 0,mLeftTopCorner=0,mRightTopCorner=0,mRightBottomCorner=0,mLeftBottomCorner=0;
  private boolean isVerticalScreen;
  public FilletFrameLayout(Context context) {
    super(context);
  }
  public FilletFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  public FilletFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  // 对视图进行剪切
  @Override protected void dispatchDraw(Canvas canvas) {
    Path path = new Path();
    int w = this.getMeasuredWidth();
    int h = this.getMeasuredHeight();

    // addRoundRect expects x/y pairs in the order top-left, top-right, bottom-right, bottom-left;
    // each corner gets equal x and y, so its arc is circular.
    float[] radii = new float[]{mLeftTopCorner,mLeftTopCorner,mRightTopCorner,mRightTopCorner,mRightBottomCorner,mRightBottomCorner
            ,mLeftBottomCorner,mLeftBottomCorner};
    path.addRoundRect(new RectF(0,0,w,h), radii,
        Path.Direction.CW);
    // The clip is set before super draws the children, so anything outside the rounded shape is
    // cut away.
    canvas.clipPath(path, Region.Op.INTERSECT);
    super.dispatchDraw(canvas);
  }

  public void setmRadius(float mRadius) {
    this.mRadius = mRadius;
    mLeftTopCorner=mRadius;
    mLeftBottomCorner=mRadius;
    mRightTopCorner=mRadius;
    mRightBottomCorner=mRadius;
  }

  public void setVerticalScreen(boolean verticalScreen) {
    isVerticalScreen = verticalScreen;
    // Vertical rounds the left pair and squares the right; otherwise only the top pair is rounded,
    // e.g. radius 8 gives radii {8,8,8,8,0,0,0,0}.
    if(isVerticalScreen){
      mLeftTopCorner=mRadius;
      mLeftBottomCorner=mRadius;
      mRightTopCorner=0;
      mRightBottomCorner=0;
    }else {
      mLeftTopCorner=mRadius;
      mLeftBottomCorner=0;
      mRightTopCorner=mRadius;
      mRightBottomCorner=0;
    }
  }
}
