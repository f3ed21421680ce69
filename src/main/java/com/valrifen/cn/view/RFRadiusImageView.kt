/*
 * Image view that clips its drawing to a rounded rectangle before the normal image drawing runs.
 * The corner radius is kept in pixels in radiusSize, starting at 5dp. The outline is rebuilt in
 * the shared path on every draw.
 */
package com.valrifen.cn.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RFRadiusImageView : AppCompatImageView {
    @JvmField
    var radiusSize: Int
    @JvmField
    val path: Path

    constructor(context: Context) : super(context, null) {
        radiusSize = dip2px(getContext(), 5F)
        path = Path()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        radiusSize = dip2px(getContext(), 5F)
        path = Path()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(
        context,
        attrs,
        defStyleAttr
    ) {
        radiusSize = dip2px(getContext(), 5F)
        path = Path()
        init()
    }

    private fun init() {

    }

    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, so 14px.
        return (dpValue * scale + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        // When the view is not larger than the radius on both sides, no clip is applied and the
        // image draws with square corners.
        if (width > radiusSize && height > radiusSize) {
            path.reset()
            //右上角圆角
            path.moveTo(radiusSize.toFloat(), 0f)
            path.lineTo((width - radiusSize).toFloat(), 0f)
            // Each corner uses the corner point as the quadratic control point, so the corner is a
            // curve rather than a true circular arc.
            path.quadTo(width.toFloat(), 0f, width.toFloat(), radiusSize.toFloat())
            //右下角圆角
            path.lineTo(width.toFloat(), (height - radiusSize).toFloat())
            path.quadTo(width.toFloat(), height.toFloat(), (width - radiusSize).toFloat(), height.toFloat())
            //左下角圆角
            path.lineTo(radiusSize.toFloat(), height.toFloat())
            path.quadTo(0f, height.toFloat(), 0f, (height - radiusSize).toFloat())
            //左上角圆角
            path.lineTo(0f, radiusSize.toFloat())
            path.quadTo(0f, 0f, radiusSize.toFloat(), 0f)
            // The clip must be set before super.onDraw so the image pixels are drawn inside the
            // rounded outline.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    fun setRadiusSize(radiusSize: Int) {
        // The argument is taken in dp and stored in px; writing the public field directly skips
        // this conversion and the redraw.
        this.radiusSize = dip2px(getContext(), radiusSize.toFloat())
        invalidate()
    }
}
