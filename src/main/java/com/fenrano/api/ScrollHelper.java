/*
 * Wraps a Scroller so callers work in inverted coordinates: every position going in and coming out
 * has its sign flipped. For example, startScroll(10, 0, 30, 0) runs the Scroller from -10 to -40,
 * and getFinalX then reports 40.
 */
package com.fenrano.api;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollHelper
{
  public Scroller mScroller;

  public boolean computeScroll()
  {
    // Must be called on each frame to advance the scroll before the getters are read; returns
    // false once the scroll has finished.
    return this.mScroller.computeScrollOffset();
  }

  public int getCurrX()
  {
    return -this.mScroller.getCurrX();
  }

  public int getCurrY()
  {
    return -this.mScroller.getCurrY();
  }

  public int getFinalX()
  {
    return -this.mScroller.getFinalX();
  }

  public int getFinalY()
  {
    return -this.mScroller.getFinalY();
  }

  public void scrollRelative(int dx, int dy, int duration)
  {
    this.mScroller.startScroll(this.mScroller.getCurrX(), this.mScroller.getCurrY(), -dx, -dy, duration);
  }

  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    this.mScroller.startScroll(-startX, -startY, -dx, -dy, duration);
  }

  public void stopScroll() {
    this.mScroller.forceFinished(true);
  }

  public ScrollHelper(Context context) {
    this.mScroller = new Scroller(context);
  }

  public ScrollHelper(Context context, Interpolator interpolator) {
    this.mScroller = new Scroller(context, interpolator);
  }
}
