/*
 * Turns a count into a short display string. With module set, values of 1000 or more become "999+"
 * and smaller values print as they are. Otherwise, values under 10000 print unchanged. Larger
 * values are divided by 10000 with a "w+" suffix, or divided by 10000 twice with "亿". The result
 * is rounded half up to one decimal, and a trailing .0 is dropped.
 */
package app.util3

import java.math.BigDecimal

object NumberFormatter {
    fun formatCount(number: Long, module: Boolean = false): String {
        val result = StringBuffer()
        val static1000 = BigDecimal("1000")
        val static10000 = BigDecimal("10000")
        val numbers = BigDecimal(number)
        var sub = ""
        var str = ""
        if (module) {
            if (numbers.compareTo(static1000) == 0 || numbers.compareTo(
                    static1000
                ) == 1
            ) {
                //大于等于1000，返回999+
                return "999+"
            } else {
                return number.toString()
            }

        } else {
            // Negative counts also compare below 10000 and print unchanged.
            if (numbers.compareTo(static10000) == -1) {
                //不需要处理的数
                str = numbers.toString()
            } else {
                // Example: 12345 / 10000 = 1.2345, which rounds to 1.2 and gives "1.2w+". 20000
                // gives 2.0, which prints as "2w+".
                var scale = numbers.divide(static10000).setScale(1, BigDecimal.ROUND_HALF_UP)
                sub = "w+"
                if (scale.compareTo(static10000) == 0 || scale.compareTo(
                        static10000
                    ) == 1
                ) {
                    // Example: 123456789 first becomes 12345.7, which is at least 10000. Dividing
                    // again gives 1.2 with the suffix "亿".
                    scale =
                        scale.divide(static10000).setScale(
                            1,
                            BigDecimal.ROUND_HALF_UP
                        )
                    sub = "亿"
                }
                str = scale.toString()
            }
            var dotIndex = 0
            //分割数值
            if ("" != str && str.indexOf(".").also { dotIndex = it } != -1) {
                val point = str.substring(dotIndex + 1, dotIndex + 2)
                if (point == "0") {
                    //0结尾消除
                    val intString = str.substring(0, dotIndex)
                    result.append(intString)
                    result.append(sub)
                } else {
                    val floatString = str.substring(0, dotIndex + 2)
                    result.append(floatString)
                    result.append(sub)
                }
            } else {
                result.append(str)
                result.append(sub)
            }

            return if (result.length == 0) {
                "0"
            } else result.toString()
        }
    }
}
