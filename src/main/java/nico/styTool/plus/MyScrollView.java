/*
 * A horizontal scroller that lets its first child be dragged past either scroll edge by half the
 * finger movement and then eases it back on release. onFinishInflate caches the child. handleTouch
 * saves the child's original bounds when an edge drag starts, and animateBack restores them and
 * empties the record, which hasOffset reads as its flag.
 */
package nico.styTool.plus;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

public class MyScrollView extends HorizontalScrollView {

    private View child;//第一个子View
    private float lastX;//最后的点
    private Rect originalBounds = new Rect();//初始的区域

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            child = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a child, touches go straight to normal scrolling.
        if (child == null) {
            return super.onTouchEvent(ev);
        }
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * 子View回弹
     */
    public void animateBack() {
        // The animation starts from the current shift. For example, a child left of 30 against an
        // original 0 starts 30px right and slides to 0 over 200 ms, while the layout is reset at
        // once.
        TranslateAnimation ta = new TranslateAnimation(child.getLeft()
                - originalBounds.left, 0, 0, 0);
        ta.setDuration(200);
        //当前的child 来开始动画
        child.startAnimation(ta);
        //再将区域设置回去
        child.layout(originalBounds.left, originalBounds.top,
                originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    /**
     * 处理触碰
     */
    public void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // offsetX is lastX minus the current x, so a leftward finger move gives a positive
                // value.
                int offsetX = (int) (lastX - currentX);
                scrollBy(0, offsetX);//我们要移动
                lastX = currentX;
                // 开始处理越界的界面
                if (isAtEdge()) {
                    // Bounds are captured only once per overscroll, so later moves keep the true
                    // original position.
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(child.getLeft(), child.getTop(),
                                child.getRight(), child.getBottom());
                    }
                    // The child moves by half the finger delta. For example, a 20px rightward drag
                    // (offsetX -20) at the left edge shifts it 10px right.
                    child.layout(child.getLeft() - offsetX/2, child.getTop(),
                            child.getRight() - offsetX/2, child.getBottom());//开始移动
                }
                break;

            case MotionEvent.ACTION_UP:
                if (hasOffset()) {
                    // 回退
                    animateBack();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否有偏移量
     */
    public boolean hasOffset() {
        return !originalBounds.isEmpty();
    }

    /**
     * 是否在边界
     */
    public boolean isAtEdge() {
        // offset is the largest scroll position. If the child is narrower than the view, it is
        // negative and only a scrollX of 0 counts as an edge.
        int offset = child.getMeasuredWidth() - getWidth();
        int scrollX = getScrollX();
        return (scrollX == 0 || scrollX == offset);
    }
}
