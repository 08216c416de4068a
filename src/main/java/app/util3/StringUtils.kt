/*
 * Cuts a string so that its GBK encoding fits within a byte budget, dropping whole characters from
 * the end. It starts from the first length characters and removes one character at a time until
 * the GBK bytes no longer exceed length.
 */
package app.util3

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object StringUtils {


    /**
     * 根据GBK编码的字节数据来截取字符串，确保其字节长度不超过给定值
     *
     * @param str 原始字符串
     * @param length 截取的字节长度
     * @return 截取后的字符串
     */
    @Throws(UnsupportedEncodingException::class)
    fun substringByGbkBytes(str: String?, length: Int): String {
        if (str == null) {
            return ""
        }

        // 先截取字符串的前length个字符
        var subStr = str.substring(0, if (str.length < length) str.length else length)

        // 将截取后的字符串转换为GBK编码的字节数组
        var bytes = subStr.toByteArray(Charset.forName("GBK"))

        // 如果截取后的字节数组长度超过了length，就继续向前缩小字符串长度
        var len = length
        // Example with length 3 and "中文ab": "中文a" is 5 bytes, "中文" is 4 and "中" is 2, so "中" is
        // returned. A null input returns an empty string.
        while (bytes.size > length) {
            len--
            subStr = str.substring(0, if (len > str.length) str.length else len)
            bytes = subStr.toByteArray(Charset.forName("GBK"))
        }

        return subStr
    }
}
