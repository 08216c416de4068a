/*
 * Binds a goods-detail screen to a GoodsDetailsViewModel. The constructor maps the inflated view
 * tree into typed fields and the included toolbar binding. Setters and observable callbacks OR
 * bits into mDirtyFlags, and executeBindings takes a snapshot of those bits, clears them and
 * refreshes only the views whose inputs changed. Two observable fields of the view model, the
 * default product specification and the shop product, are registered as local fields 0 and 1.
 * Their set calls therefore mark bits 0x1 and 0x2 without a new setViewModel call. The toolbar
 * binding gets the same view model and is invalidated and executed together with this one.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean;
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean;
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsViewModel;
import com.sendtion.xrichtext.RichTextView;
import com.youth.banner.Banner;
import com.zhdd.shape.layout.ShapeLinearLayout;
import com.zhdd.shape.view.ShapeTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoodsDetailsBindingImpl extends GoodsDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 17 slots, and the root at index 0 includes layout_toolbar, whose
        // binding is stored at index 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {11},
            new int[] {R.layout.layout_toolbar});
        // Views that have an id but no binding expression get slots 12 to 16, after the bound
        // views, and are passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_layout, 12);
        sViewsWithIds.put(R.id.contact_button, 13);
        sViewsWithIds.put(R.id.consult_button, 14);
        sViewsWithIds.put(R.id.buy_button, 15);
        sViewsWithIds.put(R.id.description_text, 16);
    }
    // 0x1: defaultProductSpecification, 0x2: shopProductBean, 0x4: viewModel, 0x8: everything
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LayoutToolbarBinding mboundView1;
    public final TextView storeNameText;
    public final TextView mboundView10;
    public final TextView mboundView2;
    public final ConstraintLayout chooseProductLayout;
    public final TextView skuText;
    public final LinearLayout priceLayout;
    public final TextView gotoImText;
    public final ConstraintLayout freeLayout;

    public GoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 17-entry array using the two index tables
        // above; the three-argument constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public GoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding can register, matching ids 0
        // and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (Banner) bindings[12]
            , (ShapeTextView) bindings[8]
            , (ImageView) bindings[15]
            , (ShapeLinearLayout) bindings[14]
            , (TextView) bindings[13]
            , (ShapeLinearLayout) bindings[6]
            , (RichTextView) bindings[16]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free once the view is stored in a field.
        this.content.setTag(null);
        super.priceLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutToolbarBinding) bindings[11];
        // Registers the toolbar binding as a child of this one, which is why invalidateAll,
        // hasPendingBindings and executeBindings each also reach mboundView1.
        setContainedBinding(this.mboundView1);
        this.storeNameText = (TextView) bindings[1];
        this.storeNameText.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.chooseProductLayout = (ConstraintLayout) bindings[3];
        this.chooseProductLayout.setTag(null);
        this.skuText = (TextView) bindings[4];
        this.skuText.setTag(null);
        this.priceLayout = (LinearLayout) bindings[5];
        this.priceLayout.setTag(null);
        this.gotoImText = (TextView) bindings[7];
        this.gotoImText.setTag(null);
        this.freeLayout = (ConstraintLayout) bindings[9];
        this.freeLayout.setTag(null);
        View view = root;
        setRootTag(view);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even before a view model is set, with null text and no click commands in that case.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (mboundView1.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the everything bit, and the masks 0xf, 0xd, 0xc and 0xe all contain it, so
            // every branch of executeBindings runs on the next pass.
            mDirtyFlags = 8L;
        }
        // The toolbar binding is invalidated as well, because it is only executed through
        // executeBindingsOn at the end of executeBindings.
        mboundView1.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeDefaultProductSpecification((ObservableField) object, fieldId);
        case 1 :
            return onChangeShopProductBean((ObservableField<ShopProductBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDefaultProductSpecification(ObservableField<ProductSpecificationBean> DefaultProductSpecification, int fieldId) {
        // fieldId 0 is the all-properties id an ObservableField reports on set, and only that id
        // marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShopProductBean(ObservableField<ShopProductBean> ShopProductBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((GoodsDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(GoodsDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in the masks 0xd, 0xc and 0xe, so a new model makes both observable
            // fields be re-read and re-registered and the commands be rebound.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this update
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
        // localize variables for thread safety
        final GoodsDetailsViewModel viewModel = mViewModel;
        ProductSpecificationBean viewModelDefaultProductSpecification = null;
        String viewModelDefaultProductSpecificationSku = null;
        BindingCommand viewModelGotoImActionBindingCommand = null;
        BindingCommand viewModelChooseProductActionBindingCommand = null;
        ShopProductBean viewModelShopProductBean = null;
        String viewModelShopProductBeanStoreNameWidgetJavaLangString = null;
        ObservableField<ProductSpecificationBean> viewModelDefaultProductSpecificationJavaLangObjectNull = null;
        String viewModelShopProductBeanStoreInfoWidgetJavaLangString = null;
        ObservableField<ShopProductBean> viewModelShopProductBeanJavaLangObjectNull = null;
        double viewModelShopProductBeanPrice = 0;
        int viewModelShopProductBeanPriceInt0ViewGONEViewVISIBLE = 0;
        int viewModelShopProductBeanPriceInt0ViewVISIBLEViewGONE = 0;
        BindingCommand viewModelBuyActionBindingCommand = null;

        // 0xf covers all four input bits; locals whose inputs did not change stay at null or 0 and
        // are not applied below.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is defaultProductSpecification (0x1), viewModel (0x4) and everything (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.defaultProductSpecification
                            viewModelDefaultProductSpecificationJavaLangObjectNull = viewModel.getDefaultProductSpecification();
                        }
                        // Moves the listener to the current ObservableField, so later set calls on
                        // it reach onFieldChange as local field 0.
                        updateRegistration(0, viewModelDefaultProductSpecificationJavaLangObjectNull);


                        // A null model, field or bean leaves the sku null, and that null is what
                        // skuText receives.
                        if (viewModelDefaultProductSpecificationJavaLangObjectNull != null) {
                            // read viewModel.defaultProductSpecification.get()
                            viewModelDefaultProductSpecification = viewModelDefaultProductSpecificationJavaLangObjectNull.get();
                        }


                        if (viewModelDefaultProductSpecification != null) {
                            // read viewModel.defaultProductSpecification.get().sku
                            viewModelDefaultProductSpecificationSku = viewModelDefaultProductSpecification.getSku();
                        }
                }
                // 0xc is viewModel and everything only: the commands change with the model object,
                // not when its observable fields fire.
                if ((dirtyFlags & 0xcL) != 0) {


                        if(viewModel != null) {
                            // read viewModel.gotoImAction
                            viewModelGotoImActionBindingCommand = viewModel.getGotoImAction();
                            // read viewModel.chooseProductAction
                            viewModelChooseProductActionBindingCommand = viewModel.getChooseProductAction();
                            // read viewModel.buyAction
                            viewModelBuyActionBindingCommand = viewModel.getBuyAction();
                        }
                }
                // 0xe is shopProductBean (0x2), viewModel and everything, so a set on
                // shopProductBean re-reads store name, store info and price.
                if ((dirtyFlags & 0xeL) != 0) {


                        if(viewModel != null) {
                            // read viewModel.shopProductBean
                            viewModelShopProductBeanJavaLangObjectNull = viewModel.getShopProductBean();
                        }
                        updateRegistration(1, viewModelShopProductBeanJavaLangObjectNull);


                        if (viewModelShopProductBeanJavaLangObjectNull != null) {
                            // read viewModel.shopProductBean.get()
                            viewModelShopProductBean = viewModelShopProductBeanJavaLangObjectNull.get();
                        }


                        // A null bean leaves both texts null and the price at 0, which selects the
                        // free branch below.
                        if (viewModelShopProductBean != null) {
                            // read viewModel.shopProductBean.get().storeName
                            viewModelShopProductBeanStoreNameWidgetJavaLangString = viewModelShopProductBean.getStoreName();
                            // read viewModel.shopProductBean.get().storeInfo
                            viewModelShopProductBeanStoreInfoWidgetJavaLangString = viewModelShopProductBean.getStoreInfo();
                            // read viewModel.shopProductBean.get().price
                            viewModelShopProductBeanPrice = viewModelShopProductBean.getPrice();
                        }


                        // read 0 == viewModel.shopProductBean.get().price
                        boolean viewModelShopProductBeanPriceInt0 = viewModelShopProductBeanPrice == 0;
                    if((dirtyFlags & 0xeL) != 0) {
                        // The branch bits are ORed only into the local snapshot, never back into
                        // mDirtyFlags, so they do not outlive this pass.
                        if(viewModelShopProductBeanPriceInt0) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read 0 == viewModel.shopProductBean.get().price ? View.VISIBLE : View.GONE
                        viewModelShopProductBeanPriceInt0ViewVISIBLEViewGONE = ((viewModelShopProductBeanPriceInt0) ? (View.VISIBLE) : (View.GONE));
                        // read 0 == viewModel.shopProductBean.get().price ? View.GONE : View.VISIBLE
                        viewModelShopProductBeanPriceInt0ViewGONEViewVISIBLE = ((viewModelShopProductBeanPriceInt0) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // The gotoIm command is attached to three views, priceLayout, mboundView10 and gotoImText,
        // so all three trigger the same action.
        if ((dirtyFlags & 0xcL) != 0) {

            TextBinding.bindClick(this.content, viewModelBuyActionBindingCommand, false);
            TextBinding.bindClick(this.priceLayout, viewModelGotoImActionBindingCommand, false);
            // The toolbar gets the same model here, before executeBindingsOn at the end runs its
            // own update.
            this.mboundView1.setViewModel(viewModel);
            TextBinding.bindClick(this.mboundView10, viewModelGotoImActionBindingCommand, false);
            TextBinding.bindClick(this.chooseProductLayout, viewModelChooseProductActionBindingCommand, false);
            TextBinding.bindClick(this.gotoImText, viewModelGotoImActionBindingCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.storeNameText, viewModelShopProductBeanStoreNameWidgetJavaLangString);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelShopProductBeanStoreInfoWidgetJavaLangString);
            // The price test is an exact double comparison: a price of 0.0 hides priceLayout and
            // shows freeLayout, while 19.9 shows priceLayout and hides freeLayout.
            this.priceLayout.setVisibility(viewModelShopProductBeanPriceInt0ViewGONEViewVISIBLE);
            this.freeLayout.setVisibility(viewModelShopProductBeanPriceInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.skuText, viewModelDefaultProductSpecificationSku);
        }
        // Runs the toolbar binding's pending work right after this one's, so it reflects the view
        // model passed to it above in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }
}
