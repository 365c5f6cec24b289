/*
 * Shows a ConnectionModel's server IP, server name and country flag in a small card layout.
 * FlagBaseBinding supplies flagView, nameText and the viewModel field, and this class adds its own
 * ipView. setViewModel and invalidateAll mark bits in dirtyFlags and request a rebind.
 * executeBindings consumes the bits and writes the three values, using nulls when the model or its
 * serverInfo is absent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.haipq.android.flagkit.FlagImageView;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import adapters.BindingAdapters;
import connection.ConnectionModel;
import model.ServerInfo;

public final class IpInfoBinding extends FlagBaseBinding {
    /**
     * Ids cover slots 4 to 8, while slots 0 to 3 are found through binding tags. The 9 passed in
     * the constructor is one past the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;
    public final AppCompatTextView ipView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tvCountryTitle, 4);
        sparseIntArray.put(R.id.tvIPTitle, 5);
        sparseIntArray.put(R.id.viewSeparator, 6);
        sparseIntArray.put(R.id.flowCountry, 7);
        int cardAdId = R.id.cardAd;
        sparseIntArray.put(cardAdId, 8);
        sViewsWithIds = sparseIntArray;
    }

    public IpInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private IpInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FlagImageView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[6]);
        // All bits are set, so the first executeBindings passes the & 3 test and writes the views.
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) bindings[8];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[4];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[5];
        Flow flow = (Flow) bindings[7];
        this.flagView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // ipView belongs to this class rather than the base, so it is assigned here after the
        // super call.
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[3];
        this.ipView = appCompatTextView3;
        appCompatTextView3.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. It replaces any pending bit 1 but still triggers the
            // next write.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ConnectionModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 records a model change, set under the lock to pair with the swap in
            // executeBindings.
            this.dirtyFlags |= 1L;
        }
        // property id of the bound variable
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConnectionModel connectionModel = this.viewModel;
        String ip = null;
        String flagIcon = null;
        String name = null;
        // Mask 3 covers the model bit (1) and the refresh bit (2). For example, after
        // invalidateAll, 2 & 3 = 2, which is nonzero, so the views are written.
        long dirtyFlag = j & 3L;
        if (dirtyFlag != 0L) {
            // A null model or a null serverInfo leaves the IP, flag code and name all null.
            ServerInfo server = connectionModel != null ? connectionModel.serverInfo : null;
            if (server != null) {
                ip = server.ip;
                flagIcon = server.countryCode;
                name = server.serverName;
            }
        }
        if (dirtyFlag != 0L) {
            this.flagView.setCountryCode(flagIcon);
            BindingAdapters.setText(this.ipView, ip);
            BindingAdapters.setText(this.nameText, name);
        }
    }
}
