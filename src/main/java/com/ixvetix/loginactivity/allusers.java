/*
 * RecyclerView adapter over parallel lists: row i takes the i-th name, number and url, and its two
 * totals are looked up by that row's number in amount35 and amount100. The row count comes from
 * number alone, so name and url must be at least as long. The lists and maps are held by
 * reference, so callers must notify the adapter after changing them.
 */
package com.ixvetix.loginactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

class allusers extends RecyclerView.Adapter<ViewHolders> {
    ArrayList<String> name=new ArrayList<>();
    ArrayList<String> amount=new ArrayList<>();
    ArrayList<String> number=new ArrayList<>();
    ArrayList<String> url=new ArrayList<>();
    HashMap<String,String> amount35=new HashMap<>();
    HashMap<String,String> amount100=new HashMap<>();
    public Context cntx;

    public allusers(Context ct, ArrayList<String> name, ArrayList<String> amount, ArrayList<String> number, ArrayList<String> url, HashMap<String, String> amount35, HashMap<String, String> amount100){
        this.cntx=ct;
        this.number=number;
        this.name=name;
        this.amount=amount;
        this.url=url;
        this.amount35=amount35;
        this.amount100=amount100;
    }
    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("adapter","viewhoder start");
       return new ViewHolders(LayoutInflater.from(parent.getContext()),parent);
    }

    @Override
    public void onBindViewHolder(ViewHolders holder, int position) {
        holder.name.setText(name.get(position));
        holder.number.setText(number.get(position));
        // A number missing from the map shows as "₹ null", since string concatenation turns a null
        // value into that text.
        holder.total35.setText("₹ "+amount35.get(number.get(position)));
        holder.total100.setText("₹ "+amount100.get(number.get(position)));
        Glide.with(cntx).load(url.get(position)).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return number.size();
    }
}
