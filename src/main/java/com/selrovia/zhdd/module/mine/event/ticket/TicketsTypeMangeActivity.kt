/*
 * Shows a list of TicketBean rows, seeded from the "TICKETS" intent extra, and lets the user
 * toggle each row's selection or open it for editing in TicketFactoryActivity. The view model's
 * ticketData LiveData feeds the adapter and switches the container between the success and empty
 * states. When the view model's chooseTicketComplete field changes, the adapter's items are sorted
 * by salePrice, posted over EventBus as Event.TicketSelected, and the page closes.
 */
package com.selrovia.zhdd.module.mine.event.ticket

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import app.model.ToastUtils
import com.selrovia.zhdd.BR
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TicketTypeViewBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.TicketBean
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.MultiStateContainer
import org.greenrobot.eventbus.EventBus

/**
 * 票务管理 页面
 *
 */
class TicketsTypeMangeActivity : BaseMVVMActivity<TicketTypeViewBinding, TicketsTypeMangeViewModule>(),
	TicketsTypeAdapter.OnTicketClickListener {
	/**
	 * Chooses between replacing the adapter data (page 1) and appending to it on each ticketData
	 * emission.
	 */
	var page: Int = 1
	private lateinit var ticketsTypeAdapter: TicketsTypeAdapter

	override fun initViewObservable() {
		super.initViewObservable()
		viewModel?.apply {
			this.ticketData.observe(this@TicketsTypeMangeActivity) {
				if (page == 1) {
					ticketsTypeAdapter.setData(it, true)
				} else {
					ticketsTypeAdapter.addData(it)
				}
				if (it.isNotEmpty()) {
					binding.container.show(SuccessState::class.java)
				} else {
					binding.container.show(EmptyState::class.java)
				}
			}

			// Runs on every change of the field, so each press posts all adapter items, selected
			// or not, in ascending salePrice order, and finishes the page even when there is
			// nothing to post.
			this.chooseTicketComplete.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
				override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
					// Copy so that sorting leaves the adapter's own order intact.
					val list = ArrayList(ticketsTypeAdapter.items)
					if (list.isNotEmpty()) {
						if (list.size > 1) list.sortBy { bean -> bean.salePrice }
						EventBus.getDefault().post(Event.TicketSelected(list))
					}
					finish()
				}
			})
		}
	}

	override fun getLayoutId(savedInstanceState: Bundle?): Int {
		return R.layout.activity_tickets_type_mange
	}

	override fun getBindingVariable(): Int {
		return BR.viewModel
	}

	override fun initData() {
		super.initData()
		intent.extras?.getSerializable("TICKETS")?.let {
			@Suppress("UNCHECKED_CAST")
			viewModel?.ticketData?.value = it as ArrayList<TicketBean>
		} ?: kotlin.run {
			viewModel?.ticketData?.value = arrayListOf()
		}

		ticketsTypeAdapter = TicketsTypeAdapter(this, this)
		binding.recyclerView.adapter = ticketsTypeAdapter
		binding.recyclerView.addItemDecoration(
			Divider.builder()
				.color(
					ContextCompat.getColor(
						this,
						R.color.subjectLineColor
					)
				)
				.height(ToastUtils.dp2px(1)).build()
		)
	}

	override fun onTicketSelected(bean: TicketBean, index: Int) {
		// Selection lives on the bean itself, so it is carried in the list posted on completion.
		bean.isSelected = !bean.isSelected
		ticketsTypeAdapter.notifyItemChanged(index)
	}

	override fun onTicketInfoClick(index: Int) {
		viewModel?.currentTicket?.set(ticketsTypeAdapter.items[index])
		val bundle = Bundle()
		bundle.putSerializable("ticket_info", viewModel?.currentTicket?.get())
		bundle.putBoolean("ticket_edit", true)
		bundle.putInt("ticket_index", index)
		openActivity(TicketFactoryActivity::class.java, bundle)
	}

	companion object
}
