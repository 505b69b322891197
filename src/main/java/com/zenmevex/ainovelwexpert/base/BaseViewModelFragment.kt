/*
 * Base fragment that inflates a shared frame with an empty-state panel, adds the subclass layout
 * to it at full size, and finds the ViewModel class from the first generic type argument. The
 * empty panel's visibility and text follow the ViewModel's uiChange LiveData. That data is
 * observed with the view lifecycle, so the observers end when the view is destroyed. initView runs
 * on each view creation, but only when a layout was bound.
 */
package com.zenmevex.ainovelwexpert.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zenmevex.ainovelwexpert.R
import java.lang.reflect.ParameterizedType

abstract class BaseViewModelFragment<VM : BaseViewModel, VB : ViewDataBinding> : BaseFragment() {
    lateinit var viewModel: VM
    lateinit var binding: VB
    private lateinit var rootContainer: ViewGroup

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootContainer = inflater.inflate(R.layout.fragment_base_view_model, container, false) as ViewGroup
        val emptyBack = rootContainer.findViewById<View>(R.id.empty_base_fm)!!
        val emptyText = rootContainer.findViewById<TextView>(R.id.tv_empty_text)!!
        if (getLayoutId() != 0) {
            val rootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null)
            rootView.layoutParams
            binding = DataBindingUtil.bind<VB>(rootView)!!
            binding.lifecycleOwner = this
            // A view inflated with a null parent has no layout params, so it gets explicit
            // match_parent params here.
            rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rootContainer.addView(rootView)
        }
        @Suppress("UNCHECKED_CAST")
        val genericSuperclass = javaClass.genericSuperclass
        // If the subclass has no concrete type arguments, viewModel stays unset and the initView
        // call below throws.
        if (genericSuperclass is ParameterizedType) {
            val modelClass = genericSuperclass.actualTypeArguments[0] as Class<BaseViewModel>
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[modelClass] as VM
            viewModel.uiChange().viewState.observe(viewLifecycleOwner) {
                if (it is ExpEmptyViewImpl) emptyBack.visibility = View.VISIBLE else emptyBack.visibility = View.GONE
            }
            viewModel.uiChange().message.observe(viewLifecycleOwner) {
                emptyText.text = it
            }
        }
        // The ViewModel is resolved only after the binding is made, so initView gets both ready.
        if (::binding.isInitialized) initView(binding, viewModel)
        return rootContainer
    }

    abstract fun initView(binding: VB, viewModel: VM)
}
