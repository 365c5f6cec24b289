/* Plain stand-in for com.Mixroot.dlg, which no registry here serves: mods(Activity) does nothing
   visible. */
package com.Mixroot;

import android.app.Activity;

public final class dlg {
    private dlg() {
    }

    public static void mods(Activity activity) {
    }
}
