/*
 * Abstract data binding for the main screen layout, exposing the header, icons, title text,
 * connect button and content frame as final fields. MainBinding implements setClickHandler and
 * setViewModel: each stores into mClickHandler or mMainViewModel and schedules a rebind that wires
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.base.hamzavpn.ui.main.MainActivity;
import com.google.android.material.button.MaterialButton;

import app.ui.callbacks.MainViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {
    public final MaterialButton connectButton;
    public final FrameLayout contentFrame;
    public final RelativeLayout drawerButton;
    public final RelativeLayout headerLayout;
    public final AppCompatImageView logoIcon;
    /**
     * The setters store into these fields so that executeBindings can read the current handler and
     * view model on each pass. Both stay null until set.
     */
    public MainActivity.MainClickHandler mClickHandler;
    public MainViewModel mMainViewModel;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView settingsIcon;
    public final AppCompatTextView titleText;

    public MainBaseBinding(Object bindingComponent, View view, FrameLayout contentFrame, RelativeLayout headerLayout, AppCompatImageView menuIcon, AppCompatImageView logoIcon, AppCompatImageView settingsIcon, RelativeLayout drawerButton, AppCompatTextView titleText, MaterialButton connectButton) {
        // The 2 reserves two observed-field slots, which MainBinding uses for the connection state
        // and status text flows.
        super(bindingComponent, view, 2);
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.menuIcon = menuIcon;
        this.logoIcon = logoIcon;
        this.settingsIcon = settingsIcon;
        this.drawerButton = drawerButton;
        this.titleText = titleText;
        this.connectButton = connectButton;
    }

    public abstract void setClickHandler(MainActivity.MainClickHandler clickHandler);

    public abstract void setViewModel(MainViewModel mainViewModel);
}
