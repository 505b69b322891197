/*
 * Base screen that wraps each subclass layout in one shared frame: a status-bar spacer, a title
 * bar, an empty-state panel and a content container. onCreate finds the ViewModel class from the
 * first generic type argument, puts the subclass layout in the container and observes the
 * ViewModel's uiChange data for the empty state and its message. It then calls the subclass hooks.
 * Clicks routed to onClick are sorted into singeClick and normalClick calls. A login message event
 * makes the screen on top send the login request, and its success goes to BaseCallback scene 0.
 */
package com.zenmevex.ainovelwexpert.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.CommonCallbackHandler
import com.zenmevex.ainovelwexpert.databinding.ActivityBaseViewModelBinding
import com.zenmevex.ainovelwexpert.event.LoginMessageEvent
import com.zenmevex.ainovelwexpert.ext.request
import com.zenmevex.ainovelwexpert.net.getApiService
import java.lang.reflect.ParameterizedType
import java.util.LinkedHashMap
import manager.ActivityStackManager

abstract class BaseViewModelActivity<ViewModel : BaseViewModel, ViewBinding : ViewDataBinding> : BaseActivity(), View.OnClickListener {
    private lateinit var rootContainer: View
    private lateinit var rootView: RelativeLayout
    private lateinit var titleBackground: AppCompatImageView
    private lateinit var titleBar: RelativeLayout
    lateinit var mStateBar: View
    private lateinit var backButton: RelativeLayout
    private lateinit var titleText: TextView
    private lateinit var rightText: TextView
    lateinit var mContainerView: FrameLayout

    lateinit var viewModel: ViewModel
    lateinit var viewBinding: ViewBinding

    /**
     * JvmName gives these functions their own JVM names, so they don't clash with the getViewModel
     * and getViewBinding getters that the properties already generate.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): ViewModel = viewModel

    @JvmName("viewBindingOf")
    fun getViewBinding(): ViewBinding = viewBinding

    open fun initView() {}
    open fun initListener() {}
    abstract fun bindViewModel(viewBinding: ViewBinding, viewModel: ViewModel)
    /**
     * Through onClick, singeClick runs only on the first tap of a view or after a gap of more than
     * 1500 ms, while normalClick runs on every tap.
     */
    open fun singeClick(v: View?) {}
    open fun normalClick(v: View?) {}
    open fun initData() {}

    /**
     * 设置点击监听器
     */
    fun setBackClickListener(activity: BaseViewModelActivity<*,*>){
        // This replaces the finish() listener that onCreate sets, so back taps go to onClick
        // instead; call it only after onCreate, because backButton is lateinit.
        backButton.setOnClickListener(activity)
    }

    fun setRightText(content: String) {
        rightText.visibility = View.VISIBLE
        rightText.text = content
        rightText.setTextColor(Color.parseColor("#232524"))
    }

