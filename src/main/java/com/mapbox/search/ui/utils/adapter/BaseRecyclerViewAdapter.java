/*
 * Base RecyclerView adapter that holds its items in the field j, which starts as
 * ActivityPremiumBinding.EMPTY, and takes its item count from that list's size.
 */
package com.mapbox.search.ui.utils.adapter;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import collections.ActivityPremiumBinding;

public abstract class BaseRecyclerViewAdapter<I, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<? extends I> j = ActivityPremiumBinding.EMPTY;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.j.size();
    }

    @Keep
    public final List<I> getItems() {
        // Returns the held list itself rather than a copy, cast from the wildcard type; @Keep
        // stops code shrinking from removing this accessor.
        return (List<I>) this.j;
    }
}
