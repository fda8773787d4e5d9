/*
 * Adds nothing to AppCompatButton; its only constructor is the one layout inflation calls.
 */
package info.velreto.kanjinumbercrossword.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's button. */
public class MyButton extends AppCompatButton {
    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
