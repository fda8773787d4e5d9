/*
 * A card the user drags by touch inside a bounded area. ACTION_DOWN records startBounds, MOVE
 * slides the card with clamping, and ACTION_UP fixes the drop position and fires onTouchUp. After
 * that the card can be swapped with another card or snapped onto a tile, and currentPoint tracks
 * its grid point.
 */
package info.velreto.kanjinumbercrossword.ui.question

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import extensions.toBounds
import info.velreto.kanjinumbercrossword.R
import info.velreto.kanjinumbercrossword.ui.view.TileView
import model.Bounds
import model.GridPoint

class CardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnTouchListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var onTouchUp: () -> Unit = {}

    /**
     * These limit how far MOVE can drag the card; both stay 0 until set.
     */
    var dragAreaWidth = 0
    var dragAreaHeight = 0

    // 正しいマスに重ねられたか
    var correctPoint = false

    lateinit var character: String // カードの持つ漢字

    /**
     * Raw screen coordinates of the previous event; each MOVE is the difference from them.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0

    var currentPoint: GridPoint? = null
    /**
     * Bounds at the last ACTION_DOWN; swapWith sends the other card here.
     */
    var startBounds = Bounds(0, 0, 0, 0)

    init {
        setOnTouchListener(this)
    }

    private fun setPosition(bounds: Bounds) {
        // Margins are set as well as calling layout, so the position survives the parent's next
        // layout pass. The parent must supply MarginLayoutParams, or the cast throws.
        val param = layoutParams as ViewGroup.MarginLayoutParams
        param.marginStart = bounds.left
        param.topMargin = bounds.top
        this@CardView.layoutParams = param
        this@CardView.layout(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom
        )
    }

    fun attachToTile(tileView: TileView) {
        setPosition(tileView.toBounds())
        currentPoint = tileView.tile.point
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                startBounds = v.toBounds()
                bringToFront()
            }
            MotionEvent.ACTION_MOVE -> {
                val ofx = x - lastTouchX
                val ofy = y - lastTouchY
                // Left and top are floored at 0, then capped to keep the card inside the area. For
                // example, dragAreaWidth 500, width 100, left 450 and ofx 20 give l 470, then left
                // 400 and right 500.
                val l = maxOf(left + ofx, 0)
                val t = maxOf(top + ofy, 0)
                layout(
                    minOf(l, dragAreaWidth - width), // 描画領域
                    minOf(t, dragAreaHeight - height),
                    minOf(l + width, dragAreaWidth),
                    minOf(t + height, dragAreaHeight)
                )
            }
            MotionEvent.ACTION_UP -> {
                setPosition(v.toBounds())
                onTouchUp.invoke()
                val text: TextView = findViewById(R.id.text)
                text.setTextColor(ContextCompat.getColor(context, R.color.card_text))
            }
        }

        // These are updated on DOWN too, so the first MOVE measures from the press point.
        lastTouchX = x
        lastTouchY = y

        // Every event is consumed so that this view receives the rest of the gesture.
        return true
    }

    /**
     * This card takes the other card's place, and the other card moves to where this one started
     * its drag. Grid points swap only if the other card has one.
     */
    fun swapWith(otherCardView: CardView) {
        setPosition(otherCardView.toBounds())
        otherCardView.setPosition(startBounds)

        val originalPoint = otherCardView.currentPoint ?: return
        otherCardView.currentPoint = currentPoint
        currentPoint = originalPoint
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

}
