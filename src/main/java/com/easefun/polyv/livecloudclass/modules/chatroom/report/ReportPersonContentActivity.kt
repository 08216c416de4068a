/*
 * Report screen where the user picks one report type out of eight selector views, r1 to r8. The
 * views share one SelectorGroup, and its selection callback stores the chosen tag in `reportType`.
 * Tapping save runs a check that fails with a toast while that tag is still empty.
 */
package com.easefun.polyv.livecloudclass.modules.chatroom.report

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrovia.zhdd.R
import com.easefun.polyv.livecloudclass.modules.chatroom.widget.radio.SelectorGroup
import com.gyf.immersionbar.ImmersionBar
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.activity_report_person_contet.*

/**
 * 举报-选择举报类型
 */
class ReportPersonContentActivity :AppCompatActivity() {

    // Empty means nothing has been selected yet; the selection callback replaces it with the tag
    // of the chosen view.
    private var reportType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_person_contet)
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .titleBar(R.id.titleLayout)
            .statusBarColor(R.color.white)
            .init()

        val vm = SelectorGroup()
        vm.setMode(1)
        // All eight views join the same group under the same name "single" on the same `vm`, so
        // they are handled as one set.
        r1.bindGroup("single", vm)
        r2.bindGroup("single", vm)
        r3.bindGroup("single", vm)
        r4.bindGroup("single", vm)
        r5.bindGroup("single", vm)
        r6.bindGroup("single", vm)
        r7.bindGroup("single", vm)
        r8.bindGroup("single", vm)
        tvSave.setOnClickListener {
            validateSelection()
        }

        // Only the tag is kept; the other callback arguments are ignored.
        vm.setOnSelectedListener { _, tag, _ ->
            reportType = tag
        }
    }

    private fun validateSelection(): Boolean {
        // The check passes once any view has reported a non-empty tag.
        if (reportType.isEmpty()) {
            ToastUtils.showShort("请选择举报类型")
            return false
        }
        return true
    }

}
