/*
 * Abstract binding base that holds its layout's WebView as a final field and registers zero
 * observable local fields.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebUrlBinding extends ViewDataBinding {
    public final WebView web;

    public ActivityWebUrlBinding(DataBindingComponent _bindingComponent, View _root, WebView web) {
        super((Object) _bindingComponent, _root, 0);
        this.web = web;
    }

}
