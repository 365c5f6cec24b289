/*
 * Shows one row per BlockedApp in a RecyclerView, inflating the item_app data-binding layout for
 * each holder and binding the app at the row's position. Each bind attaches an AppToggleListener,
 * so flipping a row's switch writes into that BlockedApp and makes the shared BlockedAppsViewModel
 * republish its list and enabled count. The adapter reads rows from its own apps list, while
 * AppDiffCallback compares two such lists, matching entries by package name and then checking full
 * equality.
 */
package blocker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.databinding.ToggleItemBase;

import extensions.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppAdapter extends RecyclerView.Adapter {
  public final BlockedAppsViewModel viewModel;
  /**
   * Backing list for the rows; it starts empty and getItemCount reports its size, so rows appear
   * only once entries are added to it.
   */
  public final List<BlockedApp> apps;

  public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ToggleItemBase binding;

    public AppViewHolder(ToggleItemBase binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns an AppViewHolder.
    AppViewHolder viewHolder = (AppViewHolder) holder;
    BlockedApp app = apps.get(position);
    viewHolder.binding.setModel(app);
    CompoundButton toggle = viewHolder.binding.toggleSwitch;
    // A recycled holder gets a fresh listener here, replacing the one for its previous app, so the
    // switch always edits the app now at this position.
    toggle.setOnCheckedChangeListener(new AppToggleListener(app, this));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = ViewExtensions.getLayoutInflater(parent);
    // attachToParent is false because RecyclerView adds the row view to the parent itself.
    ToggleItemBase binding = DataBindingUtil.inflate(inflater, R.layout.item_app, parent, false);
    return new AppViewHolder(binding);
  }

  public AppAdapter(BlockedAppsViewModel viewModel) {
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    this.apps = new ArrayList<>();
    this.viewModel = viewModel;
  }

  @Override
  public final int getItemCount() {
    return apps.size();
  }

  public static final class AppDiffCallback extends DiffUtil.Callback {
    public final List<BlockedApp> oldList;
    public final List<BlockedApp> newList;

    // Entries are the same app when their package names match
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return Intrinsics.areEqual(oldList.get(oldItemPosition).packageName, newList.get(newItemPosition).packageName);
    }

    public AppDiffCallback(List<BlockedApp> oldList, List<BlockedApp> newList) {
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      Intrinsics.checkNotNullParameter(newList, "newList");
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Uses BlockedApp.equals, which compares name, package, enabled flag and icon, so flipping
      // enabled counts as a content change of the same item.
      return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public final int getNewListSize() {
      return newList.size();
    }

    @Override
    public final int getOldListSize() {
      return oldList.size();
    }
  }
}
