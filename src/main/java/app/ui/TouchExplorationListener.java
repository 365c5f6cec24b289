/*
 * Forwards touch-exploration changes to the views of a TouchExplorationStateListener. When the
 * edit text inside its TextInputLayout has no key listener, the end icon is hidden from
 * accessibility while touch exploration is on and made important again when it turns off. Equality
 * and hashing follow the wrapped owner.
 */
package app.ui;

import android.text.method.KeyListener;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Adapts a {@link TouchExplorationStateListener} to the framework's
 * {@link AccessibilityManager.TouchExplorationStateChangeListener}.
 * @see AccessibilityManager.TouchExplorationStateChangeListener
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * The wrapped listener.
     */
    public final TouchExplorationStateListener owner;

    /**
     * Constructs a new {@link TouchExplorationListener}.
     * @param owner the listener to wrap
     */
    public TouchExplorationListener(final TouchExplorationStateListener owner) {
        this.owner = owner;
    }

    /**
     * Does nothing when the layout or its edit text is null. The edit text must be an
     * AutoCompleteTextView, or the cast throws ClassCastException.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        final TouchExplorationStateListener listener = owner;
        final var textInputLayout = listener.textInputLayout;

        if (textInputLayout != null) {
            final TextView editText = (AutoCompleteTextView) textInputLayout.getEditText();

            if (editText != null) {
                final KeyListener keyListener = editText.getKeyListener();

                // A non-editable field hides its end icon from accessibility while touch exploration is on
                if (keyListener == null) {
                    final CheckableImageButton endIconView = listener.endIconView;
                    // With enabled true the icon gets IMPORTANT_FOR_ACCESSIBILITY_NO; with enabled
                    // false it gets IMPORTANT_FOR_ACCESSIBILITY_YES.
                    final int importance = enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES;
                    ViewCompat.setImportantForAccessibility(endIconView, importance);
                }
            }
        }
    }

    /**
     * Two wrappers are equal when their owners are equal, so a new wrapper around the same owner
     * matches one created earlier.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }

        final TouchExplorationListener other = (TouchExplorationListener) o;
        return owner.equals(other.owner);
    }

    /**
     * Hashes the same owner that equals compares, which keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        return owner.hashCode();
    }
}
