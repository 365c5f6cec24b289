/*
 * Declares the frame, two icon images and RecyclerView of a list layout, plus an adapter variable.
 * A subclass assigns the views from its binding array and implements setAdapter to apply the
 * adapter to the list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import serverlist.ServersAdapter;

public abstract class CardAdBaseBinding extends ViewDataBinding {

    public final FrameLayout cardAd;

    public final AppCompatImageView shareIcon;

    public final AppCompatImageView backButton;

    public final RecyclerView adList;

    public ServersAdapter mAdapter;

    public CardAdBaseBinding(Object _bindingComponent, View _root,
                             FrameLayout cardAd, AppCompatImageView shareIcon, AppCompatImageView backButton,
                             RecyclerView adList) {
        // Zero observed local fields are reserved, so the list changes only when setAdapter is
        // called.
        super(_bindingComponent, _root, 0);
        this.cardAd = cardAd;
        this.shareIcon = shareIcon;
        this.backButton = backButton;
        this.adList = adList;
    }

    public abstract void setAdapter(ServersAdapter adapter);
}
