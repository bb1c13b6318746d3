/*
 * Gives the agreement dialog typed access to its views: the constructor inflates
 * common_dialog_agreement and looks up the text, the permission list and the two buttons once,
 * then keeps them in final fields for callers.
 */
package com.lanberia.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanberia.library_base.R;

/**
 * Binding of layout common_dialog_agreement: the agreement text, the permission list and the
 * two buttons.
 */
public final class CommonDialogAgreementBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvContent;
    public final RecyclerView recyclerPermission;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    private CommonDialogAgreementBinding(View rootView) {
        this.rootView = rootView;
        tvContent = rootView.findViewById(R.id.tv_content);
        // The permission RecyclerView gets neither a layout manager nor an adapter here, so the
        // caller must set both before it shows anything.
        recyclerPermission = rootView.findViewById(R.id.recycler_permission);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    @NonNull
    public static CommonDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        return new CommonDialogAgreementBinding(inflater.inflate(R.layout.common_dialog_agreement, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
