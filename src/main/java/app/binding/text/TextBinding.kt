package app.binding.text

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.binding.command.BindingCommand
import app.ext.onClick
import app.ui.callback.TextCallback
import app.util2.KeyboardUtils
import app.util2.SimpleTextWatcher
import app.util2.isNotEmptyText
import com.selrovia.core.widgets.edittext.SplitEditTextView

/**
 * EditText 文本绑定工具类。
 * 封装常用输入、点击、搜索和验证码逻辑，简化页面或 ViewModel 的调用。
 */
object TextBinding {

    /**
     * 绑定输入框输入变化，将去除首尾空白后的输入内容的校验结果回调出去。
     *
     * @param editText 绑定的 EditText。
     * @param isMobile [BindingCommand]，参数为校验结果。
     */
    @JvmStatic
    fun bindMobileInput(editText: EditText, isMobile: BindingCommand<Boolean>) {
        val textWatcher = SimpleTextWatcher()
        // Runs after every edit, including clearing the field, so the command gets a new Boolean
        // each time.
        textWatcher.setAfterTextChanged { s ->
            isMobile.executeWith(s.toString().trim().isNotEmptyText())
        }
        // This adds a watcher rather than replacing one, so binding the same EditText twice fires
        // both.
        editText.addTextChangedListener(textWatcher)
    }


    /**
     * 绑定点击事件。
     *
     * @param view 绑定的点击 View。
     * @param clickCommand [BindingCommand]，点击事件回调（无参数）。
     * @param isAntiShake 是否启用防抖（当前未使用）。
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun bindClick(view: View, clickCommand: BindingCommand<*>?, isAntiShake: Boolean) {
        // Goes through execute(), so only the no-argument action runs; a command built from an
        // ArgAction does nothing on click. Bindings pass null before their view model is set.
        view.onClick {
            clickCommand?.execute()
        }
    }

    /**
     * 绑定验证码输入回调。
     *
     * @param editText SplitEditTextView 验证码输入框。
     * @param inputCode [BindingCommand]，验证码输入回调，参数为验证码字符串。
     */
    @JvmStatic
    fun bindInputCode(editText: SplitEditTextView, inputCode: BindingCommand<String>) {
        editText.setOnInputListener(object : TextCallback() {
            override fun onError(value: String?) {
                // The entered code arrives through onError; a null value is sent as an empty
                // string.
                inputCode.executeWith(value ?: "")
            }
        })
    }

    /**
     * 绑定搜索框的搜索动作，触发时回调，并自动隐藏键盘。
     *
     * @param editText EditText 输入框。
     * @param search [BindingCommand]，搜索回调，参数为搜索内容字符串。
     */
    @JvmStatic
    fun bindSearch(editText: EditText, search: BindingCommand<String>) {
        // The Boolean returned here decides whether the editor action is consumed.
        editText.setOnEditorActionListener { textView: TextView, actionId: Int, keyEvent: KeyEvent? ->
            return@setOnEditorActionListener handleSearchAction(
                search,
                editText,
                textView,
                actionId,
                keyEvent
            )
        }
    }

    /**
     * 搜索操作处理方法。
     *
     * @param search [BindingCommand]，搜索回调。
     * @param editText EditText 对应的输入框。
     * @param textView 当前触发编辑器动作的 TextView。
     * @param actionId 动作 ID，判断是否为搜索按钮动作。
     * @param keyEvent 键盘事件（可能为 null）。
     * @return 返回 true 表示事件已处理，false 表示未处理。
     */
    private fun handleSearchAction(
        search: BindingCommand<String>,
        editText: EditText,
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Only the search action is handled; other actions return false so default handling still
        // runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Surrounding whitespace is trimmed, so a spaces-only query is sent as an empty
            // string.
            val s = textView.text.toString().trim().toString()
            search.executeWith(s)
            // The keyboard is hidden even when canExecute() blocks the search command.
            KeyboardUtils.hideKeyboard(editText)
            return true
        }
        return false
    }
}
