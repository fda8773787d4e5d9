/*
 * A shared, stateless dialog button listener that dismisses whichever dialog it is attached to;
 * CoursesObserver uses it for the locked-question warning.
 */
package ui.courses.handlers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public static final DismissClickListener instance = new DismissClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
