/*
 * Draws a horizontal video trim strip: a teal background clipped to a rounded rectangle, a
 * thumbnail scaled to cover the space between two end bitmaps, the end bitmaps themselves, and a
 * white playhead line. Touching near either end bitmap and dragging moves the view's own left or
 * right edge through setLeft/setRight. The new edge positions are turned into start and end times
 * using leftInset, availableWidth and duration, and those times are reported to the
 * ProgressListener. onSizeChanged must run before onDraw or any touch, because viewBounds,
 * clipPath, leftInset and availableWidth are set there. setDuration overwrites cutDuration, so
 * setCutDuration only sticks when called after it.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valrifen.cn.R;

import app.common.ScreenUtils;

public class VideoFrameView extends View {
    public Paint backgroundPaint;
    public Paint bitmapPaint;
    public Bitmap leftBitmap, rightBitmap, frameBitmap;
    public Path clipPath;
    /**
     * Cap on the measured height, 80dp, applied in onMeasure.
     */
    public float maxHeight;
    /**
     * Gap of 8dp between each end bitmap and the view edge; it is also subtracted in every time
     * calculation.
     */
    public float margin;
    public Context context;
    public RectF viewBounds;
    /**
     * X of the ACTION_DOWN; a right-edge drag resets it after each accepted move, a left-edge drag
     * keeps the down position.
     */
    public float touchStartX;
    public boolean draggingLeft = false;
    public boolean draggingRight = false;
    /**
     * Width from the first onSizeChanged; it stays fixed afterwards and limits how far the right
     * edge can grow.
     */
    public float viewWidth;
    public Paint linePaint;
    public float duration;
    /**
     * Denominator for the playhead position; it equals duration until setCutDuration changes it.
     */
    public float cutDuration;
    public float progress;
    public VideoFrameView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VideoFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VideoFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xff83c9c6);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(ScreenUtils.dip2px(context, 2));
        linePaint.setStyle(Paint.Style.STROKE);

        leftBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_part1);
        rightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_part3);
        frameBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ob);

        clipPath = new Path();
        maxHeight = ScreenUtils.dip2px(context, 80);
        margin = ScreenUtils.dip2px(context, 8);

    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Restricts all drawing to the rounded rectangle built in onSizeChanged, so the background
        // and thumbnail get rounded corners.
        canvas.clipPath(clipPath);

        float padding = ScreenUtils.dip2px(context, 5);

        canvas.drawRect(new RectF(viewBounds.left, viewBounds.top, viewBounds.right, viewBounds.bottom), backgroundPaint);

        if (frameBitmap != null) {
            // Local width between the end bitmaps and margins; it shadows the field of the same
            // name.
            float availableWidth = getWidth() - leftBitmap.getWidth() - rightBitmap.getWidth() - 2 * margin;
            float availableHeight = getHeight() - 2 * padding;

            float scaleX = availableWidth / frameBitmap.getWidth();
            float scaleY = availableHeight / frameBitmap.getHeight();

            // fill the available area (larger of the two scales)
            float scale = Math.max(scaleX, scaleY);

            // Example: an area of 300x60 and a 100x40 bitmap give scaleX 3 and scaleY 1.5, so
            // scale is 3 and the result is 300x120. It is centred, so 30px spill out above and
            // below and are clipped.
            float scaledWidth = frameBitmap.getWidth() * scale;
            float scaledHeight = frameBitmap.getHeight() * scale;

            float offsetVertical = ScreenUtils.dip2px(context, 2);

            // The +10 and -20 trim 10px from each side horizontally, and offsetVertical trims 2dp
            // from the top and bottom.
            float drawLeft = leftBitmap.getWidth() + margin + (availableWidth - scaledWidth) / 2f + 10;
            float drawTop = padding + (availableHeight - scaledHeight) / 2f + offsetVertical;
            float drawRight = drawLeft + scaledWidth - 20;
            float drawBottom = drawTop + scaledHeight - 2 * offsetVertical;

            RectF frameRect = new RectF(drawLeft, drawTop, drawRight, drawBottom);
            canvas.drawBitmap(frameBitmap, null, frameRect, bitmapPaint);
        }

        if (leftBitmap != null) {
            canvas.drawBitmap(leftBitmap, margin, (getHeight() - leftBitmap.getHeight()) / 2, bitmapPaint);
        }
        if (rightBitmap != null) {
            canvas.drawBitmap(rightBitmap, getWidth() - rightBitmap.getWidth() - margin, (getHeight() - rightBitmap.getHeight()) / 2, bitmapPaint);
        }

        if (duration > 0 && progress > 0) {
            // Maps progress/cutDuration onto the span between the end bitmaps less 50px, starting
            // 25px past the left bitmap. Example: progress 5, cutDuration 10, width 500 and
            // bitmaps 40px wide give a span of 370, so lineX = 185 + 40 + 25 = 250.
            float lineX = (progress / cutDuration) * (getWidth() - leftBitmap.getWidth() - rightBitmap.getWidth()-50) + leftBitmap.getWidth() + 25;
            canvas.drawLine(lineX, 0, lineX, getHeight(), linePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Keeps any width the parent offers but never exceeds maxHeight.
        height = Math.min(height, (int) maxHeight);

        setMeasuredDimension(width, height);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewBounds = new RectF(0, 0, w, h);
        // Rebuilt on every size change, including those caused by setLeft/setRight while dragging.
        clipPath.reset();
        float radius = ScreenUtils.dip2px(context, 6);
        clipPath.addRoundRect(viewBounds, radius, radius, Path.Direction.CW);
        // Runs only once, so the time reference stays fixed while drags change the view's width.
        if (viewWidth <= 0) {
            // Example: w 500, bitmaps 40px, margin 8px give leftInset 48, rightInset 452 and
            // availableWidth 404.
            leftInset = leftBitmap.getWidth() + margin;
            float rightInset = w - rightBitmap.getWidth() - margin;
            viewWidth = w;
            availableWidth = rightInset - leftInset;
        }

    }
    public float leftInset, availableWidth;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Hit zone is the left bitmap's width plus 20px from the left edge; returning true
                // here keeps the following move and up events coming.
                if (x >= 0 && x <= leftBitmap.getWidth() + 20) {
                    touchStartX = x;
                    draggingLeft = true;
                    Log.d("VideoFrameView", "Touched leftBitmap at (" + x + ", " + y + ")");
                    return true;
                } else if (x >= getWidth() - rightBitmap.getWidth() - 20 && x <= getWidth()) {
                    touchStartX = x;
                    draggingRight = true;
                    Log.d("VideoFrameView", "Touched rightBitmap at (" + x + ", " + y + ")");
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - touchStartX;
                // Moves the whole view's left edge by dx. It must stay at or above 0, and the left
                // bitmap's inner edge must not pass the right bitmap's inner edge.
                if (touchStartX >= 0 && draggingLeft) {
                    float newLeft = getLeft() + dx;
                    if (newLeft >= 0 && leftBitmap.getWidth() + newLeft + margin <= getRight() - rightBitmap.getWidth() - margin) {
                        setLeft((int) newLeft);
                        invalidate();

                        Log.d("VideoFrameView", "Updated leftBitmap position to (" + newLeft + ", " + getTop() + ")");

                        // Converts the left bitmap's inner edge from parent coordinates into time.
                        // Example: getLeft 100, bitmap 40, margin 8, leftInset 48 and
                        // availableWidth 404 with duration 10000 give 2475.2, which the long cast
                        // truncates to 2475.
                        float leftTime = (getLeft() + leftBitmap.getWidth() + margin - leftInset) * duration / availableWidth;
                        float rightTime = (getRight() - rightBitmap.getWidth() - margin - leftInset) * duration / availableWidth;
                        if (progressListener != null) {
                            progressListener.onLeftDragging((long) leftTime, (long) rightTime);
                        }
                    }
                } else if (draggingRight && touchStartX <= viewWidth) {
                    float newRight = getRight() + dx;
                    // The right bitmap's inner edge must stay strictly right of the left one's,
                    // and the edge cannot pass the first measured width.
                    if (newRight - rightBitmap.getWidth() - margin > getLeft() + leftBitmap.getWidth() + margin && newRight <= viewWidth) {
                        // Resetting the start makes the next dx relative to this move rather than
                        // to the down position.
                        touchStartX = x;
                        setRight((int) newRight);
                        invalidate();

                        Log.d("VideoFrameView", "Updated rightBitmap position to (" + (newRight - rightBitmap.getWidth()) + ", " + getTop() + ")");

                        float leftTime = (getLeft() + leftBitmap.getWidth() + margin - leftInset) * duration / availableWidth;
                        float rightTime = (getRight() - rightBitmap.getWidth() - margin - leftInset) * duration / availableWidth;

                        if (progressListener != null) {
                            progressListener.onRightDragging((long) leftTime, (long) rightTime);
                        }
                    } else {
                        Log.w("VideoFrameView", "rightBitmap move out of bounds: newRight=" + newRight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both flags are cleared and the final times are reported as floats, without
                // truncation.
                draggingRight = draggingLeft = false;

                float leftTime = (getLeft() + leftBitmap.getWidth() + margin - leftInset) * duration / availableWidth;
                float rightTime = (getRight() - rightBitmap.getWidth() - margin - leftInset) * duration / availableWidth;

                if (progressListener != null) {
                    progressListener.onProgressUpdated(leftTime, rightTime);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setVideoFrameBitmap(Bitmap bitmap) {
        this.frameBitmap = bitmap;
        invalidate();
    }

    /**
     * Also resets cutDuration, so the playhead scales to the full length until setCutDuration is
     * called.
     */
    public void setDuration(float duration) {
        this.duration = duration;
        this.cutDuration = duration;
        invalidate();
    }

    public void setCutDuration(float cut) {
        // No invalidate here; the new value shows on the next redraw.
        this.cutDuration = cut;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public ProgressListener progressListener;

    public void setOnProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * The two dragging callbacks get truncated long times while a drag moves, and
     * onProgressUpdated gets float times on release or cancel.
     */
    public interface ProgressListener {
        void onLeftDragging(long start, long end);

        void onRightDragging(long start, long end);

        void onProgressUpdated(float start, float end);
    }
}
