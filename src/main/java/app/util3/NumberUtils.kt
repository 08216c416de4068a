/*
 * Provides decimal arithmetic and formatting helpers for Double values, mostly through BigDecimal
 * so that results follow decimal rather than binary rounding.
 */
package app.util3

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

import kotlin.math.floor

/**
 * 浮点型工具类
 */
object NumberUtils {

    private const val DECIMAL_PLACES = 2

    /**
     * 除法运算
     * @param v1 被除数
     * @param v2 除数
     * @return 相除结果
     */
    fun divide2(v1: Double, v2: Double, scale: Int = 0): Double {
        // Building BigDecimal from the string form keeps the short decimal value. 1.0 / 3.0 gives
        // 0.3333333333 after rounding to 10 places, and a zero divisor throws ArithmeticException.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 乘法运算
     * @param v1 乘数1
     * @param v2 乘数2
     * @return 相乘结果
     */
    fun multiply2(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // Example: 0.1 × 0.2 multiplies as decimals to 0.02, where plain Double multiplication
        // gives 0.020000000000000004.
        return b1.multiply(b2).toDouble()
    }

    /**
     * double数字转字符串，如果是小数0则只保留整数部分
     */
    fun doubleToString(number: Double): String {
        // 3.0 has no fractional part and gives "3"; 3.5 gives "3.5".
        return if ((number - floor(number)) == 0.0) {
            number.toLong().toString()
        } else {
            number.toString()
        }
    }

    /**
     * 将float或double转换成精度的数字类型
     */
    @JvmStatic
    fun formatDouble(number: Double, places: Int, isDeleteZero: Boolean = false): String {
        return if (!isDeleteZero) {
            // BigDecimal(number) keeps the exact binary value, so 2.675, which is stored just
            // below that value, rounds to "2.67" at 2 places.
            val bg = BigDecimal(number)
            bg.setScale(places, BigDecimal.ROUND_HALF_UP).toPlainString()
        } else {
            val bg = BigDecimal(number)
            val result = bg.setScale(places, BigDecimal.ROUND_HALF_UP).toDouble()
            // Converting the rounded value to a Double drops trailing zeros, so 2.50 gives "2.5"
            // and 2.0 gives "2".
            doubleToString(result)
        }
    }

    /**
     * double保留几位小数，四舍五入
     */
    fun roundDouble(number: Double, places: Int): Double {
        val nf = NumberFormat.getInstance().apply {
            roundingMode = RoundingMode.HALF_UP
            minimumFractionDigits = places
            maximumFractionDigits = places
        }
        // Formats with the default locale's separators and parses back with the same format, so
        // 3.14159 at 2 places returns 3.14.
        return nf.parse(nf.format(number)).toDouble()
    }
}
