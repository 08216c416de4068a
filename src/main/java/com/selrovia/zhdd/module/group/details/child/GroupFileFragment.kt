/*
 * Shows a group's files in a list with pull-to-refresh and paged loading, and opens a tapped file
 * in the online viewer only when the user belongs to the group. initData reads the group id that
 * newInstance stored, wires the adapter and refresh listener, and requests the first page.
 * onRefresh and onLoadMore reset or advance the shared page counter before each request. The
 * observer in onViewReady reads that same counter to decide whether the arriving list replaces the
 * adapter contents, with an empty state when nothing came, or is appended. Membership is the view
 * model's groupStatues flag, which gates both opening and sharing.
 */
package com.selrovia.zhdd.module.group.details.child

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.history.UserSession
import app.model.ToastUtils
import app.state.invite.EmptyStatePage
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.GroupFileBinding
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean
import com.selrovia.zhdd.model.vo.bean.GroupFileBean
import com.selrovia.zhdd.module.common.FileOnlineActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.SuccessState

class GroupFileFragment : BaseFragment<GroupFileBinding, GroupFileViewModel>(), OnRefreshLoadMoreListener {

    /**
     * Current page index, shared by the request calls and the data observer; only this class can
     * change it.
     */
    var page = 1
        private set
    /**
     * Stays -1 until initData runs, and -1 is also the value used when no id was passed.
     */
    private var groupId = -1
    lateinit var groupFileAdapter: GroupFileAdapter

    // id of the data binding variable
    override fun getVariableId() = BR.viewModel

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_group_file

    override fun initData() {
        super.initData()
        // The key must match the one newInstance writes; missing arguments or a missing key both
        // give -1.
        groupId = arguments?.getInt("GROUP_ID",-1)?:-1
        groupFileAdapter = GroupFileAdapter(requireActivity())
        binding.fileList.adapter = groupFileAdapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        groupFileAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GroupFileBean>{
            override fun onItemClick(item: GroupFileBean, position: Int) {
                // Only a true membership flag lets a file open; false and null both fall through
                // to the toast.
                if(viewModel?.groupStatues?.get() == true){
                    val url = UserSession.getInstance().accountInfo?.imageRootPath + item.materialUrl
                    openFile(url,item.materialName,item.fileType)
                }else{
                    ToastUtils.show("需要先加入小组")
                }
            }
        })

        // This first request is always page 1, because page starts at 1.
        viewModel?.getFileOfGroup(page,groupId)
    }

    @SuppressLint("CheckResult")
    fun openFile(url: String,fileName:String,type: Int){
        // Types 1 through 4 go to the online viewer; any other value only shows a toast.
        when(type){
            1,2,3,4->{
                val bundle = Bundle()
                val bean = CommonOnLineFileBean()
                // Relative paths get the image root prepended, while anything starting with "http"
                // is passed through unchanged.
                bean.url = if(url.startsWith("http"))url else UserSession.getInstance().accountInfo?.imageRootPath+url
                bean.fileName = fileName
                // Sharing follows the membership flag as it is at the moment the file is opened.
                bean.canShare = viewModel?.groupStatues?.get()==true
                bundle.putSerializable("ONLINE_FILE",bean)
                launchActivity(FileOnlineActivity::class.java,bundle)
            }
            else ->
                ToastUtils.show("未知文件类型")
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.groupFileData?.observe(viewLifecycleOwner){
            // Stops whichever spinner is pending, whether this response came from a refresh or a
            // load-more.
            LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
            // The page counter, not the response, decides between replacing and appending, so it
            // must be updated before the request is sent, as onRefresh and onLoadMore do.
            if(page == 1){
                if(it.isEmpty())
                    binding.stateContainer.show(EmptyStatePage::class.java,true) { emptyStatePage ->
                        emptyStatePage.showEmpty(com.selrovia.zhdd.R.color.transparent,"暂无内容")
                    }
                else
                    binding.stateContainer.show(SuccessState::class.java)
                groupFileAdapter.setData(it,true)
            }else{
                groupFileAdapter.addData(it)
            }
            // a full page of 10 means more may follow
            binding.refreshLayout.setEnableLoadMore(it.size == 10)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to 1 makes the observer replace the list rather than append to it.
        page = 1
        viewModel?.getFileOfGroup(page,groupId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter is incremented before the request so the observer sees a page above 1 and
        // appends; after two load-mores it is 3.
        page ++
        viewModel?.getFileOfGroup(page,groupId)
    }

    companion object{
        /**
         * Stores groupId under the same key that initData reads back.
         */
        fun newInstance(groupId:Int):GroupFileFragment{
            val fragment = GroupFileFragment()
            val bundle = Bundle()
            bundle.putInt("GROUP_ID",groupId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
