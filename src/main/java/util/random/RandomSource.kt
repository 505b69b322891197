package util.random

import java.util.Random

/** A source of java.util.Random generators; each implementation decides which one a caller gets. */
abstract class RandomSource {
    abstract fun getRandom(): Random
}
