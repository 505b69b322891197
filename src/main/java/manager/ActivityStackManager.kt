package manager

import android.app.Activity
import java.util.Stack

/**
 * The app's open screens, oldest first: BaseActivity pushes each screen when it is created and
 * removes it when it is destroyed, so lastElement() is the screen on top.
 */
class ActivityStackManager(val maxSize: Int) {
    companion object {
        var instance: ActivityStackManager? = null

        @JvmStatic
        val activityStack: Stack<Activity> = Stack()
    }
}
