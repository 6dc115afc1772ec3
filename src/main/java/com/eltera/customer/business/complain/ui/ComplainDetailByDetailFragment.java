/*
 * Renders the complaint details page: creation and acceptance dates, the category pair, contact,
 * id and note. It also shows an optional photo grid and an optional service rating. Nothing is
 * drawn until a refresh event arrives on the main thread; each event replaces the held data and
 * repaints every view from it. Tapping a photo opens a viewer at that position, and the rating
 * section appears only once the complaint has been evaluated.
 */
package com.eltera.customer.business.complain.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;
import com.eltera.customer.business.complain.bean.ComplainSubDetailRefreshEvent;
import com.eltera.customer.common.widget.StarBar;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.WrapGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class ComplainDetailByDetailFragment extends BaseFragment {

    /**
     * The arguments bundle is empty; this page gets its data from events, not arguments.
     */
    public static ComplainDetailByDetailFragment newInstance() {
        ComplainDetailByDetailFragment fragment = new ComplainDetailByDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.detail_create_date)
    TextView detailCreateDate;

    @BindView(R.id.detail_question)
    TextView detailQuestion;

    @BindView(R.id.detail_content)
    TextView detailContent;

    @BindView(R.id.detail_accept_date)
    TextView repairDetailAccepDate;

    @BindView(R.id.detail_contact)
    TextView detailContact;

    @BindView(R.id.detail_id)
    TextView detailID;

    // 现场照片

    @BindView(R.id.detail_photo_layout)
    LinearLayout photoLayout;
    @BindView(R.id.grid_view)
    WrapGridView gridView;

    // 服务评价
    @BindView(R.id.serviver_evaluation_level)
    TextView tvServerEvaluationLevel;

    @BindView(R.id.serviver_evaluation_ratingbar)
    StarBar ratingBarServerEvaluation;

    @BindView(R.id.serviver_evaluation_ll)
    LinearLayout llServerEvaluation;

    /**
     * Replaced wholesale by each refresh event. init only supplies an empty placeholder while
     * nothing has arrived.
     */
    private ComplainDeitailData mData;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_complain_detail_by_detail;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The placeholder is never drawn; views are filled only in update, which runs on events.
        if (mData == null) {
            mData = new ComplainDeitailData();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }

    private void update() {
        if (mData != null) {
            updataRatingBar();
            detailCreateDate.setText(mData.getCreated_at());
            // Joins the two category levels with a dash; for example, "A" and "B" display as "A -
            // B".
            detailQuestion.setText(mData.getFirst_category() + " - " + mData.getSecond_category());
            repairDetailAccepDate.setText(mData.getAccepted_at());
            detailContact.setText(mData.getContact_mobile());
            // Converted to text explicitly, since TextView.setText given an int looks it up as a
            // string resource id.
            detailID.setText(String.valueOf(mData.getId()));
            detailContent.setText(mData.getNote());
            // The photo section shows only when there is at least one image; a null or empty list
            // hides it.
            if (mData.getImages() != null && mData.getImages().size() > 0) {
                photoLayout.setVisibility(View.VISIBLE);
                // Each refresh builds a new adapter and click listener, so the grid follows the
                // latest image list.
                PhotoAdapter adapter = new PhotoAdapter(getActivity(), mData.getImages());
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // mData is read at tap time, so a tap after a later refresh indexes the
                        // newest image list by the tapped position.
                        if (mData != null && mData.getImages() != null) {
                            if (mData.getImages().size() > 0) {
                                CustomerRouter.openPhotoView(getActivity(), mData.getImages(), position);
                            }
                        }
                    }
                });
            } else {
                photoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updataRatingBar() {
        if (mData != null) {
            // Remark state 2 means already evaluated (0 is not evaluable, 1 is evaluable). Only in
            // state 2 are the score and description shown.
            if (mData.getIs_remark() == 2) {
                llServerEvaluation.setVisibility(View.VISIBLE);
                // The score arrives as a string and is parsed to a float star mark; for example,
                // "4.5" becomes 4.5f.
                ratingBarServerEvaluation.setStarMark(Float.parseFloat(mData.getEvaluate_score()));
                tvServerEvaluationLevel.setText(mData.getEvaluate_desc());
            } else {
                llServerEvaluation.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComplainSubDetailRefreshEvent event) {
        // Runs on the main thread because update writes to views directly.
        mData = event.data;
        update();
    }

    /**
     * Grid adapter with one square cell per image string, each loaded through ImageLoader.
     */
    private class PhotoAdapter extends BaseAdapter {
        private Context context;

        /**
         * The constructor replaces this list with the caller's list reference, so this initial
         * empty list is never used.
         */
        private List<String> images = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getImage(position);
        }

        public PhotoAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        public String getImage(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0; the grid's click handler ignores the id and uses the
            // position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                // A cell is inflated only when no recycled view is offered; recycled cells keep
                // the size set here.
                view = View.inflate(context, R.layout.item_repair_detail, null);
                // three square cells per row
                int wh = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(52.0F)) / 3;
                // Example: a 1080 px wide screen where 52 dp equals 156 px gives (1080 - 156) / 3
                // = 308 px per side.
                view.setLayoutParams(new AbsListView.LayoutParams(wh, wh));
            } else {
                view = convertView;
            }
            // The cell layout's root must be a SimpleDraweeView, or this cast fails.
            SimpleDraweeView iv = (SimpleDraweeView) view;
            ImageLoader.display(getImage(position), iv);
            return view;
        }
    }
}
