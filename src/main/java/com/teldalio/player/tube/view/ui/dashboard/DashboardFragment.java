/*
 * Shows a searchable list of videos and lets each row either stream a preview or save the video to
 * device storage. A search runs three chained OkHttp calls and fills the shared videos vector,
 * which DashboardAdapter binds into VideoViewHolder rows. Each row's Preview and Save buttons post
 * the row link and MainActivity.clientId to MainActivity.host and act on the JSON field "f":
 * Preview opens Player with it, and Save queues a download through MainActivity.downloader and
 * tracks it in MainActivity.downloads. Network callbacks run off the main thread, so every view or
 * toast change is posted through handler, and MainActivity.requestsAllowed gates every request
 * before it is sent.
 */
package com.teldalio.player.tube.view.ui.dashboard;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.teldalio.player.tube.view.MainActivity;
import com.teldalio.player.tube.view.Player;
import com.teldalio.player.tube.view.R;

import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.Priority;
import com.squareup.picasso.Picasso;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.extra.TrackHelper;

/**
 * Hosts the search screen and acts as the click listener for the search button, so onClick below
 * only reacts to R.id.btn_search.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener{

    public RecyclerView resultsList;

    public Button searchButton;
    public EditText searchInput;

    /**
     * Created once in the constructor and reused across view recreations; it reads the videos
     * field at bind time, so whatever vector that field points to is what the list shows.
     */
    public DashboardAdapter adapter;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructed the fragment; every OkHttp callback relies on it to get back to that thread
     * before touching views.
     */
    public Handler handler;
    public OkHttpClient httpClient;

    /**
     * One search result row: name is the shown title, image is the thumbnail address loaded by
     * Picasso, and link is the value later sent as "q" to the host.
     */
    public static class VideoItem{
        public String name,image,link;
    }
    /**
     * Backing list for the adapter; search results replace its contents wholesale on the handler
     * thread rather than being appended.
     */
    public Vector<VideoItem> videos;

    public DashboardFragment() {
        adapter = new DashboardAdapter();
        handler = new Handler();
        // Default client used only until onCreateView replaces it with the long-timeout client
        // below.
        httpClient = new OkHttpClient.Builder().build();
        videos = new Vector<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        searchInput = root.findViewById(R.id.input);
        searchButton = root.findViewById(R.id.btn_search);
        resultsList = root.findViewById(R.id.list);

        // Vertical, non-reversed list, so results appear top to bottom in the order the search
        // service returned them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        resultsList.setLayoutManager(layoutManager);
        resultsList.setAdapter(adapter);

        searchButton.setOnClickListener(this);

        // Lets the keyboard's search action run the same path as tapping the button, so both entry
        // points share the empty-input check and the request chain.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the click so the results list is not covered
                    // while the request runs.
                    inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    searchButton.callOnClick();
                    return true;
                }
                // Returning false for other actions leaves them to the default EditText handling.
                return false;
            }
        });

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Each limit is 5*60*1000 = 300000 ms, five minutes, because the search chain waits on
        // several sequential remote calls and slow pages.
        clientBuilder.callTimeout(5*60*1000, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(5*60*1000, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(5*60*1000, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(5*60*1000, TimeUnit.MILLISECONDS);
        httpClient = clientBuilder.build();

        adapter.notifyDataSetChanged();

        // Points the field at MainActivity's vector, so results written by a search are held by
        // MainActivity and are shown again when this view is rebuilt.
        videos = MainActivity.videos;
        return root;
    }

    /**
     * One row of the results list; link is set on every bind, so a click always acts on the video
     * currently shown in this recycled holder.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView thumbnail;
        public TextView title;
        public CircularProgressButton saveButton,previewButton;

        public String link;

        public VideoViewHolder(View itemView) {
            super(itemView);
            previewButton = itemView.findViewById(R.id.preview);
            saveButton = itemView.findViewById(R.id.save);
            thumbnail = itemView.findViewById(R.id.imageview);
            title = itemView.findViewById(R.id.textview);

            previewButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
        }

        @Override 
        public void onClick(final View view) {
            
            // Both stay null unless a branch below fills them; the final else returns early, so
            // enqueue only runs with a request and callback built.
            Call call = null;
            Callback callback = null;
            if(view.getId() == R.id.preview){
                final CircularProgressButton button = (CircularProgressButton) view;
                // The spinner starts before the gate check so the tap gives feedback; when
                // requests are blocked it is reverted at once and nothing is sent.
                button.startAnimation();
                if(!MainActivity.requestsAllowed){
                    button.revertAnimation();
                    return;
                }
                // Sends the row link and the client id as form fields; the reply is expected to be
                // a JSON object whose "f" field holds the playable address.
                Request request = new Request.Builder()
                        .url("http://" + MainActivity.host + "/about.php")
                        .post(new FormBody.Builder()
                                .add("q",link)
                                .add("id",MainActivity.clientId)
                                .build()
                        )
                        .build();
                call = httpClient.newCall(request);
                callback = new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // onFailure runs on an OkHttp worker thread, so the button reset and toast
                        // are posted back to the handler's thread.
                        handler.post(new Runnable() {
                            @Override 
                            public void run() {
                                button.revertAnimation();
                                button.setText("Preview");
                                Toast.makeText(getContext(),"No Address found",Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read fully on the worker thread; only the parsed object is
                        // handed to the posted Runnable.
                        final String result = response.body().string();
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    button.stopAnimation();
                                    button.setText("Preview");
                                    // A null MainActivity.context skips the launch and leaves the
                                    // button stopped with its label restored.
                                    if(MainActivity.context != null) {
                                        Intent videoIntent = new Intent(MainActivity.context, Player.class);
                                        // Treats both a missing or null "f" and an empty string as
                                        // no result, so Player is only started with a non-empty
                                        // address passed as the "url" extra.
                                        if (jsonObject.isNull("f") || jsonObject.optString("f", "").length() <= 0) {
                                            Toast.makeText(getContext(), "No Adress found. Try other video.", Toast.LENGTH_LONG).show();
                                        } else {
                                            videoIntent.putExtra("url", jsonObject.optString("f", ""));
                                            // Started from the fragment with request code 1, so
                                            // any result is delivered to this fragment rather than
                                            // only to the activity.
                                            DashboardFragment.this.startActivityForResult(videoIntent, 1);
                                        }
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object resets the button silently, without
                            // a toast.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    button.revertAnimation();
                                    button.setText("Preview");
                                }
                            });
                        }
                    }
                };
            }else if(view.getId() == R.id.save){
                final CircularProgressButton button = (CircularProgressButton)view;
                // The title is captured now, on the main thread, because the download callbacks
                // later use it in their messages after the row may have been rebound.
                final String videoName = title.getText().toString();
                button.startAnimation();
                if(!MainActivity.requestsAllowed){
                    button.revertAnimation();
                    return;
                }
                // Same request as Preview; the save path differs only in what it does with the
                // returned "f" field.
                Request request = new Request.Builder()
                        .url("http://" + MainActivity.host + "/about.php")
                        .post(new FormBody.Builder()
                                .add("q",link)
                                .add("id",MainActivity.clientId)
                                .build()
                        )
                        .build();
                call = httpClient.newCall(request);
                callback = new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                button.revertAnimation();
                                button.setText("Save");
                                Toast.makeText(getContext(), "No Address found", Toast.LENGTH_LONG).show();
                            }
                        });
                        // The loading dialog is dismissed in a separate posted step so it closes
                        // even if the save flow was started while a search was loading.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(MainActivity.loadingDialog != null){
                                    MainActivity.loadingDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The button is reverted first, and the download setup is
                                    // posted as a further Runnable so it runs on a later turn of
                                    // the same thread after the button reset.
                                    button.revertAnimation();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String videoTitle = jsonObject.getString("title");
                                                if(videoTitle.length() > 64){
                                                    videoTitle = videoTitle.substring(0,64);
                                                }
                                                // Builds a path under the public Downloads directory
                                                // with a random UUID file name, so two saves of the
                                                // same title never overwrite each other.
                                                String out = Environment.getExternalStorageDirectory() + File.separator +
                                                        Environment.DIRECTORY_DOWNLOADS +
                                                        File.separator + UUID.randomUUID().toString() + ".mp4";

                                                // Only an "f" value beginning with "http" is
                                                // downloaded; anything else, including a relative
                                                // path, shows the error toast instead.
                                                if (jsonObject.getString("f").startsWith("http")) {
                                                    DownloadRequest.Builder builder = new DownloadRequest.Builder();
                                                    builder.url(jsonObject.getString("f"));
                                                    // Up to 5 retries spaced 20 seconds apart, with
                                                    // progress reported every 10 seconds.
                                                    builder.retryTime(5);
                                                    builder.retryInterval(20L, TimeUnit.SECONDS);
                                                    builder.progressInterval(10L, TimeUnit.SECONDS);
                                                    builder.priority(Priority.HIGH);
                                                    builder.allowedNetworkTypes(3);
                                                    builder.destinationFilePath(out);
                                                    builder.downloadCallback(new DownloadCallback(){
                                                                @Override
                                                                public void onRetry(int download_id) {

                                                                }

                                                                @Override
                                                                public void onFailure(int download_id, int error, String e) {
                                                                    // The entry keyed by the download id is removed so
                                                                    // the failed download stops being listed as active.
                                                                    MainActivity.downloads.remove(download_id);
                                                                    Log.e("error",e);
                                                                    Toast.makeText(MainActivity.context,"Error to download " + videoName,Toast.LENGTH_LONG).show();
                                                                }

                                                                @Override
                                                                public void onStart(int download_id, long elapsedTime) {

                                                                }

                                                                @Override
                                                                public void onProgress(int download_id, long downloaded, long total) {
                                                                    // Stores a whole percentage: for example 25 of 200
                                                                    // bytes gives 25/200*100 = 12.5, truncated by the
                                                                    // int cast to 12.
                                                                    MainActivity.downloads.get(download_id).progress = (int)((float)downloaded / total * 100.0f);
                                                                }

                                                                @Override
                                                                public void onSuccess(int download_id, String file) {
                                                                    // The entry is removed before the file is published,
                                                                    // so progress tracking ends even if the MediaStore
                                                                    // copy below fails.
                                                                    Toast.makeText(MainActivity.context,"Download of " + videoName + " done",Toast.LENGTH_LONG).show();
                                                                    MainActivity.downloads.remove(download_id);
                                                                    try {
                                                                        ContentValues values = new ContentValues();
                                                                        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                                                                        values.put(MediaStore.Audio.Media.TITLE, new File(file).getName());
                                                                        values.put(MediaStore.Audio.Media.DISPLAY_NAME, new File(file).getName());
                                                                        values.put(MediaStore.Audio.Media.MIME_TYPE, "video/mp4");
                                                                        values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                                                        values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
                                                                        // The MediaStore row is inserted as pending so other
                                                                        // apps do not see a half-written video; it is
                                                                        // cleared to 0 after the copy.
                                                                        values.put(MediaStore.Images.Media.IS_PENDING, 1);

                                                                        ContentResolver resolver = MainActivity.context.getContentResolver();
                                                                        // Targets the primary external volume's video
                                                                        // collection, placing the entry under the Downloads
                                                                        // relative path set above.
                                                                        Uri collection = MediaStore.Video.Media.getContentUri("external_primary");
                                                                        Uri item = resolver.insert(collection, values);
                                                                        File video = new File(file);
                                                                        // All three streams are closed by try-with-resources
                                                                        // whether or not the copy completes; a copy failure
                                                                        // is only logged, and the pending flag is still
                                                                        // cleared afterwards.
                                                                        try (ParcelFileDescriptor pfd = MainActivity.context.getContentResolver().openFileDescriptor(item, "w");
                                                                            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                                                                            FileInputStream fis = new FileInputStream(video)) {
                                                                            byte[] buffer = new byte[8192];
                                                                            int count;
                                                                            // Copies in 8192-byte chunks until read returns -1
                                                                            // at end of file.
                                                                            while ((count = fis.read(buffer)) > 0) {
                                                                                fos.write(buffer, 0, count);
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        values.clear();
                                                                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                                                        resolver.update(item, values, null, null);
                                                                    }catch (Exception e){
                                                                        e.printStackTrace();
                                                                        File video = new File(file);
                                                                        // If inserting or updating the MediaStore entry
                                                                        // throws, the downloaded file is instead moved into
                                                                        // the public Movies directory under its UUID name.
                                                                        video.renameTo(new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES +
                                                                                File.separator + video.getName()));
                                                                    }
                                                                }
                                                            });
                                                    DownloadRequest request = builder.build();
                                                    // The id returned by the downloader is the key that
                                                    // all the callbacks above use to find and remove
                                                    // this download's entry.
                                                    int requestId = MainActivity.downloader.add(request);
                                                    MainActivity.DownloadInfo download = new MainActivity.DownloadInfo();
                                                    download.title = videoName;
                                                    download.progress = 0;
                                                    // Registered with progress 0 right after queueing,
                                                    // so the entry exists before the first onProgress
                                                    // lookup by this id.
                                                    MainActivity.downloads.put(requestId, download);
                                                    Toast.makeText(MainActivity.context,"Start Download of " + videoName,Toast.LENGTH_SHORT).show();


                                                } else {
                                                    Toast.makeText(MainActivity.context, "Error to download " + videoName, Toast.LENGTH_LONG).show();
                                                }
                                            } catch (JSONException e) {
                                                // Any failure building or queueing the download,
                                                // such as a missing "title" or "f" field, is only
                                                // logged and no toast is shown.
                                                e.printStackTrace();
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (JSONException e) {
                            // A reply that is not a JSON object resets the Save button without a
                            // toast.
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    button.revertAnimation();
                                    button.setText("Save");
                                }
                            });
                        }
                    }
                };
            }else{
                // Clicks from any other view are ignored.
                return;
            }
            call.enqueue(callback);
        }
    }

    public class DashboardAdapter extends RecyclerView.Adapter{

        @Override 
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the item layout with the fragment's inflater without attaching it, as
            // RecyclerView requires for holders.
            return new VideoViewHolder(getLayoutInflater().inflate(R.layout.itemrv,parent,false));
        }

        @Override 
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder)holder;
            VideoItem item = videos.get(position);
            viewHolder.title.setText(item.name);
            // Picasso loads the thumbnail asynchronously with no callback.
            Picasso.get().load(item.image).into(viewHolder.thumbnail,null);
            // Recycled holders may still show a spinner or finished state from another row, so
            // both buttons are reset on every bind.
            viewHolder.previewButton.revertAnimation();
            viewHolder.saveButton.revertAnimation();
            viewHolder.link = item.link;
        }

        @Override 
        public int getItemCount() {
            return videos.size();
        }
    }
    
    @Override
    public void onResume(){
        super.onResume();
        // Records a screen view for the Dashboard on every resume, using the tracker held by the
        // application.
        Tracker tracker = ((MatomoApplication)getActivity().getApplication()).getTracker();

        TrackHelper trackHelper = TrackHelper.track();
        TrackHelper.Screen screen = trackHelper.screen("/Dashboard");
        screen.title("Dashboard");
        screen.with(tracker);

    }

    @Override 
    public void onClick(final View button) {
        if(button.getId() == R.id.btn_search){
            // An empty field shows a toast and sends nothing; whitespace-only text still counts as
            // input.
            if(searchInput.getText().length() == 0){
                Toast.makeText(getContext(), "Now text input to search field", Toast.LENGTH_LONG).show();
                return;
            }
            final String query = searchInput.getText().toString();
            // The dialog is shown before the gate check, so a blocked request shows it briefly and
            // dismisses it at once.
            MainActivity.loadingDialog.show();
            if(!MainActivity.requestsAllowed){
                MainActivity.loadingDialog.dismiss();
                return;
            }
            // First of three chained calls: posts the query as "word", and the plain-text reply is
            // treated as the next address to fetch.
            final Request request = new Request.Builder()
                    .url("http://" + MainActivity.host + "/free.php")
                    .post(new FormBody.Builder().add("word", query)
                            .build()).build();

            Call call = httpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(MainActivity.loadingDialog != null){
                                MainActivity.loadingDialog.dismiss();
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // the first response is the address of the page to fetch next
                    String url = response.body().string();
                    // The URL comes straight from the first reply's body; an unparseable value
                    // makes Request.Builder.url throw.
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    Call pageCall = httpClient.newCall(request);
                    pageCall.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(MainActivity.loadingDialog != null){
                                        MainActivity.loadingDialog.dismiss();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Third step: sends the original query together with the full fetched
                            // page body to the search service, which replies with a JSON array of
                            // results.
                            Request request = new Request.Builder()
                                    .url("http://" + MainActivity.host + ":3002/request_s")
                                    .post(new FormBody.Builder().add("search",query)
                                            .add("requestbody", response.body().string())
                                            .build()).build();
                            Call searchCall = httpClient.newCall(request);
                            searchCall.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    e.printStackTrace();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(MainActivity.loadingDialog != null) {
                                                MainActivity.loadingDialog.dismiss();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String result = response.body().string();
                                    // Results are parsed into a separate vector on the worker
                                    // thread, so the shared list is only changed on the handler
                                    // thread.
                                    final Vector<VideoItem> found = new Vector<>();
                                    try {
                                        JSONArray array = new JSONArray(result);
                                        for(int i = 0;i < array.length();i++){
                                            // Each array entry must have string fields image, name
                                            // and link; any missing field aborts the whole parse
                                            // and leaves the previous results unchanged.
                                            JSONObject obj = array.getJSONObject(i);
                                            VideoItem item = new VideoItem();
                                            item.image = obj.getString("image");
                                            item.name = obj.getString("name");
                                            item.link = obj.getString("link");
                                            found.add(item);
                                        }
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Clearing and refilling the same vector, rather
                                                // than assigning a new one, keeps the adapter and
                                                // MainActivity pointing at the updated list.
                                                videos.clear();
                                                videos.addAll(found);
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Posted after the results update, so the dialog closes once
                                    // the list has been refreshed, and also when parsing failed.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(MainActivity.loadingDialog != null) {
                                                MainActivity.loadingDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }
    }
}
