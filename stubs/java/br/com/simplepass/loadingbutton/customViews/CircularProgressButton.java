/*
 * A Button that disables itself and shows an ellipsis while busy, restoring its first text.
 */
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the loading button library's CircularProgressButton, which no registry serves: a
 * plain Button that shows "…" and takes no clicks while busy.
 */
public class CircularProgressButton extends Button {
    private CharSequence firstText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstText = getText();
    }

    /** Shows the button busy and disabled. */
    public void startAnimation() {
        setEnabled(false);
        setText("…");
    }

    /** Brings back the first text and the enabled state. */
    public void revertAnimation() {
        setEnabled(true);
        setText(firstText);
    }

    /** Ends the busy state; the text is left to the caller. */
    public void stopAnimation() {
        setEnabled(true);
    }
}