    fun setRootBackgroundColor(color: Int) {
        // color is a color resource id, which is resolved here, not a raw color int.
        rootView.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    fun setRightClickListener(activity: BaseViewModelActivity<*,*>){
        rightText.setOnClickListener(activity)
    }

    fun setTitle(str: String) {
        titleText.text = str
    }

    fun showBackWithBarColor(colorRes: Int, ) {
        rootContainer.findViewById<View>(R.id.iv_back)!!.visibility = View.VISIBLE
        titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes))
    }

    fun setTransparentBars() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setNavBarColor(this, getColor(R.color.colorFFFFFF))
        // INVISIBLE keeps the spacer's status-bar height, so content stays below the transparent
        // bar; hideTitleAndStateBar uses GONE instead and collapses it.
        mStateBar.visibility = View.INVISIBLE
    }

    fun hideTitleAndStateBar(){
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        titleBar.visibility = View.GONE
        mStateBar.visibility = View.GONE
    }

    companion object {
        /**
         * When getLayoutId returns this value, no content layout is inflated, viewBinding is never
         * set and bindViewModel is skipped.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun hideTitleBackground(activity: BaseViewModelActivity<*, *>) {
            // The companion can reach the private titleBackground field of any instance.
            activity.titleBackground.visibility = View.GONE
        }
    }

    abstract fun getLayoutId(): Int

    @SuppressLint("ClickableViewAccessibility")
    fun initRootSoftKeyBoard(handle: View) {
        // Call this only after onCreate, because rootView is assigned there.
        rootView.setOnTouchListener(TouchListener(handle, this))
    }

    private var lastClickView : View? = null
    private var lastClickTime : Long = 0
    /**
     * Example with one view A: a tap at 0 ms calls both hooks, a tap at 1000 ms calls only
     * normalClick, and a tap at 2600 ms (1600 > 1500) calls both. lastClickTime is updated on
     * every tap, so taps that keep coming less than 1500 ms apart keep singeClick from running. A
     * tap on another view in between resets the check.
     */
    override fun onClick(v: View) {
        val nowMills = TimeUtils.getNowMills()
        when (v) {
            // 同一控件在 1500 毫秒内再次点击时只回调 normalClick
            lastClickView -> when(nowMills - lastClickTime > 1500) {
                true -> {
                    singeClick(v)
                    normalClick(v)
                }
                else -> {
                    normalClick(v)
                }
            }
            else -> {
                singeClick(v)
                normalClick(v)
            }
        }
        lastClickView = v
        lastClickTime = nowMills
        v.id
    }

    final override fun onMessageEvent(event: TagMessage?) {
        // Events that are not LoginMessageEvent are ignored.
        val loginEvent = event as? LoginMessageEvent ?: return
        // Every open screen receives the event; only the one on top sends the one-shot code.
        if (ActivityStackManager.activityStack.lastElement() !== this) return
        val params = LinkedHashMap<String, String?>()
        var type = ""
        // type goes to BaseCallback as params, and from there to GeneralUtil.loginSuccess as the
        // login method.
        when (loginEvent.type) {
            1 -> {
                type = "ali_auth"
                params["mb_token"] = loginEvent.message
            }
            2 -> {
                type = "wx_auth"
                params["we_code"] = loginEvent.message
            }
        }
        // A successful response goes to BaseCallback scene 0 with this screen's viewModel as
        // target, so loginSuccess and reportEvent run on it.
        request(
            viewModel = viewModel,
            block = { getApiService().goLogin(params) },
            onSuccess = BaseCallback(0, type, viewModel),
            onError = CommonCallbackHandler(1)
        )
    }

    // 创建绑定器
    @Suppress("UNCHECKED_CAST")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses must extend this class directly with concrete type arguments. Otherwise
        // genericSuperclass is not parameterized, viewModel stays unset and the observe call below
        // throws.
        val genericSuperclass = javaClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            val modelClass = genericSuperclass.actualTypeArguments[0] as Class<BaseViewModel>
            // Because the provider uses this activity's viewModelStore, the same instance is
            // returned again after a configuration change.
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[modelClass] as ViewModel
        }
        rootContainer = LayoutInflater.from(this).inflate(R.layout.activity_base_view_model, null)
        val dbBinder: ActivityBaseViewModelBinding? = DataBindingUtil.bind(rootContainer)
        rootView = rootContainer.findViewById(R.id.rl_root_view)!!
        titleBackground = rootContainer.findViewById(R.id.base_title_background)!!
        rootContainer.findViewById<AppCompatImageView>(R.id.iv_left_image)
        titleBar = rootContainer.findViewById(R.id.base_title_bar)!!
        mStateBar = rootView.findViewById(R.id.base_parent)!!
        backButton = rootContainer.findViewById(R.id.iv_back)!!
        // This is the default back action, which setBackClickListener can replace.
        backButton.setOnClickListener { finish() }
        titleText = rootContainer.findViewById(R.id.base_title)!!
        rootContainer.findViewById<TextView>(R.id.base_left)
        rightText = rootContainer.findViewById(R.id.base_right)!!
        mContainerView = rootContainer.findViewById(R.id.fl_container)!!
        val emptyBack = rootContainer.findViewById<View>(R.id.empty_base)!!
        val emptyText = rootContainer.findViewById<TextView>(R.id.tv_empty_text)!!
        val emptyButton = rootContainer.findViewById<Button>(R.id.btn_re_load)!!
        // Reload taps go through onClick, so subclasses handle them in singeClick or normalClick.
        emptyButton.setOnClickListener(this)

        val layoutParams = mStateBar.layoutParams
        // The spacer gets the status bar's height, so the title bar starts below the status bar.
        layoutParams.height = BarUtils.getStatusBarHeight()
        mStateBar.layoutParams = layoutParams
        // The root is padded at the bottom by the navigation bar's height: a 48 px bar gives 48 px
        // of bottom padding. Passing the insets on to onApplyWindowInsets keeps the default
        // handling.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            rootView.setPadding(0, 0, 0, navigationBars.bottom)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        if (getLayoutId() != DEFAULT_VALUE) {
            val viewBind: View = LayoutInflater.from(this).inflate(getLayoutId(), null)
            viewBinding = DataBindingUtil.bind<ViewBinding>(viewBind)!!
            // A lifecycle owner lets LiveData used in binding expressions update the views.
            viewBinding.lifecycleOwner = this
            mContainerView.addView(viewBind)
        }
        // The content is added to the container before the whole frame is set as the content view.
        setContentView(dbBinder?.root)
        // Only ExpEmptyViewImpl shows the empty panel; any other state hides it.
        viewModel.uiChange().viewState.observe(this) {
            when (it) {
                is ExpEmptyViewImpl -> {
                    emptyBack.visibility = View.VISIBLE
                }
                else -> {
                    emptyBack.visibility = View.GONE
                }
            }
        }
        viewModel.uiChange().message.observe(this) {
            emptyText.text = it
        }
        // The hooks always run in this order: bindViewModel (only when a layout was bound),
        // initView, initListener, initData.
        if (::viewBinding.isInitialized) bindViewModel(viewBinding, viewModel)
        initView()
        initListener()
        initData()
    }
}
