package app.ui.callback

import com.zenmevex.ainovelwexpert.base.App
import com.zenmevex.ainovelwexpert.fragment.FileLibraryFragment
import callback.ValueCallback

/**
 * The file library's page loader: asks for a page of saved answers while the user is logged in.
 */
class PageLoader(private val fragment: FileLibraryFragment, private val kind: Int) : ValueCallback {
    override fun onPageSelected(position: Int) {
        if (App.isLoggedIn) fragment.viewModel.loadPage(position)
    }
}
