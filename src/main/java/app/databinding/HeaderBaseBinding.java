/*
 * Holds a container frame, a back-button image and the mText variable for a header layout. A
 * subclass assigns the views in its constructor and implements setText to store the text and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final AppCompatImageView backButton;

    public String mText;

    public HeaderBaseBinding(Object _bindingComponent, View _root,
                             FrameLayout container, AppCompatImageView backButton) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.backButton = backButton;
    }

    public abstract void setText(String text);
}
