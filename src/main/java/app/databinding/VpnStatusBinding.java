/*
 * Binds a toolbar-style layout whose two expressions have no source: executeBindings registers
 * null in both LiveData slots, hides toolbarLayout and clears toolbarTitle's text. Bits 1 and 2
 * mark changes in those slots, invalidateAll sets bit 8, and masks 13 and 14 pick which view to
 * update. The toolbarLayout and toolbarTitle fields come from ToolbarTextBinding through the
 * constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import adapters.BindingAdapters;

public final class VpnStatusBinding extends ToolbarTextBinding {
    /**
     * Ids of views without binding expressions, mapped to slots 3 to 7 of an 8-slot array.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 3);
        sparseIntArray.put(R.id.flowVPN, 4);
        sparseIntArray.put(R.id.tvSecure, 5);
        sparseIntArray.put(R.id.tvVPN, 6);
        sparseIntArray.put(R.id.progress, 7);
    }

    public VpnStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private VpnStatusBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 1 is passed up as the toolbar layout and slot 2 as the toolbar title; slot 0 is the
        // root.
        super(bindingComponent, view, (ConstraintLayout) views[1], (AppCompatTextView) views[2]);
        Flow flowVpn = (Flow) views[4];
        AppCompatImageView ivIcon = (AppCompatImageView) views[3];
        ProgressBar progress = (ProgressBar) views[7];
        AppCompatTextView tvSecure = (AppCompatTextView) views[5];
        AppCompatTextView tvVpn = (AppCompatTextView) views[6];
        // invalidateAll at the end replaces this with 8, which triggers the first full pass.
        this.dirtyFlags = -1L;
        this.toolbarLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.toolbarTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else {
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int visibility = View.VISIBLE;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirty & 15) != 0) {
            if ((dirty & 13) != 0) {
                // Passing null clears slot 0, so any earlier registration there stops feeding bit
                // 1.
                updateLiveDataRegistration(0, null);
            }
            if ((dirty & 14) != 0) {
                updateLiveDataRegistration(1, null);
                // With no source, a null unboxes to false, so the layout is set to View.GONE.
                boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
                if ((dirty & 14) != 0) {
                    dirty |= visible ? 32L : 16L;
                }
                if (!visible) {
                    visibility = View.GONE;
                }
            }
        }
        if ((14 & dirty) != 0) {
            // Runs on the very first pass too, since the bit 8 from invalidateAll passes mask 14.
            this.toolbarLayout.setVisibility(visibility);
        }
        if ((dirty & 13) != 0) {
            // Whenever bit 1, 4 or 8 is set, the title text is set to null through the adapter.
            BindingAdapters.setText(this.toolbarTitle, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 passes masks 13, 14 and 15, so a single pass reapplies both the visibility and the
            // title.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
