/*
 * Binds the single required RecyclerView of the dialog_storage_bin layout. inflate builds the tree
 * and passes its root to bind. bind looks the list up by ID and either wraps the root and the list
 * together or throws a NullPointerException naming the missing ID.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogStorageBinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView storageBinLv;

    private DialogStorageBinBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView storageBinLv) {
        this.rootView = rootView;
        this.storageBinLv = storageBinLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStorageBinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStorageBinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_storage_bin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStorageBinBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: break jumps past the return to the error lines, with id still holding the
        // ID that was not found.
        missingId: {
            id = R.id.storageBin_lv;
            RecyclerView storageBinLv = rootView.findViewById(id);
            if (storageBinLv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new DialogStorageBinBinding((LinearLayout) rootView, storageBinLv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
