/*
 * Lays out gridSize × gridSize point views from the Adapter in a square grid. A touch path over
 * them becomes an ordered list of selected indices, numbered row by row from 0. Each point the
 * finger reaches is marked selected and joined to the previous one by a line. When the finger
 * lifts, the list is compared with the adapter's correct gesture, the result goes to the listener,
 * and a failure count is kept across attempts. Touches are ignored until setAdapter is called.
 */
package com.eltera.lib.common.widget.gestureLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Type:     Class.
 * Describe: 手势密码（九宫格图案锁）。
 * <p>
 * Adapter 决定格子数（gridSize × gridSize）、点的样式、点间距、正确的手势与允许的失败次数。
 * 手指按下并划过的点依次被选中（编号按行从 0 开始，划过两点正中间未选中的点时一并选中），
 * 选中的点之间连线；抬起手指时与正确手势比较，通过 OnGestureEventListener 回调结果，
 * 失败次数达到上限时回调 onFailLimitReached。clear() 清除当前手势。
 */
public class GestureLock extends ViewGroup {
    public static final int MODE_NORMAL = 0;

    private Adapter adapter;
    private OnGestureEventListener listener;

    private int gridSize;
    private int blockGap;
    private int blockSize;

    /**
     * Indices of the selected blocks in the order the finger reached them; the same order is
     * compared with the correct gesture.
     */
    private final List<Integer> selected = new ArrayList<>();
    private boolean touching = false;
    /**
     * Set by a failed gesture. It switches the line to errorLineColor and is cleared on the next
     * ACTION_DOWN.
     */
    private boolean error = false;
    private float touchX;
    private float touchY;
    /**
     * Consecutive failures: it rises with each wrong gesture, is reset by a correct one or by
     * setAdapter, and clear() keeps it.
     */
    private int failCount = 0;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineColor = Color.parseColor("#FF6A00");
    private int errorLineColor = Color.parseColor("#FF3B30");

    public GestureLock(Context context) {
        this(context, null);
    }

