/*
 * Row holder for the allusers adapter: it inflates the allusers row unattached and caches its
 * name, number, two totals and circular image so binding skips repeated lookups.
 */
package com.ixvetix.loginactivity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ViewHolders extends RecyclerView.ViewHolder {
    public TextView name,number,total35,total100;
    public CircleImageView img;
        public ViewHolders(LayoutInflater inflater, ViewGroup container){
            super(inflater.inflate(R.layout.allusers,container,false));
            name=(TextView)itemView.findViewById(R.id.name);
            number=(TextView)itemView.findViewById(R.id.number);
            // total35 and total100 map to the totalamount and totalamounts views respectively.
            total35=(TextView)itemView.findViewById(R.id.totalamount);
            total100=(TextView)itemView.findViewById(R.id.totalamounts);
            img=(CircleImageView)itemView.findViewById(R.id.url);
        }
}
