/*
 * Binds a Server onto a server list row. Construction collects nine view slots, casts them into
 * the base fields, clears their tags and marks everything dirty. setModel and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and,
 * when the model or refresh bit is set, works out the checked states, which check box is visible
 * and which signal icon to show from the Server fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.haipq.android.flagkit.FlagImageView;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import adapters.BindingAdapters;
import adapters.CheckedBindingAdapter;
import servers.Server;

public final class ServerItemBinding extends ServerItemBase {
    /**
     * Only slots 7 and 8 are found by id; slots 0 to 6 are located through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.viewSeparator, 7);
        sparseIntArray.put(R.id.flowActions, 8);
        sViewsWithIds = sparseIntArray;
    }

    /**
     * setModel sets bit 1 and invalidateAll sets bit 2. The constructor starts the field at -1, so
     * the first pass writes every view.
     */
    public long dirtyFlags;

    public ServerItemBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, null, sViewsWithIds));
    }

    private ServerItemBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot-to-field pairing: slot 6 becomes primaryCheck, slot 5 secondaryCheck, slot 3 the
        // title and slot 2 the subtitle.
        super(component, rootView, (CheckBox) bindings[6], (FlagImageView) bindings[1], (CheckBox) bindings[5], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[7]);
        this.dirtyFlags = -1;
        final Flow flowActions = (Flow) bindings[8];
        this.primaryCheck.setTag(null);
        this.flagView.setTag(null);
        this.secondaryCheck.setTag(null);
        this.signalView.setTag(null);
        final MaterialCardView cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        this.serverView.setTag(null);
        this.subtitleView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        boolean isPrimary;
        int signal;
        String subtitleText;
        String serverName;
        String flagCode;
        boolean isSecondary;
        boolean primaryState;
        int primaryVisibility;
        int secondaryVisibility;
        int level;
        long flags;
        // Taking and zeroing the flags in one locked step means a setModel that arrives mid-bind
        // leaves its own bit for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Server server = model;
        // Either bit 1 or bit 2 triggers a full recomputation of every view value.
        if ((flags & 3) != 0) {
            serverName = null;
            if (server != null) {
                boolean secondaryChecked = server.secondaryChecked;
                String name = server.name;
                String subtitle = server.subtitle;
                int signalLevel = server.signalLevel;
                boolean primaryChecked = server.primaryChecked;
                String countryCode = server.countryCode;
                level = signalLevel;
                isSecondary = secondaryChecked;
                serverName = name;
                subtitleText = subtitle;
                String code = countryCode;
                isPrimary = primaryChecked;
                flagCode = code;
            } else {
                // For a null server: level 0, both checks false, and the texts and flag code null.
                level = 0;
                subtitleText = null;
                isPrimary = false;
                flagCode = null;
                isSecondary = false;
            }
            if ((flags & 3) != 0) {
                long checkedFlag = isPrimary ? 8L : 4L;
                flags |= checkedFlag | (isPrimary ? 32L : 16L);
            }
            // A primary server shows primaryCheck and hides secondaryCheck; otherwise the reverse.
            int hiddenWhenPrimary = isPrimary ? View.GONE : View.VISIBLE;
            signal = level;
            primaryVisibility = isPrimary ? View.VISIBLE : View.GONE;
            secondaryVisibility = hiddenWhenPrimary;
            // primaryCheck's checked state is the same isPrimary that chooses its visibility, so
            // whenever primaryCheck is visible it is also checked.
            primaryState = isPrimary;
        } else {
            // These defaults are never written to views, because the write block below tests the
            // same mask.
            flagCode = null;
            isPrimary = false;
            signal = 0;
            subtitleText = null;
            primaryVisibility = View.VISIBLE;
            secondaryVisibility = View.VISIBLE;
            serverName = null;
            isSecondary = false;
            primaryState = false;
        }
        if ((flags & 3) != 0) {
            CheckedBindingAdapter.setChecked(primaryCheck, primaryState);
            primaryCheck.setVisibility(primaryVisibility);
            flagView.setCountryCode(flagCode);
            // secondaryCheck's checked state comes from secondaryChecked, independent of whether
            // the box is visible.
            CheckedBindingAdapter.setChecked(secondaryCheck, isSecondary);
            secondaryCheck.setVisibility(secondaryVisibility);

            // Signal 1 maps to the low icon and 2 to the medium icon. Every other value, including
            // 0 from a null server, maps to the high icon.
            signalView.setImageResource(
                    signal != 1 ? signal != 2 ? R.drawable.ic_signals_high : R.drawable.ic_signals_medium : R.drawable.ic_signals_low);
            BindingAdapters.setText(serverView, serverName);
            BindingAdapters.setText(subtitleView, subtitleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, but bit 2 alone still passes the & 3 test.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int index, final Object obj, final int object) {
        // No observable fields are tracked, so field changes are never handled.
        return false;
    }

    @Override
    public void setModel(Server server) {
        model = server;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // property id of the bound variable
        notifyPropertyChanged(4);
        requestRebind();
    }
}
