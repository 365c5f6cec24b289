/*
 * Binding base with no views or variables; it only forwards the component and root to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBase extends ViewDataBinding {

    public SimpleItemBase(Object component, View root) {
        super(component, root, 0);
    }
}
