/*
 * Backs both a RecyclerView and a list view from one row list and one layout. RecyclerView calls
 * go through onCreateViewHolder and onBindViewHolder. List view calls go through getView, which
 * reuses the same holder type and binding. refresh and loadMore change the list and then notify
 * both kinds of observer, and row clicks reach the listener through a single dispatcher.
 */
package com.selrovia.commonlib.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One-layout list adapter for a RecyclerView or a list/grid view: subclasses fill each row in
 * {@link #onBindViewHolder(SmartViewHolder, Object, int)}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> implements ListAdapter {

    private final int mLayoutId;
    /**
     * Shared by both paths; changing it directly skips the change notifications.
     */
    public final List<T> mList = new ArrayList<>();
    private AdapterView.OnItemClickListener mListener;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    /**
     * Every holder gets this dispatcher rather than the listener itself, so a listener set after
     * rows exist still receives their clicks.
     */
    private final AdapterView.OnItemClickListener mDispatcher = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mListener != null) {
                mListener.onItemClick(parent, view, position, id);
            }
        }
    };

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
        return this;
    }

    /** Replaces the rows; null means none. */
    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyAllChanged();
        return this;
    }

    /** Appends rows. */
    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        // Null adds nothing, but observers are still notified.
        if (collection != null) {
            mList.addAll(collection);
        }
        notifyAllChanged();
        return this;
    }

    /**
     * RecyclerView observers and list view DataSetObservers are kept separately, so each kind is
     * told.
     */
    private void notifyAllChanged() {
        notifyDataSetChanged();
        mDataSetObservable.notifyChanged();
    }

    private SmartViewHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new SmartViewHolder(view, mDispatcher);
    }

    // RecyclerView

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // ListAdapter

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmartViewHolder holder;
        if (convertView == null) {
            holder = createHolder(parent);
            // The holder rides on the row view's tag, so a recycled convertView gives it back.
            holder.itemView.setTag(holder);
        } else {
            holder = (SmartViewHolder) convertView.getTag();
        }
        // Outside a RecyclerView the holder has no adapter position, so the list position is
        // stored for its click handler to fall back on.
        holder.mListPosition = position;
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        // One layout means one view type. getItemViewType and getItemId come from
        // RecyclerView.Adapter, which returns 0 and NO_ID unless a subclass overrides them.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
}
