/*
 * Shows the user's labels in a four-column grid that can be reordered by dragging, plus four
 * checkboxes for picking resource types, restored from and saved to PreferenceStore under
 * "RESOURCE_TYPE". Saving starts in LabelChangeViewModel: a tap on the toolbar's right text flips
 * its save field. The callback here then gathers the checked types, stores them as JSON, posts a
 * ResourceTypeEvent and sends the current label order through upgradeUserLabel. When that request
 * succeeds, the view model flips finishAndUpGrade, and the callback here posts a LiableChangeEvent
 * with the adapter's list and closes the screen.
 */
package com.selrovia.zhdd.module.lable

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.PreferenceStore
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.LableChangeBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LabelBean
import com.selrovia.zhdd.model.vo.bean.LabelParamsBean
import com.selrovia.zhdd.widget.Divider
import org.greenrobot.eventbus.EventBus

class LabelChangeActivity : BaseMVVMActivity<LableChangeBinding, LabelChangeViewModel>(){
    lateinit var labelAdapter: LableAdapter

    var dragFromPosition = 0
    var dragToPosition = 0
    /**
     * Origin of the screen, read from the "LABLE_FROM" extra with 0 as default; 0 shows
     * layoutFour, and the value is copied into both posted events.
     */
    var fromSource = 0
    private lateinit var resourceTypeNames: ArrayList<String>

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_layble_change
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
           // Runs on every flip of save, so each tap of the toolbar's right text saves once; the
           // true or false value itself is never read.
           save.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val dragMessage = "onItemDragEnd--${dragFromPosition}----${dragToPosition}"
                    val types = arrayListOf<Int>()
                    // The default box stands for all three types, so it adds 0, 1 and 2; each
                    // other box adds one code, e.g. image and article checked gives [0, 2], and
                    // nothing checked gives an empty list.
                    if (findViewById<CheckBox>(R.id.defaultCheckbox).isChecked) {
                        types.add(0)
                        types.add(1)
                        types.add(2)
                    }
                    if (findViewById<CheckBox>(R.id.imageCheckBox).isChecked) {
                        types.add(0)
                    }
                    if (findViewById<CheckBox>(R.id.videoCheckBox).isChecked) {
                        types.add(1)
                    }
                    if (findViewById<CheckBox>(R.id.articalCheckBox).isChecked) {
                        types.add(2)
                    }

                    val labels = labelAdapter.data

                    // The label update, and with it the finishAndUpGrade path that closes the
                    // screen, runs only when the adapter holds at least one label.
                    if (labels.isNotEmpty()){
                        upgradeUserLabel(labels as ArrayList<LabelBean>)
                    }

