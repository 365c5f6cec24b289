/*
 * Checks, under Robolectric with a Material theme, that a TouchExplorationListener wrapping a
 * TouchExplorationStateListener changes the end icon's accessibility importance only when the
 * layout's AutoCompleteTextView has no key listener. Each listenerFor call builds a new layout and
 * field, but all of them share one endIcon, so the test puts that icon back to AUTO before it
 * checks the editable case.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchExplorationListenerTest {
    /**
     * TextInputLayout and the Material widgets check for a Material theme when they are built, so
     * the application context is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
    private final CheckableImageButton endIcon = new CheckableImageButton(context);

    private TouchExplorationListener listenerFor(boolean editable) {
        TextInputLayout layout = new TextInputLayout(context);
        AutoCompleteTextView field = new AutoCompleteTextView(context);
        // A null key listener makes the field non-editable, which is the dropdown case the
        // listener is expected to act on.
        if (!editable) {
            field.setKeyListener(null);
        }
        layout.addView(field);
        return new TouchExplorationListener(new TouchExplorationStateListener(layout, endIcon));
    }

    @Test
    public void flipsTheEndIconOfANonEditableFieldAndLeavesAnEditableOneAlone() {
        TouchExplorationListener dropdown = listenerFor(false);
        dropdown.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, endIcon.getImportantForAccessibility());
        dropdown.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, endIcon.getImportantForAccessibility());

        // Resetting to AUTO lets the editable case prove that the listener left the icon
        // untouched, rather than reading the YES left by the step above.
        endIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        listenerFor(true).onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, endIcon.getImportantForAccessibility());
    }
}
