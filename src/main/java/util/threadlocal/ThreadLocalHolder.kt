package util.threadlocal

import java.util.Random

/** A per-thread value; kind 1 holds a java.util.Random created on first use in each thread. */
class ThreadLocalHolder(val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = Random()
}