                    // Stored as JSON text such as [0,2], which restoreTypeSelection parses again
                    // the next time the screen opens.
                    val json = Gson().toJson(types)
                    PreferenceStore.putString("RESOURCE_TYPE", json)
                     EventBus.getDefault().post(Event.ResourceTypeEvent(fromSource, types))
                }
            })
            finishAndUpGrade.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Reached only after upgradeUserLabel succeeds; the adapter's data already
                    // carries the order left by any drags.
                    EventBus.getDefault().post(Event.LiableChangeEvent(fromSource, labelAdapter.data as ArrayList<LabelBean>))
                    finish()
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // The caller must put a LabelParamsBean in the "LABLE_DATA" extra; without it the non-null
        // cast throws and the screen cannot start.
        var bean = intent?.extras?.getSerializable("LABLE_DATA") as LabelParamsBean

        resourceTypeNames = arrayListOf(
            resources.getString(R.string.resource_type_0),
            resources.getString(R.string.resource_type_1),
            resources.getString(R.string.resource_type_2),
            resources.getString(R.string.resource_type_3),
        )
        fromSource =  intent?.extras?.getInt("LABLE_FROM",0) ?:0
        binding.layoutFour.visibility = if(fromSource == 0) View.VISIBLE else View.GONE
        binding.toolbarBinding.rightTextView.setTextColor(Color.parseColor("#666666"))

        labelAdapter = LableAdapter()
        // Four labels per row, with the white Divider adding 24-pixel gaps between cells.
        findViewById<RecyclerView>(R.id.laybleRv).layoutManager = GridLayoutManager(this,4)
        findViewById<RecyclerView>(R.id.laybleRv).addItemDecoration(Divider
            .builder()
            .color(Color.WHITE)
            .width(24)
            .height(24)
            .build())
        //可拖拽
        labelAdapter.draggableModule.isDragEnabled = true
        findViewById<RecyclerView>(R.id.laybleRv).adapter = labelAdapter
        // Labels whose type is null are dropped before display, so they are neither shown,
        // reordered nor sent back on save.
        labelAdapter.setNewData(bean.labelData.filter { it.type != null }.toMutableList())

        labelAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            //标签拖拽----源数据头位置
                val startMessage = "onItemDragStart--$pos"
                dragFromPosition = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                val movingMessage = "onItemDragMoving--${from}-----$to"

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                //标签拖拽----最后移动的位置
                val endMessage = "onItemDragEnd--${pos}"
                dragToPosition = pos
            }
        })
        // Called after the adapter is set up; it also attaches the click listeners to the four
        // type rows, so those rows respond only once initData has run.
        restoreTypeSelection()

    }

    private fun restoreTypeSelection() {
        val jsonString = PreferenceStore.getString("RESOURCE_TYPE")
        // If parsing yields null, an empty list is used and no box starts checked.
        val restoredTypes: List<Int> =
            Gson().fromJson<List<Int>>(
                jsonString,
                object : TypeToken<List<Int>>() {}.type
            ) ?: mutableListOf()
        // Exactly three codes are read as the default choice, so saving image, video and article
        // individually ([0,1,2]) reopens with only the default box checked.
        if (restoredTypes.size == 3) {
            findViewById<CheckBox>(R.id.defaultCheckbox).isChecked = true
            findViewById<CheckBox>(R.id.imageCheckBox).isChecked = false
            findViewById<CheckBox>(R.id.videoCheckBox).isChecked = false
            findViewById<CheckBox>(R.id.articalCheckBox).isChecked = false
        } else {
            // Codes 0, 1 and 2 check their own box; any other code checks the default box.
            for (type in restoredTypes) {
                when (type) {
                    0 -> findViewById<CheckBox>(R.id.imageCheckBox).isChecked = true
                    1 -> findViewById<CheckBox>(R.id.videoCheckBox).isChecked = true
                    2 -> findViewById<CheckBox>(R.id.articalCheckBox).isChecked = true
                    else -> findViewById<CheckBox>(R.id.defaultCheckbox).isChecked = true
                }
            }
        }

        findViewById<LinearLayout>(R.id.defaultLayout).setOnClickListener {
            onDefaultLayoutClick(it)
        }
        findViewById<LinearLayout>(R.id.imageLayout).setOnClickListener {
            onImageLayoutClick(it)
        }
        findViewById<LinearLayout>(R.id.videoLayout).setOnClickListener {
            onVideoLayoutClick(it)
        }
        findViewById<LinearLayout>(R.id.articalLayout).setOnClickListener {
            onArticalLayoutClick(it)
        }

    }


    /**
     * Default and the three single types exclude each other: unchecking default checks all three
     * instead, and checking default clears them.
     */
    private fun onDefaultLayoutClick(view: View) {
        if (findViewById<CheckBox>(R.id.defaultCheckbox).isChecked) {
            findViewById<CheckBox>(R.id.defaultCheckbox).isChecked = false
            findViewById<CheckBox>(R.id.imageCheckBox).isChecked = true
            findViewById<CheckBox>(R.id.videoCheckBox).isChecked = true
            findViewById<CheckBox>(R.id.articalCheckBox).isChecked = true
        } else {
            findViewById<CheckBox>(R.id.defaultCheckbox).isChecked = true
            findViewById<CheckBox>(R.id.imageCheckBox).isChecked = false
            findViewById<CheckBox>(R.id.videoCheckBox).isChecked = false
            findViewById<CheckBox>(R.id.articalCheckBox).isChecked = false
        }
    }

    /**
     * Each single-type row clears default and toggles its own box, so all three can end unchecked
     * and the next save stores an empty list.
     */
    private fun onImageLayoutClick(view: View) {
        findViewById<CheckBox>(R.id.defaultCheckbox).isChecked = false
        findViewById<CheckBox>(R.id.imageCheckBox).isChecked = !findViewById<CheckBox>(R.id.imageCheckBox).isChecked
    }

    private fun onVideoLayoutClick(view: View) {
        findViewById<CheckBox>(R.id.defaultCheckbox).isChecked = false
        findViewById<CheckBox>(R.id.videoCheckBox).isChecked = !findViewById<CheckBox>(R.id.videoCheckBox).isChecked
    }

    private fun onArticalLayoutClick(view: View) {
        findViewById<CheckBox>(R.id.defaultCheckbox).isChecked = false
        findViewById<CheckBox>(R.id.articalCheckBox).isChecked = !findViewById<CheckBox>(R.id.articalCheckBox).isChecked
    }

    companion object


}
