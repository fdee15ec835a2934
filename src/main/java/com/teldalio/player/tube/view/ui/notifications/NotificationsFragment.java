/*
 * onResume copies the current values of the static MainActivity.downloads map into a local Vector,
 * refreshes the adapter, shows the status text when that Vector is empty and starts a one-second
 * tick on the Handler. Each tick reposts itself while polling is true. onPause and onStop clear
 * the flag, so the chain ends after the tick that is already queued. Each row shows a
 * DownloadInfo's title and its progress on a bar whose maximum is 100.
 */
package com.teldalio.player.tube.view.ui.notifications;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.player.tube.view.MainActivity;
import com.teldalio.player.tube.view.R;

import java.util.Vector;

/**
 * Shows the entries of MainActivity.downloads with a progress bar each, and redraws them every
 * second while resumed.
 */
public class NotificationsFragment extends Fragment {

    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment, so every
     * tick runs on that thread.
     */
    public Handler handler = new Handler();
    // Refreshes the list every second while polling is on
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Redraws rows only. It does not re-read MainActivity.downloads, so downloads added after
            // onResume appear only on the next resume. The list holds the same DownloadInfo
            // objects as the map, so changes to their fields show on the next tick.
            adapter.notifyDataSetChanged();
            // The flag is read after the redraw, so the tick already queued when polling stops
            // still redraws once before the chain ends.
            if(polling)
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Stays false until the first onResume; this flag is the only thing that stops the reposting.
     */
    public boolean polling=false;

    /**
     * Holds the same objects as the map's values, filled in again by each onResume.
     */
    public Vector<MainActivity.DownloadInfo> downloads = new Vector<MainActivity.DownloadInfo>();
    public class DownloadHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public ProgressBar progressBar;
        public DownloadHolder(View itemView){
            super(itemView);

            nameText = itemView.findViewById(R.id.tv);
            progressBar = itemView.findViewById(R.id.pb);
            // With a maximum of 100, a progress of 45 fills 45% of the bar; ProgressBar clamps
            // values outside 0 to 100.
            progressBar.setMax(100);
        }
    }

    public class DownloadAdapter extends RecyclerView.Adapter{


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DownloadHolder(getLayoutInflater().inflate(R.layout.itemdl, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            DownloadHolder viewHolder = (DownloadHolder)holder;

            // Row order is the order MainActivity.downloads.values() gave at the last onResume.
            MainActivity.DownloadInfo download = downloads.get(position);
            viewHolder.nameText.setText(download.title);
            viewHolder.progressBar.setProgress(download.progress);

        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }
    }

    public DownloadAdapter adapter = new DownloadAdapter();
    public RecyclerView downloadList;
    public TextView statusText;

    @Override
    public void onResume() {
        super.onResume();

        // Clearing first keeps repeated resumes from adding the same entries twice.
        downloads.clear();
        for(MainActivity.DownloadInfo d : MainActivity.downloads.values()){
            downloads.add(d);
        }

        adapter.notifyDataSetChanged();

            polling = true;
            // The first refresh comes 1000 ms after resume; the redraw just above covers the
            // moment in between.
            handler.postDelayed(refreshTask, 1000);

        Log.e("size", adapter.getItemCount() + "");

        // statusText is set in onCreateView, which runs before onResume.
        if(adapter.getItemCount()==0){
            statusText.setVisibility(View.VISIBLE);
        }else{
            statusText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // Any tick already posted still runs once, then does not repost.
        polling = false;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        downloadList = root.findViewById(R.id.rvdownload);

        downloadList.setAdapter(adapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false);
        downloadList.setLayoutManager(layoutManager);
        // This id is looked up in the fragment layout, apart from the row layout that
        // DownloadHolder searches for its own tv id.
        statusText = root.findViewById(R.id.tv);

        return root;
    }

    @Override
    public void onStop() {
        super.onStop();

        polling = false;
    }
}
