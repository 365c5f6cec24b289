/*
 * Runs the generated bindings in a Robolectric activity to check what the layouts wire up at run
 * time. The first test drives activity_blocker from BlockedAppsViewModel's LiveData: visibility
 * and a formatted count follow the values, the switch writes back, and updates wait while the
 * owner is stopped. The second inflates activity_main and checks that its included layouts get
 * their own bindings, which execute with the parent's.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelKt;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import blocker.BlockedAppsViewModel;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** The app's layouts bound through DataBindingUtil, as the screens bind them. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {
    /**
     * setup() takes the activity through create, start and resume, so the binding's lifecycle
     * owner begins started.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final AppCompatActivity activity = controller.get();

    @Test
    public void blockerLayoutFollowsTheViewModelsFlowsAndLiveData() throws Exception {
        BlockedAppsViewModel viewModel = new BlockedAppsViewModel();
        // Its own load of the installed apps runs first, so the values below are the test's alone.
        Job jobs = JobKt.getJob(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
        // Waits at most 500 rounds of 10 ms, about five seconds, for the view model's child jobs
        // to finish.
        for (int i = 0; i < 500 && SequencesKt.any(jobs.getChildren()); i++) {
            Thread.sleep(10);
        }
        SplitTunnelBaseBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_blocker);
        // Without a lifecycle owner the binding does not observe the LiveData fields, and the
        // later setValue calls would never reach the views.
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        // Binding updates are posted to the main looper, which Robolectric holds until idle() runs
        // it.
        idle();
        assertEquals(View.GONE, binding.rootLayout.getVisibility());
        assertFalse(binding.vpnSwitch.isChecked());
        assertEquals(activity.getString(R.string.default_use_vpn_for_apps, 0), binding.actionButton.getText().toString());

        viewModel.loading.setValue(true);
        viewModel.enabledCount.setValue(3);
        viewModel.appsEnabled.setValue(true);
        idle();
        assertEquals(View.VISIBLE, binding.rootLayout.getVisibility());
        assertEquals(activity.getString(R.string.default_use_vpn_for_apps, 3), binding.actionButton.getText().toString());
        assertTrue(binding.vpnSwitch.isChecked());

        // The switch writes back into the view model (two-way).
        binding.vpnSwitch.setChecked(false);
        // Read without idling: the switch's change listener writes to appsEnabled during
        // setChecked.
        assertEquals(Boolean.FALSE, viewModel.appsEnabled.getValue());

        // Changes wait while the lifecycle owner is stopped and show once it starts again.
        controller.pause().stop();
        viewModel.loading.setValue(false);
        idle();
        // Still visible: the stopped owner's observers are inactive, so loading=false has not
        // reached the binding.
        assertEquals(View.VISIBLE, binding.rootLayout.getVisibility());
        controller.start().resume();
        idle();
        assertEquals(View.GONE, binding.rootLayout.getVisibility());
    }

    @Test
    public void mainLayoutBindsItsIncludedLayouts() {
        MainDrawerBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_main, null, false);
        ViewGroup drawer = (ViewGroup) binding.getRoot();
        assertSame(drawer, binding.drawerLayout);
        assertTrue(binding.contentMain instanceof MainBinding);
        assertSame(drawer.getChildAt(0), binding.contentMain.getRoot());
        assertTrue(((MainActivityBinding) binding).navHeader instanceof SignalItemBinding);
        // A freshly inflated binding has not yet applied its expressions.
        assertTrue(binding.hasPendingBindings());

        binding.executePendingBindings();
        // The included bindings ran with their parent's pass.
        assertFalse(binding.contentMain.hasPendingBindings());
        assertFalse(binding.hasPendingBindings());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
