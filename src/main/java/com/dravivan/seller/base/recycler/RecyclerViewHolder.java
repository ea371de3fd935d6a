package com.dravivan.seller.base.recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/**
 * The view holder of the {@link XRecyclerAdapter} family, with shortcuts for setting the views of
 * a row by id. Looked-up views are cached per holder.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with the given id inside this row (cached), typed as the caller needs it. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public ImageView getImageView(int viewId) {
        return findView(viewId);
    }

    /** Sets the text of a TextView. */
    public RecyclerViewHolder text(int viewId, CharSequence value) {
        TextView textView = findView(viewId);
        if (textView != null) {
            textView.setText(value);
        }
        return this;
    }

    /** Sets an ImageView's image from a drawable/mipmap resource. */
    public RecyclerViewHolder image(int viewId, int imageResId) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            imageView.setImageResource(imageResId);
        }
        return this;
    }

    /** Sets a view's visibility (View.VISIBLE, View.INVISIBLE or View.GONE). */
    public RecyclerViewHolder visible(int viewId, int visibility) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Sets the checked state of a check box: any {@link Checkable}, or another view that has a
     * public setChecked(boolean).
     */
    public RecyclerViewHolder checked(int viewId, boolean checked) {
        View view = findView(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else if (view != null) {
            try {
                Method setChecked = view.getClass().getMethod("setChecked", boolean.class);
                setChecked.invoke(view, checked);
            } catch (ReflectiveOperationException ignored) {
                // Not a check box: nothing to set.
            }
        }
        return this;
    }

    /** Sets the click listener of a view in the row. */
    public RecyclerViewHolder click(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Clicks on a whole row.
     *
     * @param <T> the adapter's item type
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }
}
