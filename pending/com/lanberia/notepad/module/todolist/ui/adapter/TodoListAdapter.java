package com.lanberia.notepad.module.todolist.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.base.common.router.launcher.PageLauncher;
import com.lanberia.notepad.R;
import com.lanberia.notepad.db.entity.ToDoListEntity;
import com.lanberia.notepad.module.base.BaseEditViewHolder;
import com.lanberia.notepad.module.base.BaseNotepadEditAdapter;
import com.lanberia.notepad.module.todolist.bean.TodoChildBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodoListAdapter extends BaseNotepadEditAdapter<ToDoListEntity, TodoListAdapter.TodoListViewHolder> {

    /**
     * Positions listed here are drawn with the down arrow and their child list hidden; positions
     * not listed show their children. Entries are adapter positions, so they stay on the same
     * index when items are inserted or removed.
     */
    public List<Integer> expandedPositions = new ArrayList<>();

    @NonNull
    @Override
    public TodoListViewHolder onCreateEditViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTodoListViewHolder(parent);
    }

    @NonNull
    public TodoListViewHolder createTodoListViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notepad_view_holder_todo_list, parent, false);
        return new TodoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodoListViewHolder holder, int position) {
        // Shares the adapter's list by reference rather than a copy, so toggleExpanded changes
        // reach every holder; it is assigned before the base bind so anything that bind reaches
        // already sees it.
        holder.selectedPositions = expandedPositions;
        super.onBindViewHolder(holder, position);
    }

    public void toggleExpanded(int position) {
        // The field is public and non-final, so it can be set to null from outside; toggling then
        // does nothing.
        if (expandedPositions == null) {
            return;
        }

        if (expandedPositions.contains(position)) {
            // The boxing matters: remove(int) would remove by index, so with [5, 2] toggling 2
            // would try index 2 and throw, while remove(Object) drops the value 2.
            expandedPositions.remove(Integer.valueOf(position));
        } else {
            expandedPositions.add(position);
        }

        // Redraws only this row so bindData swaps the arrow icon and the child list visibility.
        notifyItemChanged(position);
    }

    public static class TodoListViewHolder extends BaseEditViewHolder<ToDoListEntity> {

        public RelativeLayout todoLayout;
        public ImageView checkImage;
        public ImageView expandImage;
        public TextView expandText;
        public TextView titleView;
        public RecyclerView childList;
        public TodoChildListAdapter childAdapter;
        public ImageView deleteCheckImage;

        public TextView timeView;
        public RelativeLayout maskLayout;

        public List<Integer> selectedPositions;

        public TodoListViewHolder(@NonNull View itemView) {
            super(itemView);
            todoLayout = (RelativeLayout) itemView.findViewById(R.id.rel_todo);
            checkImage = (ImageView) itemView.findViewById(R.id.img_todo_check);
            expandImage = (ImageView) itemView.findViewById(R.id.img_todo_expand);
            expandText = (TextView) itemView.findViewById(R.id.tv_todo_expand);
            titleView = (TextView) itemView.findViewById(R.id.tv_todo_title);
            childList = (RecyclerView) itemView.findViewById(R.id.recycler_todo_child_list);
            deleteCheckImage = (ImageView) itemView.findViewById(R.id.img_todo_del_check);
            timeView = (TextView) itemView.findViewById(R.id.tv_todo_time);
            maskLayout = (RelativeLayout) itemView.findViewById(R.id.linear_mask);

            childAdapter = new TodoChildListAdapter();

            childList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            childList.setAdapter(childAdapter);
        }

        /**
         * Recomputes every visual state from the entity on each bind, because holders are recycled
         * and any view left untouched would keep the previous row's state.
         */
        @Override
        public void bindData(@NonNull ToDoListEntity entity, int position) {
            if (entity != null) {
                // edit delete check image
                if (editMode) {
                    deleteCheckImage.setVisibility(View.VISIBLE);
                } else {
                    deleteCheckImage.setVisibility(View.GONE);
                }

                // title
                setText(titleView, entity.getTitle(), "");

                // time
                setText(timeView, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(entity.getCreateTime())), "");

                // 展开
                if (selectedPositions != null && selectedPositions.contains(position)) {
                    // A listed position means collapsed: down arrow, children hidden.
                    expandImage.setImageResource(R.mipmap.notepad_ic_todo_expand_down);
                    childList.setVisibility(View.GONE);
                } else {
                    expandImage.setImageResource(R.mipmap.notepad_ic_todo_expand_up);
                    childList.setVisibility(View.VISIBLE);
                }

                // The list may be null or hold null entries; the loops below skip null entries,
                // but the totals shown still count them.
                List<TodoChildBean> childBeanList = entity.getTodoListObject();

                // status
                int status = 0; // 顶级项待办状态
                // Status 1 (done) comes from the to-do's own flag or, when that is false, from a
                // non-empty child list with no unfinished non-null child. Example: children [done,
                // done, null] give 1, [done, undone] give 0, and an empty or null list gives 0.
                if (entity.isTodoStatus()) {
                    status = 1;
                } else {
                    // 根据 子待办项全是完成 来切换为待办项完成
                    if (childBeanList != null && childBeanList.size() > 0) {
                        boolean selectFlag = false;
                        for (TodoChildBean bean : childBeanList) {
                            if (bean == null) {
                                continue;
                            }
                            if (!bean.isChildStatus()) { // 未完成
                                selectFlag = true;
                            }
                        }

                        if (!selectFlag) {
                            status = 1; // 没有未完成的才会标记待办项为已完成
                        }
                    }
                }

                if (status == 1) {
                    if (childBeanList != null) {
                        // Done rows show total/total whatever each child's flag is, e.g. three
                        // children show "3/3" even when the own flag marked the to-do done with
                        // children still open.
                        String expandStrText = childBeanList.size() + "/" + childBeanList.size();
                        expandText.setText(expandStrText);
                    }
                    checkImage.setImageResource(R.mipmap.notepad_ic_todo_checked);
                    // Paint flags stay on recycled views, so the strike-through bit is OR-ed in
                    // here and masked out in the other branch, leaving all other flags untouched.
                    titleView.setPaintFlags(titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    maskLayout.setVisibility(View.VISIBLE);
                } else {
                    checkImage.setImageResource(R.mipmap.notepad_ic_todo_unchecked);
                    titleView.setPaintFlags(titleView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    if (childBeanList != null) {
                        // Counts finished non-null children over the full list size, so [done,
                        // undone, null] shows "1/3".
                        int selectSize = 0;

                        for (TodoChildBean bean : childBeanList) {
                            if (bean == null) {
                                continue;
                            }

                            if (bean.isChildStatus()) {
                                selectSize++;
                            }
                        }

                        String expandStrText = selectSize + "/" + childBeanList.size();
                        expandText.setText(expandStrText);
                    }
                    maskLayout.setVisibility(View.GONE);
                }

                // child list
                if (childBeanList != null && childBeanList.size() > 0) {
                    expandText.setVisibility(View.VISIBLE);
                    expandImage.setVisibility(View.VISIBLE);
                } else {
                    expandText.setVisibility(View.GONE);
                    expandImage.setVisibility(View.GONE);
                }
                childAdapter.setData(childBeanList);
                // Reassigned on every bind because it captures this row's entity; a listener left
                // from an earlier bind would toggle the previous entity's children.
                childAdapter.onItemClickListener = (childHolder, childPos) -> {
                    TodoChildBean bean = (TodoChildBean) childHolder.getData();
                    if (bean != null && entity.getTodoListObject() != null) {
                        int positionChild = entity.getTodoListObject().indexOf(bean);
                        if (positionChild < 0) {
                            return;
                        }

                        // 变更子待办项状态
                        bean.setChildStatus(!bean.isChildStatus());

                        // Only the child row is notified; this parent row's check icon, mask and
                        // counter are recomputed the next time bindData runs for it.
                        childAdapter.notifyItemChanged(positionChild);
                    }
                };

                // 删除多选
                deleteCheckImage.setImageResource(isChecked(entity) ? R.mipmap.notepad_ic_notepad_del_checked : R.mipmap.notepad_ic_notepad_del_unchecked);

                // edit
                setViewClick(checkImage, entity, getLayoutPosition());

                // Like the check image above, the arrow and counter are registered through the
                // base setViewClick with the entity and current layout position; what a click does
                // is decided there.
                setViewClick(expandImage, entity, getLayoutPosition());
                setViewClick(expandText, entity, getLayoutPosition());
            }
        }

        /**
         * Edit mode toggles the entity's delete selection and refreshes just the selection image
         * rather than the whole row; outside edit mode the entity is passed to the detail page.
         */
        @Override
        public void onItemClick(@NonNull ToDoListEntity entity, int position) {
            if (editMode) { // edit
                toggleChecked(entity);

                // 删除多选
                deleteCheckImage.setImageResource(isChecked(entity) ? R.mipmap.notepad_ic_notepad_del_checked : R.mipmap.notepad_ic_notepad_del_unchecked);

            } else { // detail
                PageLauncher.openTodoDetail(entity);
            }
        }
    }
}
