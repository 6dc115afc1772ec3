/*
 * Backs a photo-picking grid that holds up to maxCount photo strings, followed by one "add" cell
 * until that limit is reached. The mutators cap the list at maxCount and call
 * notifyDataSetChanged. getCount and getItemViewType derive the cells purely from the list size.
 * getView creates a cell of the right type once and rebinds it on every call. Taps on the add
 * cell, on a photo or on its delete button go to the OnPhotoActionListener, which can call back
 * into these methods to change the list.
 */
package com.eltera.customer.business.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    //<editor-fold desc="成员变量">
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_ADD = 2;

    /**
     * Static, so setMaxCount changes the limit for every PhotoGridAdapter instance at once, not
     * just this one.
     */
    public static int maxCount = 6;
    private List<String> photos = new ArrayList<>();

    private Context context;
    private OnPhotoActionListener listener;
    //</editor-fold>

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    public void setPhotos(List<String> photos) {
        // A null or empty argument returns without clearing, so current photos stay. Otherwise the
        // list is replaced by the first maxCount entries, e.g. 8 given with a limit of 6 keeps 6.
        if (photos == null || photos.size() == 0) return;
        this.photos.clear();
        for (int index = 0; index < photos.size(); index++) {
            if (this.photos.size() < maxCount) {
                this.photos.add(photos.get(index));
            }
        }
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        PhotoGridAdapter.maxCount = maxCount;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getRemainingCount() {
        // Examples with maxCount 6: no photos gives 6, 2 photos gives 4, and 6 or more gives 0.
        return photos == null || photos.size() == 0 ? maxCount : photos.size() >= maxCount ? 0 : maxCount - photos.size();
    }

    public void addPhoto(String photo) {
        if (TextUtils.isEmpty(photo)) return;

        // A photo beyond the limit is dropped without notice.
        if (photos.size() < maxCount) {
            photos.add(photo);
            notifyDataSetChanged();
        }
    }

    public void addPhotos(List<String> photos) {
        if (photos == null || photos.size() == 0) return;
        for (int index = 0; index < photos.size(); index++) {
            if (this.photos.size() < maxCount) {
                this.photos.add(photos.get(index));
            }
        }
        notifyDataSetChanged();
    }

    public void removePhoto(int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (photos == null || position >= photos.size() || position < 0) return;

        photos.remove(position);
        notifyDataSetChanged();
    }

    public void setOnPhotoActionListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // With maxCount 6: an empty list gives 1 cell (just the add cell), 3 photos give 4 cells
        // (add cell last), and 6 photos give 6 cells with no add cell.
        return photos != null && photos.size() > 0 ? photos.size() >= maxCount ? maxCount : photos.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last photo is the add cell.
        return photos != null && photos.size() > 0 && position < photos.size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    public String getPhoto(int position) {
        // Returns "" for the add-cell position or when there are no photos.
        return photos != null && photos.size() > 0 ? position < photos.size() ? photos.get(position) : "" : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound as is, relying on the grid to hand back a view of the type
        // getItemViewType gives for this position.
        if (convertView == null) {
            convertView = createView(context, parent, position, getItemViewType(position));
        }
        bindView(convertView, context, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // AbsListView needs every type value below this count, and the values used here are 1 and
        // 2.
        return 8;
    }

    public View createView(Context context, ViewGroup parent, int position, int type) {
        View view;
        switch (type) {
            case TYPE_ADD:
                view = View.inflate(this.context, R.layout.item_repair_apply_photo_add, null);
                // Square cells a quarter of the screen width less 62dp, e.g. 1080px at 3x density:
                // (1080 - 186) / 4 = 223px.
                int size = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(62)) / 4;
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setTag(new AddHolder(view));
                break;
            case TYPE_PHOTO:
                view = View.inflate(this.context, R.layout.item_repair_apply_photo_img, null);
                size = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(62)) / 4;
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setTag(new PhotoHolder(view));
                break;
            default:
                view = new View(context);
                break;
        }
        return view;
    }

    public void bindView(View view, Context context, final int position) {
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                AddHolder addHolder = (AddHolder) view.getTag();
                // The add cell shows the add icon once a photo exists and the empty-state icon
                // when there are none.
                int resid = photos != null && photos.size() != 0 ? R.drawable.ic_common_photo_add : R.drawable.ic_common_photo_empty;
                ImageLoader.loadRes(resid, addHolder.image);
                // The listener is read at click time, so one set after binding still receives
                // taps.
                addHolder.image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PhotoGridAdapter.this.listener != null) {
                            PhotoGridAdapter.this.listener.onAddClick();
                        }
                    }
                });
                break;
            case TYPE_PHOTO:
                final PhotoHolder photoHolder = (PhotoHolder) view.getTag();
                final String photo = getPhoto(position);
                ImageLoader.loadUrl(photo, photoHolder.image);
                photoHolder.image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PhotoGridAdapter.this.listener != null) {
                            // position and photo are captured at bind time. Every list change
                            // calls notifyDataSetChanged, which rebinds, so they match the current
                            // list.
                            PhotoGridAdapter.this.listener.onPhotoClick(position, photo);
                        }
                    }
                });
                photoHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (PhotoGridAdapter.this.listener != null) {
                            PhotoGridAdapter.this.listener.onDeleteClick(position);
                        }
                    }
                });
                break;
        }
    }

    public class PhotoHolder {
        public SimpleDraweeView image;
        public RelativeLayout deleteButton;

        public PhotoHolder(View view) {
            // Both holders look up the same image id in their own layouts; only the photo layout
            // provides a delete button.
            image = (SimpleDraweeView) view.findViewById(R.id.repair_apply_photo_img);
            deleteButton = (RelativeLayout) view.findViewById(R.id.repair_apply_photo_del);
        }
    }

    public class AddHolder {
        public SimpleDraweeView image;

        public AddHolder(View view) {
            image = (SimpleDraweeView) view.findViewById(R.id.repair_apply_photo_img);
        }
    }

    public interface OnPhotoActionListener {
        void onPhotoClick(int position, String url);

        void onDeleteClick(int position);

        void onAddClick();
    }

}
