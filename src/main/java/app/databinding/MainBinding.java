/*
 * Binds the main screen layout to a MainViewModel and a MainClickHandler: the setters and flow
 * callbacks set bits in mDirtyFlags, and executeBindings later turns those bits into view updates.
 * Bit 1 marks a new connection state value, bit 2 a new status text, bit 4 a new click handler,
 * bit 8 a new view model and bit 16 a full refresh from invalidateAll. The connection state drives
 * the spinning icon, the title text visibility and the connect button label, while the status text
 * flow fills the title text. Six small listener classes forward clicks to the handler's activity.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.drawerlayout.widget.DrawerLayout;

import com.base.hamzavpn.ui.main.MainActivity;
import com.base.hamzavpn.ui.main.NotificationSetupAction;
import com.google.android.material.button.MaterialButton;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import java.util.Objects;

import com.base.hamzavpn.ui.main.ViewAction;
import ads.ActionDispatcher;
import base.AppActivity;
import app.ui.callbacks.AdClosedNavigator;
import app.ui.callbacks.ConnectionState;
import app.ui.callbacks.MainViewModel;
import kotlinx.coroutines.flow.StateFlow;
import adapters.BindingAdapters;

public final class MainBinding extends MainBaseBinding {
    /**
     * Maps layout ids of views that have no binding expressions to their slots, 8 to 17, in the
     * array that mapBindings fills; slots 0 to 7 hold the tagged, bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener object is created on the first pass that has a handler and is then reused;
     * later passes only replace its handler field.
     */
    public DrawerButtonClickListener drawerButtonListener;
    public MenuIconClickListener menuIconListener;
    public LogoIconClickListener logoIconListener;
    public HeaderClickListener headerListener;
    public ConnectButtonClickListener connectButtonListener;
    public TitleTextClickListener titleTextListener;
    /**
     * Bits of pending work, read and cleared under the binding's own lock so that setters and flow
     * callbacks on other threads do not lose updates.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 8);
        sparseIntArray.put(R.id.glCenter, 9);
        sparseIntArray.put(R.id.ivFlash, 10);
        sparseIntArray.put(R.id.tvChooseServer, 11);
        sparseIntArray.put(R.id.ivArrow, 12);
        sparseIntArray.put(R.id.cardAd, 13);
        sparseIntArray.put(R.id.baseline, 14);
        // This id comes from the AppLovin SDK's R class rather than the app's own.
        sparseIntArray.put(com.applovin.sdk.R.id.home, 15);
        sparseIntArray.put(R.id.texte, 16);
        sparseIntArray.put(R.id.fastee, 17);
    }

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the total slot count: the eight bound views plus the ten ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot numbers decide which view lands in which field, e.g. slot 13 is the content frame
        // and slot 5 the connect button. They must agree with the layout's binding tags and
        // sViewsWithIds, or these casts fail.
        super(bindingComponent, view, (FrameLayout) views[13], (RelativeLayout) views[7], (AppCompatImageView) views[2], (AppCompatImageView) views[1], (AppCompatImageView) views[3], (RelativeLayout) views[6], (AppCompatTextView) views[4], (MaterialButton) views[5]);
        ConstraintLayout appbar = (ConstraintLayout) views[8];
        RelativeLayout baseline = (RelativeLayout) views[14];
        TextView fastee = (TextView) views[17];
        Guideline glCenter = (Guideline) views[9];
        ImageView home = (ImageView) views[15];
        AppCompatImageView ivArrow = (AppCompatImageView) views[12];
        AppCompatImageView ivFlash = (AppCompatImageView) views[10];
        TextView texte = (TextView) views[16];
        AppCompatTextView tvChooseServer = (AppCompatTextView) views[11];
        // invalidateAll below overwrites this with 16, which is what makes the first
        // executeBindings pass refresh everything.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers the layout placed on these views, now that
        // mapBindings has found them.
        this.headerLayout.setTag(null);
        this.menuIcon.setTag(null);
        this.logoIcon.setTag(null);
        this.settingsIcon.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.drawerButton.setTag(null);
        this.titleText.setTag(null);
        this.connectButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the connection state flow and slot 1 the status text flow, as registered in
        // executeBindings; fieldId 0 means the whole value changed. Returning true tells the base
        // class to schedule a rebind. For example, a new status string sets bit 2, and the next
        // pass updates only the title text.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            StateFlow source = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else {
            StateFlow source = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking a snapshot and zeroing the flags in one locked step means a change that
            // arrives mid-pass sets fresh bits and gets its own later pass.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainActivity.MainClickHandler clickHandler = this.mClickHandler;
        MainViewModel mainViewModel = this.mMainViewModel;
        // 0x14 is bits 4 and 16, so listeners are rebuilt only when the click handler was set or
        // everything was invalidated.
        long handlerDirty = 0x14L & dirty;
        DrawerButtonClickListener drawerButtonClick;
        MenuIconClickListener menuIconClick;
        LogoIconClickListener logoIconClick;
        HeaderClickListener headerClick;
        ConnectButtonClickListener connectButtonClick;
        TitleTextClickListener titleTextClick;
        // With a null handler the listeners stay null, and the setOnClickListener calls further
        // down then remove any listener set before.
        if (handlerDirty != 0L && clickHandler != null) {
            drawerButtonClick = this.drawerButtonListener;
            if (drawerButtonClick == null) {
                drawerButtonClick = new DrawerButtonClickListener();
                this.drawerButtonListener = drawerButtonClick;
            }
            drawerButtonClick.handler = clickHandler;
            menuIconClick = this.menuIconListener;
            if (menuIconClick == null) {
                menuIconClick = new MenuIconClickListener();
                this.menuIconListener = menuIconClick;
            }
            menuIconClick.handler = clickHandler;
            logoIconClick = this.logoIconListener;
            if (logoIconClick == null) {
                logoIconClick = new LogoIconClickListener();
                this.logoIconListener = logoIconClick;
            }
            logoIconClick.handler = clickHandler;
            headerClick = this.headerListener;
            if (headerClick == null) {
                headerClick = new HeaderClickListener();
                this.headerListener = headerClick;
            }
            headerClick.handler = clickHandler;
            connectButtonClick = this.connectButtonListener;
            if (connectButtonClick == null) {
                connectButtonClick = new ConnectButtonClickListener();
                this.connectButtonListener = connectButtonClick;
            }
            connectButtonClick.handler = clickHandler;
            titleTextClick = this.titleTextListener;
            if (titleTextClick == null) {
                titleTextClick = new TitleTextClickListener();
                this.titleTextListener = titleTextClick;
            }
            titleTextClick.handler = clickHandler;
        } else {
            drawerButtonClick = null;
            menuIconClick = null;
            logoIconClick = null;
            headerClick = null;
            connectButtonClick = null;
            titleTextClick = null;
        }
        String statusText;
        ConnectionState state;
        // 0x1b covers bits 1, 2, 8 and 16. 0x19 picks the state flow's inputs (its own change, a
        // new view model, a full refresh) and 0x1a picks the status flow's. For example, a new
        // view model sets bit 8, which passes both masks, so both flows are read again.
        if ((0x1bL & dirty) != 0L) {
            if ((dirty & 0x19L) != 0L) {
                StateFlow stateFlow;
                if (mainViewModel != null) {
                    stateFlow = mainViewModel.getConnectionState();
                } else {
                    stateFlow = null;
                }
                // Points observer slot 0 at the current model's flow, so a replaced view model
                // stops feeding this slot; a null flow leaves the slot with nothing to watch.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
                if (stateFlow != null) {
                    // Reading the value directly gives the views the current state even before any
                    // emission arrives through the observer.
                    state = (ConnectionState) stateFlow.getValue();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            if ((dirty & 0x1aL) != 0L) {
                StateFlow statusFlow;
                if (mainViewModel != null) {
                    statusFlow = mainViewModel.getStatusText();
                } else {
                    statusFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, statusFlow);
                if (statusFlow != null) {
                    statusText = (String) statusFlow.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
        } else {
            statusText = null;
            state = null;
        }
        // Runs for the same bits as the listener step above, so passes that only carry flow
        // changes leave the click listeners alone.
        if (handlerDirty != 0L) {
            this.headerLayout.setOnClickListener(headerClick);
            this.menuIcon.setOnClickListener(menuIconClick);
            this.logoIcon.setOnClickListener(logoIconClick);
            this.drawerButton.setOnClickListener(drawerButtonClick);
            this.titleText.setOnClickListener(titleTextClick);
            this.connectButton.setOnClickListener(connectButtonClick);
        }
        // A null state, as with no view model, matches none of the equality checks below, so the
        // icon, visibility and text are left as they were.
        if ((dirty & 0x19L) != 0L) {
            // Icon animation, log visibility and status text follow the connection state
            AppCompatImageView icon = this.settingsIcon;
            ConnectionState.Disconnected disconnected = ConnectionState.Disconnected.instance;
            if (!Objects.equals(state, disconnected)) {
                if (Objects.equals(state, ConnectionState.Connecting.instance)) {
                    Context context = icon.getContext();
                    // A fresh animation is loaded on each Connecting pass, and startAnimation
                    // replaces whatever was running on the icon.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_loop_ratate);
                    animation.setInterpolator(new LinearInterpolator());
                    // The spin runs until a later Disconnected or Connected pass clears it. Each
                    // turn takes 1400 ms at a steady, linear speed.
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setDuration(1400L);
                    icon.startAnimation(animation);
                    icon.setImageResource(R.drawable.connect_button);
                } else if (Objects.equals(state, ConnectionState.Connected.instance)) {
                    // Connected and Disconnected both stop the spin and show the same drawable, so
                    // only Connecting differs in look.
                    icon.clearAnimation();
                    icon.setImageResource(R.drawable.connect_button);
                }
            } else {
                icon.clearAnimation();
                icon.setImageResource(R.drawable.connect_button);
            }
            View logView = this.titleText;
            // This method only ever sets the title text to visible; no state hides it here.
            if (Objects.equals(state, disconnected) || Objects.equals(state, ConnectionState.Connecting.instance)
                    || Objects.equals(state, ConnectionState.Connected.instance)) {
                logView.setVisibility(View.VISIBLE);
            }
            TextView statusView = this.connectButton;
            int textRes;
            // The button label follows the state with the connect, connecting or connected string;
            // any other value keeps the last label.
            if (Objects.equals(state, disconnected)) {
                textRes = R.string.connect;
                statusView.setText(textRes);
            } else if (Objects.equals(state, ConnectionState.Connecting.instance)) {
                textRes = R.string.connecting;
                statusView.setText(textRes);
            } else if (Objects.equals(state, ConnectionState.Connected.instance)) {
                textRes = R.string.connected;
                statusView.setText(textRes);
            }
        }
        if ((dirty & 0x1aL) != 0L) {
            // Runs for bits 2, 8 or 16 and goes through the app's adapter; a null statusText is
            // passed on as is.
            BindingAdapters.setText(this.titleText, statusText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, e.g. right after a setter or flow change and before the
            // next pass clears them.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 16 alone passes every mask in executeBindings, so
            // earlier bits need not be kept.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void setClickHandler(MainActivity.MainClickHandler clickHandler) {
        // Bit 4 reaches only the listener step of the next pass. The number given to
        // notifyPropertyChanged is a generated property id.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        // Bit 8 makes the next pass re-read both flows from the new model and re-register their
        // observers; the click listeners are untouched.
        this.mMainViewModel = mainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * executeBindings sets the handler before it attaches a listener, and it detaches the
     * listeners when the handler is null, so handler is non-null whenever a click arrives.
     */
    public static final class TitleTextClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler handler;

        @Override
        public final void onClick(View view) {
            MainActivity.MainClickHandler clickHandler = handler;
            MainActivity activity = clickHandler.activity;
            // Acts only when the activity's view model reports Connected; in any other state the
            // click does nothing.
            if (Objects.equals(activity.getViewModel().getConnectionState().getValue(), ConnectionState.Connected.instance)) {
                MainActivity mainActivity = clickHandler.activity;
                // AdClosedNavigator gets 1 here and 2 from DrawerButtonClickListener, the one
                // difference between the actions these two listeners dispatch.
                ActionDispatcher.dispatch(mainActivity.adHolder, new AdClosedNavigator(mainActivity, 1));
            }
        }
    }

    public static final class ConnectButtonClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler handler;

        @Override
        public final void onClick(View view) {
            MainActivity.MainClickHandler clickHandler = handler;
            MainActivity activity = clickHandler.activity;
            // Hands every tap straight to the activity, with no state check here, unlike the title
            // text listener.
            activity.toggleConnection();
        }
    }

    public static final class HeaderClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler handler;

        @Override
        public final void onClick(View view) {
            MainActivity.MainClickHandler clickHandler = handler;
            MainActivity activity = clickHandler.activity;
            // The clicked view is passed along with the activity, and the action is routed through
            // the activity's adHolder.
            ActionDispatcher.dispatch(activity.adHolder, new ViewAction(view, activity));
        }
    }

    public static final class LogoIconClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler handler;

        @Override
        public final void onClick(View view) {
            MainActivity.MainClickHandler clickHandler = handler;
            AppActivity activity = clickHandler.activity;
            // Assumes the activity's binding is a MainActivityBinding; any other type makes this
            // cast fail.
            DrawerLayout drawerLayout = ((MainActivityBinding) activity.getBinding()).drawerLayout;
            // Opens the start drawer; throws IllegalArgumentException when the layout has none
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public static final class MenuIconClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler handler;

        @Override
        public final void onClick(View view) {
            MainActivity.MainClickHandler clickHandler = handler;
            MainActivity activity = clickHandler.activity;
            // Runs directly on the activity instead of going through ActionDispatcher, as the
            // title, header and drawer listeners do.
            activity.runAction(new NotificationSetupAction(activity));
        }
    }

    public static final class DrawerButtonClickListener implements View.OnClickListener {
        public MainActivity.MainClickHandler handler;

        @Override
        public final void onClick(View view) {
            MainActivity.MainClickHandler clickHandler = handler;
            MainActivity activity = clickHandler.activity;
            ActionDispatcher.dispatch(activity.adHolder, new AdClosedNavigator(activity, 2));
        }
    }
}
