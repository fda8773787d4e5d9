/*
 * Routes taps on the top screen to TopViewModel. Each listener holds one action code, and onClick
 * fetches the activity's view model and then fires the matching LiveData event or changes its
 * state. Codes 0 to 7 each have a branch, and any other code dismisses the recommended app.
 * Several branches write view model fields directly, so this class and TopViewModel share
 * resetTapCount, recommendedAppShown and recommendedApp.
 */
package app.topscreen;

import android.view.View;

import event.Event;

import entity.Question;

import enums.QuestionStatus;

import extensions.LiveDataExtensions;

import info.velreto.kanjinumbercrossword.data.webapi.response.AppNotificationResponse;
import info.velreto.kanjinumbercrossword.ui.top.TopActivity;

public final class TopClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and is fixed for the listener's lifetime.
     */
    public final int action;
    /**
     * Each branch fetches the view model from this activity at tap time instead of keeping it in a
     * field.
     */
    public final TopActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Repeats the steps of dismissRecommendedApp and then also opens the store. The
            // package name goes to setRecommendedApp before openStoreEvent carries it.
            case 7: {
                TopViewModel viewModel = activity.getViewModel();
                viewModel.recommendedAppShown = false;
                LiveDataExtensions.call(viewModel.dismissRecommendedEvent);
                TopViewModel.RecommendedApp recommendedApp = viewModel.recommendedApp;
                // With no recommended app held, the dismiss event still fires, but nothing is
                // passed to the repository and the store event is not sent.
                if (recommendedApp != null) {
                    viewModel.appConfigRepository.setRecommendedApp(recommendedApp.packageName);
                    viewModel.openStoreEvent.setValue(new Event<>(recommendedApp.packageName));
                }
                return;
            }
            // Cases 3 to 6 all fire clickSoundEvent first, then the event for the screen they open.
            case 6: {
                TopViewModel viewModel = activity.getViewModel();
                LiveDataExtensions.call(viewModel.clickSoundEvent);
                LiveDataExtensions.call(viewModel.openAchievementsEvent);
                return;
            }
            case 5: {
                TopViewModel viewModel = activity.getViewModel();
                LiveDataExtensions.call(viewModel.clickSoundEvent);
                LiveDataExtensions.call(viewModel.openMoreAppsEvent);
                return;
            }
            case 4: {
                TopViewModel viewModel = activity.getViewModel();
                LiveDataExtensions.call(viewModel.clickSoundEvent);
                LiveDataExtensions.call(viewModel.openSettingsEvent);
                return;
            }
            case 3: {
                TopViewModel viewModel = activity.getViewModel();
                LiveDataExtensions.call(viewModel.clickSoundEvent);
                LiveDataExtensions.call(viewModel.openCalendarEvent);
                return;
            }
            // Question index 1 opens only while it is UNANSWERED. Any other status fires
            // openCoursesEvent instead, and a missing question does nothing beyond the click sound.
            case 2: {
                TopViewModel viewModel = activity.getViewModel();
                LiveDataExtensions.call(viewModel.clickSoundEvent);
                Question question = viewModel.questionRepository.getByIndex(1);
                if (question != null) {
                    if (question.status == QuestionStatus.UNANSWERED) {
                        // The event carries index 1, the same index that was looked up.
                        viewModel.questionNavigationEvent.setValue(new Event<>(1));
                    } else {
                        LiveDataExtensions.call(viewModel.openCoursesEvent);
                    }
                }
                return;
            }
            case 1: {
                // The count is not cleared after reset, so once past 30 every further tap
                // resets progress again.
                TopViewModel viewModel = activity.getViewModel();
                // More than 30 taps reset all question progress
                if (++viewModel.resetTapCount > 30) {
                    viewModel.questionRepository.reset();
                    LiveDataExtensions.call(viewModel.resetEvent);
                }
                return;
            }
            // With no notification response or no link, the tap does nothing. The click sound
            // plays only alongside an opened link.
            case 0: {
                TopViewModel viewModel = activity.getViewModel();
                AppNotificationResponse response = viewModel.appConfigRepository.findAppNotification();
                String url;
                if (response == null) {
                    url = null;
                } else {
                    url = response.url;
                }
                if (url != null) {
                    viewModel.notificationEvent.setValue(new Event<>(url));
                    LiveDataExtensions.call(viewModel.clickSoundEvent);
                }
                return;
            }
            // Codes outside 0 to 7 land here. They dismiss the offer without opening the store,
            // unlike case 7.
            default: {
                activity.getViewModel().dismissRecommendedApp();
                return;
            }
        }
    }

    /**
     * The action code is not checked, so any int is accepted and unmatched codes take the default
     * branch.
     */
    public TopClickListener(TopActivity topActivity, int action) {
        this.action = action;
        this.activity = topActivity;
    }
}
