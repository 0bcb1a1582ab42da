/*
 * Binds a list of HistoryModel entries to cards inflated from history_adapter_layout. Each card
 * loads the entry's path into its image with Glide, centre-cropped, and shows the entry's name. A
 * tap on the card passes that path to the OnImageClick taken from the constructor's context. The
 * adapter keeps the list reference it was given, and both binding and getItemCount read that list
 * as it stands.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.content.Context;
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

import java.util.ArrayList;

/**
 * Grid of converted images. A tap hands the image's path to the context, which must implement
 * OnImageClick.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    ArrayList<HistoryModel> model;
    Context context;
    OnImageClick onImageClick;

    public HistoryAdapter(Context context, ArrayList<HistoryModel> model) {
        this.context = context;
        this.model = model;
        // The cast throws ClassCastException at construction if the context does not implement
        // OnImageClick, so the adapter must be built with an activity that does.
        onImageClick = (OnImageClick) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoryModel c = model.get(position);
        Glide.with(context).load(c.getPath()).apply(new RequestOptions().centerCrop()).into(holder.setimage);
        holder.imagepath.setText(c.getName());
        // The lambda captures c, the entry bound at this position, so a recycled holder's click
        // reports the path of the entry it was last bound to.
        holder.cardclick.setOnClickListener(v -> onImageClick.ImageClick(c.getPath()));
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView setimage;
        CardView cardclick;
        TextView imagepath;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardclick = itemView.findViewById(R.id.cardclick);
            imagepath = itemView.findViewById(R.id.imagepath);
            setimage = itemView.findViewById(R.id.setimage);
        }
    }
}
