/*
 * Shows one ticket type for adding, viewing or editing, and hands the result back through
 * EventBus. initData reads an optional serialized TicketBean, an index and an edit flag from the
 * intent extras. It copies the bean into the view model's observable fields and the six switches,
 * then wires each switch back to its field. initViewObservable listens for the view model's create
 * and delete signals. Create builds a TicketBean from the fields, posts it and finishes; delete
 * asks for confirmation, then passes the bean id and index to the view model.
 */
package com.selrovia.zhdd.module.mine.event.ticket

import android.os.Bundle
import androidx.databinding.Observable
import app.common.ui.widget.MaxValueInputFilter
import app.dialog.MessageDialog
import app.util2.SimpleTextWatcher
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TicketFactoryBinding
import com.selrovia.zhdd.model.vo.bean.TicketBean
import org.greenrobot.eventbus.EventBus

class TicketFactoryActivity : BaseMVVMActivity<TicketFactoryBinding, TicketFactoryViewModel>() {

    /**
     * Stays -1 unless the "ticket_index" extra is present; it is only passed to deleteTicket.
     */
    var ticketIndex = -1
        private set
    /**
     * Null when the screen opens without "ticket_info", in which case delete sends id -1.
     */
    var ticketBean:TicketBean? = null
        private set

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_ticket_factory
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            create.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val ticketName = ticketName.get()
                    // Blank or non-numeric text becomes price 0.0 or quantity 0 rather than
                    // failing.
                    val price = ticketPrice.get()?.toDoubleOrNull() ?:0.0
                    val num = ticketNum.get()?.toIntOrNull() ?: 0
                    // Comparing with != false counts null as checked, so an unset field still
                    // yields 1.
                    val needIdV = if (needId.get() != false) 1 else 0
                    // Folds both membership flags into one code: 1 if offerVip is true, else 2 if
                    // offerCompanyVip is true, else 0. With both null the outer test passes but
                    // the inner one gives 0.
                    val needVip = if (offerVip.get() != false || offerCompanyVip.get() != false) {
                        if (offerVip.get() == true) 1 else if (offerCompanyVip.get() == true) 2 else 0
                    } else 0
                    val nameV = if (needInputName.get() != false) 1 else 0
                    val companyNameV = if (needInputCompanyName.get() != false) 1 else 0
                    val positionV = if (needInputPosition.get() != false) 1 else 0
                    val content = ticketContent.get()

                    val ticketBean = TicketBean(ticketName, price, num, needIdV, needVip, nameV, companyNameV, positionV)
                    ticketBean.setDescriptionTypeInfo(content)
                    // Posting and then finishing leaves the new bean with whichever subscriber
                    // listens for TicketBean.
                    EventBus.getDefault().post(ticketBean)
                    finish()
                }
            })
            delete.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    MessageDialog(this@TicketFactoryActivity).show("提示","请确认是否删除该门票类型?")
                        .setConfirmButton("确认"){
                            // Falls back to id -1 when no bean was passed in.
                            viewModel?.deleteTicket(ticketBean?.id ?: -1,ticketIndex)
                        }.setCancelButton("取消")
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        val bundle = intent?.extras
        bundle?.let {
            it.getSerializable("ticket_info")?.let { info ->
                ticketBean = info as TicketBean
                val data = ticketBean
                // Decodes the integer flags; isVip 1 maps to offerVip and 2 to offerCompanyVip, so
                // at most one of them becomes true.
                viewModel?.ticketContent?.set(data?.descriptionTypeInfo ?: "")
                viewModel?.needId?.set(data?.isCard == 1)
                viewModel?.offerVip?.set(data?.isVip == 1)
                viewModel?.offerCompanyVip?.set(data?.isVip == 2)
                viewModel?.needInputName?.set(data?.isName == 1)
                viewModel?.needInputCompanyName?.set(data?.isCompanyName == 1)
                viewModel?.needInputPosition?.set(data?.isPosition == 1)

                viewModel?.ticketName?.set(data?.nameType)
                viewModel?.ticketPrice?.set(data?.salePrice.toString())
                viewModel?.ticketNum?.set(data?.saleQuantity.toString())

                //数据显示
                binding.ticketDeleteSwitch.isChecked = data?.isVip == 1
                // Switch ids do not follow their meaning: ticketDeleteSwitch mirrors offerVip,
                // ticketDeleteImg offerCompanyVip, ticketEditSwitch needId, ticketPriceSwitch
                // needInputName, ticketNumSwitch needInputCompanyName, ticketContentSwitch
                // needInputPosition. These are set before the listeners below are attached, so
                // loading does not trigger them.
                binding.ticketDeleteImg.isChecked = data?.isVip == 2
                binding.ticketEditSwitch.isChecked = data?.isCard == 1
                binding.ticketPriceSwitch.isChecked = data?.isName == 1
                binding.ticketNumSwitch.isChecked = data?.isCompanyName == 1
                binding.ticketContentSwitch.isChecked = data?.isPosition == 1
            }

            // Read whether or not a bean was passed.
            ticketIndex = bundle.getInt("ticket_index",-1)
            //设置编辑或显示
            viewModel?.edit?.set(bundle.getBoolean("ticket_edit",false))

            // Switches stay enabled only while edit is false, so a true "ticket_edit" extra locks
            // them; the extra defaults to false.
            binding.ticketDeleteSwitch.isEnabled = viewModel?.edit?.get() == false
            binding.ticketDeleteImg.isEnabled = viewModel?.edit?.get() == false
            binding.ticketEditSwitch.isEnabled = viewModel?.edit?.get() == false
            binding.ticketPriceSwitch.isEnabled = viewModel?.edit?.get() == false
            binding.ticketNumSwitch.isEnabled = viewModel?.edit?.get() == false
            binding.ticketContentSwitch.isEnabled = viewModel?.edit?.get() == false
        }

        //描述文字字数统计
        val textWatcher = SimpleTextWatcher()
        textWatcher.setAfterTextChanged { editable ->
            val length = editable.toString().length
            // Shows the running length, e.g. 12 characters gives "12/500"; it only refreshes after
            // the text changes.
            binding.ticketTitleView.text = "$length/500"
        }
        binding.ticketContentEdit.addTextChangedListener(textWatcher)
        //数量
        binding.ticketNumEdit.filters = arrayOf(
            MaxValueInputFilter(Double.MAX_VALUE)
        )
        //价格
        binding.ticketPriceEdit.filters = arrayOf(
            MaxValueInputFilter(Double.MAX_VALUE)
        )

        //监听Switch
        binding.ticketPriceSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel?.needInputName?.set(isChecked)
        }
        binding.ticketEditSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel?.needId?.set(isChecked)
        }
        binding.ticketNumSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel?.needInputCompanyName?.set(isChecked)
        }
        binding.ticketContentSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel?.needInputPosition?.set(isChecked)
        }
        // Checking this unchecks ticketDeleteImg, whose own listener then clears offerCompanyVip;
        // unchecking leaves the other switch alone.
        binding.ticketDeleteSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel?.offerVip?.set(isChecked)
            binding.ticketDeleteImg.isChecked = if (isChecked) false else binding.ticketDeleteImg.isChecked
        }
        // Mirror of the listener above, so at most one membership switch stays checked.
        binding.ticketDeleteImg.setOnCheckedChangeListener { button, isChecked ->
            viewModel?.offerCompanyVip?.set(isChecked)
            binding.ticketDeleteSwitch.isChecked = if (isChecked) false else binding.ticketDeleteSwitch.isChecked
        }
    }

    companion object
}
