package base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

/**
 * Base of the app's screens: sets the layout named by [layoutId] as a data-bound content view,
 * then runs the hooks in order: onReady, initViews, setupObservers, onHandlerReady.
 */
abstract class AppActivity<B : ViewDataBinding> : AppCompatActivity() {
    abstract val layoutId: Int

    lateinit var binding: B

    @JvmField val context: Context = this
    @JvmField val activityContext: Context = this
    @JvmField val lifecycleOwner: LifecycleOwner = this
    /** The activity that shows an interstitial before an action runs. */
    @JvmField val host: Activity = this
    @JvmField val adHolder: Activity = this
    @JvmField var notificationView: View? = null

    val activity: AppActivity<B> get() = this
    val appContext: Context get() = applicationContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        notificationView = binding.root
        onReady(savedInstanceState)
        initViews(savedInstanceState)
        setupObservers(savedInstanceState)
        onHandlerReady(Handler(Looper.getMainLooper()))
    }

    open fun onReady(savedInstanceState: Bundle?) {}

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun setupObservers(savedInstanceState: Bundle?) {}

    open fun onHandlerReady(handler: Handler) {}

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun runAction(action: () -> Unit) {
        action()
    }
}
