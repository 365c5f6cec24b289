/*
 * Base binding for one server row. The subclass passes in two check boxes, a flag, a signal icon,
 * a title and a subtitle text view, and a separator. The Server that setModel stores is kept here,
 * and the subclass reads it during rebinds to fill the views and choose which check box is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.haipq.android.flagkit.FlagImageView;

import servers.Server;

public abstract class ServerItemBase extends ViewDataBinding {

    public static final int NO_VALUE = 0;

    public final CheckBox primaryCheck;

    public final FlagImageView flagView;

    public final CheckBox secondaryCheck;

    public final AppCompatImageView signalView;

    public final AppCompatTextView serverView;

    public final AppCompatTextView subtitleView;

    public final View separatorView;

    /**
     * May be null. The subclass then shows null text, a null flag code, both boxes unchecked and
     * the high signal icon.
     */
    public Server model;

    public ServerItemBase(
            Object component,
            View root,
            CheckBox primaryCheck,
            FlagImageView flagView,
            CheckBox secondaryCheck,
            AppCompatImageView signalView,
            AppCompatTextView serverView,
            AppCompatTextView subtitleView,
            View separatorView
    ) {
        super(component, root, 0);
        this.primaryCheck = primaryCheck;
        this.flagView = flagView;
        this.secondaryCheck = secondaryCheck;
        this.signalView = signalView;
        this.serverView = serverView;
        this.subtitleView = subtitleView;
        this.separatorView = separatorView;
    }

    public abstract void setModel(Server model);
}
