/*
 * Builds a dialog showing a selectable list. MenuAdapter renders each item's label and divider,
 * and the Builder passes item clicks to an OnListener while capping the list height. Setting the
 * list registers a one-shot layout listener; after the next layout, run() limits the RecyclerView
 * to three quarters of the screen height or resets it to wrap content. A progress bar replaces the
 * list while the data is null, or empty with loading set, so setLoading must come before setList
 * to have any effect.
 */
package com.jalvilio.common.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Size;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.common.R;
import com.jalvilio.common.ui.dialog.adapter.BaseAdapter;
import com.jalvilio.common.ui.dialog.adapter.DialogAdapter;
import com.jalvilio.common.ui.dialog.anim.AnimDialog;
import com.jalvilio.common.ui.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppListDialog {
    public interface OnDataListener {
        String getData();
    }

    public interface OnListener<T> {
        void onSelected(BaseDialog baseDialog, int position, T data);
    }

    private static final class MenuAdapter<T> extends DialogAdapter<T> {
        private MenuAdapter(Context context) {
            super(context);
        }

        @Override
        public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MenuAdapter.ViewHolder();
        }

        private final class ViewHolder extends BaseAdapter.ViewHolder {
            private final TextView mTextView;
            private final View mLineView;

            ViewHolder() {
                super(R.layout.item_dialog_list);
                mTextView = findViewById(R.id.tv_menu_text);
                mLineView = findViewById(R.id.v_menu_line);
            }

            @Override
            public void onBindView(int position) {
                T item = getItem(position);
                // An item implementing OnDataListener supplies its own label. Any other item is
                // shown with toString(), so each item must be non-null.
                if (item instanceof OnDataListener) {
                    String content = ((OnDataListener) item).getData();
                    mTextView.setText(content);
                } else {
                    mTextView.setText(item.toString());
                }

                // The divider is hidden only under the last row. With one item, row 0 is also the
                // last row; with three items, rows 0 and 1 show it and row 2 hides it.
                if (position == 0) {
                    if (getItemCount() == 1) {
                        mLineView.setVisibility(View.GONE);
                    } else {
                        mLineView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (position == getItemCount() - 1) {
                        mLineView.setVisibility(View.GONE);
                    } else {
                        mLineView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public static final class Builder<T> extends BaseDialog.Builder<Builder<T>>
            implements BaseAdapter.OnItemClickListener, View.OnLayoutChangeListener, Runnable {
        private final MenuAdapter<T> mAdapter;
        private final RecyclerView mRecyclerView;
        private final ProgressBar mProgressBar;
        /**
         * When true, both plain clicks and item selections dismiss the dialog before anything else
         * runs.
         */
        private boolean mAutoDismiss = true;
        private OnListener<T> mListener;
        /**
         * Read only by setList, so it must be set before the list for the progress bar to appear
         * on an empty list.
         */
        private boolean mIsLoading = false;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_layout_list);
            setAnimStyle(AnimDialog.ANIM_DEFAULT);
            mRecyclerView = findViewById(R.id.rv_menu_list);
            mProgressBar = findViewById(R.id.progress_bar);
            mAdapter = new MenuAdapter<>(getContext());
            // Registering the builder as item click handler routes selections to onItemClick.
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }

        public Builder<T> setLoading(boolean loading) {
            this.mIsLoading = loading;
            // Raw cast back to the builder type to keep the fluent generic return.
            return (Builder) this;
        }

        @Override
        public Builder<T> setGravity(int gravity) {
            // Centered gravities switch to the scale animation instead of the default set in the
            // constructor; other gravities keep the current style.
            switch (gravity) {
                case Gravity.CENTER:
                case Gravity.CENTER_VERTICAL:
                    setAnimStyle(BaseDialog.SCALE_DEFAULT);
                    break;
                default:
                    break;
            }
            return (Builder) super.setGravity(gravity);
        }

        /**
         * Resolves each string resource id in order, so two ids give a two-entry list, then
         * delegates to setList(List).
         */
        public Builder<T> setList(@Size(min = 1) int... items) {
            List<String> data = new ArrayList<>(items.length);
            for (int item : items) {
                data.add(getContext().getString(item));
            }
            return setList(data);
        }

        public Builder<T> setList(@Size(min = 1) String... items) {
            return setList(Arrays.asList(items));
        }

        public Builder<T> setList(List array) {
            // Shows progress for null data, or for empty data while loading. An empty list with
            // mIsLoading false hides the bar.
            if (array == null || (array.size() <= 0 && mIsLoading)) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            mAdapter.setData(array);
            // Added on every call; onLayoutChange removes it after the first layout, so sizing
            // runs once per setList.
            mRecyclerView.addOnLayoutChangeListener(this);
            return this;
        }

        public Builder<T> setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder<T> setListener(AppListDialog.OnListener<T> listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Other clicks handled by this builder only dismiss, and only when auto dismiss is on.
            if (mAutoDismiss) {
                dismiss();
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (mAutoDismiss) {
                dismiss();
            }
            // The dialog is dismissed before the callback, and the item is taken from the adapter
            // by position.
            if (mListener != null) {
                mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
            }
        }

        @Override
        public void onLayoutChange(View v, final int left, final int top, final int right, final int bottom,
                                   final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
            // The listener is removed first so that the relayout caused by setLayoutParams in run
            // does not trigger it again. Posting moves the resize after the current layout pass.
            mRecyclerView.removeOnLayoutChangeListener(this);
            post(this);
        }

        @Override
        public void run() {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            // Division happens before multiplication: a 2400 px screen gives 2400/4*3 = 1800 px,
            // and a 2401 px screen also gives 1800.
            int maxHeight = getScreenHeight() / 4 * 3;
            if (mRecyclerView.getHeight() > maxHeight) {
                // Layout params are set only when they change, which avoids extra relayouts.
                if (layoutParams.height != maxHeight) {
                    layoutParams.height = maxHeight;
                    mRecyclerView.setLayoutParams(layoutParams);
                }
            } else {
                if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mRecyclerView.setLayoutParams(layoutParams);
                }
            }
        }

        private int getScreenHeight() {
            // Uses the full pixel height of the default display, not the height of the dialog
            // window.
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }
    }
}
