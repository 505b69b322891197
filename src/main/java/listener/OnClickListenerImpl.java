/*
 * Copies the login form's widget values back into LoginActivityViewModel when a two-way binding
 * reports a change. Each instance is tied to one field by the id it was built with. onChange reads
 * the binding's view model at call time, so an instance made before a view model is set starts
 * writing once one is present.
 */
package listener;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenmevex.ainovelwexpert.databinding.ActivityLoginCodeBinding;
import com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel;

/**
 * Inverse listener of the login form's two-way bindings: id 0 writes the check box into
 * viewModel.agreed, 1 the phone input into viewModel.phone, 2 the code input into viewModel.code.
 */
public class OnClickListenerImpl implements InverseBindingListener {
    private final ActivityLoginCodeBinding binding;
    private final int id;

    public OnClickListenerImpl(ActivityLoginCodeBinding binding, int id) {
        this.binding = binding;
        this.id = id;
    }

    @Override
    public void onChange() {
        // A binding with no view model yet has nowhere to write, so the change is dropped.
        LoginActivityViewModel viewModel = binding.mViewModel;
        if (viewModel == null) {
            return;
        }
        // An id other than 0, 1 or 2 matches no case and writes nothing.
        switch (id) {
            case 0: {
                ObservableField<Boolean> agreed = viewModel.agreed;
                if (agreed != null) {
                    agreed.set(binding.checkBox.isChecked());
                }
                break;
            }
            case 1: {
                ObservableField<String> phone = viewModel.phone;
                if (phone != null) {
                    phone.set(TextViewBindingAdapter.getTextString(binding.etPhone));
                }
                break;
            }
            case 2: {
                ObservableField<String> code = viewModel.code;
                if (code != null) {
                    code.set(TextViewBindingAdapter.getTextString(binding.etCode));
                }
                break;
            }
        }
    }
}
