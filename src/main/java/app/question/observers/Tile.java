/*
 * Models one square of the player's board as its text and cell type, with isFixed derived once
 * from both; the companion builds input tiles.
 */
package app.question.observers;

import kotlin.jvm.internal.Intrinsics;
import enums.CellType;

public final class Tile {
    public static final TileCompanion Companion = new TileCompanion(null);
    public final String text;
    public final CellType type;
    public final boolean isFixed;

    public Tile(String text, CellType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.text = text;
        this.type = type;

        // True for blocks and for empty input tiles; a filled input tile or any other type gives
        // false, which isMovable reads as movable.
        this.isFixed = type == CellType.BLOCK
                || type == CellType.INPUT && text == null;
    }

    public static final class TileCompanion {
        public TileCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final Tile createInput(String text) {
            return new Tile(text, CellType.INPUT);
        }
    }
}
