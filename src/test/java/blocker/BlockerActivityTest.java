/*
 * Exercises BlockerActivity under Robolectric against three fake installed packages whose labels
 * sort in the reverse order of their package names. open() builds the activity, then polls and
 * idles the main looper until the adapter has rows and the view model's loadingFlow reads false.
 * row() and binding() reach the data-bound views through the activity's binding and the adapter's
 * view holders. The tests check that the list is ordered by label, that the test app's own package
 * is left out, the count shown on the action button, and that toggled apps and the top switch come
 * back in a second activity instance.
 */
package blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SplitTunnelBinding;
import app.databinding.ToggleItemBinding;

import com.base.hamzavpn.ui.vpnblocker.BlockerActivity;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BlockerActivityTest {
    @Before
    public void installApps() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        install(pm, "com.a.zeta", "Zeta");
        install(pm, "com.b.mid", "Mid");
        install(pm, "com.c.alpha", "Alpha");
    }

    /**
     * Registers the package with the shadow package manager, and nonLocalizedLabel serves as the
     * app's label without any resource lookup, so the label shown is exactly this string.
     */
    private static void install(PackageManager pm, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
    }

    // Opens the screen and waits for the list that the view model loads off the main thread
    private static ActivityController<BlockerActivity> open() throws InterruptedException {
        ActivityController<BlockerActivity> controller = Robolectric.buildActivity(BlockerActivity.class).setup();
        BlockedAppsViewModel viewModel = controller.get().getViewModel();
        RecyclerView list = binding(controller).appList;
        // Polls up to 500 times at 10 ms each, about five seconds, and drains main-looper tasks on
        // each turn; the loop stops once rows exist and loading is false, and a timeout simply
        // falls through so the later assertions fail.
        for (int i = 0; i < 500 && (list.getAdapter().getItemCount() == 0 || (Boolean) viewModel.loadingFlow.getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // idleFor also moves the clock 100 ms, so delayed main-thread work and layout run and view
        // holders exist for row().
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static SplitTunnelBinding binding(ActivityController<BlockerActivity> controller) {
        return (SplitTunnelBinding) controller.get().getBinding();
    }

    private static ToggleItemBinding row(ActivityController<BlockerActivity> controller, int position) {
        RecyclerView list = binding(controller).appList;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the cast and field access only work for rows visible after open().
        return (ToggleItemBinding) ((AppAdapter.AppViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * Builds the expected action button text from the default_use_vpn_for_apps format string with
     * the given count, so the assertions don't depend on its wording.
     */
    private static String countText(BlockerActivity activity, int count) {
        return activity.getString(R.string.default_use_vpn_for_apps, count);
    }

    @Test
    public void listsOtherAppsByLabelCountsSwitchedOnesAndGoesBack() throws Exception {
        // Confirms that the test app itself is installed, so the count of three below shows that
        // it is excluded from the list.
        String self = RuntimeEnvironment.getApplication().getPackageName();
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(0).stream()
                .anyMatch(p -> p.packageName.equals(self)));
        ActivityController<BlockerActivity> controller = open();
        BlockerActivity activity = controller.get();
        SplitTunnelBinding binding = binding(controller);

        assertEquals(3, binding.appList.getAdapter().getItemCount());
        // Expected order is by label: Zeta is installed first but shown last.
        String[] labels = {"Alpha", "Mid", "Zeta"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], row(controller, i).valueView.getText().toString());
            assertFalse(row(controller, i).toggleSwitch.isChecked());
        }
        assertEquals(countText(activity, 0), binding.actionButton.getText().toString());

        // Position 2 is Zeta, and switching it on should move the count from 0 to 1.
        row(controller, 2).toggleSwitch.performClick();
        idle();
        assertEquals(countText(activity, 1), binding.actionButton.getText().toString());

        binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choicesAndTopSwitchComeBackOnTheNextVisit() throws Exception {
        ActivityController<BlockerActivity> first = open();
        // Position 1 is Mid, the only app switched on during this visit.
        row(first, 1).toggleSwitch.performClick();
        CompoundButton topSwitch = binding(first).vpnSwitch;
        assertFalse(topSwitch.isChecked());
        topSwitch.performClick();
        idle();
        // The first instance is destroyed before the second opens, so the states seen next come
        // from what was stored, not from a live activity.
        first.pause().stop().destroy();

        ActivityController<BlockerActivity> second = open();
        assertTrue(binding(second).vpnSwitch.isChecked());
        assertFalse(row(second, 0).toggleSwitch.isChecked());
        assertTrue(row(second, 1).toggleSwitch.isChecked());
        assertFalse(row(second, 2).toggleSwitch.isChecked());
        assertEquals(countText(second.get(), 1), binding(second).actionButton.getText().toString());
    }
}
