/* Plain stand-in for the app-open ad manager of an ad SDK that no registry here serves: it registers for the
   app's activities and never shows an ad, since none ever fills. */
package com.ads.managers;

import android.app.Application;

public final class AppOpenManager {
    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}
