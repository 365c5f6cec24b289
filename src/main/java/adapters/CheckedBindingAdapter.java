package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * The checked-state adapters that the binding classes call.
 */
public final class CheckedBindingAdapter {
    private CheckedBindingAdapter() {
    }

    /**
     * Sets the state only when it differs, so binding a value does not fire the change listener again.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Reports each change of the checked state to a two-way binding, which writes it back to its model.
     */
    public static final class InverseCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final InverseBindingListener listener;

        public InverseCheckedListener(InverseBindingListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            listener.onChange();
        }
    }
}
