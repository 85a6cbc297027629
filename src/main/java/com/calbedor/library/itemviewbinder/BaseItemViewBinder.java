/*
 * MultiType item binder that lets subclasses deal only with a data-binding object.
 * onCreateViewHolder asks getBinding for a binding and wraps its root view in ViewHolder.
 * onBindViewHolder casts the stored binding back to VDB and passes it, with the item, to
 * binding().
 */
package com.calbedor.library.itemviewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 通用的item
 */
public abstract class BaseItemViewBinder<VDB extends ViewDataBinding>
        extends ItemViewBinder<Object, BaseItemViewBinder.ViewHolder> {

    @NonNull
    protected abstract VDB getBinding(LayoutInflater inflater, ViewGroup parent);

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        VDB binding = getBinding(layoutInflater, viewGroup);
        return new ViewHolder<VDB>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Object o) {
        // The cast is unchecked, so the holder must come from this binder's own
        // onCreateViewHolder.
        binding((VDB) holder.getBinding(), o);
        // executePendingBindings applies the changes immediately, so the row is measured with its
        // data rather than on the next frame.
        holder.getBinding().executePendingBindings();
    }

    protected abstract void binding(@NonNull VDB binding, @NonNull Object o);

    protected static class ViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private VDB mBinding;

        private ViewHolder(VDB binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public VDB getBinding() {
            return mBinding;
        }
    }
}
