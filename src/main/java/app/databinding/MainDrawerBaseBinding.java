/*
 * Declares the views of a drawer screen: four buttons, the drawer, a switch and the included
 * content binding. It also holds the click handler and view model variables. A subclass assigns
 * the views from its mapped binding array and implements both setters, each storing the value and
 * scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.base.hamzavpn.ui.main.MainActivity;
import com.google.android.material.button.MaterialButton;

import app.ui.callbacks.MainViewModel;

public abstract class MainDrawerBaseBinding extends ViewDataBinding {

    public final MaterialButton menuButton;

    public final MaterialButton privacyButton;

    public final MaterialButton secondaryButton;

    public final MaterialButton actionButton;

    public final MainBaseBinding contentMain;

    public final DrawerLayout drawerLayout;

    public final SwitchCompat toggleSwitch;

    /**
     * Read by executeBindings when building click listeners. It may be null, which removes the
     * buttons' click listeners.
     */
    public MainActivity.MainClickHandler mClickHandler;

    public MainViewModel mMainViewModel;

    public MainDrawerBaseBinding(Object _bindingComponent, View _root,
                                 MaterialButton menuButton, MaterialButton privacyButton,
                                 MaterialButton secondaryButton, MaterialButton actionButton,
                                 MainBaseBinding contentMain, DrawerLayout drawerLayout,
                                 SwitchCompat toggleSwitch) {
        // Reserves two observed local fields. The subclass uses them for the notificationEnabled
        // LiveData (field 0) and the included content binding (field 1).
        super(_bindingComponent, _root, 2);
        this.menuButton = menuButton;
        this.privacyButton = privacyButton;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButton;
        this.contentMain = contentMain;
        this.drawerLayout = drawerLayout;
        this.toggleSwitch = toggleSwitch;
    }

    public abstract void setClickHandler(MainActivity.MainClickHandler clickHandler);

    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
