/*
 * Row holder that inflates the wallet_layout row without attaching it to its parent, as
 * RecyclerView expects, and caches its four text views for binding.
 */
package com.ixvetix.loginactivity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

class ViewHolder extends RecyclerView.ViewHolder {
    public TextView name,date,amount,type;

    public ViewHolder(LayoutInflater inflater, ViewGroup container){
        super(inflater.inflate(R.layout.wallet_layout,container,false));
        name=(TextView)itemView.findViewById(R.id.signer_name);
        date=(TextView)itemView.findViewById(R.id.date);
        amount=(TextView)itemView.findViewById(R.id.amount);
        // type is bound to the amounts view.
        type=(TextView)itemView.findViewById(R.id.amounts);
    }
}
