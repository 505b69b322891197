/*
 * Acts as one function object whose behavior is fixed by the integer type passed to its
 * constructor, so a single class can serve as many different callbacks. Types 23 to 25 turn a map
 * entry into "key-value" text, and 20 to 22 expand an entry whose value is a collection. Types 18
 * and 19 return matched regex text, 0 returns an entity's name, and 2 stores a preference flag.
 * Most other listed types either show an AppException's message as a toast or do nothing, and
 * return Unit. Any unlisted type reports whether the argument is null.
 */
package com.zenmevex.ainovelwexpert.activity

import com.zenmevex.ainovelwexpert.entity.CommonDataEntity
import com.zenmevex.ainovelwexpert.entity.LoginResponseCodeBean
import com.zenmevex.ainovelwexpert.ext.showToast
import com.zenmevex.ainovelwexpert.net.AppException
import com.zenmevex.ainovelwexpert.utils.SPUtil
import com.zenmevex.ainovelwexpert.utils.Tos

/**
 * The type never changes, so every call on one instance takes the same branch. The argument must
 * then have the type that branch casts to, or the cast throws.
 */
class CommonCallbackHandler(private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {

            25 -> {
                val map = (p1 as Map.Entry<*, *>)

                // For an entry with key 3 and value "x" this returns "3-x". A null key or value
                // prints as "null".
                return "${map.key}-${map.value}"
            }
            24 -> {
                val map = (p1 as Map.Entry<*, *>)

                return "${map.key}-${map.value}"
            }
            23 -> {
                val map = (p1 as Map.Entry<*, *>)

                return "${map.key}-${map.value}"
            }

            22 -> {
                val map = (p1 as Map.Entry<*, *>)

                // The value must be Iterable: key "a" with value [1, 2] gives "a-1,a-2", and an
                // empty collection gives an empty string.
                return (map.value as Iterable<*>).joinToString(",") { b -> "${map.key}-$b" }
            }

            21 -> {
                val map = (p1 as Map.Entry<*, *>)

                return (map.value as Iterable<*>).joinToString(",") { b -> "${map.key}-$b" }
            }

            20 -> {
                val map = (p1 as Map.Entry<*, *>)

                return (map.value as Iterable<*>).joinToString(",") { b -> "${map.key}-$b" }
            }

            19 -> {
                val map = (p1 as MatchResult)

                // Returns the whole match, not any capture group.
                return map.value
            }

            18 -> {
                val map = (p1 as MatchResult)

                return map.value
            }

            17 -> {
                val map = (p1 as AppException)
                // These branches use the showToast extension, while types 1, 6 and 8 go through
                // Tos.showToastShort instead.
                showToast(map.errorMsg)
                return Unit
            }
            16 -> {
                val map = (p1 as AppException)
                showToast(map.errorMsg)
                return Unit
            }
            15 -> {
                return Unit
            }
            14 -> {
                val map = (p1 as AppException)
                showToast(map.errorMsg)
                return Unit
            }
            13 -> {
                return Unit
            }
            12 -> {
                return Unit
            }
            11 -> {
                val map = (p1 as AppException)
                showToast(map.errorMsg)
                return Unit
            }
            10 -> {
                val map = (p1 as AppException)
                showToast(map.errorMsg)
                return Unit
            }

            9 -> {
                return Unit
            }

            8 -> {
                val map = (p1 as AppException)
                Tos.showToastShort(map.errorMsg)
                return Unit
            }
            7 -> {
                val map = (p1 as LoginResponseCodeBean)
                return Unit
            }
            6 -> {
                val map = (p1 as AppException)
                Tos.showToastShort(map.errorMsg)
                return Unit
            }

            5 -> {
                val map = (p1 as AppException)
                showToast(map.errorMsg)
                return Unit
            }

            4 -> {
                return Unit
            }

            3 -> {
                return Unit
            }

            2 -> {
                // The argument is ignored; only the stored flag changes.
                SPUtil.putIsHasUpLoadAdZZ(true)
                return Unit
            }

            1 -> {
                val map = (p1 as AppException)
                Tos.showToastShort(map.errorMsg)
                return Unit
            }

            0 -> {
                val map = (p1 as CommonDataEntity)
                return map.name
            }
            else -> {
                // Any type not listed above returns a Boolean: true for a null argument and false
                // for anything else.
                return when (p1) {
                    null -> true
                    else -> false
                }
            }
        }
    }
}
