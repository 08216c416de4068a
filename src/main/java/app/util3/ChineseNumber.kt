/*
 * Spells a non-negative integer of one to five digits in Chinese numerals, choosing a branch by
 * the length of its decimal text. Each branch emits the leading digit and its unit. It inserts 零
 * when the remainder is nonzero but has fewer digits than the next place, then recurses on the
 * remainder. digitToChinese maps 1 to 9 and returns an empty string for anything else, so zero
 * digits add nothing.
 */
package app.util3

/**
 * 阿拉伯数字转中文
 */
object ChineseNumber {

    /**
     * 将阿拉伯数字转换成中文数字
     */
    fun toChinese(i: Int): String {
        var result = ""
        if (i.toString().length == 1) {
            result += digitToChinese(i) //一位的直接返回
        } else if (i.toString().length == 2) { //二位的需要判断十位是否为1
            // Two-digit values starting with 1 drop the leading 一: 15 gives 十五, while 25 gives
            // 二十五.
            result += if (i.toString().substring(0, 1) == "1") "十" //如果第一位为1，直接为十，否则前面直接加上汉字+十
            else digitToChinese(i / 10) + "十"
            result += toChinese(i % 10) //再判断个位
        } else if (i.toString().length == 3) { //三位
            result += digitToChinese(i / 100) + "百"
            // Example: 105 gives 一百; the remainder 5 has one digit, so 零 is added, then 五, making
            // 一百零五.
            if (i % 100 != 0 && (i % 100).toString().length < 2) result += "零" //如果十位不存在，加零
            result += toChinese(i % 100)
        } else if (i.toString().length == 4) { //四位
            result += digitToChinese(i / 1000) + "千"
            if (i % 1000 != 0 && (i % 1000).toString().length < 3) result += "零"
            result += toChinese(i % 1000)
        } else if (i.toString().length == 5) { //五位
            result += digitToChinese(i / 10000) + "萬"
            if (i % 10000 != 0 && (i % 10000).toString().length < 4) result += "零" //如果千位不存在，加零
            result += toChinese(i % 10000)
        }
        return result
    }

    /**
     * 数字转中文
     */
    fun digitToChinese(i: Int): String {
        var result = ""
        when (i) {
            1 -> result = "一"
            2 -> result = "二"
            3 -> result = "三"
            4 -> result = "四"
            5 -> result = "五"
            6 -> result = "六"
            7 -> result = "七"
            8 -> result = "八"
            9 -> result = "九"
            else -> {}
        }
        return result
    }
}
