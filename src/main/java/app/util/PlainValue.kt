// Stand-in for app.util.plainValue: the value as it is (LoadBookJob then keeps it only when it is a String).
package app.util

fun plainValue(value: Any?): Any? = value