    public GestureLock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroup skips onDraw unless this flag is cleared, and the connecting lines are drawn
        // there.
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        failCount = 0;
        if (adapter == null) {
            gridSize = 0;
            return;
        }
        // The grid size is forced to at least 1 and the gap to at least 0. One block is created
        // per cell, so a size of 3 yields 9 children with indices 0 to 8.
        gridSize = Math.max(1, adapter.getGridSize());
        blockGap = Math.max(0, adapter.getBlockGap());
        for (int i = 0; i < gridSize * gridSize; i++) {
            GestureLockView block = adapter.createBlockView(getContext(), MODE_NORMAL);
            addView(block);
        }
        requestLayout();
    }

    public void setOnGestureEventListener(OnGestureEventListener listener) {
        this.listener = listener;
    }

    /**
     * 清除当前手势（选中的点与连线），失败次数保留
     */
    public void clear() {
        selected.clear();
        touching = false;
        error = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof GestureLockView) {
                ((GestureLockView) child).setState(GestureLockView.STATE_NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // The view is always square: an unbounded height takes the width, an unbounded width takes
        // the height, and otherwise it takes the smaller side.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(size, size);
        if (gridSize > 0) {
            int content = size - getPaddingLeft() - getPaddingRight();
            // The cells share the padded width left after the gaps. For 900px with no padding,
            // gridSize 3 and gap 60, each block is (900 - 120) / 3 = 260px.
            blockSize = Math.max(0, (content - blockGap * (gridSize - 1)) / gridSize);
            int spec = MeasureSpec.makeMeasureSpec(blockSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / gridSize;
            int column = i % gridSize;
            // Child i sits at row i / gridSize and column i % gridSize, matching the gesture
            // numbering. With the numbers above, index 5 is at left 2 × 320 = 640 and top 320.
            int left = getPaddingLeft() + column * (blockSize + blockGap);
            int top = getPaddingTop() + row * (blockSize + blockGap);
            getChildAt(i).layout(left, top, left + blockSize, top + blockSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The lines are drawn here, before the ViewGroup draws its children, so the point views
        // appear on top of them.
        super.onDraw(canvas);
        if (selected.isEmpty()) {
            return;
        }
        linePaint.setColor(error ? errorLineColor : lineColor);
        View first = getChildAt(selected.get(0));
        float lastX = centerX(first);
        float lastY = centerY(first);
        for (int i = 1; i < selected.size(); i++) {
            View child = getChildAt(selected.get(i));
            float x = centerX(child);
            float y = centerY(child);
            canvas.drawLine(lastX, lastY, x, y, linePaint);
            lastX = x;
            lastY = y;
        }
        // While the finger is down, a loose segment runs from the last selected centre to the
        // finger.
        if (touching) {
            canvas.drawLine(lastX, lastY, touchX, touchY, linePaint);
        }
    }

    private static float centerX(View view) {
        return (view.getLeft() + view.getRight()) / 2f;
    }

    private static float centerY(View view) {
        return (view.getTop() + view.getBottom()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (error) {
                    clear();
                }
                // Keeps scrolling parents from intercepting while the pattern is being drawn.
                getParent().requestDisallowInterceptTouchEvent(true);
                touching = true;
                selectBlockAt(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    selectBlockAt(touchX, touchY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touching) {
                    touching = false;
                    finishGesture();
                }
                return true;
            // A cancelled gesture is dropped without being checked or counted as a failure.
            case MotionEvent.ACTION_CANCEL:
                clear();
                return true;
            default:
                return true;
        }
    }

    /**
     * 选中 (x, y) 所在的点：只有落在点中心 blockSize 的 0.4 倍半径内才算
     */
    private void selectBlockAt(float x, float y) {
        // Only touches within 40% of blockSize from a centre count, which leaves dead space near
        // the cell edges. With 260px blocks the hit radius is 104px.
        float hitRadius = blockSize * 0.4f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float dx = x - centerX(child);
            float dy = y - centerY(child);
            if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                if (!selected.contains(i)) {
                    if (!selected.isEmpty()) {
                        // The in-between point is added before the new one, so the list keeps the
                        // order in which the path crosses them.
                        selectMiddleBlock(selected.get(selected.size() - 1), i);
                    }
                    select(i);
                }
                // Stops at the first block hit. Re-entering an already selected block changes
                // nothing.
                return;
            }
        }
    }

    /**
     * 从 from 划到 to 时经过的正中间的点（行、列之差都为偶数时才有）
     */
    private void selectMiddleBlock(int from, int to) {
        int rowFrom = from / gridSize;
        int columnFrom = from % gridSize;
        int rowTo = to / gridSize;
        int columnTo = to % gridSize;
        // A block lies exactly midway only when both the row and column differences are even. In a
        // 3 × 3 grid, 0 to 8 passes 4 and 0 to 2 passes 1, while 0 to 5 passes none.
        if ((rowTo - rowFrom) % 2 != 0 || (columnTo - columnFrom) % 2 != 0) {
            return;
        }
        // The midpoint's row and column are averaged and turned back into an index: (0 + 2) / 2 ×
        // 3 + (0 + 2) / 2 = 4 for 0 to 8.
        int middle = (rowFrom + rowTo) / 2 * gridSize + (columnFrom + columnTo) / 2;
        if (middle != from && middle != to && !selected.contains(middle)) {
            select(middle);
        }
    }

    private void select(int index) {
        selected.add(index);
        View child = getChildAt(index);
        if (child instanceof GestureLockView) {
            ((GestureLockView) child).setState(GestureLockView.STATE_SELECTED);
        }
        if (listener != null) {
            listener.onBlockSelected(index);
        }
    }

    private void finishGesture() {
        // Lifting without touching any block counts as neither success nor failure. The redraw
        // only removes the loose segment.
        if (selected.isEmpty()) {
            invalidate();
            return;
        }
        int[] correct = adapter.getCorrectGesture();
        // A match needs the same length and the same index at every position, so the order of
        // selection matters.
        boolean success = correct != null && correct.length == selected.size();
        if (success) {
            for (int i = 0; i < correct.length; i++) {
                if (correct[i] != selected.get(i)) {
                    success = false;
                    break;
                }
            }
        }
        if (success) {
            failCount = 0;
        } else {
            failCount++;
            error = true;
            for (int index : selected) {
                View child = getChildAt(index);
                if (child instanceof GestureLockView) {
                    ((GestureLockView) child).setState(GestureLockView.STATE_ERROR);
                }
            }
        }
        invalidate();
        if (listener != null) {
            listener.onGestureEvent(success);
            // The limit is checked on every failure at or past it. With a limit of 5, the fifth
            // and each later failed attempt report it until a success resets the count. Both
            // callbacks fire only when a listener is set.
            if (!success && failCount >= adapter.getFailLimit()) {
                listener.onFailLimitReached();
            }
        }
    }

    /**
     * 手势密码的配置
     */
    public interface Adapter {
        /**
         * 创建一个点，mode 为 GestureLock 的模式（MODE_NORMAL）
         */
        GestureLockView createBlockView(Context context, int mode);

        /**
         * 每行（列）的点数
         */
        int getGridSize();

        /**
         * 允许连续失败的次数
         */
        int getFailLimit();

        /**
         * 点之间的间距（px）
         */
        int getBlockGap();

        /**
         * 正确的手势：依次选中的点的编号
         */
        int[] getCorrectGesture();
    }

    public interface OnGestureEventListener {
        /**
         * 连续失败次数达到 Adapter.getFailLimit()
         */
        void onFailLimitReached();

        /**
         * 选中了编号为 location 的点
         */
        void onBlockSelected(int location);

        /**
         * 一次手势结束，isSuccess 表示是否与正确手势一致
         */
        void onGestureEvent(boolean isSuccess);
    }
}
