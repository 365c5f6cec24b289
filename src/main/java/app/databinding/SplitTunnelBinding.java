/*
 * Binds an app-list screen to an AppAdapter and a BlockedAppsViewModel. The view model supplies
 * two StateFlows and one LiveData, each observed in its own local field. A loading flag shows or
 * hides rootLayout, an enabled-app count is formatted into the action button's text, and
 * appsEnabled is bound two-way to the switch. Each emission or setter sets a dirty bit and
 * schedules a rebind, and executeBindings recomputes only what the bits cover. Bits: 0x1 loading,
 * 0x2 appsEnabled, 0x4 count, 0x8 adapter, 0x10 view model, 0x20 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import blocker.AppAdapter;
import blocker.BlockedAppsViewModel;
import kotlinx.coroutines.flow.StateFlow;

public final class SplitTunnelBinding extends SplitTunnelBaseBinding {

    /**
     * IDs for views located without bound expressions, at slots 5 to 8. Slots 0 to 4 are the
     * layout's bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final RecyclerView appList;

    static {
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.icShare, 7);
        sViewsWithIds.put(R.id.viewSwitch, 8);
    }

    public SplitTunnelBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
    }

    private SplitTunnelBinding(DataBindingComponent _bindingComponent, View _root,
                               Object[] _bindings) {
        super(_bindingComponent, _root,
                (MaterialButton) _bindings[1],
                (AppCompatImageView) _bindings[7],
                (AppCompatImageView) _bindings[6],
                (SwitchCompat) _bindings[2],
                (ConstraintLayout) _bindings[4]);
        this.actionButton.setTag(null);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.appList = (RecyclerView) _bindings[3];
        this.appList.setTag(null);
        this.vpnSwitch.setTag(null);
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in every mask of executeBindings, so the next pass binds all views and
            // attaches the switch listener.
            mDirtyFlags = 0x20L;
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
    public final void setAdapter(AppAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces the change under property id 1. The adapter alone affects only the list,
        // through mask 0x28.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(BlockedAppsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // A new view model sets 0x10, which each value mask (0x31, 0x32, 0x34) includes, so all
        // three sources are re-read and re-registered.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration calls in executeBindings: 0 is the loading flow,
        // 1 the appsEnabled LiveData, and 2 the enabled-count flow.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingFlow((StateFlow) object, fieldId);
            case 1:
                return onChangeViewModelAppsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEnabledCountFlow((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadingFlow(StateFlow ViewModelLoadingFlow, int fieldId) {
        // Only fieldId 0, a change of the observed value itself, marks a bit. Returning false
        // means no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAppsEnabled(MutableLiveData<Boolean> ViewModelAppsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabledCountFlow(StateFlow ViewModelEnabledCountFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int ViewModelLoadingViewVISIBLEViewGONE = 0;
        String actionButtonAndroidStringDefaultUseVPNForAppsViewModelEnabledCountFlowGetValue = null;
        Integer ViewModelEnabledCountFlowGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAppsEnabled = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppAdapter Adapter = this.mAdapter;
        BlockedAppsViewModel ViewModel = this.mViewModel;
        StateFlow ViewModelLoadingFlow = null;
        Boolean ViewModelLoadingFlowGetValue = null;
        StateFlow ViewModelEnabledCountFlow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlow = false;
        MutableLiveData<Boolean> ViewModelAppsEnabled = null;
        // 0x37 is every bit except the adapter bit 0x8, so an adapter-only change skips reading
        // the view model.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ViewModelLoadingFlow = null;
                if (ViewModel != null) {
                    ViewModelLoadingFlow = ViewModel.loadingFlow;
                }
                // Moves the flow observer in local field 0 to the current flow, or removes it when
                // there is no view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelLoadingFlow);

                if (ViewModelLoadingFlow != null) {
                    ViewModelLoadingFlowGetValue = (Boolean) ViewModelLoadingFlow.getValue();
                }

                // safeUnbox makes a null value false. So rootLayout is VISIBLE only while the flow
                // holds true, and GONE otherwise, including when there is no view model.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlow = ViewDataBinding.safeUnbox(ViewModelLoadingFlowGetValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlow) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                ViewModelLoadingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlow ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ViewModelAppsEnabled = null;
                if (ViewModel != null) {
                    ViewModelAppsEnabled = ViewModel.appsEnabled;
                }
                // Re-registers the LiveData in local field 1. Later setValue calls, including
                // those from switchListener, set bit 0x2.
                updateLiveDataRegistration(1, ViewModelAppsEnabled);

                // A missing view model, LiveData or value all unbox to false, leaving the switch
                // unchecked.
                androidxDatabindingViewDataBindingSafeUnboxViewModelAppsEnabled = ViewDataBinding.safeUnbox(ViewModelAppsEnabled != null ? ViewModelAppsEnabled.getValue() : null);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ViewModelEnabledCountFlow = null;
                if (ViewModel != null) {
                    ViewModelEnabledCountFlow = ViewModel.enabledCountFlow;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelEnabledCountFlow);

                // The count is null when there is no view model or flow. It is passed as the
                // single format argument to the default_use_vpn_for_apps string.
                ViewModelEnabledCountFlowGetValue1 = ViewModelEnabledCountFlow != null ? (Integer) ViewModelEnabledCountFlow.getValue() : null;
                actionButtonAndroidStringDefaultUseVPNForAppsViewModelEnabledCountFlowGetValue = this.actionButton.getResources().getString(R.string.default_use_vpn_for_apps, ViewModelEnabledCountFlowGetValue1);
            }
        }

        // The same 0x34 mask gates both computing and writing the text, so a string left null by a
        // skipped computation is never written.
        if ((dirtyFlags & 0x34L) != 0) {
            adapters.BindingAdapters.setText(this.actionButton, actionButtonAndroidStringDefaultUseVPNForAppsViewModelEnabledCountFlowGetValue);
        }
        // 0x28 is the adapter bit or the full refresh. A null adapter is passed straight to the
        // RecyclerView.
        if ((dirtyFlags & 0x28L) != 0) {
            this.appList.setAdapter(Adapter);
        }
        // 0x32 matches the mask that computed the checked value, so the default false is never
        // applied when appsEnabled did not change.
        if ((dirtyFlags & 0x32L) != 0) {
            adapters.CheckedBindingAdapter.setChecked(this.vpnSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelAppsEnabled);
        }
        // The inverse listener is attached only on a full refresh, since switchListener is the
        // same object for the binding's whole life.
        if ((dirtyFlags & 0x20L) != 0) {
            this.vpnSwitch.setOnCheckedChangeListener(switchListener == null ? null : new adapters.CheckedBindingAdapter.InverseCheckedListener(switchListener));
        }
        // Uses the visibility computed under the same 0x31 mask. Without that match, the default 0
        // (View.VISIBLE) would show the layout.
        if ((dirtyFlags & 0x31L) != 0) {
            this.rootLayout.setVisibility(ViewModelLoadingViewVISIBLEViewGONE);
        }
    }

    // Writes the switch state back into the view model (two-way binding)
    public InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the switch state. Without a view model or LiveData, the toggle is not stored.
            boolean androidWidgetCompoundButtonIsCheckedViewSwitch = vpnSwitch.isChecked();

            BlockedAppsViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {

                MutableLiveData<Boolean> ViewModelAppsEnabledandroidWidgetCompoundButtonIsCheckedViewSwitch = viewModel.appsEnabled;

                boolean viewModelAppsEnabledJavaLangObjectNull = (ViewModelAppsEnabledandroidWidgetCompoundButtonIsCheckedViewSwitch != null);
                if (viewModelAppsEnabledJavaLangObjectNull) {

                    // setValue triggers the LiveData observer in local field 1, which sets bit 0x2
                    // so the switch is rebound to the stored value.
                    ViewModelAppsEnabledandroidWidgetCompoundButtonIsCheckedViewSwitch.setValue(androidWidgetCompoundButtonIsCheckedViewSwitch);
                }
            }
        }
    };
}
