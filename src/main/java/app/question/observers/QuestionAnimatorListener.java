/*
 * Unlocks the question screen when an animation completes by marking the view model ready and no
 * longer blocked. The start, cancel and repeat callbacks only reject a null animator.
 */
package app.question.observers;

import android.animation.Animator;

import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * アニメーション終了時に画面の状態を更新するリスナー
 */
public final class QuestionAnimatorListener implements Animator.AnimatorListener {

    public final QuestionActivity activity;

    public QuestionAnimatorListener(QuestionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // For a started animation, Android calls onAnimationEnd after a cancel as well, so the
        // screen is unlocked whether the animation finishes or is cancelled.
        Intrinsics.checkNotNullParameter(animator, "animator");
        WordGridViewModel viewModel = activity.getViewModel();
        viewModel.isReady.setValue(Boolean.TRUE);
        viewModel.isBlocked.setValue(Boolean.FALSE);
    }
}
