package com.lanberia.notepad.module.todolist.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.notepad.R;
import com.lanberia.notepad.module.todolist.bean.TodoChildBean;

public class TodoAddListAdapter extends BaseRecyclerAdapter {

    @Override
    public int getItemViewType(int position) {
        // A null item falls back to the base class's view type instead of reading getItemType.
        TodoChildBean bean = (TodoChildBean) getItem(position);
        if (bean != null) {
            return bean.getItemType();
        }

        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1000 is the item type of the "add" row
        if (1000 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notepad_view_holder_add_todo_add, parent, false);
            return new AddTodoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notepad_view_holder_add_todo_item, parent, false);
            return new TodoViewHolder(view);
        }
    }

    public static abstract class BaseAddTodoViewHolder extends BaseViewHolder<TodoChildBean> {

        public BaseAddTodoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class TodoViewHolder extends BaseAddTodoViewHolder {

        public EditText editDesc;
        public TextView labelView;
        public ImageView deleteImage;
        /**
         * Kept per holder so the next bind can detach it; each bind replaces it with a watcher
         * tied to the newly bound bean.
         */
        public TextWatcher descWatcher;

        public TodoViewHolder(@NonNull View itemView) {
            super(itemView);
            editDesc = (EditText) itemView.findViewById(R.id.et_todo_add_todo);
            labelView = (TextView) itemView.findViewById(R.id.tv_todo_add_label);
            deleteImage = (ImageView) itemView.findViewById(R.id.img_todo_add_del);
        }

        @Override
        public void bindData(@NonNull TodoChildBean entity, int position) {
            bindTodo(entity);
        }

        public void bindTodo(TodoChildBean bean) {
            if (bean == null) {
                return;
            }

            // delete
            addChildClickView(deleteImage, bean, getLayoutPosition());

            // Every item row gets the same fixed label text.
            setTextOrDefault(labelView, "子待办项", "");

            // The watcher of the bean bound before goes first, so a recycled row writes only to its
            // current bean.
            if (descWatcher != null) {
                editDesc.removeTextChangedListener(descWatcher);
            }
            // The text is set after the old watcher is removed and before the new one is added, so
            // loading the bean's desc writes back into neither bean.
            setTextOrDefault(editDesc, bean.getDesc(), "");

            descWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores each edit in the bean captured by this bind; the bean, not the view,
                    // holds the typed text.
                    bean.setDesc(s.toString());
                }
            };
            editDesc.addTextChangedListener(descWatcher);
        }
    }

    public static class AddTodoViewHolder extends BaseAddTodoViewHolder {

        public AddTodoViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The add row shows no per-item data, so the bean is not read.
         */
        @Override
        public void bindData(@NonNull TodoChildBean entity, int position) {
            bindAddItem();
        }

        public void bindAddItem() {

        }
    }
}
