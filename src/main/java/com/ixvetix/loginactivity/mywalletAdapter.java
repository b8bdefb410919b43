/*
 * RecyclerView adapter that shows one wallet entry per row, built from four parallel lists in
 * which index i of each list belongs to the same entry.
 */
package com.ixvetix.loginactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

class mywalletAdapter extends RecyclerView.Adapter<ViewHolder> {
    public Context cntx;
    ArrayList<String> date = new ArrayList<>();
    ArrayList<String> signer = new ArrayList<>();
    ArrayList<String> amount = new ArrayList<>();
    ArrayList<String> type = new ArrayList<>();

    /**
     * Keeps references to the caller's lists, and all four must have the same length.
     */
    public mywalletAdapter(Context cntx, ArrayList<String> _sighner, ArrayList<String> _amount, ArrayList<String> _type, ArrayList<String> _date) {
        this.cntx = cntx;
        this.date = _date;
        this.signer = _sighner;
        this.amount = _amount;
        this.type = _type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("adapter","viewhoder start");
        return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //set name and amount here
        holder.name.setText(signer.get(position));
        holder.amount.setText("₹ " + amount.get(position));
        // The type is shown with a suffix, so "35" appears as "35 Sangam".
        holder.type.setText(type.get(position) + " Sangam");
        holder.date.setText(date.get(position));


    }


    @Override
    public int getItemCount() {
        // The row count comes from the date list alone, so a shorter list among the others would
        // throw in onBindViewHolder.
        return date.size();
    }
}
