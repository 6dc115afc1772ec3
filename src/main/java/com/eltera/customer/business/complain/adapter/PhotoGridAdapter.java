/*
 * Feeds a grid of chosen photo URLs followed by an add tile, and keeps a separate photo list for
 * each page key. loadPhotos, appendPhotos and removePhoto change the current list, cap it at
 * maxCount, and copy it into pageCache through savePage. switchPage replaces the current list with
 * the cached list of another key. getCount and getItemViewType decide which cells show photos and
 * which shows the add tile. Taps on photos, delete buttons and the add tile go to
 * PhotoActionListener.
 */
package com.eltera.customer.business.complain.adapter;

import android.content.Context;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片网格适配器，按页缓存已选图片
 */
public class PhotoGridAdapter extends BaseAdapter {

    /**
     * View types returned by getItemViewType and switched on in createView and bindView.
     */
    private static final int TYPE_PHOTO = 1;
    private static final int TYPE_ADD = 2;

    /**
     * The field is static, so a cap set through setMaxCount on one adapter applies to every
     * instance.
     */
    public static int maxCount = 6;
    /**
     * Photos of the current page, in grid order.
     */
    private List<String> photos = new ArrayList<>();

    private PhotoActionListener listener;

    /**
     * Key of the page whose photos are shown. It is 0 until switchPage is called.
     */
    private int pageKey = 0;
    /**
     * Copies of each page's photos by key. savePage removes a key once its list becomes empty.
     */
    private Map<Integer, List<String>> pageCache;
    private Context context;

    public PhotoGridAdapter(Context context) {
        this.context = context;
        pageCache = new HashMap<>();
    }

    /**
     * Shows the cached photos of the given key, or an empty grid if that key has no entry.
     */
    public void switchPage(int pageKey) {
        this.pageKey = pageKey;
        restorePage();
    }

    public void loadPhotos(List<String> photos) {

        // A null or empty input returns before anything is cleared, so the grid keeps its photos.
        if (photos == null || photos.size() == 0) {
            return;
        }

        // The current list is emptied and then taken from the cache of the current key when one
        // exists, so the new photos are added after the cached ones.
        this.photos.clear();

        if (pageCache.containsKey(pageKey)) {
            this.photos = pageCache.get(pageKey);
        }

        // Photos beyond the cap are dropped. Example: with maxCount 6 and 4 photos kept, adding 3
        // keeps only the first 2 of them.
        for (int i = 0; i < photos.size(); i++) {
            if (this.photos.size() < maxCount) {
                this.photos.add(photos.get(i));
            }
        }
        // savePage stores a copy, so later edits to the current list reach the cache only on the
        // next save.
        savePage();
        notifyDataSetChanged();
    }


    private void restorePage() {
        // Clearing first leaves an empty grid when the key has no cache entry.
        this.photos.clear();
        if (pageCache.containsKey(pageKey)) {
            // work on a copy so that clearing the current list never empties a cached page
            this.photos = new ArrayList<>(pageCache.get(pageKey));
        }
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * Counts the free slots before the cap. With maxCount 6 and 4 photos it returns 2; at or above
     * the cap it returns 0, never a negative number.
     */
    public int getRemainingCount() {
        if (photos != null && photos.size() != 0) {
            if (photos.size() >= maxCount) {
                return 0;
            } else {
                return maxCount - photos.size();
            }
        } else {
            return maxCount;
        }
    }



    /**
     * Adds after the current photos without reading the cache, up to maxCount, then saves and
     * redraws.
     */
    public void appendPhotos(List<String> photos) {
        if (photos == null || photos.size() == 0) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            if (this.photos.size() < maxCount) {
                this.photos.add(photos.get(i));
            }
        }
        savePage();
        notifyDataSetChanged();
    }


    public void removePhoto(int position) {
        // An out of range position is ignored instead of throwing.
        if (photos == null || position >= photos.size()|| position<0) {
            return ;
        }
        photos.remove(position);
        savePage();
        notifyDataSetChanged();
    }


