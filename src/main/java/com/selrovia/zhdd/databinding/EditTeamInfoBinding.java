/*
 * Base for the team-info edit binding: it adds only a mViewModel slot and passes its constructor
 * arguments to ViewDataBinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.team.EditTeamInfoViewModel;

public abstract class EditTeamInfoBinding extends ViewDataBinding {

    // variables
    public EditTeamInfoViewModel mViewModel;

    public EditTeamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
