// Stand-in for the page-indicator view behind the anaform layout's indAnaView, whose library no
// import names. Written from the app's own calls: setPageIndicators(count) and a writable
// currentPage (GunlukPageChangeCallback keeps it in step with the ViewPager2).
package com.stand.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, one per page; the current page's dot is dark, the others light. */
class PageIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dp = resources.displayMetrics.density
    private val radius = 4 * dp
    private val gap = 8 * dp
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var count = 0

    /** Zero-based index of the page whose dot is dark. */
    var currentPage: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setPageIndicators(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    private fun rowWidth(): Float = if (count > 0) count * 2 * radius + (count - 1) * gap else 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = rowWidth().toInt() + paddingLeft + paddingRight
        val h = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        var cx = paddingLeft + (width - paddingLeft - paddingRight - rowWidth()) / 2f + radius
        for (i in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (i == currentPage) onPaint else offPaint)
            cx += 2 * radius + gap
        }
    }
}
