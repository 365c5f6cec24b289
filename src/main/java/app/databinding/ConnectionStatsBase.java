/*
 * Abstract binding shape for a connection statistics view. It holds a flag image, five text views
 * and a separator, all handed in by a subclass. It also holds the ConnectionModel that the
 * subclass's setModel stores and reads back when it rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.haipq.android.flagkit.FlagImageView;

import connection.ConnectionModel;

public abstract class ConnectionStatsBase extends ViewDataBinding {
    public final FlagImageView flagView;
    public final AppCompatTextView serverView;
    public final AppCompatTextView ipView;
    public final AppCompatTextView portView;
    public final AppCompatTextView countryView;
    public final AppCompatTextView timeView;
    public final View separatorView;

    /**
     * Null is tolerated. The subclass then passes null values to the flag and to every text view.
     */
    public ConnectionModel model;

    public abstract void setModel(ConnectionModel model);

    public ConnectionStatsBase(
            Object component,
            View root,
            FlagImageView flagView,
            AppCompatTextView serverView,
            AppCompatTextView ipView,
            AppCompatTextView portView,
            AppCompatTextView countryView,
            AppCompatTextView timeView,
            View separatorView
    ) {
        // The trailing 0 is the count of tracked observable fields, so no field changes are ever
        // reported to onFieldChange.
        super(component, root, 0);
        this.flagView = flagView;
        this.serverView = serverView;
        this.ipView = ipView;
        this.portView = portView;
        this.countryView = countryView;
        this.timeView = timeView;
        this.separatorView = separatorView;
    }
}
