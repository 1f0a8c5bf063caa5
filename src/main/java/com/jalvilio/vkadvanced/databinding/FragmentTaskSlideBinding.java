/*
 * Wraps a layout whose root is a DrawerLayout and which contains an included view with id
 * fragment_task2. bind finds that view and hands it to FragTaskMenuBinding.bind, so the nested
 * binding is built from the same tree and exposed as fragmentTask2. The root object serves both as
 * rootView and as taskDrawer.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class FragmentTaskSlideBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Holds a nested binding rather than a View; the included layout's own children are reached
     * through it.
     */
    @NonNull
    public final FragTaskMenuBinding fragmentTask2;

    @NonNull
    public final DrawerLayout taskDrawer;

    private FragmentTaskSlideBinding(@NonNull DrawerLayout rootView,
            @NonNull FragTaskMenuBinding fragmentTask2, @NonNull DrawerLayout taskDrawer) {
        this.rootView = rootView;
        this.fragmentTask2 = fragmentTask2;
        this.taskDrawer = taskDrawer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskSlideBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.fragment_task2;
            View fragmentTask2 = rootView.findViewById(id);
            if (fragmentTask2 == null) {
                break missingId;
            }
            // The included view's children are resolved by FragTaskMenuBinding.bind, not by the
            // labeled block here.
            FragTaskMenuBinding binding_fragmentTask2 = FragTaskMenuBinding.bind(fragmentTask2);

            // taskDrawer is the root itself rather than a looked-up child, so it needs no null
            // check and is the same object getRoot returns. A root that is not a DrawerLayout
            // throws ClassCastException here.
            DrawerLayout taskDrawer = (DrawerLayout) rootView;

            return new FragmentTaskSlideBinding((DrawerLayout) rootView, binding_fragmentTask2,
                    taskDrawer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
