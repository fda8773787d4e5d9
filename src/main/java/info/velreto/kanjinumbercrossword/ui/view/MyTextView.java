/*
 * Adds nothing to AppCompatTextView; its only constructor takes the context and XML attributes
 * from inflation.
 */
package info.velreto.kanjinumbercrossword.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view. */
public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
