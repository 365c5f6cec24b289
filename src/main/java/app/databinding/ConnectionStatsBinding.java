/*
 * Binds a ConnectionModel's ServerInfo onto the connection statistics layout. The public
 * constructor has ViewDataBinding collect the layout's views into a 27-slot array, and the private
 * one casts slots into the base fields and marks everything dirty. setModel and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and, if either low bit was set, writes the country code, names, IP, port and
 * time into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.haipq.android.flagkit.FlagImageView;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import adapters.BindingAdapters;
import connection.ConnectionModel;
import model.ServerInfo;

public final class ConnectionStatsBinding extends ConnectionStatsBase {

    /**
     * Maps layout ids to slots 7 to 26 of the bindings array. Views in slots 0 to 6 have no entry
     * here and are located through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.cardIp, 7);
        sparseIntArray.put(R.id.tvServerTitle, 8);
        sparseIntArray.put(R.id.tvIPTitle, 9);
        sparseIntArray.put(R.id.viewSeparator, 10);
        sparseIntArray.put(R.id.flowServer, 11);
        sparseIntArray.put(R.id.flowCountry, 12);
        sparseIntArray.put(R.id.flowConnectionTime, 13);
        sparseIntArray.put(R.id.ivClock, 14);
        sparseIntArray.put(R.id.flowTotalTime, 15);
        sparseIntArray.put(R.id.tvTotalTimeTitle, 16);
        sparseIntArray.put(R.id.flowInfo, 17);
        sparseIntArray.put(R.id.cardDownload, 18);
        sparseIntArray.put(R.id.ivDownload, 19);
        sparseIntArray.put(R.id.flowDownload, 20);
        sparseIntArray.put(R.id.tvDownloadTitle, 21);
        sparseIntArray.put(R.id.cardUpload, 22);
        sparseIntArray.put(R.id.ivUpload, 23);
        sparseIntArray.put(R.id.flowUpload, 24);
        sparseIntArray.put(R.id.tvUploadTitle, 25);
        sparseIntArray.put(R.id.cardAd, 26);
    }

    /**
     * Bit 1 means the model changed and bit 2 means a full refresh. Starting at -1 sets every bit,
     * so the first executeBindings always writes the views.
     */
    public long dirtyFlags = -1;

    public ConnectionStatsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 27 must exceed the highest index used below (26), or the casts in the
        // private constructor would run past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, ConnectionStatsBinding.sViewsWithIds));
    }

    private ConnectionStatsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        // The argument order, not the slot numbers, decides the pairing: slot 5 becomes ipView and
        // slot 3 becomes portView.
        super(
                bindingComponent,
                rootView,
                (FlagImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6],
                (View) bindings[10]
        );

        final CardView ad = (CardView) bindings[26];
        final CardView download = (CardView) bindings[18];
        final CardView ip = (CardView) bindings[7];
        final CardView upload = (CardView) bindings[22];
        final Flow connectionTime = (Flow) bindings[13];
        final Flow country = (Flow) bindings[12];
        final Flow downloadFlow = (Flow) bindings[20];
        final Flow info = (Flow) bindings[17];
        final Flow server = (Flow) bindings[11];
        final Flow totalTime = (Flow) bindings[15];
        final Flow uploadFlow = (Flow) bindings[24];
        final AppCompatImageView clock = (AppCompatImageView) bindings[14];
        final AppCompatImageView downloadImage = (AppCompatImageView) bindings[19];
        final AppCompatImageView uploadImage = (AppCompatImageView) bindings[23];
        final AppCompatTextView tvDownload = (AppCompatTextView) bindings[21];
        final AppCompatTextView tvIp = (AppCompatTextView) bindings[9];
        final AppCompatTextView tvServer = (AppCompatTextView) bindings[8];
        final AppCompatTextView tvTotalTime = (AppCompatTextView) bindings[16];
        final AppCompatTextView tvUpload = (AppCompatTextView) bindings[25];

        // The tags that were used to find the bound views are cleared once the views have been
        // captured.
        this.flagView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.serverView.setTag(null);
        this.ipView.setTag(null);
        this.portView.setTag(null);
        this.countryView.setTag(null);
        this.timeView.setTag(null);

        // Storing the binding on the root lets it be looked up from that view later, for example
        // by DataBindingUtil.getBinding.
        rootView.setTag(R.id.dataBinding, this);
        // Forces a first bind even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending model bit, but bit 2 on its own still passes the & 3
            // test in executeBindings.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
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
    public void setModel(ConnectionModel model) {
        this.model = model;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost to an executeBindings that
            // is swapping dirtyFlags to zero at the same moment.
            this.dirtyFlags |= 0x1;
        }
        // property id of the bound variable
        notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and resetting happen together, so a setModel that lands after this block sets a
        // fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ConnectionModel model = this.model;

        // Only bits 1 and 2 matter. For example, after setModel on a clean binding dirtyFlags is
        // 1, and 1 & 3 = 1, so the views are refreshed.
        long dirtyFlag = dirtyFlags & 3L;

        String downloadL = null;
        String ip = null;
        String serverL = null;
        String serverPort = null;
        String countryCode = null;
        String time = null;

        if (dirtyFlag != 0) {
            // A null model or a null serverInfo leaves every value null, so the views receive null
            // instead of keeping old values.
            ServerInfo info = model != null ? model.serverInfo : null;

            if (info != null) {
                ip = info.ip;
                countryCode = info.countryCode;
                serverL = info.countryName;
                // serverName feeds serverView and countryName feeds countryView below; the local
                // variable names do not follow that pairing.
                downloadL = info.serverName;
                serverPort = info.port;
                time = info.time;
            }
        }

        if (dirtyFlag != 0) {
            this.flagView.setCountryCode(countryCode);
            BindingAdapters.setText(this.serverView, downloadL);
            BindingAdapters.setText(this.ipView, ip);
            BindingAdapters.setText(this.portView, serverPort);
            BindingAdapters.setText(this.countryView, serverL);
            BindingAdapters.setText(this.timeView, time);
        }
    }
}
