/*
 * Binds a string to the title text view of a header layout. setText stores the string, marks dirty
 * bit 0x1 and requests a rebind, and executeBindings later passes the string to
 * BindingAdapters.setText. A full refresh uses bit 0x2, which the constructor sets through
 * invalidateAll, so the title is written once even before any text is supplied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

public final class HeaderTextBinding extends HeaderBaseBinding {

    /**
     * Only views without bound expressions are listed here. Slot 0, the layout root, and slot 1,
     * the title, come from the layout's bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    public long mDirtyFlags = -1;
    public final AppCompatTextView titleText;

    public HeaderTextBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private HeaderTextBinding(DataBindingComponent _bindingComponent, View _root,
                              Object[] _bindings) {
        super(_bindingComponent, _root,
                (FrameLayout) _bindings[4],
                (AppCompatImageView) _bindings[3]);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.titleText = (AppCompatTextView) _bindings[1];
        this.titleText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2, which the 0x3 mask in executeBindings includes, so the first pass writes
        // the title even while mText is still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under property id 5 to any registered property listeners before the
        // rebind runs.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setText that arrives during the
            // rebind sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Text = this.mText;
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.BindingAdapters.setText(this.titleText, Text);
        }
    }
}
