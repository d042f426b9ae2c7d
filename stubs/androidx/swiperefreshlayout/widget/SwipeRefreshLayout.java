// Stand-in for AndroidX SwipeRefreshLayout (not served here): a FrameLayout that
// calls its OnRefreshListener when, while enabled, the user drags down from the top of its content.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
  public interface OnRefreshListener {
    void onRefresh();
  }

  private OnRefreshListener listener;
  private boolean refreshing;
  private float downY;

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    this.listener = listener;
  }

  /**
   * Only stores the flag; AndroidX also shows or hides its spinning indicator, while this stub
   * draws nothing.
   */
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return pulledDown(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    pulledDown(ev);
    return isEnabled();
  }

  private boolean pulledDown(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = ev.getY();
      return false;
    }
    boolean atTop = getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
    float pull = 64 * getResources().getDisplayMetrics().density;
    if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled() && !refreshing && atTop
        && ev.getY() - downY > pull) {
      refreshing = true;
      if (listener != null) {
        listener.onRefresh();
      }
      return true;
    }
    return false;
  }
}
