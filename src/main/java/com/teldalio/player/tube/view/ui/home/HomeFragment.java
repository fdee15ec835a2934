/*
 * Finds the .mp4 files directly inside the Downloads and Movies folders of external storage, sorts
 * them newest first and shows them as a three-column grid of thumbnails drawn by Glide.
 * onCreateView attaches the shared adapter to the RecyclerView. Each onResume calls list() to
 * rebuild allfiles, then notifies the adapter and chooses between the empty-state text and the
 * grid. The adapter reads allfiles at bind time, so list() has to finish before
 * notifyDataSetChanged runs. Tapping a thumbnail opens Player with the file's URI as the "url"
 * extra.
 */
package com.teldalio.player.tube.view.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.teldalio.player.tube.view.Player;
import com.teldalio.player.tube.view.R;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class HomeFragment extends Fragment {
    /**
     * list() replaces this whole Vector rather than editing it, and the adapter always reads
     * whatever the field holds at bind time.
     */
    public Vector<File> allfiles=new Vector<>();
    public HomeFragment.VideoAdapter adapter=new HomeFragment.VideoAdapter();
    public RecyclerView rv;
    public TextView tv;
    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView iv;
        /**
         * Set again on every bind because holders are recycled; onClick opens whichever file was
         * bound last.
         */
        public File video;
        public VideoHolder(View itemView){
            super(itemView);
            iv=itemView.findViewById(R.id.iv);
            iv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getContext(), Player.class);
            intent.putExtra("url",Uri.fromFile(video).toString());
            startActivity(intent);
        }
    }

    public class VideoAdapter extends RecyclerView.Adapter
    {


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoHolder viewHolder=(VideoHolder)holder;
             viewHolder.video=allfiles.get(position);

             // Glide draws a frame of the video file into the ImageView; loading into a recycled
             // view replaces that view's earlier request.
             Glide.with(viewHolder.iv).load(Uri.fromFile(viewHolder.video)).into(viewHolder.iv);

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
             return new VideoHolder(getLayoutInflater().inflate(R.layout.video_item,parent,false) );
        }

        @Override
        public int getItemCount() {
            return allfiles.size();
        }
    }
public void  list(){
    File downloadsDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
    File moviesDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES);
    // listFiles returns null when the folder is missing or unreadable, so the null checks below
    // make such a folder add nothing. Subfolders are not searched.
    File[] downloadFiles = downloadsDir.listFiles();
    File[] movieFiles = moviesDir.listFiles();
    Vector<File> vFiles = new Vector<File>();

    if(downloadFiles != null){
        for(int i=0;i<downloadFiles.length;i++){

            // The match is case-sensitive on the whole path, so "clip.MP4" is left out.
            if(downloadFiles[i].toString().endsWith(".mp4")) {
                vFiles.add(downloadFiles[i]);
            }


        }
    }
    if(movieFiles != null){
        for(int i=0;i<movieFiles.length;i++){

            if(movieFiles[i].toString().endsWith(".mp4")) {
                vFiles.add(movieFiles[i]);
            }
        }
    }
    // Newest first
    Collections.sort(vFiles, new Comparator<File>() {
        @Override
        public int compare(File ff1, File ff2) {
            // The larger timestamp sorts first: with ff1 at 100 and ff2 at 200 this returns 1, so
            // ff2 comes before ff1. Collections.sort is stable, so files with equal times stay in
            // scan order, with Downloads before Movies.
            if (ff1.lastModified() < ff2.lastModified()) {return 1;}
            else if (ff1.lastModified() == ff2.lastModified()) {return 0;}
            else {            return -1;        }

        }});


    allfiles=vFiles;

}


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        HomeViewModel homeViewModel=new ViewModelProvider(this).get(HomeViewModel.class);
        View v=inflater.inflate(R.layout.fragment_home, container, false);
        rv=v.findViewById(R.id.home_video);
        tv=v.findViewById(R.id.text_home);
        // The grid uses three columns.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        rv.setAdapter(adapter);
        rv.setLayoutManager(gridLayoutManager);




        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        list();
        adapter.notifyDataSetChanged();
        // An empty list shows the text and hides the grid; otherwise the reverse.
        if (allfiles.size()==0){
            tv.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);

        }else{
            tv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }
}
