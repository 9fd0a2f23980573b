// Stand-in for io.feeeei.circleseekbar.CircleSeekBar, which no registry these machines reach serves.
// Written from the app's own calls (layout dlg_circslider, NumerikBar): maxProcess, curProcess,
// setOnSeekBarChangeListener and OnSeekBarChangeListener.onChanged. It reads no XML attributes of
// its own; the app sets its values in code.
package io.feeeei.circleseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A ring whose arc, drawn clockwise from the top, shows curProcess out of maxProcess. Touching or
 * dragging round the ring sets the value and reports it to the listener.
 */
class CircleSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSeekBarChangeListener {
        fun onChanged(seekbar: CircleSeekBar, curValue: Int)
    }

    private val dp = resources.displayMetrics.density
    private val ringWidth = 8 * dp
    private val thumbRadius = 11 * dp
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = ringWidth; color = Color.LTGRAY
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = ringWidth; strokeCap = Paint.Cap.ROUND
        color = Color.rgb(0, 121, 107)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0, 77, 64) }
    private val ring = RectF()
    private var listener: OnSeekBarChangeListener? = null

    var maxProcess: Int = 100
        set(value) {
            field = value
            if (curProcess > value) curProcess = value else invalidate()
        }

    /** Setting it from code redraws the arc without calling the listener. */
    var curProcess: Int = 0
        set(value) {
            field = value.coerceIn(0, maxOf(maxProcess, 0))
            invalidate()
        }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val want = (200 * dp).toInt()
        val w = resolveSize(want, widthMeasureSpec)
        val h = resolveSize(want, heightMeasureSpec)
        val side = min(w, h)
        setMeasuredDimension(side, side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val r = radius()
        ring.set(cx - r, cy - r, cx + r, cy + r)
        canvas.drawOval(ring, trackPaint)
        val sweep = if (maxProcess > 0) 360f * curProcess / maxProcess else 0f
        canvas.drawArc(ring, -90f, sweep, false, arcPaint)
        val a = Math.toRadians((sweep - 90f).toDouble())
        canvas.drawCircle(cx + r * cos(a).toFloat(), cy + r * sin(a).toFloat(), thumbRadius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                // Angle clockwise from the top, 0..360.
                var deg = Math.toDegrees(
                    atan2((event.x - width / 2f).toDouble(), (height / 2f - event.y).toDouble())
                )
                if (deg < 0) deg += 360.0
                var v = (deg / 360.0 * maxProcess).roundToInt()
                // Dragging across the top does not jump between the two ends.
                if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                    if (curProcess > maxProcess * 3 / 4 && v < maxProcess / 4) v = maxProcess
                    else if (curProcess < maxProcess / 4 && v > maxProcess * 3 / 4) v = 0
                }
                if (v != curProcess) {
                    curProcess = v
                    listener?.onChanged(this, curProcess)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return true
        }
        return super.onTouchEvent(event)
    }

    private fun radius(): Float =
        min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f - thumbRadius
}
