/*
 * A plain view that carries only point, the grid cell it covers, which starts at row 0, column 0.
 */
package info.velreto.kanjinumbercrossword.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import model.GridPoint

/** The light that sweeps over one cell of the board when a question is solved. */
class TileFlashView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var point: GridPoint = GridPoint(0, 0)
}
