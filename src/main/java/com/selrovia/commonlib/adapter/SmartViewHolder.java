package com.selrovia.commonlib.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link BaseRecyclerAdapter}: a click on the row goes to the item click listener.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AdapterView.OnItemClickListener mListener;
    /** The row's position when it is shown by a list view (not a RecyclerView). */
    int mListPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (position < 0) {
            position = mListPosition;
        }
        if (mListener != null && position >= 0) {
            mListener.onItemClick(null, v, position, getItemId());
        }
    }

    public View findViewById(int id) {
        return id == 0 ? itemView : itemView.findViewById(id);
    }
}