    /**
     * Builds a new list from the current photos, so the stored entry does not share the current
     * list object.
     */
    private void savePage() {
        List<String> strings = new ArrayList<>();
        if (photos != null && !photos.isEmpty()) {
            for (String sting : photos) {
                strings.add(sting);
            }
            pageCache.put(pageKey, strings);
        } else {
            if (pageCache.containsKey(pageKey)) {
                pageCache.remove(pageKey);
            }
        }
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (this.photos != null && this.photos.size() > 0) {
            if (this.photos.size() >= maxCount) {
                return maxCount;
            } else {
                return this.photos.size() + 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the photo list show the add tile; while the cap is not reached, that is
        // only the last cell.
        if (this.photos != null && this.photos.size() > 0 && position < this.photos.size()) {
            return TYPE_PHOTO;
        } else {
            return TYPE_ADD;
        }
    }

    public String getPhoto(int position) {
        if (this.photos != null && this.photos.size() > 0) {
            if (position < this.photos.size()) {
                return this.photos.get(position);
            } else {
                // Cells past the photo list get an empty string.
                return "";
            }
        } else {
            return "";
        }
    }


    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is. AbsListView hands back only views of the type
        // that getItemViewType gives for this position.
        if (convertView == null) {
            convertView = createView(this.context, parent, position, getItemViewType(position));
        }
        bindView(convertView, this.context, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    public class PhotoViewHolder {

        public SimpleDraweeView image;
        public RelativeLayout deleteButton;

        public PhotoViewHolder(View convertView) {
            image = (SimpleDraweeView) convertView.findViewById(R.id.repair_apply_photo_img);
            deleteButton = (RelativeLayout) convertView.findViewById(R.id.repair_apply_photo_del);
        }
    }

    public class AddPhotoViewHolder {

        public SimpleDraweeView image;

        public AddPhotoViewHolder(View convertView) {
            image = (SimpleDraweeView) convertView.findViewById(R.id.repair_apply_photo_img);
        }
    }

    public View createView(Context context, ViewGroup parent, int position, int itemViewType) {
        View view = null;
        switch (itemViewType) {
            case TYPE_PHOTO:
                view = View.inflate(this.context, R.layout.item_repair_apply_photo_img, null);
                // The cell side is the screen width minus 62 dp, divided by four. Example: for
                // 1080 px and 62 dp at density 3 (186 px), (1080 - 186) / 4 = 223 px.
                int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(62.0F)) / 4;
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, width);
                view.setLayoutParams(params);
                view.setTag(new PhotoViewHolder(view));
                break;
            case TYPE_ADD:
                view = View.inflate(this.context, R.layout.item_repair_apply_photo_add, null);
                int addWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(62.0F)) / 4;
                AbsListView.LayoutParams addParams = new AbsListView.LayoutParams(addWidth, addWidth);
                view.setLayoutParams(addParams);
                view.setTag(new AddPhotoViewHolder(view));
                break;
            default:
                // Unknown types get a plain empty View, which bindView leaves unbound.
                view = new View(context);
                break;
        }
        return view;
    }

    public void bindView(View view, Context context, final int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_PHOTO:
                // createView stored this holder as the view's tag.
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) view.getTag();
                final String photo = getPhoto(position);
                ImageLoader.loadUrl(photo, photoViewHolder.image);
                photoViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position and photo are the values captured at this bind.
                            listener.onPhotoClick(position, photo);
                        }
                    }
                });
                photoViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Only the position is reported, and removing the photo is left to the
                            // listener.
                            listener.onDeleteClick(position);
                        }
                    }
                });
                break;
            case TYPE_ADD:
                AddPhotoViewHolder addPhotoViewHolder = (AddPhotoViewHolder) view.getTag();

                // The add tile shows one icon while there are photos and another while the grid is
                // empty.
                int defaultImage = (photos != null && photos.size() != 0) ? R.drawable.ic_common_photo_add : R.drawable.ic_common_photo_empty;

                ImageLoader.loadResource(defaultImage, addPhotoViewHolder.image);

                // 点击添加按钮
                addPhotoViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the three tap targets; none is called while no listener is set.
     */
    public interface PhotoActionListener {
        void onPhotoClick(int position, String photoUrl);

        void onAddClick();

        void onDeleteClick(int position);
    }
}
