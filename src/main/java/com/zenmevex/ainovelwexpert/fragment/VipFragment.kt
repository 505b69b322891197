/*
 * Runs the membership purchase page: two horizontal lists (plans and character packs), a
 * pay-channel choice, a normal/super VIP switch and an agreement area, then submits a pay order.
 * onResume fills the ViewModel from the disk cache, then requests fresh config and, when logged
 * in, user info. Observers on ViewModel fields refill the adapters and preselect their first
 * items, restyle the pay buttons, and pass invite codes and pay orders to VipFragmentCallbacks.
 * The pay button builds a parameter map from viewModel.price, productType and payChannel. A
 * successful payment posts message 1011, and handleMessage refreshes user info for whichever
 * activity hosts the fragment.
 */
package com.zenmevex.ainovelwexpert.fragment

import account.AppAccountManager
import app.ui.callback.VipAdapterClickListener
import app.ui.callback.VipFragmentCallbacks
import android.graphics.Color
import android.graphics.Typeface
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.activity.MainActivity
import com.zenmevex.ainovelwexpert.activity.VipActivity
import com.zenmevex.ainovelwexpert.adapter.CharTypeAdapter
import com.zenmevex.ainovelwexpert.adapter.VipPriceAdapter
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.base.BaseViewModelFragment
import com.zenmevex.ainovelwexpert.databinding.FragmentVipBinding
import com.zenmevex.ainovelwexpert.entity.ConfigBean
import com.zenmevex.ainovelwexpert.ext.getData
import com.zenmevex.ainovelwexpert.ext.launchRequest
import com.zenmevex.ainovelwexpert.ext.observeField
import com.zenmevex.ainovelwexpert.ext.setClickListeners
import com.zenmevex.ainovelwexpert.ext.setupRecyclerView
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.utils.LogUtil
import com.zenmevex.ainovelwexpert.utils.PayUtils
import com.zenmevex.ainovelwexpert.viewModel.PayMemberSuspend
import com.zenmevex.ainovelwexpert.viewModel.VipFragmentCallback
import com.zenmevex.ainovelwexpert.viewModel.VipFragmentViewModel
import com.zenmevex.ainovelwexpert.viewModel.allConfig
import com.zenmevex.ainovelwexpert.viewModel.requestUserInfo

/**
 * Covers the deprecated Activity.onBackPressed call made in onClick.
 */
@Suppress("DEPRECATION")
class VipFragment : BaseViewModelFragment<VipFragmentViewModel, FragmentVipBinding>() {

    var selectedVipType = 0 // 0-普通vip  1-至尊vip
    private var selectedTab = 0 // 0-会员VIP  1-字符包
    lateinit var payUtils: PayUtils // 支付
    var vipServiceAgreement: ConfigBean.VipServiceAgreement? = null // 会员服务协议

    override fun getLayoutId(): Int = R.layout.fragment_vip


    /**
     * Hands the ViewModel to the data-binding layout so bound views read its fields directly.
     */
    override fun initView(viewBinding: FragmentVipBinding, viewModel: VipFragmentViewModel) {
        viewBinding.setViewModel(viewModel)
    }

    override fun initView() {
        // payUtils is lateinit, and initListeners registers the pay callback on it, so it has to
        // be assigned before that runs.
        payUtils = PayUtils(mActivity)
        // Pushes the page content down by the status bar height so the header is not drawn under
        // it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.baseParent)
    }

    override fun initListeners() {
        // The ids of these views are matched in onClick below, and the pay button's id is matched
        // in onPayClick.
        setClickListeners(
            binding.wechatPayLayout,
            binding.aliPayLayout,
            binding.btnOpenVip,
            binding.checkBoxLayout,
            binding.checkBoxNormalVip,
            binding.checkBoxSuperVip,
            binding.vipTabLayout,
            binding.checkBoxSuperVip,
            binding.charTabLayout,
            binding.ivBack
        )

        // 设置VIP适配器点击监听
        vipPriceAdapter.setOnItemClickListener(VipAdapterClickListener(this, 0))
        // 设置字符类型适配器点击监听
        charTypeAdapter.setOnItemClickListener(VipAdapterClickListener(this, 1))

        // 监听 viewModel.configBean 的值变化
        viewModel.configBean.observeField {
            // The membership agreement link comes with the config.
            VipFragmentCallbacks(this, 2)(it)
            // Both selectors write viewModel.price and productType, so when the pack list is
            // non-empty they end up holding the first character pack; onPayClick re-reads the
            // active tab's selection before paying.
            selectVipPrice(0)
            selectCharType(0)
        }
        // 监听 viewModel.payChannel 的值变化
        viewModel.payChannel.observeField {
            LogUtil.d("选择的支付方式:${it}")
            // Each branch sets both backgrounds, so at most one channel looks selected, and the
            // button text names the chosen channel.
            when (it) {
                "wx" -> {
                    binding.wechatPayLayout.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.vip_pay_on_bg)

                    binding.aliPayLayout.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.vip_pay_off_bg)

                    binding.btnOpenVip.text = "微信支付"
                }

                "ali" -> {
                    binding.wechatPayLayout.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.vip_pay_off_bg)

                    binding.aliPayLayout.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.vip_pay_on_bg)

