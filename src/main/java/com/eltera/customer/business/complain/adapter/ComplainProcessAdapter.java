/*
 * Binds the process-step rows of a complaint detail list on top of SimpleMultiAdapter and reports
 * whether the process is finished. The parent binds each row first, and then the row's data is
 * handed to the item view when that view implements RecyclerAdapterListener. When the bound row is
 * the last one, its ProcessBean title decides the state passed to the ProcessStateListener
 * registered through setListener. The last row is found by comparing the position with the Integer
 * carried in ExtraBean.extra.
 */
package com.eltera.customer.business.complain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.listener.RecyclerAdapterListener;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;

import java.util.List;
import java.util.Map;

public class ComplainProcessAdapter extends SimpleMultiAdapter {

    /**
     * Receives the finished state. It stays null until setListener is called, and until then binds
     * report nothing.
     */
    private ProcessStateListener listener;

    public ComplainProcessAdapter(Context context, List<MultiBean> data, Map<Integer, Integer> typeViews) {
        super(context, data, typeViews);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast expects SimpleMultiAdapter to create ItemViewHolder instances for every view
        // type; any other holder throws ClassCastException.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder.itemView instanceof RecyclerAdapterListener) {
            if (getItem(position) != null) {
                ((RecyclerAdapterListener) itemViewHolder.itemView).onRecyclerItemClick(getItem(position).data, position, this);

                if(getItem(position).data!=null){
                    if(getItem(position).data instanceof ExtraBean){
                        ExtraBean extraBean=  (ExtraBean) getItem(position).data;
                        // extra must hold an Integer, or the cast below throws ClassCastException.
                        if(extraBean!=null&&extraBean.extra!=null){
                            // extra holds the item count; only the last process step decides the state
                            Integer size= (Integer) extraBean.extra;
                            // Example: with extra 4, only position 3 reaches the title check, and
                            // the other rows leave the state untouched.
                            if(position==size.intValue()-1){
                                if(extraBean.data!=null&&extraBean.data instanceof ComplainDeitailData.ProcessBean){
                                    ComplainDeitailData.ProcessBean processBean= (ComplainDeitailData.ProcessBean) extraBean.data;
                                    String content=processBean.getTitle();
                                    // A title equal to this literal gives isFinish true. An empty
                                    // or any other title gives false, and isDelete is false in
                                    // both calls.
                                    if(!TextUtils.isEmpty(content)&&content.equals("已完成")){
                                        if(listener!=null){
                                            listener.onProcessStateChanged(true,false);
                                        }
                                    }else{
                                        if(listener!=null){
                                            listener.onProcessStateChanged(false,false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    public void setListener(ProcessStateListener listener) {
        this.listener = listener;
    }

    public interface ProcessStateListener {
        void onProcessStateChanged(boolean isFinish, boolean isDelete);
    }
}
