/*
 * Binding for a layout made of a root ConstraintLayout and one image view, with no data bound to
 * either. It follows the usual dirty-flag cycle, but executeBindings only clears the flags, so a
 * rebind writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

public final class SignalItemBinding extends SimpleItemBase {

    /**
     * The image view is found by id in slot 1; the root in slot 0 is found through its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.imageView, 1);
        sViewsWithIds = sparseIntArray;
    }

    public long dirtyFlags;

    public SignalItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SignalItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root);

        // -1 marks all bits dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        this.dirtyFlags = -1L;

        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1 rather than bit 2, which is enough here because any nonzero value makes
            // hasPendingBindings return true.
            this.dirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to push, the pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