                    binding.btnOpenVip.text = "支付宝支付"
                }

                else -> {
                    // Any other value, such as before the user picks a channel, turns both off and
                    // shows the generic label.
                    binding.wechatPayLayout.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.vip_pay_off_bg)

                    binding.aliPayLayout.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.vip_pay_off_bg)

                    binding.btnOpenVip.text = "立即支付"
                }
            }

        }
        // 监听 viewModel.configList 的值变化
        viewModel.configList.observeField {
            // The plans and the character packs are filled into their own lists first.
            VipFragmentCallbacks(this, 0)(it)
            // Same preselection as for configBean, so whichever of the two arrives last resets
            // both lists to their first item.
            selectVipPrice(0)
            selectCharType(0)
        }
        // 监听邀请码字段
        viewModel.inviteCode.observeField(VipFragmentCallbacks(this, 3))
        // 监听支付订单
        viewModel.payOrder.observeField(VipFragmentCallbacks(this, 4))
        // Success goes on to handleMessage(1011), which refreshes the user info; cancel and
        // failure only show a toast.
        payUtils.setIPayUtilCallback(object : PayUtils.IPayUtilCallback {
            override fun onPaySuccess() {
                // 1011 is the code handleMessage checks for.
                mHandler.sendEmptyMessage(1011)
            }

            override fun onPayCancel() {
                showToast("支付取消")
            }

            override fun onPayFailure() {
                showToast("支付失败")
            }
        })

        // 滚动监听
        binding.scrollView.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 会员服务协议的大小和位置
            val agreementLocation = IntArray(2)
            // getLocationOnScreen writes x then y, so index 1 is the protocol text's top edge in
            // screen pixels.
            binding.tvVipProtocol.getLocationOnScreen(agreementLocation)
            // 滚动到距离协议的位置
            if (agreementLocation[1] <= binding.scrollView.height && agreementLocation[1] + binding.tvVipProtocol.height > 0) {
                // Visible means the top is not below the scroll view's height and the bottom is
                // above zero; for example top 800, height 40 in a 1600-tall view gives true, while
                // top -50 gives -10, which is not above zero, so false.
                viewModel.agreeChecked.set(true)
            } else {
                viewModel.agreeChecked.set(false)
            }
        }
    }

    /**
     * 选择VIP
     */
    fun selectVipPrice(p: Int): Int {
        // Out-of-range positions leave the selection untouched and return -1, so calling it on an
        // empty list right after config arrives is harmless.
        if (p < vipPriceAdapter.getData().size) {
            vipPriceAdapter.selectedPosition = p
            val vipItem = vipPriceAdapter.getData()[p]
            val amount = vipItem.amount
            val type = vipItem.type
            viewModel.price.set(amount)
            viewModel.productType.set(type)
            // A full refresh redraws every item, so the previously highlighted plan loses its
            // highlight.
            vipPriceAdapter.notifyDataSetChanged()
            return 1
        }
        return -1
    }

    /**
     * 选择字符包
     */
    fun selectCharType(p: Int): Int {
        // Same bounds check and writes as selectVipPrice, but for the character pack list.
        if (p < charTypeAdapter.getData().size) {
            charTypeAdapter.selectedPosition = p
            val charItem = charTypeAdapter.getData()[p]
            val type = charItem.type
            val amount = charItem.amount
            viewModel.price.set(amount)
            viewModel.productType.set(type)
            charTypeAdapter.notifyDataSetChanged()
            return 1
        }
        return -1
    }

    private fun updateTabStyle() {
        // 重置所有TextView的样式
        binding.tvTabVip.run {
            // Both tabs are reset first, so only the branch below decides which one is
            // highlighted.
            setTextColor(Color.parseColor("#9A9B9A"))
            setTextSize(15f)
            setTypeface(null, Typeface.NORMAL)
        }
        binding.tvTabChar.run {
            setTextColor(Color.parseColor("#9A9B9A"))
            setTextSize(15f)
            setTypeface(null, Typeface.NORMAL)
        }
        // 重置隐藏的指示器和recycle样式
        binding.viewTabVip.visibility = View.INVISIBLE
        binding.viewTabChar.visibility = View.INVISIBLE
        // INVISIBLE rather than GONE keeps each list's space, so switching tabs does not shift the
        // layout below.
        binding.recyclerViewVipTypes.visibility = View.INVISIBLE
        binding.recyclerViewCharTypes.visibility = View.INVISIBLE

        // 根据当前选中的Tab设置样式
        when (selectedTab) {
            // Values other than 0 and 1 leave both tabs grey and both lists hidden.
            0 -> {
                binding.tvTabVip.run {
                    setTextColor(Color.parseColor("#F5CF99"))
                    setTextSize(17f)
                    setTypeface(null, Typeface.BOLD)
                }
                binding.viewTabVip.visibility = View.VISIBLE
                binding.recyclerViewVipTypes.visibility = View.VISIBLE
            }

            1 -> {
                binding.tvTabChar.run {
                    setTextColor(Color.parseColor("#F5CF99"))
                    setTextSize(17f)
                    setTypeface(null, Typeface.BOLD)
                }
                binding.viewTabChar.visibility = View.VISIBLE
                binding.recyclerViewCharTypes.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置支付方式
     */
    fun setPayMethod(payMethod: String) {
        // Setting the field fires the payChannel observer in initListeners, which restyles the
        // buttons.
        viewModel.payChannel.set(payMethod)
    }

    /**
     * Created as property initializers, so they exist before initRecyclerViews attaches them and
     * initListeners sets their click listeners.
     */
    val vipPriceAdapter = VipPriceAdapter()
    val charTypeAdapter = CharTypeAdapter()
    val vipPriceItems = ArrayList<ConfigBean.VipType.Config>()
    val charTypeItems = ArrayList<ConfigBean.VipType.Config>()
    override fun initRecyclerViews() {
        // Both lists scroll horizontally and are not reversed.
        binding.recyclerViewVipTypes.setupRecyclerView(
            adapter = vipPriceAdapter,
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        )
        binding.recyclerViewCharTypes.setupRecyclerView(
            adapter = charTypeAdapter,
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        )
    }

    override fun handleMessage(message: Message) {
        // 1011: 支付成功
        if (message.what == 1011) {
            // A MainActivity host refreshes through its own ViewModel; a VipActivity host runs the
            // user-info request on this fragment's ViewModel; any other host skips the refresh.
            val activity = mActivity
            if (activity is MainActivity) {
                activity.viewModel.getUserInfo()
            } else if (activity is VipActivity) {
                val model = viewModel
                model.launchRequest({ requestUserInfo() }, VipFragmentCallback(1, model), { })
            }
            showToast("开通成功")
            // Setting inviteCode here also re-runs its observer, which reports the paid order.
            viewModel.inviteCode.set(viewModel.currentPayment)
            // Closes the loading state once the success handling has run.
            hideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // 先用缓存的配置填充页面
        val cachedConfig = CacheDiskUtils.getInstance().getString(model.cacheKey)
        if (cachedConfig != null) {
            model.applyConfig(GsonUtils.fromJson(cachedConfig, ConfigBean::class.java))
        }
        // Runs on every resume, so returning from the payment flow refetches config as well.
        model.launchRequest({ allConfig() }, VipFragmentCallback(0, model), { })
        // User info is only requested for a logged-in user.
        if (App.isLoggedIn) {
            val userModel = viewModel
            userModel.launchRequest({ requestUserInfo() }, VipFragmentCallback(1, userModel), { })
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> {
                requireActivity().onBackPressed()
            }

            R.id.checkBoxLayout -> {
                // Tapping the row flips the checkbox, so the whole layout acts as its toggle.
                binding.agreementChecked.isChecked = !binding.agreementChecked.isChecked
            }

            R.id.wechat_pay_layout -> {
                setPayMethod("wx")
            }

            R.id.ali_pay_layout -> {
                setPayMethod("ali")
            }

            R.id.checkBox_normal_vip -> {
                // Skips work when the normal tier is already selected, so repeated taps do
                // nothing.
                if (selectedVipType != 0) {
                    selectedVipType = 0
                    // Swaps the tip text, the check icons and the background layout to the
                    // normal-tier set.
                    binding.tvTips.text = "字符仅用于小说/短故事/剧本创作功能，每日创作上限后10章"
                    binding.checkBoxNormalVip.isChecked = true
                    binding.checkBoxSuperVip.isChecked = false
                    binding.checkBoxNormalVip.text = ""
                    binding.ivCheckBoxNormalVip.visibility = View.VISIBLE

                    binding.ivCheckBoxSuperVip.visibility = View.GONE
                    binding.tvCheckBoxSuperVip.visibility = View.VISIBLE
                    binding.vipBackgroundLayout.visibility = View.VISIBLE
                    binding.superVipBackgroundLayout.visibility = View.GONE
                }
            }

            R.id.checkBox_super_vip -> {
                if (selectedVipType != 1) {
                    selectedVipType = 1
                    // Same swap for the super tier, mirroring the normal-tier branch.
                    binding.tvTips.text = "会员有效期内无字符限制，每日创作章节无限"
                    binding.checkBoxNormalVip.isChecked = false
                    binding.checkBoxSuperVip.isChecked = true
                    binding.checkBoxNormalVip.text = "VIP会员"
                    binding.ivCheckBoxNormalVip.visibility = View.GONE

                    binding.checkBoxSuperVip.text = ""
                    binding.ivCheckBoxSuperVip.visibility = View.VISIBLE
                    binding.tvCheckBoxSuperVip.visibility = View.GONE
                    binding.vipBackgroundLayout.visibility = View.GONE
                    binding.superVipBackgroundLayout.visibility = View.VISIBLE
                }
            }

            R.id.vip_tab_layout -> {
                // Only a real tab change restyles; tapping the current tab is ignored.
                if (selectedTab != 0) {
                    selectedTab = 0
                    updateTabStyle()
                }
            }

            R.id.char_tab_layout -> {
                if (selectedTab != 1) {
                    selectedTab = 1
                    updateTabStyle()
                }
            }
        }
    }

    override fun onPayClick(v: View) {
        // 开通会员按钮
        if (v.id == R.id.btn_open_vip) {
            // Payment proceeds only after the agreement condition is met; otherwise the toast
            // below is shown.
            if (viewModel.agreementShown.get() == true) {
                if (App.isLoggedIn) {
                    when (selectedVipType) {
                        0 -> {
                            when (selectedTab) {
                                0 -> {
                                    // Uses the adapter's current selectedPosition, so the list
                                    // must already be filled when the button is pressed.
                                    vipPriceAdapter.getData()[vipPriceAdapter.selectedPosition].let {
                                        viewModel.price.set(it.amount)
                                        viewModel.productType.set(it.type)
                                    }
                                }

                                1 -> {
                                    charTypeAdapter.getData()[charTypeAdapter.selectedPosition].let {
                                        viewModel.price.set(it.amount)
                                        viewModel.productType.set(it.type)
                                    }
                                }
                            }
                        }

                        1 -> {
                            // The super tier ignores the tab and both lists and pays a fixed price
                            // and product type.
                            viewModel.price.set("648")
                            viewModel.productType.set("svip-lifetime")
                        }
                    }
                    val model = viewModel
                    // LinkedHashMap keeps insertion order, so the parameters are sent in the order
                    // they are added.
                    val params = LinkedHashMap<String, String>()
                    // productType, payChannel and checkAmount are read with !!, so each must be
                    // set before this point or a NullPointerException is thrown.
                    params["member_type"] = model.productType.get()!!
                    val format = model.priceFormat
                    val priceField = model.price
                    val priceText = priceField.get()
                    val formattedAmount = format.format(priceText?.toDouble())
                    val amount = formattedAmount.toDouble()
                    val priceInCentsText = priceField.get()
                    // 金额换算为分
                    val priceInCents = (priceInCentsText?.let { Math.round(it.toDouble() * 100) }).toString()
                    params["amount"] = if (priceInCents.contains(".0")) priceInCents.replace(".0", "") else priceInCents
                    params["pay_method"] = model.payChannel.get()!!
                    // check_amount is added only when the flag is true and is left out otherwise.
                    if (model.checkAmount.get()!!) {
                        params["check_amount"] = "1"
                    }
                    LogUtil.d(
                        "测试一下：\nmember_type:" + params["member_type"] + "\namount:" + amount +
                                "\namountFloat:" + amount.toFloat() + "\nvipAmount:" + priceField.get() +
                                "\namount:" + params["amount"] + "\npay_method:" + params["pay_method"] +
                                "\ncheck_amount:" + params["check_amount"] + "\n"
                    )
                    // The pay order reply is delivered through the payOrder observer that
                    // initListeners registered.
                    model.launchRequest({ PayMemberSuspend(params)() }, VipFragmentCallback(2, model), { })
                } else {
                    // Users who are not logged in are sent to login and no order is created.
                    AppAccountManager.getInstance().login()
                }
            } else {
                showToast("请先阅读同意会员服务协议")
            }
        }
    }
}
