/*
 * Snaps a card view to stored bounds when an animation finishes, then runs the card's touch-up
 * callback.
 */
package app.question.observers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import info.velreto.kanjinumbercrossword.ui.question.CardView;
import model.Bounds;

/**
 * アニメーション終了時に単語カードを指定の位置に配置し直すリスナー
 */
public final class CardRestoreListener extends AnimatorListenerAdapter {

    public final CardView cardView;
    public final Bounds bounds;

    public CardRestoreListener(CardView cardView, Bounds bounds) {
        super();
        this.cardView = cardView;
        this.bounds = bounds;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Laying out first means the callback runs with the card already at the stored bounds.
        cardView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        cardView.getOnTouchUp().invoke();
    }
}
