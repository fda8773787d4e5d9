/*
 * Acts as a function bound to a CoursesViewModel receiver: invoking it posts the clicked
 * QuestionItem itself as an Event on questionClicks and returns Unit. Unlike the locked case, it
 * passes the whole item rather than its id string, which is what CoursesObserver's open-question
 * branch expects.
 */
package ui.courses.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import event.Event;
import model.QuestionItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UnlockedQuestionFunction extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object question) {
    QuestionItem item = (QuestionItem) question;
    Intrinsics.checkNotNullParameter(item, "p0");
    CoursesViewModel viewModel = (CoursesViewModel) this.receiver;
    viewModel.questionClicks.setValue(new Event<>(item));
    return Unit.INSTANCE;
  }

  public UnlockedQuestionFunction(Object obj) {
    super(1, obj, CoursesViewModel.class, "onUnlockedQuestionClick", "onUnlockedQuestionClick(Linfo/velreto/kanjinumbercrossword/ui/common/dto/QuestionDto;)V", 0);
  }
}
