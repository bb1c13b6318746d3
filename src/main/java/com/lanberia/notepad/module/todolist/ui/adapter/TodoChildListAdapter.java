package com.lanberia.notepad.module.todolist.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.notepad.R;
import com.lanberia.notepad.module.todolist.bean.TodoChildBean;

public class TodoChildListAdapter extends BaseRecyclerAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same child row.
        return createViewHolder(parent);
    }

    @NonNull
    public TodoChildViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notepad_view_holder_todo_child, parent, false);
        return new TodoChildViewHolder(view);
    }

    public static class TodoChildViewHolder extends BaseViewHolder<TodoChildBean> {

        public ImageView checkImage;
        public TextView descView;

        public TodoChildViewHolder(@NonNull View itemView) {
            super(itemView);
            checkImage = (ImageView) itemView.findViewById(R.id.img_todo_child_check);
            descView = (TextView) itemView.findViewById(R.id.tv_todo_child_desc);
        }

        @Override
        public void bindData(@NonNull TodoChildBean entity, int position) {
            bindChild(entity);
        }

        /**
         * A null bean leaves the row as it was, so a recycled view keeps what it last showed.
         */
        public void bindChild(TodoChildBean bean) {
            if (bean == null) {
                return;
            }

            // status
            if (bean.isChildStatus()) {
                checkImage.setImageResource(R.mipmap.notepad_ic_todo_checked);
                descView.setPaintFlags(descView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                checkImage.setImageResource(R.mipmap.notepad_ic_todo_unchecked);
                descView.setPaintFlags(descView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }

            // desc
            setTextOrDefault(descView, bean.getDesc(), "");

            // click check
            addChildClickView(checkImage, bean, getLayoutPosition());
        }
    }
}
