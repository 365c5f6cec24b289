package app.ui;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The dropdown field whose end icon {@link TouchExplorationListener} shows or hides from
 * accessibility.
 */
public class TouchExplorationStateListener {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton endIconView;

    public TouchExplorationStateListener(TextInputLayout textInputLayout, CheckableImageButton endIconView) {
        this.textInputLayout = textInputLayout;
        this.endIconView = endIconView;
    }
}
