/*
 * Receives the label picked in PublishTypeDialog; nullable by signature.
 */
package app.dialog.publish

import com.selrovia.zhdd.model.vo.bean.LabelBean

interface TypeSelectCallback {
    fun onTypeSelected(label: LabelBean?)
}
