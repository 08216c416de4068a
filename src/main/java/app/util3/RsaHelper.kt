/*
 * Holds one RSA public key in shared companion state and uses it to encrypt strings.
 * loadPublicKeyFromAssets reads a PEM-style asset. readPublicKeyStream then drops lines starting
 * with '-' and joins the rest, and parsePublicKey decodes that Base64 as an X.509 key and stores
 * it. encrypt only works after a successful load or a setPublicKey call; before that it returns
 * null. Encryption uses RSA with PKCS#1 v1.5 padding from the BouncyCastle provider, applied block
 * by block, and the output is Base64 text.
 */
package app.util3

import android.content.Context
import android.util.Base64
import com.selrovia.zhdd.ZddApplication
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class RsaHelper {

    companion object {

        /**
         * loadPublicKeyFromAssets does not read this field; callers pass the asset path
         * explicitly.
         */
        private var publicKeyFileName = "rsa_public_key.pem"

        /**
         * Null until a key is loaded or set. A later load replaces it for every caller.
         */
        private var publicKey: RSAPublicKey? = null

        private val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        fun setPublicKey(key: RSAPublicKey?) {
            publicKey = key
        }

        fun getPublicKey(): RSAPublicKey? {
            return publicKey
        }

        fun getPublicKeyFileName(): String {

            return publicKeyFileName
        }

        /**
         * Returns false on any failure, such as a missing asset or a malformed key, and keeps the
         * previous key. The exception text is discarded.
         */
        fun loadPublicKeyFromAssets(publicKeyPath: String, context: Context): Boolean {
            try {
                //读取密钥
                val `is` = context.applicationContext.assets.open(publicKeyPath)
                this.readPublicKeyStream(`is`)
                return true
            } catch (e: Exception) {
                e.message.toString()

                return false
            }

        }

        /**
         * All exceptions are caught and turned into a null return, for example when no key has
         * been loaded. Android's Base64.DEFAULT inserts line breaks into longer output, so the
         * returned text can span several lines.
         */
        @Throws(Exception::class)
        fun encrypt(plainText: String): String? {
            try {
                ZddApplication.instance
                return Base64.encodeToString(
                    encryptBytes(getPublicKey(), plainText.toByteArray()),
                    Base64.DEFAULT
                )

            } catch (e: Exception) {
                System.err.println(e.message)
                return null
            }

        }

        /**
         * Throws a plain Exception for a null key, an unknown algorithm, an invalid key, or a bad
         * block. It returns null when the padding scheme is unavailable.
         */
        @Throws(Exception::class)
        fun encryptBytes(key: RSAPublicKey?, plainTextData: ByteArray): ByteArray? {
            if (key == null) {
                throw Exception("加密公钥为空, 请设置")
            }
            val cipher: Cipher
            try {
                cipher = Cipher.getInstance(
                    "RSA/None/PKCS1Padding",
                    BouncyCastleProvider()
                )
            } catch (e: NoSuchAlgorithmException) {
                throw Exception("无此加密算法")
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
                return null
            }

            try {
                cipher.init(Cipher.ENCRYPT_MODE, key)
                val inputLen = plainTextData.size
                val out = ByteArrayOutputStream()
                var offSet = 0
                var cache: ByteArray?
                var i = 0

                // The plaintext is cut into blocks of at most 117 bytes, and each block is
                // encrypted with its own doFinal call. The ciphertexts are concatenated in order;
                // for example, 300 bytes becomes blocks of 117, 117 and 66, producing three
                // ciphertext blocks. Empty input skips the loop and yields an empty array.
                while (inputLen - offSet > 0) {
                    if (inputLen - offSet > 117) {
                        cache = cipher.doFinal(plainTextData, offSet, 117)
                    } else {
                        cache = cipher.doFinal(plainTextData, offSet, inputLen - offSet)
                    }
                    out.write(cache, 0, cache!!.size)
                    i++
                    offSet = i * 117
                }
                val encryptedData = out.toByteArray()
                out.close()
                return encryptedData

            } catch (e: InvalidKeyException) {
                throw Exception("加密公钥非法,请检查")
            } catch (e: IllegalBlockSizeException) {
                throw Exception("明文长度非法")
            } catch (e: BadPaddingException) {
                throw Exception("明文数据已损坏")
            }

        }

        /**
         * Lines whose first character is '-', such as PEM header and footer lines, are skipped.
         * The remaining lines are joined with carriage returns and passed to parsePublicKey.
         */
        @Throws(Exception::class)
        fun readPublicKeyStream(ins: InputStream) {
            try {
                val br = BufferedReader(InputStreamReader(ins))
                val builder = StringBuilder()

                var line = br.readLine()
                while (line != null) {
                    if (line[0] != '-') {
                        builder.append(line)
                        builder.append('\r')
                    }
                    line = br.readLine()
                }
                parsePublicKey(builder.toString())
            } catch (e: IOException) {
                throw Exception("公钥数据流读取错误")
            } catch (e: NullPointerException) {
                throw Exception("公钥输入流为空")
            }

        }

        @Throws(Exception::class)
        fun parsePublicKey(publicKeyBase64Str: String) {
            try {
                // The decoded bytes must be an X.509 SubjectPublicKeyInfo structure. Any other
                // encoding fails with InvalidKeySpecException and is reported as an illegal key.
                val buffer: ByteArray = Base64.decode(publicKeyBase64Str, Base64.DEFAULT)
                val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
                val keySpec = X509EncodedKeySpec(buffer)
                // The key is stored only after parsing succeeds, so a failed parse keeps any
                // earlier key.
                val key = keyFactory.generatePublic(keySpec) as RSAPublicKey
                setPublicKey(key)
            } catch (e: NoSuchAlgorithmException) {
                throw Exception("无此算法")
            } catch (e: InvalidKeySpecException) {
                throw Exception("公钥非法")
            } catch (e: IOException) {
                throw Exception("公钥数据内容读取错误")
            } catch (e: NullPointerException) {
                throw Exception("公钥数据为空")
            }

        }

    }



}
