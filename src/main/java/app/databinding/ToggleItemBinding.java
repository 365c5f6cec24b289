/*
 * Binds a BlockedApp onto a row with an icon, a name label and a switch. Construction maps five
 * slots, keeps the text view as valueView, clears the view tags and forces an initial bind.
 * setModel sets the model bit and invalidateAll sets the refresh bit. executeBindings takes both
 * under the lock and, when either is set, pushes the app's icon, name and enabled state.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import adapters.BindingAdapters;
import adapters.CheckedBindingAdapter;
import blocker.BlockedApp;

public final class ToggleItemBinding extends ToggleItemBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the separator in slot 4 is found by id; slots 0 to 3 come from binding tags. The 5
        // passed in the constructor is one past the highest slot.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.viewSeparator, 4);
    }

    public long dirtyFlags;

    public final AppCompatTextView valueView;

    public ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToggleItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (AppCompatImageView) bindings[1],
                (SwitchCompat) bindings[3],
                (View) bindings[4]
        );

        // All bits are set, so the first pass writes the views even before setModel is called.
        this.dirtyFlags = -1L;

        this.iconView.setTag(null);
        ((CardView) bindings[0]).setTag(null);

        // valueView is declared in this class, so it is assigned after super instead of being
        // passed to it.
        this.valueView = (AppCompatTextView) bindings[2];
        this.valueView.setTag(null);
        this.toggleSwitch.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setModel(BlockedApp model) {
        this.model = model;
        synchronized (this) {
            // Bit 1 marks the model change; the lock matches the swap in executeBindings.
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Swapping and clearing together means a setModel during this pass keeps its bit for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean switchChecked = false;
        Drawable icon = null;
        String text = null;

        BlockedApp model = this.model;

        if ((dirtyFlags & 3L) != 0) {
            // With a null model the defaults stand: no icon, null text and an unchecked switch.
            if (model != null) {
                switchChecked = model.enabled;
                text = model.name;
                icon = model.icon;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            this.iconView.setImageDrawable(icon);
            BindingAdapters.setText(this.valueView, text);
            // The switch follows model.enabled. For example, enabled true leaves the switch
            // checked after every rebind.
            CheckedBindingAdapter.setChecked(this.toggleSwitch, switchChecked);
        }
    }
}
