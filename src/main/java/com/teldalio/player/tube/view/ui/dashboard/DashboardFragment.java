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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.teldalio.player.tube.view.MainActivity;
import com.teldalio.player.tube.view.Player;
import com.teldalio.player.tube.view.R;

import f.c.a.k_2;
import f.c.a.q;
import f.g.a.u;
import f.h.a.a.a.a.a.a;

import h.b0;
import h.c0;
import h.e0;
import h.g_2;
import h.t;
import h.z;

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
import org.matomo.sdk.extra.MatomoApplication;

public class DashboardFragment extends Fragment implements View.OnClickListener{

    public RecyclerView resultsList;

    public Button searchButton;
    public EditText searchInput;

    public DashboardAdapter adapter;

    public Handler handler;
    public z httpClient;

    public static class VideoItem{
        public String name,image,link;
    }
    public Vector<VideoItem> videos;

    public DashboardFragment() {
        adapter = new DashboardAdapter();
        handler = new Handler();
        httpClient = new z(new z.a());
        videos = new Vector<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        a dashboardViewModel =
                c.a.a.a.a.a(this).a(a.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        searchInput = root.findViewById(R.id.input);
        searchButton = root.findViewById(R.id.btn_search);
        resultsList = root.findViewById(R.id.list);

        n();
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL,false);
        resultsList.setLayoutManager(layoutManager);
        resultsList.setAdapter(adapter);

        searchButton.setOnClickListener(this);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager inputManager = (InputMethodManager)
                            g().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    searchButton.callOnClick();
                    return true;
                }
                return false;
            }
        });

        z.a cb = new z.a();
        cb.a(5*60*1000, TimeUnit.MILLISECONDS);
        cb.b(5*60*1000, TimeUnit.MILLISECONDS);
        cb.c(5*60*1000, TimeUnit.MILLISECONDS);
        cb.d(5*60*1000, TimeUnit.MILLISECONDS);
        httpClient = new z(cb);

        adapter.notifyDataSetChanged();

        videos = MainActivity.videos;
        return root;
    }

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
            
            h.f_2 call = null;
            g_2 callback = null;
            if(view.getId() == R.id.preview){
                final CircularProgressButton button = (CircularProgressButton) view;
                button.j();
                if(!MainActivity.requestsAllowed){
                    return;
                }
                c0 request = new c0.a()
                        .b("http://203.0.113.10/about.php")
                        .a(new t.a()
                                .a("q",link)
                                .a("id",MainActivity.clientId)
                                .a()
                        )
                        .a();
                call = httpClient.a(request);
                callback = new g_2() {
                    @Override
                    public void a(h.f_2 call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override 
                            public void run() {
                                button.i();
                                button.setText("Preview");
                                Toast.makeText(n(),"No Address found",Toast.LENGTH_LONG).show();
                            }
                        });
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void a(h.f_2 call, e0 response) {
                        final String result = response.i.m();
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    button.k();
                                    button.setText("Preview");
                                    if(MainActivity.context != null) {
                                        Intent videoIntent = new Intent(MainActivity.context, Player.class);
                                        if (jsonObject.isNull("f") || jsonObject.optString("f", "").length() <= 0) {
                                            Toast.makeText(n(), "No Adress found. Try other video.", Toast.LENGTH_LONG).show();
                                        } else {
                                            videoIntent.putExtra("url", jsonObject.optString("f", ""));
                                            DashboardFragment.this.a(videoIntent, 1);
                                        }
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                };
            }else if(view.getId() == R.id.save){
                final CircularProgressButton button = (CircularProgressButton)view;
                button.j();
                if(!MainActivity.requestsAllowed){
                    return;
                }
                c0 request = new c0.a()
                        .b("http://203.0.113.10/about.php")
                        .a(new t.a()
                                .a("q",link)
                                .a("id",MainActivity.clientId)
                                .a()
                        )
                        .a();
                call = httpClient.a(request);
                callback = new g_2() {
                    @Override
                    public void a(h.f_2 call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                button.i();
                                button.setText("Save");
                                Toast.makeText(n(), "No Address found", Toast.LENGTH_LONG).show();
                            }
                        });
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
                    public void a(h.f_2 call, e0 response) {
                        final String result = response.i.m();
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    button.i();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String videoTitle = jsonObject.getString("title");
                                                if(videoTitle.length() > 64){
                                                    videoTitle = videoTitle.substring(0,64);
                                                }
                                                String out = Environment.getExternalStorageDirectory() + File.separator +
                                                        Environment.DIRECTORY_DOWNLOADS +
                                                        File.separator + UUID.randomUUID().toString() + ".mp4";

                                                if (jsonObject.getString("f").startsWith("http")) {
                                                    k_2.b builder = new k_2.b();
                                                    builder.b(jsonObject.getString("f"));
                                                    builder.a(5);
                                                    builder.b(20L, TimeUnit.SECONDS);
                                                    builder.a(10L, TimeUnit.SECONDS);
                                                    builder.g = q.HIGH;
                                                    builder.i = 3;
                                                    builder.a(out);
                                                    builder.j = new f.c.a.a(){
                                                                @Override
                                                                public void a(int download_id) {

                                                                }

                                                                @Override
                                                                public void a(int download_id, int error, String e) {
                                                                    MainActivity.downloads.remove(download_id);
                                                                    Log.e("error",e);
                                                                    Toast.makeText(MainActivity.context,"Error to download " + title.getText().toString(),Toast.LENGTH_LONG).show();
                                                                }

                                                                @Override
                                                                public void a(int download_id, long elapsedTime) {

                                                                }

                                                                @Override
                                                                public void a(int download_id, long downloaded, long total) {
                                                                    MainActivity.downloads.get(download_id).progress = (int)((float)downloaded / (float)total * 100.0f);
                                                                }

                                                                @Override
                                                                public void a(int download_id, String file) {
                                                                    Toast.makeText(MainActivity.context,"Download of " + title.getText().toString() + "done",Toast.LENGTH_LONG).show();
                                                                    MainActivity.downloads.remove(download_id);
                                                                    try {
                                                                        ContentValues values = new ContentValues();
                                                                        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                                                                        values.put(MediaStore.Audio.Media.TITLE, new File(file).getName());
                                                                        values.put(MediaStore.Audio.Media.DISPLAY_NAME, new File(file).getName());
                                                                        values.put(MediaStore.Audio.Media.MIME_TYPE, "video/mp4");
                                                                        values.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                                                        values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
                                                                        values.put(MediaStore.Images.Media.IS_PENDING, 1);

                                                                        ContentResolver resolver = MainActivity.context.getContentResolver();
                                                                        Uri collection = MediaStore.Video.Media.getContentUri("external_primary");
                                                                        Uri item = resolver.insert(collection, values);
                                                                        try {
                                                                            ParcelFileDescriptor pfd = MainActivity.context.getContentResolver().openFileDescriptor(item, "w");
                                                                            FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                                                                            File video = new File(MainActivity.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES),new File(file).getName());
                                                                            FileInputStream fis = new FileInputStream(video);
                                                                            byte[] buffer = new byte[8192];
                                                                            int count;
                                                                            while ((count = fis.read(buffer)) > 0) {
                                                                                fos.write(buffer, 0, count);
                                                                            }
                                                                            fos.close();
                                                                            fis.close();
                                                                            pfd.close();
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        values.clear();
                                                                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                                                                        resolver.update(item, values, null, null);
                                                                    }catch (Exception e){
                                                                        e.printStackTrace();
                                                                        File video = new File(file);
                                                                        video.renameTo(new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES +
                                                                                File.separator + video.getName()));
                                                                    }
                                                                }
                                                            };
                                                    k_2 request = new k_2(builder, null);
                                                    int requestId = MainActivity.downloader.a(request);
                                                    MainActivity.DownloadInfo value = new MainActivity.DownloadInfo();
                                                    value.title = title.getText().toString();
                                                    value.progress = 0;
                                                    MainActivity.downloads.put(requestId, value);
                                                    Toast.makeText(MainActivity.context,"Start Download of " + title.getText().toString(),Toast.LENGTH_SHORT).show();


                                                } else {
                                                    Toast.makeText(MainActivity.context, "Error to download " + title.getText().toString(), Toast.LENGTH_LONG).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    button.i();
                                    button.setText("Save");
                                }
                            });
                        }
                    }
                };
            }else{
                return;
            }
            ((b0)call).a(callback);
        }
    }

    public class DashboardAdapter extends RecyclerView.Adapter{

        @Override 
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(v().inflate(R.layout.itemrv,parent,false));
        }

        @Override 
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder)holder;
            VideoItem item = videos.get(position);
            viewHolder.title.setText(item.name);
            u.a().a(item.image).a(viewHolder.thumbnail,null);
            viewHolder.previewButton.i();
            viewHolder.saveButton.i();
            viewHolder.link = item.link;
        }

        @Override 
        public int getItemCount() {
            return videos.size();
        }
    }
    
    @Override
    public void r0(){
        F = true;
        j.b.a.d_2 tracker = ((MatomoApplication)g().getApplication()).b();

        j.b.a.g.f_2 trackHelper = new j.b.a.g.f_2();
        j.b.a.g.f_2.b screen = new j.b.a.g.f_2.b(trackHelper, "/Dashboard");
        screen.e = "Dashboard";
        screen.a(tracker);

    }

    @Override 
    public void onClick(final View button) {
        if(button.getId() == R.id.btn_search){
            if(searchInput.getText().length() == 0){
                Toast.makeText(n(), "Now text input to search field", Toast.LENGTH_LONG).show();
                return;
            }
            final String query = searchInput.getText().toString();
            MainActivity.loadingDialog.show();
            if(!MainActivity.requestsAllowed){
                return;
            }
            final c0 request = new c0.a()
                    .b("http://203.0.113.10/free.php")
                    .a(new t.a().a("word", query)
                            .a()).a();

            h.f_2 call = httpClient.a(request);
            ((b0)call).a(new g_2() {
                @Override
                public void a(h.f_2 call, IOException e) {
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
                public void a(h.f_2 call, e0 response){
                    // the first response is the address of the page to fetch next
                    String url = response.i.m();
                    c0 request = new c0.a()
                            .b(url)
                            .a();
                    h.f_2 pageCall = httpClient.a(request);
                    ((b0)pageCall).a(new g_2() {
                        @Override
                        public void a(h.f_2 call, IOException e) {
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
                        public void a(h.f_2 call, e0 response) {
                            c0 request = new c0.a()
                                    .b("http://203.0.113.10:3002/request_s")
                                    .a(new t.a().a("search",query)
                                            .a("requestbody", response.i.m())
                                            .a()).a();
                            h.f_2 searchCall = httpClient.a(request);
                            ((b0)searchCall).a(new g_2() {
                                @Override
                                public void a(h.f_2 call, IOException e) {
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
                                public void a(h.f_2 call, e0 response)  {
                                    String result = response.i.m();
                                    videos.clear();
                                    try {
                                        JSONArray array = new JSONArray(result);
                                        for(int i = 0;i < array.length();i++){
                                            JSONObject obj = array.getJSONObject(i);
                                            VideoItem item = new VideoItem();
                                            item.image = obj.getString("image");
                                            item.name = obj.getString("name");
                                            item.link = obj.getString("link");
                                            videos.add(item);
                                        }
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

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
