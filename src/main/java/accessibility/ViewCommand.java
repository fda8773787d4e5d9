/*
 * Lets a view's accessibility action be written as a single dismiss method.
 */
package accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** An accessibility action that dismisses a view; it can be given to ViewCompat.replaceAccessibilityAction. */
public interface ViewCommand extends AccessibilityViewCommand {
    boolean dismiss(View view, Arguments arguments);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        // The framework's arguments are dropped: dismiss always gets a new empty Arguments, and
        // its answer becomes perform's result.
        return dismiss(view, new Arguments());
    }

    /** The dismiss action takes no arguments. */
    final class Arguments {
    }
}
