/*
 * Declares the views of an app-list screen: an action button, two icon images, a switch and a root
 * layout. It also holds the AppAdapter and BlockedAppsViewModel variables that a subclass binds
 * into those views. The concrete subclass assigns the views in its constructor and implements the
 * two setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import blocker.AppAdapter;
import blocker.BlockedAppsViewModel;

public abstract class SplitTunnelBaseBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final AppCompatImageView shareButton;

    public final AppCompatImageView backButton;

    public final SwitchCompat vpnSwitch;

    public final ConstraintLayout rootLayout;

    public AppAdapter mAdapter;

    public BlockedAppsViewModel mViewModel;

    public SplitTunnelBaseBinding(Object _bindingComponent, View _root,
                                  MaterialButton actionButton, AppCompatImageView shareButton,
                                  AppCompatImageView backButton, SwitchCompat vpnSwitch,
                                  ConstraintLayout rootLayout) {
        // Three observed local fields are reserved. The subclass uses them to watch the view
        // model's loading flow, its appsEnabled LiveData and its enabled-count flow.
        super(_bindingComponent, _root, 3);
        this.actionButton = actionButton;
        this.shareButton = shareButton;
        this.backButton = backButton;
        this.vpnSwitch = vpnSwitch;
        this.rootLayout = rootLayout;
    }

    public abstract void setAdapter(AppAdapter adapter);

    public abstract void setViewModel(BlockedAppsViewModel viewModel);
}
