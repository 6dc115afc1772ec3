/*
 * Shows a two-pane category picker: a vertical side list of category names and a six-column grid
 * holding each category's header followed by its children. setData flattens the categories into
 * items and records in positionToGroup the category index of every flat position, and both panes
 * read that map. Tapping a name scrolls the grid so that category's header sits at the top, and
 * scrolling the grid by hand highlights the category of the topmost visible item. The tap path and
 * the scroll listener share ignoreScrollSync, pendingScroll and currentGroup so the two panes do
 * not undo each other's work. Taps on child entries go to the ChildSelectListener.
 */
package com.eltera.customer.business.repair.cell;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleRecyclerAdapter;
import com.eltera.customer.business.common.listener.ViewClickListener;
import com.eltera.customer.business.repair.adapter.CategoryListAdapter;
import com.eltera.customer.business.repair.bean.RepairInitDataRespCategory;
import com.eltera.customer.business.repair.bean.RepairInitDataRespCategoryChild;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepairClassifyCell extends LinearLayout {
    private Activity activity;
    private LinearLayoutManager navigatorLayoutManager;
    private GridLayoutManager contentLayoutManager;
    private SimpleRecyclerAdapter<RepairInitDataRespCategory> navigatorAdapter;
    private CategoryListAdapter contentAdapter;

    @BindView(R.id.recyclerview_navigator)
    RecyclerView recyclerNavigator;
    @BindView(R.id.recyclerview_content)
    RecyclerView recyclerContent;

    /**
     * Flat list given to contentAdapter: for each category one TYPE_TITLE entry, then one
     * TYPE_DATA entry per child; categories with 2 and 3 children give 7 entries at positions 0 to
     * 6.
     */
    private List<CategoryListAdapter.MultiBean> items = new ArrayList<>();
    // 记录内容列表中每个位置对应的大类下标
    private LinkedHashMap<Integer, Integer> positionToGroup = new LinkedHashMap<>();

    /**
     * Set when a navigator tap starts a programmatic scroll so onScrolled does not re-highlight
     * the categories passed on the way; cleared when scrolling goes idle or when the jump is
     * aligned.
     */
    private boolean ignoreScrollSync = false;
    /**
     * Used when the target header lies below the visible rows: scrollToPosition only brings it to
     * the bottom edge, so the next onScrolled scrolls it up to the top; pendingPosition is the
     * flat position to align.
     */
    private boolean pendingScroll = false;
    private int pendingPosition;
    private int currentGroup = 0;        // 记录当前内容区域显示的大类下标，默认为第一组
    /**
     * Kept so a repeated setData can remove the old listener before adding a new one, leaving
     * exactly one attached.
     */
    private RecyclerView.OnScrollListener contentScrollListener;

    private ChildSelectListener listener;

    public RepairClassifyCell(Context context) {
        super(context);
    }

    public RepairClassifyCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RepairClassifyCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // The context is cast to Activity outside the layout editor, so the view must be
            // inflated with an Activity context.
            activity = (Activity) getContext();
        }
        // Binding must come before initLayoutManagers, which uses recyclerNavigator and
        // recyclerContent.
        ButterKnife.bind(this, this);

        initLayoutManagers();
    }

    public void setListener(ChildSelectListener listener) {
        this.listener = listener;
    }

    private void initLayoutManagers() {
        // 侧边导航RecyclerView使用垂直LinearLayoutManager
        navigatorLayoutManager = new LinearLayoutManager(activity);
        navigatorLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerNavigator.setLayoutManager(navigatorLayoutManager);

        // 内容RecyclerView使用GridLayoutManager
        contentLayoutManager = new GridLayoutManager(activity, 6, LinearLayoutManager.VERTICAL, false);
        recyclerContent.setLayoutManager(contentLayoutManager);
    }

    /**
     * A null list leaves both panes as they were; otherwise buildItems runs first because both new
     * adapters read items and positionToGroup.
     */
    public void setData(List<RepairInitDataRespCategory> categories) {
        if (categories != null) {
            // 构建项目列表和位置映射
            buildItems(categories);
            initNavigator(categories);
            initContent();
        }
    }

    /**
     * Both collections are cleared, so a repeated call replaces the old mapping, and position
     * counts the flat index; with category 0 having 2 children and category 1 having 1, the map
     * becomes 0→0, 1→0, 2→0, 3→1, 4→1. getChild() must not be null for any category.
     */
    private void buildItems(List<RepairInitDataRespCategory> categoryList) {
        int position = 0;
        items.clear();
        positionToGroup.clear();

        for (int i = 0; i < categoryList.size(); i++) {
            RepairInitDataRespCategory category = categoryList.get(i);

            // 添加组头
            CategoryListAdapter.MultiBean headerItem = new CategoryListAdapter.MultiBean(CategoryListAdapter.TYPE_TITLE, category);
            items.add(headerItem);
            positionToGroup.put(position, i); // 记录位置对应的组ID
            position++;

            // 添加子项
            for (int j = 0; j < category.getChild().size(); j++) {
                RepairInitDataRespCategoryChild item = category.getChild().get(j);
                CategoryListAdapter.MultiBean childItem = new CategoryListAdapter.MultiBean(CategoryListAdapter.TYPE_DATA, item);
                items.add(childItem);
                positionToGroup.put(position, i); // 记录位置对应的组ID
                position++;
            }
        }
    }


    private void initNavigator(List<RepairInitDataRespCategory> categories) {
        // 创建并设置一个简单的适配器
        navigatorAdapter = new SimpleRecyclerAdapter<>(activity, categories, R.layout.cell_repair_classify_navigator);
        // The first category starts highlighted, matching currentGroup's default of 0.
        navigatorAdapter.setSelectedPosition(0);
        navigatorAdapter.setOnItemClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // Set before scrolling so the content listener ignores the intermediate positions
                // of this jump.
                ignoreScrollSync = true;
                navigatorAdapter.setSelectedPosition(position);
                navigatorAdapter.notifyDataSetChanged();

                // 滚动到分类标题
                int targetPos = 0;
                // Entries are kept in ascending position order and each group starts with its
                // header, so the first entry whose value equals the tapped index is that header;
                // in the example above tapping 1 gives 3. If nothing matches, targetPos stays 0.
                for (Map.Entry<Integer, Integer> entry : positionToGroup.entrySet()) {
                    if (entry.getValue() == position) {
                        targetPos = entry.getKey();
                        break;
                    }
                }

                scrollToGroup(targetPos);
            }
        });
        recyclerNavigator.setAdapter(navigatorAdapter);

    }

    private void initContent() {
        // 创建并设置内容适配器
        contentAdapter = new CategoryListAdapter(activity, items);
        contentAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RepairInitDataRespCategoryChild item) {
                // Without a listener, child taps are dropped.
                if (listener != null) {
                    listener.onChildSelected(item);
                }
            }
        });
        recyclerContent.setAdapter(contentAdapter);

        // 内容滚动展示，也要选中对应导航分类
        if (contentScrollListener != null) {
            recyclerContent.removeOnScrollListener(contentScrollListener);
        }
        contentScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle follows both user flings and programmatic scrolls, so syncing resumes once
                // any tap-driven scroll settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动结束，重置忽略标志
                    ignoreScrollSync = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // 处理 pendingScroll
                if (pendingScroll) {
                    // Cleared first so that the corrective scrollBy, which fires onScrolled again,
                    // is not treated as pending a second time.
                    pendingScroll = false;
                    int first = contentLayoutManager.findFirstVisibleItemPosition();
                    // Converts the flat position into an index among the laid-out child views;
                    // target 40 with first visible 35 gives child 5. If it falls outside the
                    // children, no alignment happens and ignoreScrollSync stays set until idle.
                    int index = pendingPosition - first;
                    if (index >= 0 && index < recyclerContent.getChildCount()) {
                        View target = recyclerContent.getChildAt(index);
                        int scrollY = target.getTop();
                        // Scrolling by the header's top offset puts it at the top edge.
                        recyclerContent.scrollBy(0, scrollY);
                        // Setting currentGroup here makes the check below find no change, so the
                        // navigator is not notified again.
                        currentGroup = positionToGroup.get(contentLayoutManager.findFirstVisibleItemPosition());
                        ignoreScrollSync = false;
                    }
                }

                if (ignoreScrollSync) {
                    return;
                }
                // 通过 LayoutManager 获取最顶部可见项位置
                int topChild = contentLayoutManager.findFirstVisibleItemPosition();
                Integer category = positionToGroup.get(topChild);

                // Only a change of group touches the navigator, so scrolling within one category
                // does not refresh its adapter on every frame.
                if (currentGroup != category) {
                    currentGroup = category;
                    navigatorAdapter.setSelectedPosition(category);
                    navigatorAdapter.notifyDataSetChanged();
                    // Keeps the highlighted name on screen in the side list.
                    recyclerNavigator.scrollToPosition(category);
                }

            }
        };
        recyclerContent.addOnScrollListener(contentScrollListener);

    }

    /**
     * 滚动到指定位置，已记录内容列表中每个位置对应的大类下标，所以不需要计算像素值，就能准确停留在指定标题
     */
    private void scrollToGroup(int targetPosition) {
        // The visible range decides how to reach the target: directly, by pixel offset, or by a
        // deferred alignment in onScrolled.
        int firstVisible = contentLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = contentLayoutManager.findLastVisibleItemPosition();

        // At or above the first visible row, scrollToPosition puts the item at the top, so the
        // jump is done and syncing can resume.
        if (targetPosition <= firstVisible) {
            // 在可视区上方
            recyclerContent.scrollToPosition(targetPosition);

            currentGroup = positionToGroup.get(targetPosition);
            ignoreScrollSync = false;
        } else if (targetPosition <= lastVisible) {
            // 在可视区内
            View targetView = recyclerContent.getChildAt(targetPosition - firstVisible);
            int top = targetView.getTop();
            recyclerContent.scrollBy(0, top);
            ignoreScrollSync = false;
            currentGroup = positionToGroup.get(targetPosition);
        } else {
            // 在可视区下方
            recyclerContent.scrollToPosition(targetPosition);

            // ignoreScrollSync stays true here; the pending alignment in onScrolled clears it.
            pendingPosition = targetPosition;
            pendingScroll = true;
        }
    }

    /**
     * Receives the child entry tapped in the grid.
     */
    public interface ChildSelectListener {
        void onChildSelected(RepairInitDataRespCategoryChild child);
    }

}
