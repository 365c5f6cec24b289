/*
 * Binds a drawer screen to a click handler and a view model, and forwards both to the included
 * content layout. Setters store a value, set a dirty bit and schedule a rebind. executeBindings
 * reads and clears the bits under the lock, updates only the views whose inputs changed, then
 * rebinds the two included layouts. The notification switch is two-way: the view model's
 * notificationEnabled LiveData drives its checked state, and switchListener writes user toggles
 * back into that LiveData. Bits: 0x1 LiveData changed, 0x2 content layout changed, 0x4 click
 * handler, 0x8 view model, 0x10 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.base.hamzavpn.ui.main.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.ui.callbacks.MainViewModel;

public final class MainActivityBinding extends MainDrawerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // content_main and nav_header_main are included at binding indexes 7 and 8
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The outer array index is the slot of the parent view that holds the include.
        // content_main sits in the drawer root at slot 0, and nav_header_main sits in the linear
        // layout at slot 1.
        String[][] layouts = sIncludes.layouts;
        layouts[0] = new String[]{"content_main"};
        int[][] indexes = sIncludes.indexes;
        indexes[0] = new int[]{7};
        int[][] layoutIds = sIncludes.layoutIds;
        layoutIds[0] = new int[]{R.layout.content_main};
        layouts[1] = new String[]{"nav_header_main"};
        indexes[1] = new int[]{8};
        layoutIds[1] = new int[]{R.layout.nav_header_main};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 9);
        sViewsWithIds.put(R.id.btnNotifications, 10);
    }

    /**
     * Binding of the included nav_header_main layout. It is invalidated, rebound and given the
     * lifecycle owner together with this binding.
     */
    public final SimpleItemBase navHeader;

    /**
     * The four click-listener fields are created lazily on the first rebind with a non-null
     * handler. After that they are reused, and only their handler reference is swapped.
     */
    public ActionClickListener actionListener;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1;

    public PrivacyLinkClickListener privacyListener;

    public SecondaryClickListener secondaryListener;

    public MenuClickListener menuListener;

    public MainActivityBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent _bindingComponent, View _root,
                                Object[] _bindings) {
        super(_bindingComponent, _root,
                (MaterialButton) _bindings[2],
                (MaterialButton) _bindings[4],
                (MaterialButton) _bindings[6],
                (MaterialButton) _bindings[5],
                (MainBaseBinding) _bindings[7],
                (DrawerLayout) _bindings[0],
                (SwitchCompat) _bindings[3]);
        this.menuButton.setTag(null);
        this.privacyButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.contentMain);
        this.drawerLayout.setTag(null);
        ((LinearLayoutCompat) _bindings[1]).setTag(null);
        this.navHeader = (SimpleItemBase) _bindings[8];
        setContainedBinding(this.navHeader);
        this.toggleSwitch.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set, and every mask in executeBindings includes it, so the next
            // pass refreshes each bound view. The includes are invalidated as well.
            mDirtyFlags = 0x10L;
        }
        contentMain.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings also rebinds them.
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setClickHandler(MainActivity.MainClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setMainViewModel(MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registered by this binding and its includes is observed only while a lifecycle
        // owner is set, so the owner is passed to both includes too.
        super.setLifecycleOwner(lifecycleOwner);
        contentMain.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the notificationEnabled LiveData registered in executeBindings. Local
        // field 1 is handled as the included content binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNotificationEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeContentMain((MainBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNotificationEnabled(MutableLiveData<Boolean> ViewModelNotificationEnabled, int fieldId) {
        // fieldId 0 means the observed value itself changed. Other property ids are ignored and
        // return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentMain(MainBaseBinding ContentMain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean ViewModelNotificationEnabledViewVISIBLEViewGONE = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity.MainClickHandler clickHandler = this.mClickHandler;
        MainViewModel mainViewModel = this.mMainViewModel;
        // 0x14 is the click-handler bit 0x4 plus the full refresh 0x10. For example, flags of 0x4
        // after setClickHandler give 0x4, so the listeners are rebuilt and reattached.
        long dirtyFlagsClickHandler = dirtyFlags & 0x14L;
        PrivacyLinkClickListener clickHandlerPrivacy;
        SecondaryClickListener clickHandlerSecondary;
        ActionClickListener clickHandlerAction;
        MenuClickListener clickHandlerMenu;
        // A null handler leaves all four listeners null, which clears the buttons' click listeners
        // below. As a result, onClick never runs against a null handler.
        if (dirtyFlagsClickHandler != 0 && clickHandler != null) {
            clickHandlerPrivacy = this.privacyListener;
            if (clickHandlerPrivacy == null) {
                clickHandlerPrivacy = new PrivacyLinkClickListener();
                this.privacyListener = clickHandlerPrivacy;
            }
            clickHandlerPrivacy.value = clickHandler;
            clickHandlerSecondary = this.secondaryListener;
            if (clickHandlerSecondary == null) {
                clickHandlerSecondary = new SecondaryClickListener();
                this.secondaryListener = clickHandlerSecondary;
            }
            clickHandlerSecondary.value = clickHandler;
            clickHandlerAction = this.actionListener;
            if (clickHandlerAction == null) {
                clickHandlerAction = new ActionClickListener();
                this.actionListener = clickHandlerAction;
            }
            clickHandlerAction.clickHandler = clickHandler;
            clickHandlerMenu = this.menuListener;
            if (clickHandlerMenu == null) {
                clickHandlerMenu = new MenuClickListener();
                this.menuListener = clickHandlerMenu;
            }
            clickHandlerMenu.clickHandler = clickHandler;
        } else {
            clickHandlerPrivacy = null;
            clickHandlerSecondary = null;
            clickHandlerAction = null;
            clickHandlerMenu = null;
        }

        // 0x19 is the LiveData bit 0x1, the view-model bit 0x8 and the full refresh 0x10. Any of
        // them makes the LiveData be re-read and re-registered.
        if ((dirtyFlags & 0x19L) != 0) {

            MutableLiveData<Boolean> ViewModelNotificationEnabled = null;
            if (mainViewModel != null) {
                ViewModelNotificationEnabled = mainViewModel.getNotificationEnabled();
            }
            // Moves the observer in local field 0 to the current LiveData, or drops it when there
            // is none. Later setValue calls then set bit 0x1 through onFieldChange.
            updateLiveDataRegistration(0, ViewModelNotificationEnabled);

            Boolean ViewModelNotificationEnabledgetValue = (ViewModelNotificationEnabled != null) ? ViewModelNotificationEnabled.getValue() : null;

            // safeUnbox turns null into false, so with no view model the switch is shown
            // unchecked.
            ViewModelNotificationEnabledViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(ViewModelNotificationEnabledgetValue);
        }
        if (dirtyFlagsClickHandler != 0) {

            this.menuButton.setOnClickListener(clickHandlerMenu);
            this.privacyButton.setOnClickListener(clickHandlerPrivacy);
            this.secondaryButton.setOnClickListener(clickHandlerSecondary);
            this.actionButton.setOnClickListener(clickHandlerAction);
            // The included content layout receives the same handler, including null.
            this.contentMain.setClickHandler(clickHandler);
        }
        // 0x18 means a new view model, or a full refresh, is pushed to the content layout. A
        // LiveData change alone (bit 0x1) does not re-send it.
        if ((dirtyFlags & 0x18L) != 0) {

            this.contentMain.setViewModel(mainViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            adapters.CheckedBindingAdapter.setChecked(this.toggleSwitch, ViewModelNotificationEnabledViewVISIBLEViewGONE);
        }
        // The switch listener is attached only on a full refresh, that is, once after construction
        // and after each invalidateAll. The listener object itself never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toggleSwitch.setOnCheckedChangeListener(switchListener == null ? null : new adapters.CheckedBindingAdapter.InverseCheckedListener(switchListener));
        }
        // Includes are rebound last, after they have received the handler and view model above.
        executeBindingsOn(contentMain);
        executeBindingsOn(navHeader);
    }

    // Writes the switch state back into the view model (two-way binding)
    public InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the switch first. If the view model or its LiveData is missing, the user's
            // toggle is not stored anywhere.
            boolean toggleSwitchAndroidWidgetCompoundButtonIsChecked = toggleSwitch.isChecked();

            MainViewModel viewModel = mMainViewModel;

            boolean mainViewModelJavaLangObjectNull = (viewModel != null);
            if (mainViewModelJavaLangObjectNull) {

                MutableLiveData<Boolean> MainViewModelNotificationEnabledtoggleSwitchAndroidWidgetCompoundButtonIsChecked = viewModel.getNotificationEnabled();

                boolean mainViewModelNotificationEnabledJavaLangObjectNull = (MainViewModelNotificationEnabledtoggleSwitchAndroidWidgetCompoundButtonIsChecked != null);
                if (mainViewModelNotificationEnabledJavaLangObjectNull) {

                    // setValue changes the LiveData that executeBindings observes, so bit 0x1 is
                    // set and the switch is rebound to the stored value.
                    MainViewModelNotificationEnabledtoggleSwitchAndroidWidgetCompoundButtonIsChecked.setValue(toggleSwitchAndroidWidgetCompoundButtonIsChecked);
                }
            }
        }
    };

    /**
     * Forwards a click on menuButton to the handler's onMenuClick. The handler is always assigned
     * before this listener is attached.
     */
    public static final class MenuClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler clickHandler;

        @Override
        public final void onClick(View view) {
            clickHandler.onMenuClick(view);
        }
    }

    /**
     * Attached to privacyButton; calls onPrivacyClick with the clicked view.
     */
    public static final class PrivacyLinkClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler value;

        @Override
        public final void onClick(View view) {
            this.value.onPrivacyClick(view);
        }
    }

    /**
     * Attached to secondaryButton; calls onSecondaryActionClick.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler value;

        @Override
        public final void onClick(View view) {
            this.value.onSecondaryActionClick(view);
        }
    }

    /**
     * Attached to actionButton; calls onActionClick.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler clickHandler;

        @Override
        public final void onClick(View view) {
            clickHandler.onActionClick(view);
        }
    }
}
