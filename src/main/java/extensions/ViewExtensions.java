package extensions;

import android.view.LayoutInflater;
import android.view.View;

public final class ViewExtensions {
    // The inflater of the view's own context
    public static LayoutInflater getLayoutInflater(View view) {
        return LayoutInflater.from(view.getContext());
    }
}
