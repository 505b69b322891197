/*
 * Pushes results into a MineFragment's views. Each instance is bound to one kind, and each invoke
 * call either loads a round avatar from the value passed in or rebuilds the VIP area from the
 * login and VIP flags on App and the character count in AppConfig. Nothing is cached: the flags
 * and the binding are read afresh on every call, so the latest call decides what the views show.
 */
package app.ui.callback

import android.view.View
import com.zenmevex.ainovelwexpert.R
import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.databinding.FragmentMineBinding
import com.zenmevex.ainovelwexpert.fragment.MineFragment
import com.zenmevex.ainovelwexpert.utils.GlideUtil
import config.AppConfig
import handler.ResultHandler

/** Callback for a [MineFragment]: [kind] 0 shows the user avatar, any other kind refreshes the VIP views. */
class MineFragmentUpdater(
    val fragment: MineFragment,
    val kind: Int,
) : ResultHandler {
    /**
     * Casts the fragment's binding on every access, so a call made while the fragment holds a
     * binding of another type throws ClassCastException.
     */
    private val binding: FragmentMineBinding
        get() = fragment.binding as FragmentMineBinding

    override fun invoke(it: Any?) {
        when (kind) {
        0 -> {
            val userAvatar = binding.userAvatar
            // The value must be a String or null; any other type fails the cast before the image
            // load starts.
            GlideUtil(userAvatar.context).dspImageRound(it as String?, userAvatar)
        }
        else -> {
            if (App.isLoggedIn) {
                binding.ivVipStatus.visibility = View.VISIBLE
                binding.tvRemainingChar.visibility = View.VISIBLE
                // Super VIP is checked before plain VIP, so a user with both flags gets the super
                // VIP layout.
                if (App.isSVip) {
                    // A vipType of "supr-lifetime" reuses the plain VIP status image, tips and
                    // logo, even though the user is super VIP.
                    if (App.vipType == "supr-lifetime") {
                        binding.ivVipStatus.setImageResource(R.mipmap.ane_vip_status_vip1)
                        binding.ivBecomeVipTips.setImageResource(R.mipmap.ane_mine_vip_tips)
                        binding.ivSuperVipLogo1.visibility = View.GONE
                        binding.ivVipLogo1.visibility = View.VISIBLE
                    } else {
                        binding.ivVipStatus.setImageResource(R.mipmap.ane_vip_status_super_vip)
                        binding.ivBecomeVipTips.setImageResource(R.mipmap.ane_mine_super_vip_tips)
                        binding.ivSuperVipLogo1.visibility = View.VISIBLE
                        binding.ivVipLogo1.visibility = View.GONE
                    }
                    binding.btnBecomeVip.setImageResource(R.mipmap.ane_mine_become_vip_button1)
                    binding.tvRemainingChar.text = "剩余字符：不限"
                } else if (App.isVip) {
                    binding.ivVipStatus.setImageResource(R.mipmap.ane_vip_status_vip)
                    binding.ivBecomeVipTips.setImageResource(R.mipmap.ane_mine_vip_tips)
                    binding.btnBecomeVip.setImageResource(R.mipmap.ane_mine_become_vip_button1)
                    binding.ivSuperVipLogo1.visibility = View.GONE
                    binding.ivVipLogo1.visibility = View.VISIBLE
                    binding.tvRemainingChar.text = "剩余字符：" + AppConfig.remainingCharacters
                } else {
                    // Non-VIP users lose the status icon but still see their remaining character
                    // count, which was made visible above.
                    binding.ivVipStatus.visibility = View.GONE
                    binding.ivBecomeVipTips.setImageResource(R.mipmap.ane_mine_become_vip_tips)
                    binding.btnBecomeVip.setImageResource(R.mipmap.ane_mine_become_vip_button2)
                    binding.ivSuperVipLogo1.visibility = View.GONE
                    binding.ivVipLogo1.visibility = View.GONE
                    binding.tvRemainingChar.text = "剩余字符：" + AppConfig.remainingCharacters
                }
            } else {
                // Only visibility changes here, so logged-out users keep whatever tips and button
                // images an earlier call set.
                binding.ivVipStatus.visibility = View.GONE
                binding.tvRemainingChar.visibility = View.GONE
                binding.ivSuperVipLogo1.visibility = View.GONE
                binding.ivVipLogo1.visibility = View.GONE
            }
        }
        }
    }
}
