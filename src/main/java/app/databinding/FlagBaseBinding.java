/*
 * Abstract data binding for a row that shows a flag image, a name text and a divider, with a
 * ConnectionModel slot that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import connection.ConnectionModel;
import com.haipq.android.flagkit.FlagImageView;

public abstract class FlagBaseBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final View divider;
    public final FlagImageView flagView;
    /**
     * Replaced through setViewModel, which is implemented by the subclass.
     */
    public ConnectionModel viewModel;

    public FlagBaseBinding(Object bindingComponent, View view, FlagImageView flagImageView, AppCompatTextView countryName, View divider) {
        // The 0 tells the data binding base class that this layout watches no observable fields.
        super(bindingComponent, view, 0);
        this.flagView = flagImageView;
        this.nameText = countryName;
        this.divider = divider;
    }

    public abstract void setViewModel(ConnectionModel connectionModel);
}
