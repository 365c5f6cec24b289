package app.ui;

import android.text.method.KeyListener;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2$h;

import java.util.WeakHashMap;

import views.PropertyAnimator;
import views.ViewHelper;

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

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // The owner must be a b_2$h; any other TouchExplorationStateListener makes this cast
        // throw.
        final b_2$h listener = (b_2$h) owner;
        final var textInputLayout = listener.this$0.a;

        if (textInputLayout != null) {
            // The edit text must be an AutoCompleteTextView or null, otherwise this cast throws.
            final TextView editText = (AutoCompleteTextView) textInputLayout.getEditText();

            if (editText != null) {
                final KeyListener keyListener = editText.getKeyListener();

                // A non-editable field hides its end icon from accessibility while touch exploration is on
                if (keyListener == null) {
                    final CheckableImageButton endIconView = listener.this$0.c;
                    // 2 and 1 are View.IMPORTANT_FOR_ACCESSIBILITY_NO and
                    // View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    final int importance = enabled ? 2 : 1;
                    final WeakHashMap<View, PropertyAnimator> animators = ViewHelper.animators;
                    ViewHelper.AccessibilityImpl.setImportantForAccessibility(endIconView, importance);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }

        final TouchExplorationListener other = (TouchExplorationListener) o;
        // Wrappers of equal owners are equal and hash alike, so a new wrapper can remove the one
        // registered earlier. The owner must not be null here.
        return owner.equals(other.owner);
    }

    @Override
    public int hashCode() {
        return owner.hashCode();
    }
}
