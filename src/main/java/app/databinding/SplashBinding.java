/*
 * Binds the splash layout to a SplashViewModel: a status LiveData fills the label text, and a
 * loading LiveData shows or hides the root layout. setViewModel and the LiveData callbacks set
 * bits in dirtyFlags, and executeBindings applies them: 1 is status, 2 is loading, 4 is a new view
 * model and 8 is a full refresh. The constructor also checks that an included ad layout has all
 * the child views it needs and fails at once otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.applovin.sdk.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

import splash.SplashViewModel;
import adapters.BindingAdapters;

public final class SplashBinding extends SplashBaseBinding {
    /**
     * Ids of views without binding expressions, mapped to array slots 5 to 10; slots 0 to 4 are
     * the tagged views.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout progressFrame;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Here R is the imported AppLovin SDK class, so the title id comes from it while the rest
        // use the app's own R.
        sparseIntArray.put(R.id.title, 5);
        sparseIntArray.put(com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.logo, 6);
        sparseIntArray.put(com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.progressLayout, 7);
        sparseIntArray.put(com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.progressBar, 8);
        sparseIntArray.put(com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.button, 9);
        sparseIntArray.put(com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.progress, 10);
    }

    public SplashBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots: the five tagged views plus the six ids from viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 2 becomes rootLayout, slot 0 contentLayout and slot 3 labelText; slot 1 is kept
        // below as progressFrame.
        super(bindingComponent, view, (ConstraintLayout) views[2], (RelativeLayout) views[0], (AppCompatTextView) views[3]);
        Button button = (Button) views[9];
        ImageView logo = (ImageView) views[6];
        ProgressBar progress = (ProgressBar) views[10];
        NumberProgressBar progressBar = (NumberProgressBar) views[8];
        LinearLayout progressLayout = (LinearLayout) views[7];
        ImageView title = (ImageView) views[5];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) views[1];
        this.progressFrame = frameLayout;
        frameLayout.setTag(null);
        // Slot 4 is the included ad layout; when the layout has none, the checks are skipped.
        if (views[4] != null) {
            // The included ad layout must contain all of its required views
            View adsView = (View) views[4];
            // missingId always names the view about to be looked up, so the first failed lookup
            // leaves it pointing at that view. For example, if ads_bg is found but
            // banner_container is not, the exception names banner_container.
            int missingId = com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.ads_bg;
            if ((RelativeLayout) adsView.findViewById(
                    com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.ads_bg) != null) {
                missingId = com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.banner_container;
                if ((LinearLayout) adsView.findViewById(
                        com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.banner_container) != null) {
                    missingId = com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.banner_container_now;
                    if ((FrameLayout) adsView.findViewById(
                            com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.banner_container_now) != null) {
                        missingId = com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.loading_text;
                        if ((TextView) adsView.findViewById(
                                com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.loading_text) != null) {
                            missingId = com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.native_video_ad;
                            if ((FrameLayout) adsView.findViewById(
                                    com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.native_video_ad) != null) {
                                // The cast requires the include's root to be a LinearLayout, or a
                                // ClassCastException follows.
                                LinearLayout linearLayout = (LinearLayout) adsView;
                                this.labelText.setTag(null);
                                view.setTag(com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.dataBinding, this);
                                invalidateAll();
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = adsView.getResources().getResourceName(missingId);
            // Stops construction, so no binding is created for a layout whose ad include lacks a
            // required view.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.labelText.setTag(null);
        view.setTag(com.irappshotspot.hubvpn.vpnprivate.freevpn.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean loading;
        LiveData loadingData;
        LiveData statusData;
        long visibilityFlag;
        int visibility = View.VISIBLE;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplashViewModel splashViewModel = this.viewModel;
        // 15 is bits 1, 2, 4 and 8. 13 (bits 1, 4, 8) selects the status inputs and 14 (bits 2, 4,
        // 8) the loading ones. For example, a new loading value sets bit 2, which passes 14 but
        // not 13, so only the visibility is recomputed.
        long anyDirty = 15 & dirty;
        String status = null;
        if (anyDirty != 0) {
            if ((dirty & 13) != 0) {
                if (splashViewModel != null) {
                    statusData = splashViewModel.getStatus();
                } else {
                    statusData = null;
                }
                // Re-points observer slot 0 at this model's status LiveData so that later values
                // set bit 1. Data binding only observes LiveData once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, statusData);
                if (statusData != null) {
                    status = (String) statusData.getValue();
                }
            }
            if ((dirty & 14) != 0) {
                if (splashViewModel != null) {
                    loadingData = splashViewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(1, loadingData);
                if (loadingData != null) {
                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // loading value hides the root layout.
                    loading = ViewDataBinding.safeUnbox((Boolean) loadingData.getValue());
                } else {
                    loading = ViewDataBinding.safeUnbox((Boolean) null);
                }
                if ((dirty & 14) != 0) {
                    if (loading) {
                        visibilityFlag = 32;
                    } else {
                        visibilityFlag = 16;
                    }
                    dirty |= visibilityFlag;
                }
                if (!loading) {
                    // A true value keeps the default, View.VISIBLE.
                    visibility = View.GONE;
                }
            }
        }
        if ((dirty & 14) != 0) {
            // Applied only when bit 2, 4 or 8 was set, leaving visibility alone on status-only
            // passes.
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirty & 13) != 0) {
            // A null status, from a missing model or an unset LiveData, is passed to the adapter
            // as is.
            BindingAdapters.setText(this.labelText, status);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else {
            LiveData liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone passes masks 13, 14 and 15, so one pass refreshes both the label and the
            // visibility.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass read and register both LiveData of the new model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
