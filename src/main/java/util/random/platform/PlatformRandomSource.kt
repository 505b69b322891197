/*
 * Supplies the current thread's ThreadLocalRandom as this source's Random.
 */
package util.random.platform

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.RandomSource

class PlatformRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
