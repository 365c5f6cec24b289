/*
 * Binds a list layout to a ServersAdapter. The constructor locates the views, and each adapter
 * change then sets a dirty bit and schedules a rebind. executeBindings later pushes the adapter
 * into the RecyclerView. Bit 0x1 means the adapter changed and bit 0x2 means a full refresh; the
 * flags are read and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import serverlist.ServersAdapter;

public final class CardAdBinding extends CardAdBaseBinding {

    /**
     * Maps layout view IDs to slots in the array that mapBindings returns. Slots missing from this
     * table (0 and 1) hold the views the layout marks for binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.icShare, 4);
        sViewsWithIds.put(R.id.cardAd, 5);
    }

    public long mDirtyFlags = -1;

    public CardAdBinding(DataBindingComponent _bindingComponent, View _root) {
        // Six slots and no included layouts; the private constructor casts each slot to its view
        // type.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }

    private CardAdBinding(DataBindingComponent _bindingComponent, View _root,
                          Object[] _bindings) {
        super(_bindingComponent, _root,
                (FrameLayout) _bindings[5],
                (AppCompatImageView) _bindings[4],
                (AppCompatImageView) _bindings[3],
                (RecyclerView) _bindings[1]);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.adList.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Starts with the full-refresh bit 0x2, so the first executeBindings applies the adapter
        // even if setAdapter is never called; in that case the list gets null.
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
    public final void setAdapter(ServersAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServersAdapter Adapter = this.mAdapter;
        // 0x3 covers both bits. For example, flags of 0x1 after setAdapter give 0x1 & 0x3 = 1, so
        // the adapter is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.adList.setAdapter(Adapter);
        }
    }
}
