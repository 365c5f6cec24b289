/* Small working replacement for androidx.databinding:databinding-runtime's ViewDataBindingKtx, which no registry
   here serves: a binding observes a StateFlow by collecting it while the lifecycle owner is started. */
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    /** Points slot localFieldId of the binding at the flow (null: at nothing); a new value calls onFieldChange. */
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: StateFlow<*>?): Boolean =
        viewDataBinding.updateRegistration(localFieldId, observable) { binding, fieldId, target ->
            StateFlowListener(binding, fieldId, target as StateFlow<*>)
        }

    private class StateFlowListener(binding: ViewDataBinding, localFieldId: Int, private val flow: StateFlow<*>) :
        ViewDataBinding.FieldListener(binding, localFieldId, flow) {
        private var job: Job? = null

        override fun setLifecycleOwner(owner: LifecycleOwner?) {
            job?.cancel()
            job = owner?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { onChanged() }
                }
            }
        }
    }
}
