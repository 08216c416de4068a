/*
 * Binds an order-confirmation screen's views to a ConfirmOrderViewModel and to an included toolbar
 * binding. A five-bit dirty mask records what changed: setModel and invalidateAll set their bits
 * directly. Three ObservableField listeners, reached through onFieldChange, each set one bit when
 * the SKU bean, the plain price or the symbol price changes. executeBindings copies and clears
 * that mask under the lock, then re-reads only the model members whose masks match. It
 * re-registers listeners on the fields it reads, writes the texts and click command, and then runs
 * the toolbar binding's own pass.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.widget.GeneralRoundImageView;
import com.zhdd.shape.view.ShapeTextView;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class ConfirmOrderBindingImpl extends ConfirmOrderBinding {

    /**
     * The layout has 11 bound slots; slot 5 is the toolbar layout included under the root at slot
     * 0, and mapBindings fills it with a LayoutToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0,new String[]{"layout_toolbar"},new int[]{5},new int[]{R.layout.layout_toolbar});
        // These views are located by resource id rather than by binding tag, and each id is mapped
        // to its slot (6 to 10) in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeTextLabel, 6);
        sViewsWithIds.put(R.id.itemImage, 7);
        sViewsWithIds.put(R.id.priceTextLabel, 8);
        sViewsWithIds.put(R.id.priceContainer, 9);
        sViewsWithIds.put(R.id.confirmOrderTextLabel, 10);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView priceText2;
    public final ShapeTextView confirmPayButton;

    /**
     * Walks the inflated view tree to fill an 11-slot bindings array, then hands that array to the
     * main constructor.
     */
    public ConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 given to the superclass is the number of observable fields this binding listens
        // to, matching local field ids 0 to 2 in onFieldChange; slot numbers used in the casts
        // must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 3
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (GeneralRoundImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.toolbarBinding = (LayoutToolbarBinding) bindings[5];
        // Marks this binding as the toolbar binding's container, so rebind requests from the
        // toolbar are routed through this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding tags the layout used to locate these views.
        this.rootLayout.setTag(null);
        this.priceText2 = (TextView) bindings[2];
        this.priceText2.setTag(null);
        this.confirmPayButton = (ShapeTextView) bindings[4];
        this.confirmPayButton.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones starting mask with the invalidate-all bit and requests the first
        // pass, which fills every view.
        invalidateAll();
    }

    public final LayoutToolbarBinding toolbarBinding;

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included toolbar does, since
        // the toolbar is rebound inside this binding's pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 16 is bit 4, "invalidate all", and every mask in executeBindings()
            // contains it (0x1f, 0x19, 0x1a, 0x1c, 0x18), so the next pass refreshes every view.
            mDirtyFlags = 16;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately;
        // requestRebind then schedules the pass that covers both.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the SKU
        // bean field, 1 for the plain price, 2 for the symbol price. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onProductSpecificationChanged((ObservableField<com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean>) object, fieldId);
            case 1 :
                return onPriceWithoutSymbolsChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPriceChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onProductSpecificationChanged(ObservableField<com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean> object, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports; only then is bit 0x1
        // set, and returning true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceWithoutSymbolsChanged(ObservableField<java.lang.String> object, int fieldId) {
        // Same rule as the SKU bean handler, but for bit 0x2, which among the update masks only
        // the priceText update (0x1a) checks.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceChanged(ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x4 feeds mask 0x1c, which updates only priceText2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // Copying and clearing inside one lock means a change arriving during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.selrovia.zhdd.module.youliao.comfirm.ConfirmOrderViewModel model = viewModel;
        // model.productSpecificationPriceWithoutSymbols
        androidx.databinding.ObservableField<java.lang.String> modelProductSpecificationPriceWithoutSymbols = null;
        // model.confirmPayAction
        BindingCommand modelConfirmPayAction = null;
        // model.productSpecificationBean
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean> modelProductSpecificationBean = null;
        // model.productSpecificationPriceWithoutSymbols.get()
        java.lang.String modelProductSpecificationPriceWithoutSymbolsGet = null;
        // model.productSpecificationBean.get()
        com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean modelProductSpecificationBeanGet = null;
        // model.productSpecificationBean.get().sku
        java.lang.String modelProductSpecificationBeanGetSku = null;
        // model.productSpecificationPrice.get()
        java.lang.String modelProductSpecificationPriceGet = null;
        // model.productSpecificationPrice
        androidx.databinding.ObservableField<java.lang.String> modelProductSpecificationPrice = null;

        // 0x1f is the union of all five bits; with none set, no model member is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the SKU bit 0x1 plus the model bit 0x8 plus invalidate-all 0x10. Example: a
            // change to the SKU bean alone gives dirtyFlags 0x1; 0x1 & 0x19 is non-zero while 0x1
            // & 0x1a, 0x1c and 0x18 are zero, so only the SKU path and timeText run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.productSpecificationBean
                        modelProductSpecificationBean = model.getProductSpecificationBean();
                    }
                    // Registering on each read moves the listener to the current field object, and
                    // drops it when the model or its field is null.
                    updateRegistration(0, modelProductSpecificationBean);


                    if (modelProductSpecificationBean != null) {
                        // read model.productSpecificationBean.get()
                        modelProductSpecificationBeanGet = modelProductSpecificationBean.get();
                    }


                    // Each null check leaves the value null, so a missing model or bean gives null
                    // text rather than an exception.
                    if (modelProductSpecificationBeanGet != null) {
                        // read model.productSpecificationBean.get().sku
                        modelProductSpecificationBeanGetSku = modelProductSpecificationBeanGet.getSku();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.productSpecificationPriceWithoutSymbols
                        modelProductSpecificationPriceWithoutSymbols = model.getProductSpecificationPriceWithoutSymbols();
                    }
                    updateRegistration(1, modelProductSpecificationPriceWithoutSymbols);


                    if (modelProductSpecificationPriceWithoutSymbols != null) {
                        // read model.productSpecificationPriceWithoutSymbols.get()
                        modelProductSpecificationPriceWithoutSymbolsGet = modelProductSpecificationPriceWithoutSymbols.get();
                    }
            }
            // 0x1c is the symbol-price bit 0x4 plus the model and invalidate-all bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.productSpecificationPrice
                        modelProductSpecificationPrice = model.getProductSpecificationPrice();
                    }
                    updateRegistration(2, modelProductSpecificationPrice);


                    if (modelProductSpecificationPrice != null) {
                        // read model.productSpecificationPrice.get()
                        modelProductSpecificationPriceGet = modelProductSpecificationPrice.get();
                    }
            }
            // The click command depends only on the model reference, so it is re-read only on bits
            // 0x8 and 0x10, not on field changes.
            if ((dirtyFlags & 0x18L) != 0) {



                if (model != null) {
                    // read model.confirmPayAction
                    modelConfirmPayAction = model.getConfirmPayAction();
                }
            }
        }
        // The toolbar is handed the same view model and the click command is rebound only when the
        // model was set or everything was invalidated; a null model passes a null command.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarBinding.setViewModel(model);
            TextBinding.bindClick(this.confirmPayButton, modelConfirmPayAction, false);
        }
        // Each write uses the same mask as its read above; with a different mask the local would
        // still be null and the view would be blanked.
        if ((dirtyFlags & 0x1cL) != 0) {

            // priceText2 shows productSpecificationPrice, while priceText below shows the
            // without-symbols variant.
            TextViewBindingAdapter.setText(this.priceText2, modelProductSpecificationPriceGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.priceText, modelProductSpecificationPriceWithoutSymbolsGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // timeText shows the bean's SKU string.
            TextViewBindingAdapter.setText(this.timeText, modelProductSpecificationBeanGetSku);
        }
        // Runs the toolbar's pending changes within this same pass, after it has been given the
        // model.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Sets bit 0x8, which every mask in executeBindings() includes, so a new model refreshes all views. Variable
     * id 9 is the same one setVariable accepts.
     */
    public void setModel(com.selrovia.zhdd.module.youliao.comfirm.ConfirmOrderViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((com.selrovia.zhdd.module.youliao.comfirm.ConfirmOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productSpecificationBean
        flag 1 (0x2L): viewModel.productSpecificationPriceWithoutSymbols
        flag 2 (0x4L): viewModel.productSpecificationPrice
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
