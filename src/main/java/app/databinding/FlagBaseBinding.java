package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import c3.ConnectionModel;
import com.haipq.android.flagkit.FlagImageView;

/**
 * Base of the flag row binding. The 0 passed to super means no field changes are observed.
 */
public abstract class FlagBaseBinding extends ViewDataBinding {
    public final AppCompatTextView countryName;
    public final View divider;
    public final FlagImageView flagImageView;
    /**
     * Replaced through setValue, which is implemented by the subclass.
     */
    public ConnectionModel value;

    public FlagBaseBinding(Object bindingComponent, View view, FlagImageView flagImageView, AppCompatTextView countryName, View divider) {
        super(bindingComponent, view, 0);
        this.flagImageView = flagImageView;
        this.countryName = countryName;
        this.divider = divider;
    }

    public abstract void setValue(ConnectionModel connectionModel);
}
