/*
 * Supplies a Random taken from a ThreadLocalHolder, casting whatever the holder returns.
 */
package util.random

import util.threadlocal.ThreadLocalHolder
import java.util.Random

class ThreadLocalRandomSource : RandomSource() {
    private val randomHolder = ThreadLocalHolder(1)
    
    override fun getRandom(): Random = randomHolder.get() as Random
}
