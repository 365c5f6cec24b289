package blocker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.databinding.ToggleItemBase;

import extensions.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one switch row per entry of its own list, which starts empty.
 */
public final class AppAdapter extends RecyclerView.Adapter {
  public final BlockedAppsViewModel viewModel;
  public final List<BlockedApp> apps;

  public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ToggleItemBase binding;

    public AppViewHolder(ToggleItemBase binding) {
      super(binding.e);
      this.binding = binding;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AppViewHolder viewHolder = (AppViewHolder) holder;
    // Holders are recycled, so the listener is replaced on every bind. A stale one would change
    // the entry shown earlier in this holder.
    BlockedApp app = apps.get(position);
    y.d_2.e(app, "app");
    viewHolder.binding.setModel(app);
    CompoundButton toggle = viewHolder.binding.toggleSwitch;
    AppAdapter adapter = this;
    toggle.setOnCheckedChangeListener(new AppToggleListener(app, adapter));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    y.d_2.e(parent, "parent");
    LayoutInflater inflater = ViewExtensions.getLayoutInflater(parent);
    int noValue = ToggleItemBase.NO_VALUE;
    DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
    ToggleItemBase binding = (ToggleItemBase) ViewDataBinding.g(inflater, R.layout.item_app, parent);
    y.d_2.d(binding, "inflate(parent.layoutInflater, parent, false)");
    return new AppViewHolder(binding);
  }

  /**
   * getItemCount stays 0 until entries are added to apps.
   */
  public AppAdapter(BlockedAppsViewModel viewModel) {
    ArrayList<BlockedApp> list = new ArrayList<>();
    y.d_2.e(viewModel, "viewModel");
    super();
    this.apps = list;
    this.viewModel = viewModel;
  }

  @Override
  public final int getItemCount() {
    return apps.size();
  }

  /**
   * Diffs two snapshots. Rows are the same item when their package names match. Their content is
   * compared as whole entries, so a changed label, switch state or icon counts as a content
   * change.
   */
  public static final class AppDiffCallback extends o_2.b_2 {
    public final List<BlockedApp> oldList;
    public final List<BlockedApp> newList;

    // Entries are the same app when their package names match
    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
      return y.d_2.a(oldList.get(oldItemPosition).packageName, newList.get(newItemPosition).packageName);
    }

    public AppDiffCallback(List<BlockedApp> oldList, List<BlockedApp> newList) {
      y.d_2.e(oldList, "oldList");
      y.d_2.e(newList, "newList");
      super();
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
      return y.d_2.a(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public final int d() {
      return newList.size();
    }

    @Override
    public final int e() {
      return oldList.size();
    }
  }
}
