/*
 * Acts as a function bound to a CoursesViewModel receiver: invoking it with a clicked QuestionItem
 * posts that question's id, turned into a string, as an Event on lockedClicks, and returns Unit. A
 * null argument fails the not-null check, and any other type throws ClassCastException.
 */
package ui.courses.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import model.QuestionItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import event.Event;

public final class LockedQuestionFunction extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object clicked) {
    QuestionItem question = (QuestionItem) clicked;
    Intrinsics.checkNotNullParameter(question, "p0");
    CoursesViewModel viewModel = (CoursesViewModel) this.receiver;
    viewModel.getClass();
    Intrinsics.checkNotNullParameter(question, "question");
    viewModel.lockedClicks.setValue(new Event<>(String.valueOf(question.id)));
    return Unit.INSTANCE;
  }

  public LockedQuestionFunction(Object viewModel) {
    // Arity 1; the name and signature strings only describe the referenced method for reflection
    // and equality, while invoke does the actual work itself.
    super(1, viewModel, CoursesViewModel.class, "onLockedQuestionClick", "onLockedQuestionClick(Linfo/velreto/kanjinumbercrossword/ui/common/dto/QuestionDto;)V", 0);
  }
}
