/*
 * Shows a list of HistoryModel entries as cards. Each card has a center-cropped thumbnail that
 * Glide loads from the entry's path, the entry's name, and a file size read from disk each time
 * the row is bound. The constructor casts the context to OnImageClick, and tapping a card passes
 * that item's path to ImageClick. Row views are marked as not recyclable.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CompressHistoryAdapter extends RecyclerView.Adapter<CompressHistoryAdapter.ViewHolder> {

    /**
     * Each adapter reads the list it was given, so a new scan's adapter leaves the shown one alone.
     */
    public ArrayList<HistoryModel> model = new ArrayList<>();

    String path;
    public Context context;


    OnImageClick onImageClick;


    public CompressHistoryAdapter(Context context, ArrayList<HistoryModel> model) {
        this.context = context;
        this.model = model;
        // The context must implement OnImageClick, or this cast throws ClassCastException when the
        // adapter is built.
        onImageClick = (OnImageClick) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.compress_history_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        HistoryModel c = model.get(position);

        // Glide loads from the path string, scoped to the adapter's context rather than the row's
        // view.
        Glide.with(context).load(c.getPath()).apply(new RequestOptions().centerCrop()).into(holder.setimage);
        holder.imagepath.setText(c.getName());
        Log.e("model", "" + model.size());
        File file = new File(c.getPath());
        // File.length returns 0 for a missing file, which getReadableFileSize shows as "Size : 0".
        holder.imagesize.setText("Size : " + getReadableFileSize(file.length()));

        // The bound position is stored as the view's tag and read back on click to look up the
        // item in model.
        holder.cardclick.setTag(position);
        holder.cardclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int tag = (int) v.getTag();
                String image_path = model.get(tag).getPath();


                onImageClick.ImageClick(image_path);
            }
        });

    }
 /**
  * The unit index is the whole part of log base 1024 of the size. For 1536 bytes that is 1.058,
  * which gives index 1, and 1536/1024 is formatted as "1.5 KB". For 1023 bytes the index is 0,
  * giving "1,023 B". A size of zero or less returns "0" with no unit.
  */
 public String getReadableFileSize(long size) {
        if(size <= 0){
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView setimage;
        CardView cardclick , share , delete;
        TextView imagepath , imagesize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardclick = itemView.findViewById(R.id.cardclick);
            imagepath = itemView.findViewById(R.id.imagepath);
            imagesize = itemView.findViewById(R.id.imagesize);
            setimage = itemView.findViewById(R.id.setimage);
            // Because the holder is not recyclable, each bound row keeps its own views instead of
            // having them reused for another position.
            setIsRecyclable(false);

        }
    }

}
