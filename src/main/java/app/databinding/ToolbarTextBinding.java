/*
 * Declares a toolbar layout and its title text view, and reserves two observed local fields. It
 * adds no variables or setters of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {

    public final ConstraintLayout toolbarLayout;

    public final AppCompatTextView toolbarTitle;

    public ToolbarTextBinding(Object _bindingComponent, View _root,
                              ConstraintLayout toolbarLayout, AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, 2);
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }
}
