/*
 * Shows a list of Song objects as RecyclerView rows, each with title, number and a sound icon. A
 * tapped row opens SongDetailsActivity with that song's database id. The list is kept by
 * reference, not copied, so the caller's later changes to it show once the adapter is notified.
 */
package com.velralin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velralin.Activitys.SongDetailsActivity;
import com.velralin.Models.Song;
import com.velralin.R;

import java.util.ArrayList;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.MyViewHolder> {

    Context mContext;
    private ArrayList<Song> mData;


    public IndexAdapter(Context mContext, ArrayList<Song> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return  mData.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Song model = mData.get(position);
        holder.songTitle.setText(model.getTitle());
        // songNumber is already a String, so String.valueOf passes it through, and a null number
        // prints as "null".
        holder.songNumber.setText(String.valueOf(model.getSongNumber()));

        // download_id must be non-null here. An empty value gives the muted icon, and any other
        // value gives the volume-up icon.
        boolean soundPresent = model.getDownload_id().isEmpty() ? false : true;
        if (!soundPresent) {
            holder.songAvaliable.setImageResource(R.drawable.ic_volume_off);
        } else {
            holder.songAvaliable.setImageResource(R.drawable.ic_volume_up);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // attachToRoot is false because RecyclerView adds the row itself. Parent is still passed
        // so the layout's params resolve against it.
        View view = inflater.inflate(R.layout.index_list_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView songTitle, songNumber;
        ImageView songAvaliable;

        public MyViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            songTitle = itemView.findViewById(R.id.songTitleId);
            songNumber = itemView.findViewById(R.id.songNumberId);
            songAvaliable = itemView.findViewById(R.id.songAvailable);
        }

        @Override
        public void onClick(View v) {
            // The holder's current adapter position indexes mData directly, so the list order must
            // match what is shown.
            int position = getAdapterPosition();
            Song song = mData.get(position);
            // A one-element array starts only SongDetailsActivity, with the song id under the
            // extra key "id".
            mContext.startActivities(new Intent[]{new Intent(mContext, SongDetailsActivity.class).putExtra("id", song.getId())});
        }
    }
}
