/*
 * Abstract data binding for the splash layout, holding its root, content layout and label text,
 * with a SplashViewModel slot that SplashBinding.setViewModel fills before scheduling a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import splash.SplashViewModel;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final AppCompatTextView labelText;
    public final ConstraintLayout rootLayout;
    public SplashViewModel viewModel;

    public SplashBaseBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, RelativeLayout contentLayout, AppCompatTextView labelText) {
        // Two observed-field slots, used by SplashBinding for the status and loading LiveData.
        super(bindingComponent, view, 2);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    public abstract void setViewModel(SplashViewModel splashViewModel);
}
