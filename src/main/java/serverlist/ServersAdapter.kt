/*
 * Shows the paged server rows in a RecyclerView: PagingDataAdapter takes PagingData from the
 * list's view model, Diff decides which rows changed between pages, and each bound row forwards
 * taps to the caller.
 */
package serverlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ServerItemBinding
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R
import servers.Server

/** Binds the paged servers to item_server rows and hands a tapped row to [onClick]. */
class ServersAdapter(private val onClick: (Server) -> Unit) :
    PagingDataAdapter<Server, ServersAdapter.ViewHolder>(Diff) {

    class ViewHolder(val binding: ServerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_server, parent, false),
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A placeholder (null) row binds empty and ignores taps.
        val server = getItem(position)
        holder.binding.setModel(server)
        /**
         * Applies the new model at once, so a recycled row never shows the previous server until
         * the next frame.
         */
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { server?.let(onClick) }
    }

    private object Diff : DiffUtil.ItemCallback<Server>() {
        override fun areItemsTheSame(oldItem: Server, newItem: Server) = oldItem.id == newItem.id

        /**
         * Server is a data class, so any changed field, such as either check after a new
         * selection, makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: Server, newItem: Server) = oldItem == newItem
    }
}
