/*
 * Declares the report screen's four view fields, two text inputs, an image list and a text view,
 * each set once in the constructor.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReportBinding extends ViewDataBinding {
    public final AppCompatEditText etReportContent;

    public final AppCompatEditText etReportContact;

    public final RecyclerView rvReportImages;

    public final TextView tvReport;

    public ActivityReportBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText etReportContent, AppCompatEditText etReportContact, RecyclerView rvReportImages, TextView tvReport) {
        // The Object cast picks the Object-typed base constructor, and 0 means no observable
        // fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.etReportContent = etReportContent;
        this.etReportContact = etReportContact;
        this.rvReportImages = rvReportImages;
        this.tvReport = tvReport;
    }
}
