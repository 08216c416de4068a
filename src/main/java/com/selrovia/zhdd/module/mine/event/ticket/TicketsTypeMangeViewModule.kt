/*
 * Holds the ticket list shown by the type management page plus the ticket currently being edited,
 * and updates that list from EventBus events on the main thread. Each change edits the list in
 * place and then reassigns ticketData.value so that observers redraw. The complete command flips
 * chooseTicketComplete so that the activity reacts to every press.
 */
package com.selrovia.zhdd.module.mine.event.ticket

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.EventApi
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.TicketBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TicketsTypeMangeViewModule(application: Application) : BaseToolBarViewModel(application) {
	val ticketData: MutableLiveData<ArrayList<TicketBean>> by lazy {
		MutableLiveData<ArrayList<TicketBean>>()
	}

	val currentTicket: ObservableField<TicketBean> by lazy {
		ObservableField<TicketBean>()
	}

	val chooseTicketComplete: ObservableField<Boolean> by lazy {
		ObservableField(false)
	}

	fun getTicketType(orderId: Int) {
		EventApi().getEventTypes(orderId, object : BaseObserver<ArrayList<TicketBean>>() {
			override fun onSuccess(t: ArrayList<TicketBean>) {
				ticketData.value = t
			}
		}, lifecycleProvider)
	}

	val ticketChooseCompleteAction = BindingCommand<Any>(object : Action {
		override fun call() {
			// Flipping rather than setting true matters because ObservableField only notifies when
			// the value actually changes.
			chooseTicketComplete.set(!chooseTicketComplete.get()!!)
		}

	})

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun modifyTicketEvent(event: Event.ModifyTicketEvent) {
		val data = ticketData.value
		if (data != null) {
			// removeAt throws if event.index is outside the current list.
			data.removeAt(event.index)
		}
		ticketData.value = data
	}

	val ticketCreateAction = BindingCommand<Any>(object : Action {
		override fun call() {
			// With no current ticket, the next received TicketBean is appended as a new entry.
			currentTicket.set(null)
			startActivity(TicketFactoryActivity::class.java)
		}

	})

	override fun onCreate() {
		super.onCreate()
		toolBarData.titleText = context.get()?.getString(R.string.ticket_type_manage_title)!!
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun receivedTicket(event: TicketBean) {
		val data = ticketData.value ?: arrayListOf()
		if (currentTicket.get() != null) {
			// indexOf relies on TicketBean equality, and a ticket that is not found is appended
			// instead.
			val index = data.indexOf(currentTicket.get())
			if (index != -1) {
				data[index] = event
			} else {
				data.add(event)
			}
		} else {
			data.add(event)
		}
		ticketData.value = data
	}
}
