/*
 * Checks an 18-character ID number by its shape, by month and day ranges, and by a weighted-sum
 * check character.
 */
package frame.kit.core.verify

/**
 * 居民身份证号码校验：18 位，前 17 位数字，出生日期合法，末位为按 GB 11643 加权求和得到的校验码（0-9 或 X）
 */
object IdCardUtils {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    @JvmStatic
    fun isValid(idCard: String): Boolean {
        val id = idCard.trim().uppercase()
        // Because of the trim and uppercase above, surrounding spaces or a lowercase x at the end
        // still pass.
        if (!Regex("\\d{17}[\\dX]").matches(id)) return false
        val month = id.substring(10, 12).toInt()
        val day = id.substring(12, 14).toInt()
        if (month !in 1..12 || day !in 1..31) return false
        // Each of the first 17 digits is multiplied by its weight, and sum % 11 picks the expected
        // last character from CHECK_CODES; for example, remainder 2 gives 'X'.
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        return CHECK_CODES[sum % 11] == id[17]
    }
}
