/*
 * Draws one board cell as a centered text view. Assigning tile restyles it: the text, the text
 * color and a background chosen by cell type.
 */
package info.velreto.kanjinumbercrossword.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import enums.CellType
import info.velreto.kanjinumbercrossword.R
import model.GridPoint

/** One cell of the board: a block, a fixed character, or an input that a card can cover. */
class TileView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /** What the cell is, where it is, and the character it takes. */
    class Tile(@JvmField val type: CellType, @JvmField val point: GridPoint, @JvmField val character: String?)

    /**
     * All styling happens in the setter. The default tile is set without running it, so a view
     * needs a real assignment to be styled.
     */
    var tile: Tile = Tile(CellType.BLOCK, GridPoint(0, 0), null)
        set(value) {
            field = value
            gravity = Gravity.CENTER
            /**
             * Only fixed cells show their character; an input cell's character stays hidden, and
             * blocks show nothing.
             */
            text = if (value.type == CellType.FIX_CHARACTER) value.character else null
            setTextColor(ContextCompat.getColor(context, R.color.card_text))
            /**
             * The when covers every CellType, so adding a type without a branch here stops
             * compilation.
             */
            setBackgroundResource(
                when (value.type) {
                    CellType.BLOCK -> R.drawable.tile_block
                    CellType.FIX_CHARACTER -> R.drawable.tile_fixed
                    CellType.INPUT -> R.drawable.tile_input
                }
            )
        }
}
