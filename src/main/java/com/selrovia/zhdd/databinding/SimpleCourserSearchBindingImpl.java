/*
 * Connects three click commands from SimpleCourserSearchViewModel to three views of a search
 * layout. mapBindings fills twenty slots. The root is at 0, resultTypeLayout at 1, searchBarLayout
 * at 2 and goDefaultPageView at 3, none of which has an entry in viewIdMap. Slots 4 to 19 come
 * from viewIdMap. setViewModel sets flag 0x1 and invalidateAll sets 0x2. When either flag is set,
 * executeBindings reads the three commands and passes them to TextBinding.bindClick, so a null
 * view model binds three null commands.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.search.child.SimpleCourserSearchViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class SimpleCourserSearchBindingImpl extends SimpleCourserSearchBinding  {

    
    public static final ViewDataBinding.IncludedLayouts
        includedLayouts = null;
    
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Covers slots 4 to 19 only. The three clickable views in slots 1 to 3 are absent here,
        // and their tags are cleared in the constructor.
        viewIdMap.put(2131362235, 4);
        viewIdMap.put(2131362234, 5);
        viewIdMap.put(2131363974, 6);
        viewIdMap.put(2131363975, 7);
        viewIdMap.put(2131363493, 8);
        viewIdMap.put(2131362238, 9);
        viewIdMap.put(2131363728, 10);
        viewIdMap.put(2131363494, 11);
        viewIdMap.put(2131363727, 12);
        viewIdMap.put(2131361926, 13);
        viewIdMap.put(2131361932, 14);
        viewIdMap.put(2131361935, 15);
        viewIdMap.put(2131363495, 16);
        viewIdMap.put(2131361936, 17);
        viewIdMap.put(2131363267, 18);
        viewIdMap.put(2131363271, 19);
    }
    public final LinearLayout rootLayout;
    public final TextView goDefaultPageView;
    public long dirtyFlags = -1L;
    public SimpleCourserSearchBindingImpl(DataBindingComponent bindingComponent, View root){
        // The array size is 20: the root plus nineteen slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,     20, includedLayouts, viewIdMap));
    }
    public SimpleCourserSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Casts follow parameter order, not slot order. For example, topLayout comes from slot 13,
        // hotRecycler from slot 17 and emptyText from slot 6.
        super(bindingComponent, root, 0
            , (GeneralRoundConstraintLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[17]
            , (GeneralRoundConstraintLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[18]
            , (RecyclerView) bindings[19]
            , (View) bindings[8]
            , (View) bindings[11]
            , (View) bindings[16]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        // Tags are cleared on the three views that bindClick targets and on the root.
        this.searchBarLayout.setTag(null);
        this.resultTypeLayout.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.goDefaultPageView = (TextView)bindings[3];
        this.goDefaultPageView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2 and requests the first pass, which binds the commands once a view
        // model is set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized(this) {
                    if(dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
                    // A plain assignment, so earlier bits are replaced rather than combined.
                    dirtyFlags = 0x2L;
                }
                requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object fieldobject, int localFieldId){
        // No observables are registered. The commands are read only when a flag is set, so
        // replacing a command inside the view model is not picked up until the next invalidation.
        return false;
    }
    @Override
    public boolean setVariable( int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 9 is accepted. Other ids return false.
    if (9 == variableId) {
        
        setViewModel((SimpleCourserSearchViewModel) variable);
    }
    else {
        variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SimpleCourserSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                    // OR keeps a pending 0x2 from invalidateAll.
                    dirtyFlags |= 0x1L;
                }
                // Notifies listeners that variable 9 changed, then schedules executeBindings.
                notifyPropertyChanged(9);
                super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing in one locked step means flags set during the pass lead to
            // another pass.
            this.dirtyFlags = 0;
        }
        SimpleCourserSearchViewModel viewModel = this.viewModel;
        BindingCommand vSearchResultTypeVideoAction = null;
        BindingCommand vSearchResultTypeAudioAction = null;
        BindingCommand vGoDeFaultPageAction = null;
        // 0x3 covers both the view model flag and the invalidateAll flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all three commands stay null and are still passed to
                // bindClick below.
                if (viewModel != null) {
                    // read vSearchResultTypeVideoAction
                    vSearchResultTypeVideoAction = viewModel.getSearchResultTypeVideoAction();
                    // read vGoDeFaultPageAction
                    vGoDeFaultPageAction = viewModel.getGoDeFaultPageAction();
                    // read vSearchResultTypeAudioAction
                    vSearchResultTypeAudioAction = viewModel.getSearchResultTypeAudioAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // searchBarLayout receives the audio command, resultTypeLayout the video command and
            // goDefaultPageView the default page command. Each call passes false as the third
            // argument.
            TextBinding.bindClick(this.searchBarLayout, vSearchResultTypeAudioAction, false);
            TextBinding.bindClick(this.resultTypeLayout, vSearchResultTypeVideoAction, false);
            TextBinding.bindClick(this.goDefaultPageView, vGoDeFaultPageAction, false);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
