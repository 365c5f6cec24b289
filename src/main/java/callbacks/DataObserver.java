package callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import blocker.AppAdapter;
import blocker.BlockedApp;

import java.util.List;

/**
 * Hands each list the view model publishes to the adapter: the adapter's own list takes the new
 * entries and only the rows that AppDiffCallback finds changed are redrawn.
 */
public final class DataObserver implements Observer<List<BlockedApp>> {
    public final AppAdapter adapter;
    // Which list this observer serves; 5 is the split-tunnel app list, its only use.
    public final int action;

    public DataObserver(AppAdapter adapter, int action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onChanged(List<BlockedApp> apps) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new AppAdapter.AppDiffCallback(adapter.apps, apps));
        adapter.apps.clear();
        adapter.apps.addAll(apps);
        diff.dispatchUpdatesTo(adapter);
    }
}
