/*
 * Base binding for an app row. The subclass supplies an icon, a switch and a divider. The
 * BlockedApp that setModel stores is kept here for the subclass's rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import blocker.BlockedApp;

public abstract class ToggleItemBase extends ViewDataBinding {

    public static final int NO_VALUE = 0;

    public final AppCompatImageView iconView;

    public final SwitchCompat toggleSwitch;

    public final View dividerView;

    /**
     * May be null. The subclass then passes a null icon and null text and sets the switch
     * unchecked.
     */
    public BlockedApp model;

    public ToggleItemBase(
            Object bindingComponent,
            View root,
            AppCompatImageView iconView,
            SwitchCompat toggleSwitch,
            View dividerView
    ) {
        super(bindingComponent, root, 0);

        this.iconView = iconView;
        this.toggleSwitch = toggleSwitch;
        this.dividerView = dividerView;
    }

    public abstract void setModel(BlockedApp model);
}
