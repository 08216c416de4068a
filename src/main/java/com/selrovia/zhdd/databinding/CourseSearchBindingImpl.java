/*
 * Keeps searchInput and viewModel.searchContent in step and wires five click commands. Typing
 * calls searchTextWatcher, which writes the text into searchContent; that field's listener sets
 * dirty bit 1 and requests a rebind, and executeBindings pushes the value back into the EditText.
 * setViewModel and invalidateAll follow the same route with bits 2 and 4, and each pass takes and
 * clears the bits under the lock, then applies only the parts they select.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds searchInput to viewModel.searchContent both ways and passes five viewModel actions with
 * their views to TextBinding.bindClick.
 */
public class CourseSearchBindingImpl extends CourseSearchBinding {

    /**
     * No included layouts; views found by id fill slots 7 to 26, and slots 0 to 6 are the views
     * the constructor untags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362820, 7);
        sViewsWithIds.put(2131363807, 8);
        sViewsWithIds.put(2131362157, 9);
        sViewsWithIds.put(2131363356, 10);
        sViewsWithIds.put(2131362235, 11);
        sViewsWithIds.put(2131362234, 12);
        sViewsWithIds.put(2131363974, 13);
        sViewsWithIds.put(2131363975, 14);
        sViewsWithIds.put(2131363493, 15);
        sViewsWithIds.put(2131362238, 16);
        sViewsWithIds.put(2131363728, 17);
        sViewsWithIds.put(2131363494, 18);
        sViewsWithIds.put(2131363727, 19);
        sViewsWithIds.put(2131361926, 20);
        sViewsWithIds.put(2131361932, 21);
        sViewsWithIds.put(2131361935, 22);
        sViewsWithIds.put(2131363495, 23);
        sViewsWithIds.put(2131361936, 24);
        sViewsWithIds.put(2131363267, 25);
        sViewsWithIds.put(2131363271, 26);
    }
    /**
     * Bit 1 marks a searchContent change, bit 2 a new view model and bit 4 a full invalidation;
     * the constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final ImageView mboundView3;
    public final TextView mboundView6;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        // Runs on each text change once setTextWatcher has attached it, reading the current text
        // and storing it in viewModel.searchContent; with a null view model or field the typed
        // text is dropped without error.
        @Override
        public void onChange(
        ) {
            // Inverse of viewModel.searchContent
            //         is viewModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(CourseSearchBindingImpl.this.searchInput);
            // viewModel
            com.selrovia.zhdd.module.course.search.CourserSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchContent
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchContent = null;
            // viewModel.searchContent != null
            boolean viewModelSearchContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchContent = viewModel.getSearchContent();

                viewModelSearchContentJavaLangObjectNull = (viewModelSearchContent) != (null);
                if (viewModelSearchContentJavaLangObjectNull) {




                    // Setting the field fires onChangeSearchContent, so the next rebind writes the
                    // same text back; TextViewBindingAdapter.setText skips it when the contents
                    // already match, which stops an endless loop and keeps the cursor.
                    viewModelSearchContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public CourseSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-seven slots, because the highest index used is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public CourseSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by searchContent at local id 0.
        super(bindingComponent, root, 1
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.zy.multistatepage.MultiStateContainer) bindings[9]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slots 5, 4 and 2 carry bindings, so their layout tags are cleared along with those of
        // slots 0, 1, 3 and 6.
        this.historyLayout.setTag(null);
        this.resultLayout.setTag(null);
        this.searchInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a change flagged mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String viewModelSearchContentGet = null;
        com.selrovia.zhdd.module.course.search.CourserSearchViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchContent = null;
            BindingCommand viewModelSearchResultTypeVideoAction = null;
            BindingCommand viewModelGoDeFaultPageAction = null;
            BindingCommand viewModelDeleteAction = null;
            BindingCommand viewModelSearchResultTypeAudioAction = null;
            BindingCommand viewModelFinishAction = null;

        // Mask 7: the text depends on both the view model and the field's value.
        if ((dirtyFlags & 7) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchContent
                    viewModelSearchContent = viewModel.getSearchContent();
                }
                // Moves the slot-0 listener to the current field; a null view model or field drops
                // the old listener.
                updateRegistration(0, viewModelSearchContent);


                if (viewModelSearchContent != null) {
                    // read viewModel.searchContent.get()
                    viewModelSearchContentGet = viewModelSearchContent.get();
                }
            // The five commands depend only on the view model, so they are read when bit 2 or 4 is
            // set and skipped when only the text changed.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchResultTypeVideoAction
                    viewModelSearchResultTypeVideoAction = viewModel.getSearchResultTypeVideoAction();
                    // read viewModel.goDeFaultPageAction
                    viewModelGoDeFaultPageAction = viewModel.getGoDeFaultPageAction();
                    // read viewModel.deleteAction
                    viewModelDeleteAction = viewModel.getDeleteAction();
                    // read viewModel.searchResultTypeAudioAction
                    viewModelSearchResultTypeAudioAction = viewModel.getSearchResultTypeAudioAction();
                    // read viewModel.finishAction
                    viewModelFinishAction = viewModel.getFinishAction();
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {

            // A null view model passes null for every command; each command goes only to the view
            // on its own line.
            TextBinding.bindClick(this.historyLayout, viewModelSearchResultTypeAudioAction, false);
            TextBinding.bindClick(this.resultLayout, viewModelSearchResultTypeVideoAction, false);
            TextBinding.bindClick(this.mboundView1, viewModelFinishAction, false);
            TextBinding.bindClick(this.mboundView3, viewModelDeleteAction, false);
            TextBinding.bindClick(this.mboundView6, viewModelGoDeFaultPageAction, false);
        }
        if ((dirtyFlags & 7) != 0) {

            // Example: searchContent holding "java" puts that text into searchInput; a null view
            // model or field passes null.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchContentGet);
        }
        if ((dirtyFlags & 4) != 0) {

            // Bit 4 is set only by invalidateAll, so the watcher is attached on the first pass and
            // again after any later invalidateAll, replacing the one attached before, but not on
            // text or view-model changes.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchTextWatcher);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone selects every binding, including the watcher, so assignment suffices.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeSearchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchContent(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchContent, int fieldId) {
        // Only fieldId 0, a change of the whole string, sets bit 1; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 9, which must be a CourserSearchViewModel or the cast throws.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.search.CourserSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.course.search.CourserSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers of property 9, then schedules the rebind that applies
        // bit 2.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
